/*
 * Keeps one lazily created Volley request queue for the process and applies shared settings to
 * each request before queueing it.
 */
package com.nordetix.layoutlib.volley;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class VolleyHelper {

    private static RequestQueue requestQueue;

    /**
     * Builds the queue from the context passed on the first call; contexts passed later are
     * ignored.
     */
    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public static void addToQueue(RequestQueue requestQueue, Request<?> request){
        request.setTag((Object) requestTag);
        request.setShouldCache(false);
        // Sets a 10000 ms timeout with one retry; a backoff of 1.0 doubles the timeout to 20000 ms
        // for that retry.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000,1,1.0f);
        request.setRetryPolicy(retryPolicy);
        requestQueue.add(request);
    }

    public static boolean debugEnabled = false;

    public static String requestTag = "LAYOUT";
}
