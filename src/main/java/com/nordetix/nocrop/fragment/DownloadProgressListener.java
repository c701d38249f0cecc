/*
 * Forwards download status callbacks to the fragment's refreshItemState with only the progress;
 * the font id it receives is not passed on.
 */
package com.nordetix.nocrop.fragment;

import com.nordetix.nocrop.manager.DownloadListener;

class DownloadProgressListener implements DownloadListener {
    final FontUnDownloadFragment owner;

    DownloadProgressListener(FontUnDownloadFragment downloadFragment) {
        owner = downloadFragment;
    }

    @Override
    public void onDownloadStatus(String fontId, int progress) {
        owner.refreshItemState(progress);
    }
}
