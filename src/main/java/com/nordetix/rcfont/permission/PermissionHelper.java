/*
 * Wrapper that only stores the Context it is constructed with.
 */
package com.nordetix.rcfont.permission;

import android.content.Context;

public class PermissionHelper {
    private Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }
}
