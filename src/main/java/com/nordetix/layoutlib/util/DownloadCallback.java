package com.nordetix.layoutlib.util;

/**
 * Progress of a template download started by DownloadHelper. total and current are byte counts.
 */
public interface DownloadCallback {
    void onStart();

    void onLoading(long total, long current);

    void onFailure(Throwable t, int errorNo, String strMsg);

    void onSuccess();
}
