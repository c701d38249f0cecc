/*
 * Runs a request chosen by status on its own thread. Only status 2 does anything: it asks
 * FontListLoader to load fonts and report to callback, and any other status makes the thread end
 * at once.
 */
package com.nordetix.nocrop.manager;

import com.nordetix.nocrop.font.FontListLoader;

class RequestThread extends Thread {
    final WatermarkGalleryManager outer;
    final int status;
    final ResultCallback callback;

    RequestThread(WatermarkGalleryManager outer, int status, ResultCallback callback) {
        super();
        this.outer = outer;
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (status) {
            case 2:
                FontListLoader.getInstance().loadFonts(callback);
                break;
            default:
                break;
        }
    }
}
