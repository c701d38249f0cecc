/*
 * Delivers a filtered bitmap and a light flag from any thread to one registered listener on the
 * handler's thread, through a process-wide singleton. Callers post with sendFilterResult,
 * handleMessage unpacks the bitmap and the isLightFilter extra, and release clears both the
 * listener and the singleton so the next getInstance builds a fresh handler.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class FilterResultHandler extends Handler {

    private static FilterResultHandler instance = null;

    /**
     * Synchronized lazy creation; the no-argument Handler constructor binds to the calling
     * thread's looper, so the first call decides which thread runs handleMessage.
     */
    public static final synchronized FilterResultHandler getInstance() {
        if (instance == null) {
            instance = new FilterResultHandler();
        }
        return instance;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1000:
                Bitmap filterResult = (Bitmap) msg.obj;
                // Results that arrive while no listener is set are dropped, not queued.
                if (filterResult != null && listener != null) {
                    Bundle datas = msg.getData();
                    boolean isFilterLight = false;
                    if (datas != null) {
                        isFilterLight = datas.getBoolean("isLightFilter", false);

                    }
                    listener.onFilterComplete(filterResult, isFilterLight);
                }
                break;
        }
    }

    private FilterResultListener listener;

    public void setListener(FilterResultListener listener) {
        this.listener = listener;
    }

    public void sendFilterResult(Bitmap filterResult, boolean caculateLight) {
        if (filterResult != null) {
            Message msg = this.obtainMessage();
            msg.what = 1000;
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLightFilter", caculateLight);
            msg.setData(bundle);
            msg.obj = filterResult;
            sendMessage(msg);
        }

    }

    public void release() {
        listener = null;
        instance = null;
    }
}
