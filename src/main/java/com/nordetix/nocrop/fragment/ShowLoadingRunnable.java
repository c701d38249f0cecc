/*
 * Marks the fragment as loading and shows its title bar, then dismisses progressDialog, which must
 * already exist.
 */
package com.nordetix.nocrop.fragment;

class ShowLoadingRunnable implements Runnable {
    final FontUnDownloadFragment owner;

    ShowLoadingRunnable(FontUnDownloadFragment downloadFragment) {
        owner = downloadFragment;
    }

    @Override
    public void run() {
        owner.loadingVisible = true;
        owner.titleBar.setVisibility(android.view.View.VISIBLE);
        owner.progressDialog.dismiss();
    }
}
