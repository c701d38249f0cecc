/*
 * Adapts a Volley string listener to VolleyCallback. Each result is tagged with the requestId
 * given at construction, so one callback can tell requests apart.
 */
package com.nordetix.layoutlib.volley;

import android.text.TextUtils;

import com.android.volley.Response;

final class StringResponseListener implements Response.Listener<String> {

    final VolleyCallback callback;
    final int requestId;

    StringResponseListener(VolleyCallback callback, int requestId) {
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onResponse(String response) {
        // Null and empty bodies both go to onEmptyResponse.
        if (!TextUtils.isEmpty(response)) {
            callback.onSuccess(response, this.requestId);
        } else {
            callback.onEmptyResponse(response, this.requestId);
        }
    }
}
