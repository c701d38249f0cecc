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
     * The typeface is applied only when set; the superclass then applies the color.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        if(typeface != null){
            ds.setTypeface(typeface);
        }
        super.updateDrawState(ds);
    }

    /**
     * Starts with color 0.
     */
    protected TypefaceColorSpannable() {
        super(0);
    }
}
