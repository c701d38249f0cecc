/*
 * Parcelable.Creator for ViewGroupTextWatermarkWrapper.MySavedState. The interface methods
 * delegate to public helpers. createState builds a state through the class's Parcel constructor.
 * createArray allocates an empty array of the requested size.
 */
package com.nordetix.nocrop.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class TextWrapperSavedStateCreator implements Parcelable.Creator<ViewGroupTextWatermarkWrapper.MySavedState> {

  @Override
  public ViewGroupTextWatermarkWrapper.MySavedState createFromParcel(Parcel source) {
    return createState(source);
  }

  @Override
  public ViewGroupTextWatermarkWrapper.MySavedState[] newArray(int size) {
    return createArray(size);
  }

  public ViewGroupTextWatermarkWrapper.MySavedState[] createArray(int size) {
    return new ViewGroupTextWatermarkWrapper.MySavedState[size];
  }

  public ViewGroupTextWatermarkWrapper.MySavedState createState(Parcel source) {
    return new ViewGroupTextWatermarkWrapper.MySavedState(source);
  }
}
