/*
 * Callback that receives a download id string and an integer status code.
 */
package com.nordetix.nocrop.manager;

public interface DownloadListener {
    public void onDownloadStatus(String id, int status);
}
