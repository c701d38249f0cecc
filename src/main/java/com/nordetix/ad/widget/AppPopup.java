package com.nordetix.ad.widget;

import android.app.Dialog;
import android.content.Context;

import com.nordetix.apps.bean.AndroidApp;

/**
 * A popup promoting one app of the more-apps list.
 */
public class AppPopup extends Dialog {
    private final AndroidApp app;

    public AppPopup(Context context, AndroidApp app) {
        super(context);
        this.app = app;
        setTitle(app.getAppName());
    }
}
