/*
 * Looks up which resource a style assigns to one attribute and returns 0 when it is unset; recycle
 * runs in finally even if the lookup throws.
 */
package com.nordetix.layoutlib.manager;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeResolver {
    public static int getThemeResourceId(Context context, int themeId, int attrsId) {
        final TypedArray a = context.obtainStyledAttributes(themeId, new int[]{attrsId});
        try {
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }
}
