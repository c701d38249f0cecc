/*
 * Subclasses the library's progress button unchanged, passing each constructor straight to its
 * superclass, so layouts can use it under this package.
 */
package com.nordetix.layoutlib.progress;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The download button: progress 0 is idle, 1 to 99 downloading, 100 done and -1 failed.
 */
public class CircularProgressButton extends com.dd.CircularProgressButton {

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
