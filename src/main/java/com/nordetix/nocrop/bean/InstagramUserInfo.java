package com.nordetix.nocrop.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Instagram user of a login, read from the access-token answer
 * ({"access_token": ..., "user": {"id", "username", "full_name", "profile_picture"}}).
 */
public class InstagramUserInfo {
    private String accessToken;
    private String id;
    private String userName;
    private String fullName;
    private String profilePicture;

    /** Throws JSONException when the text is not such an answer. */
    public static InstagramUserInfo parseUserInfo(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        JSONObject user = o.getJSONObject("user");
        InstagramUserInfo info = new InstagramUserInfo();
        info.accessToken = o.getString("access_token");
        info.id = user.getString("id");
        info.userName = user.optString("username");
        info.fullName = user.optString("full_name");
        info.profilePicture = user.optString("profile_picture");
        return info;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}
