/*
 * Sends JSON text through Volley while keeping StringRequest's string reply. getBody encodes the
 * stored text as UTF-8 and getBodyContentType declares the matching JSON type, so Volley sends
 * them together.
 */
package com.nordetix.layoutlib.volley;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

/**
 * A string request whose body is the given JSON text.
 */
public class JsonStringRequest extends StringRequest {
    private final String json;

    public JsonStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String json) {
        super(method, url, listener, errorListener);
        this.json = json;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null json gives a null body, so the request goes out without one.
            return json == null ? null : json.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
