/*
 * Runs on the UI thread after a folder scan: it gives the filtered folder map to the fragment's
 * adapter, then hides the progress dialog.
 */
package com.nordetix.album.gallery;

import com.nordetix.nocrop.activity.BaseActivity;

import java.util.Map;

class FolderScanCallback implements Runnable {
    final Map folders;

    final FolderScanThread scanThread;
    FolderScanCallback(FolderScanThread folderScanThread, Map folders) {
        this.scanThread=folderScanThread;
        this.folders=folders;
    }

    @Override
    public void run() {
        scanThread.fragment.folderAdapter.addFolders(this.folders);
        // Failures while hiding the dialog are ignored; the adapter update has already happened.
        try {
            ((BaseActivity) scanThread.fragment.getActivity()).hideProgressDialog();
        } catch (Exception e) {

        }
    }
}
