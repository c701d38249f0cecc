/*
 * Base for gallery managers that fetch store data on a background RequestThread and decide when to
 * fetch again: requestData stamps the time and status, and shouldRequest asks again on first use,
 * after a failure or once data is older than a day.
 */
package com.nordetix.nocrop.manager;

import android.content.Context;

import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.listener.RequestErrorHandler;

public class WatermarkGalleryManager {

    /**
     * context
     */
    protected Context context = NoCropApplication.getInstance();

    /**
     * retrieve time
     */
    private long lastRequestTime;

    protected RequestStatus requestStatus = RequestStatus.NONE;

    /**
     * @param categoryId
     * @param callback
     * @param handler
     */
    public void requestData(int categoryId, ResultCallback<?> callback,
                            RequestErrorHandler handler) {
        lastRequestTime = System.currentTimeMillis();
        requestStatus = RequestStatus.REQUESTING;
        startRequestThread(categoryId, callback, handler);
    }

    private void startRequestThread(int categoryId,
                                    ResultCallback callback, RequestErrorHandler handler) {

        RequestThread thread = new RequestThread(this, categoryId, callback);
        thread.start();
    }

    // 一天过期
    private boolean isExpired(long now) {
        boolean result = false;
        // 24 * 3600 * 1000 is 86,400,000 ms; because lastRequestTime starts at 0, the first check
        // already counts as expired.
        if ((now - lastRequestTime) > 24 * 3600 * 1000) {
            result = true;
        }

        return result;
    }

    /**
     * Once a day has passed, any status, REQUESTING included, is overwritten with EXPIRED.
     */
    protected RequestStatus checkStatus(long now) {
        if (isExpired(now)) {
            requestStatus = RequestStatus.EXPIRED;
        }

        return requestStatus;
    }

    protected boolean shouldRequest() {
        boolean result = false;
        long now = System.currentTimeMillis();
        RequestStatus status = checkStatus(now);
        switch (status) {

            case NONE:
                // firstly request
                result = true;
                break;
            case SUCCESS:
                break;
            case FAIL:
                result = true;
                break;
            case EXPIRED:
                result = true;
                break;
            // REQUESTING lands here, so no second request starts while one is in flight unless a
            // day has passed.
            default:
                break;
        }

        return result;
    }
}
