/*
 * Sends wallpaper list requests through VolleyRequests from a singleton created lazily under a
 * lock. requestWallpapers builds a JSON body from the app id, wallpaperId as "minId", a fixed
 * count of 20 and searchType as "type". It logs the body at error level and sends it with the
 * callback.
 */
package com.nordetix.rcfont.download;

import android.content.Context;
import android.util.Log;

import com.nordetix.layoutlib.volley.VolleyCallback;
import com.nordetix.layoutlib.volley.VolleyRequests;

import org.json.JSONException;
import org.json.JSONObject;

public class TattooRequester {
    private static TattooRequester instance;

    private TattooRequester() {
    }

    public static synchronized TattooRequester getInstance() {
        if (instance == null) {
            instance = new TattooRequester();
        }
        return instance;
    }

    /**
     * The type argument goes to VolleyRequests unchanged and never enters the body; the body's
     * "type" comes from searchType. If building the JSON throws, the error is printed and no
     * request is sent.
     */
    public void requestWallpapers(Context context, VolleyCallback callback,
                                  int appId, int searchType, int wallpaperId, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appId",appId);
            jsonObject.put("minId", wallpaperId);
            jsonObject.put("count", 20);
            jsonObject.put("type", searchType);
            Log.e("setmTattooRequest", jsonObject.toString());
            VolleyRequests.sendRequest(context, callback, "http://wallpaper-api.example/StickerWeb/3d/wallpaper.do",
                    jsonObject.toString(), type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
