/*
 * Logs which part of a bound Facebook native ad was touched, telling the call-to-action button and
 * the media view apart from the rest. FacebookAdListener attaches it after binding.
 */
package com.nordetix.adnew.nativead;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.nordetix.adnew.R;

class AdTouchListener implements View.OnTouchListener {
    final FacebookAdListener owner;

    AdTouchListener(FacebookAdListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the press is logged, so one tap gives one line rather than one per move or release.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.getId() == R.id.native_ad_call_to_action) {
                Log.e(NativeAdLoader.logTag, "Call to action button clicked");
            } else if (view.getId() == R.id.native_ad_media) {
                Log.e(NativeAdLoader.logTag, "Main image clicked");
            } else {
                Log.e(NativeAdLoader.logTag, "Other ad component clicked");
            }
        }
        // Returns false so the touch is not consumed and normal click handling still runs.
        return false;
    }
}
