package com.nordetix.ad.bean;

import android.view.View;

/**
 * An app-install ad: its image goes into the given view.
 */
public class AppAdBean extends AdBean {
    @Override
    public void bindView(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
