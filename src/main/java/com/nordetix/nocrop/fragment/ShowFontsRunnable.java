/*
 * Applies a loaded font list to the fragment on the thread that runs it. It clears the loading
 * flag and hides the title bar. A null or empty list shows toolbarLayout as the empty state;
 * otherwise the list goes to the adapter.
 */
package com.nordetix.nocrop.fragment;

import java.util.ArrayList;

class ShowFontsRunnable implements Runnable {
    final FontUnDownloadFragment owner;
    final ArrayList fonts;

    ShowFontsRunnable(FontUnDownloadFragment downloadFragment, ArrayList list) {
        owner = downloadFragment;
        fonts = list;
    }

    @Override
    public void run() {
        owner.loadingVisible = false;
        owner.titleBar.setVisibility(android.view.View.GONE);
        if (fonts == null || fonts.size() == 0) {
            owner.emptyVisible = true;
            owner.toolbarLayout.setVisibility(android.view.View.VISIBLE);
        } else {
            owner.emptyVisible = false;
            owner.toolbarLayout.setVisibility(android.view.View.GONE);
            owner.adapter.setFonts(fonts);
        }
    }
}
