package com.nordetix.ad.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nordetix.apps.bean.AndroidApp;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.nocrop.AppConfig;

/**
 * Promotes one app that is not installed: a tap opens it, or its store page.
 */
public class AppPopupDialog extends Dialog implements View.OnClickListener {

    private final AndroidApp app;

    public AppPopupDialog(Context context, AndroidApp app) {
        super(context);
        this.app = app;
        TextView name = new TextView(context);
        name.setText(app.getAppName());
        name.setOnClickListener(this);
        setContentView(name);
    }

    @Override
    public void onClick(View v) {
        RCAppUtils.startApplicationByDownloadUrl(getContext(),
                AppConfig.buildPlayStoreUrl(app.getPackageName(), "share"), app.getPackageName());
        dismiss();
    }
}
