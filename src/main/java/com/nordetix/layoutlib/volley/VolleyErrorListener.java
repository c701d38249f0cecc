/*
 * Forwards each Volley error to VolleyCallback.onError along with the fixed requestId, so a
 * request's errors and successes carry the same id.
 */
package com.nordetix.layoutlib.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class VolleyErrorListener implements Response.ErrorListener {


    final VolleyCallback callback;
    final int requestId;

    VolleyErrorListener(VolleyCallback callback, int requestId) {
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.callback.onError(error, requestId);
    }
}
