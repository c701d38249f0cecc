package com.nordetix.nocrop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws an outline stroke around its letters and remembers the name and file of
 * its typeface, so a text sticker can be edited again with the same font.
 */
public class MagicTextView extends TextView {
    private int strokeColor;
    private String typefaceName;
    private String typefacePath;
    private boolean frozen;

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    /**
     * A colour with alpha 0 draws no outline.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public int getTextColor() {
        return getCurrentTextColor();
    }

    public String getTypefaceName() {
        return typefaceName;
    }

    public String getTypefacePath() {
        return typefacePath;
    }

    /**
     * A null typeface keeps the default one.
     */
    public void setFont(Typeface typeface, String name, String path) {
        typefaceName = name;
        typefacePath = path;
        setTypeface(typeface == null ? Typeface.DEFAULT : typeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (Color.alpha(strokeColor) == 0) {
            super.onDraw(canvas);
            return;
        }
        // The outline is the text drawn once more with a stroking paint underneath the fill.
        frozen = true;
        int textColor = getCurrentTextColor();
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(getTextSize() / 8f);
        setTextColor(strokeColor);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(textColor);
        super.onDraw(canvas);
        frozen = false;
    }

    @Override
    public void invalidate() {
        // setTextColor inside onDraw asks for another frame; the colour swap needs none.
        if (!frozen) {
            super.invalidate();
        }
    }

    @Override
    public void requestLayout() {
        if (!frozen) {
            super.requestLayout();
        }
    }
}
