/*
 * Parcelable.Creator for ViewGroupWatermarkWrapper.MySavedState. The interface methods delegate to
 * public helpers. createState builds a state through the class's Parcel constructor. createArray
 * allocates an empty array of the requested size.
 */
package com.nordetix.nocrop.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class WrapperSavedStateCreator implements Parcelable.Creator<ViewGroupWatermarkWrapper.MySavedState> {

    @Override
    public ViewGroupWatermarkWrapper.MySavedState createFromParcel(Parcel source) {
        return createState(source);
    }

    @Override
    public ViewGroupWatermarkWrapper.MySavedState[] newArray(int size) {
        return createArray(size);
    }

    public ViewGroupWatermarkWrapper.MySavedState[] createArray(int size) {
        return new ViewGroupWatermarkWrapper.MySavedState[size];
    }

    public ViewGroupWatermarkWrapper.MySavedState createState(Parcel source) {
        return new ViewGroupWatermarkWrapper.MySavedState(source);
    }
};
