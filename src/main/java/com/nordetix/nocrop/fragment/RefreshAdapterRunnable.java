/*
 * Dismisses the owner's progressDialog when run; that dialog must already exist.
 */
package com.nordetix.nocrop.fragment;

class RefreshAdapterRunnable implements Runnable {
    final FontUnDownloadFragment owner;

    RefreshAdapterRunnable(FontUnDownloadFragment downloadFragment) {
        owner = downloadFragment;
    }

    @Override
    public void run() {
        owner.progressDialog.dismiss();
    }
}
