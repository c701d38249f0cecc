package com.nordetix.ad.bean;

import android.view.View;

/**
 * A loaded ad that can fill a view of the share page.
 */
public abstract class AdBean {
    public abstract void bindView(View view);
}
