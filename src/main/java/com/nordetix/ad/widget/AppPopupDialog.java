/*
 * Shows one promoted app's name as the dialog title and its description as a text view that, when
 * tapped, closes the dialog and hands the app's download address and package to RCAppUtils.
 */
package com.nordetix.ad.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nordetix.apps.bean.AndroidApp;
import com.nordetix.moreapp.util.RCAppUtils;

/**
 * Promotes one app of the more-apps list; a tap opens the app or its store page.
 */
public class AppPopupDialog extends Dialog implements View.OnClickListener {
    private final AndroidApp app;

    public AppPopupDialog(Context context, AndroidApp app) {
        super(context);
        this.app = app;
        setTitle(app.getAppName());
        TextView content = new TextView(context);
        content.setText(app.getDesc());
        // The description is the dialog's only tap target.
        content.setOnClickListener(this);
        setContentView(content);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        RCAppUtils.startApplicationByDownloadUrl(getContext(), app.getDownloadUrl(), app.getPackageName());
    }
}
