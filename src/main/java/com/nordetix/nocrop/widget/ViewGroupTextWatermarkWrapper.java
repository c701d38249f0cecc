package com.nordetix.nocrop.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordetix.nocrop.manager.TextEditState;

import java.util.ArrayList;
import java.util.List;

/**
 * A text sticker on the editor canvas: the wrapper of ViewGroupWatermarkWrapper with an edit
 * label, whose text views TextEditActivity edits.
 */
public class ViewGroupTextWatermarkWrapper extends ViewGroupWatermarkWrapper implements TextEditState {

    public ViewGroupTextWatermarkWrapper(Context context) {
        super(context);
    }

    @Override
    public void addWatermark(View view) {
        super.addWatermark(view);
        addEditIcon();
    }

    /**
     * Sets the text of the first text view.
     */
    public void setText(String text) {
        TextView[] views = getTextViews();
        if (views.length > 0) {
            views[0].setText(text);
        }
    }

    /**
     * The text views of the watermark, in layout order.
     */
    @Override
    public TextView[] getTextViews() {
        List<TextView> views = new ArrayList<>();
        collectTextViews(getWatermarkView(), views);
        return views.toArray(new TextView[views.size()]);
    }

    private static void collectTextViews(View view, List<TextView> views) {
        if (view instanceof TextView) {
            views.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTextViews(group.getChildAt(i), views);
            }
        }
    }

    /**
     * Keeps the text across a view-state save.
     */
    static class MySavedState extends BaseSavedState {
        String text;

        MySavedState(Parcelable superState) {
            super(superState);
        }

        MySavedState(Parcel source) {
            super(source);
            text = source.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }

        public static final Parcelable.Creator<MySavedState> CREATOR = new TextWrapperSavedStateCreator();
    }
}
