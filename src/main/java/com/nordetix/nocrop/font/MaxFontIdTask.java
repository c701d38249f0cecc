/*
 * Background task for FontUpdater. doInBackground sends a base request to the max-font-id endpoint
 * and reads the reply's keys as an integer. onPostExecute then stores the fetch time and that id
 * through FontUpdater's package-level setters. Any failure yields null, which leaves both stored
 * values untouched.
 */
package com.nordetix.nocrop.font;

import android.content.Context;
import android.os.AsyncTask;

import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.SendProtocolBuffer;
import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$BaseReq;
import com.nordetix.nocrop.protocol.buffer.NoCropInfo$BaseRes;

class MaxFontIdTask extends AsyncTask<Void, Void, Integer> {
    final FontUpdater owner;

    MaxFontIdTask(FontUpdater owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        return fetchMaxFontId(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        handleResult(result);
    }

    protected Integer fetchMaxFontId(Void... params) {
        Integer serverMaxFontId = null;
        try {
            Context context = NoCropApplication.getInstance();
            // Version number and channel come from integer resources, and the version code comes
            // from the installed package.
            NoCropInfo$BaseReq baseReq = NoCropInfo$BaseReq.newBuilder()
                    .setVersionNo(context.getResources().getInteger(R.integer.nocrop_version_no))
                    .setChannel(context.getResources().getInteger(R.integer.nocrop_channel))
                    .setLanguage(RCAppUtils.getLanguage())
                    .setPlatform(1)
                    .setVersionCode(RCAppUtils.getVersionCode(context, context.getPackageName()))
                    .build();
            byte[] fontMsg = SendProtocolBuffer.httpSend("http://fonts.service.example/NoCropWeb/external/getMaxFontId.do",
                    baseReq.toByteArray());
            NoCropInfo$BaseRes baseRes = NoCropInfo$BaseRes.parseFrom(fontMsg);
            if (baseRes.getStat() == 10000) {
                // The keys field carries the id as decimal text, so "42" becomes 42. A non-numeric
                // string, a send or parse failure, and a non-10000 stat all end with null.
                serverMaxFontId = Integer.parseInt(baseRes.getKeys());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverMaxFontId;
    }

    protected void handleResult(Integer serverMaxFontId) {
        super.onPostExecute(serverMaxFontId);
        if (serverMaxFontId != null) {
            // The time is recorded only on success, so failures do not delay the next attempt by a
            // day.
            FontUpdater.setLastRequestTime(NoCropApplication.getInstance(), System.currentTimeMillis());
            FontUpdater.setServerMaxId(NoCropApplication.getInstance(), serverMaxFontId);
        }
    }
}
