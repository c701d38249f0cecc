/*
 * A text span that colors text and, when given a typeface, also changes its font.
 */
package com.nordetix.nocrop.utils;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

/**
 * 同时设置颜色和字体
 */
public class TypefaceColorSpannable extends ForegroundColorSpan {
    private Typeface typeface;


    /**
     * Sets the typeface on the paint first, then the superclass applies the foreground color to
     * that same paint.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        if(typeface != null){
            ds.setTypeface(typeface);
        }
        super.updateDrawState(ds);
    }

    /**
     * A null typeface leaves the text's own.
     */
    public TypefaceColorSpannable(int color, Typeface typeface) {
        super(color);
        this.typeface = typeface;
    }
}
