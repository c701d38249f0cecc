/*
 * Sends a POST request whose body is the given json string and routes both the response and any
 * error to the callback under requestId.
 */
package com.nordetix.layoutlib.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class VolleyRequests {


    public static void sendRequest(Context context, final VolleyCallback callback, final String url, final String json, final int requestId) {

        // Uses the shared queue, so the request gets the common tag, no caching and the fixed
        // retry policy.
        RequestQueue requestQueue = VolleyHelper.getRequestQueue(context);
        JsonStringRequest stringRequest = new JsonStringRequest(Request.Method.POST, url, new StringResponseListener(callback, requestId), new VolleyErrorListener(callback, requestId), json);
        VolleyHelper.addToQueue(requestQueue, stringRequest);
    }

    private static String tag = "";

}
