/*
 * Receives the outcome of a request; requestId tells which request it belongs to.
 */
package com.nordetix.layoutlib.volley;

import com.android.volley.VolleyError;

public interface VolleyCallback {
    void onError(VolleyError error, int requestId);

    void onSuccess(String response, int requestId);

    void onEmptyResponse(String response, int requestId);
}
