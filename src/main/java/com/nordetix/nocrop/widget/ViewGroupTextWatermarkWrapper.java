package com.nordetix.nocrop.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordetix.nocrop.manager.TextEditState;

import java.util.ArrayList;

/**
 * The wrapper of a text sticker on the editor canvas: its content holds the sticker's text lines,
 * which the text editor reads and restyles.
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
     * Puts the text into the content's text view.
     */
    public void setText(String text) {
        TextView[] views = getTextViews();
        if (views.length > 0) {
            views[0].setText(text);
        }
    }

    /**
     * The text views of the content in layout order; the first is the sticker's MagicTextView.
     */
    @Override
    public TextView[] getTextViews() {
        ArrayList<TextView> views = new ArrayList<TextView>();
        collectTextViews(getWatermarkView(), views);
        return views.toArray(new TextView[views.size()]);
    }

    private static void collectTextViews(View view, ArrayList<TextView> views) {
        if (view instanceof TextView) {
            views.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTextViews(group.getChildAt(i), views);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        MySavedState state = new MySavedState(super.onSaveInstanceState());
        TextView[] views = getTextViews();
        state.text = views.length > 0 ? views[0].getText().toString() : null;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof MySavedState) {
            if (((MySavedState) state).text != null) {
                setText(((MySavedState) state).text);
            }
            state = ((MySavedState) state).getSuperState();
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Keeps the sticker's text across a view-state save.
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
