package com.nordetix.ad.bean;

import android.view.View;
import android.widget.TextView;

/**
 * One loaded native ad: its headline, body and call to action, shown in a banner view that holds
 * TextViews tagged "headline", "body" and "action".
 */
public class BaseAdInfo {

    private final CharSequence headline;
    private final CharSequence body;
    private final CharSequence callToAction;

    public BaseAdInfo(CharSequence headline, CharSequence body, CharSequence callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public void bindView(View adView) {
        setText(adView, "headline", headline);
        setText(adView, "body", body);
        setText(adView, "action", callToAction);
        adView.setVisibility(View.VISIBLE);
    }

    private static void setText(View adView, String tag, CharSequence text) {
        View view = adView.findViewWithTag(tag);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
