/*
 * drawPlaceholder takes a context and a canvas and returns without drawing anything.
 */
package com.nordetix.rcfont.download;

import android.content.Context;
import android.graphics.Canvas;

public class PlaceholderDrawer {
    public static void drawPlaceholder(Context context, Canvas canvas) {
    }
}
