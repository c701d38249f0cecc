/*
 * Lazily created singleton that fetches the font list with one protobuf request over HTTP. The
 * request is built from the device language and the version code from VersionInfo, and the outcome
 * is reported through a ResultCallback.
 */
package com.nordetix.nocrop.font;

import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.SendProtocolBuffer;
import com.nordetix.nocrop.VersionInfo;
import com.nordetix.nocrop.manager.ResultCallback;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$BaseReq;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$FontRes;

public class FontListLoader {

    private static FontListLoader instance;

    private FontListLoader() {
    }

    public static FontListLoader getInstance() {
        // Not synchronized; the instance is created by whichever caller reaches this first.
        if (instance == null) {
            instance = new FontListLoader();
        }
        return instance;
    }

    /**
     * Sends the request synchronously on the caller's thread. onSuccess fires only for a stat of
     * 10000. A null reply, any other stat or an exception (no connection, a reply that does not
     * parse) calls onError(null).
     */
    public void loadFonts(ResultCallback<NoCropInfo$FontRes> callback) {
        try {
            String language = RCAppUtils.getLanguage();
            int versionNo = VersionInfo.getInstance().getVersionCode();
            // The version number is fixed at 0, channel at 10 and platform at 1. MaxFontIdTask
            // instead reads version and channel from resources.
            byte[] fontMsg = SendProtocolBuffer.httpSend("http://fonts.service.example/NoCropWeb/external/getFonts.do",
                    NoCropInfo$BaseReq.newBuilder()
                    .setVersionNo(0)
                    .setChannel(10)
                    .setLanguage(language)
                    .setVersionCode(versionNo)
                    .setPlatform(1)
                    .build().toByteArray());
            if (fontMsg != null) {
                NoCropInfo$FontRes fontRes = NoCropInfo$FontRes.parseFrom(fontMsg);
                if (10000 == fontRes.getStat()) {
                    // The second callback argument is always null here.
                    callback.onSuccess(fontRes, null);
                    return;
                }
            }
            callback.onError(null);
        } catch (Exception exception) {
            exception.printStackTrace();
            callback.onError(null);
        }
    }
}
