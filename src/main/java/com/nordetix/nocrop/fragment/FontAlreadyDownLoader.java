/*
 * Loads the downloaded font list on a background thread and shows it on the UI thread. A null or
 * empty result shows toolbarLayout; otherwise the toolbar is hidden and the list is handed to the
 * adapter.
 */
package com.nordetix.nocrop.fragment;

import android.os.AsyncTask;

import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.manager.FontRepository;

import java.util.ArrayList;

class FontAlreadyDownLoader extends AsyncTask<Void, Void, ArrayList<FontBean>> {
    final FontAlreadyDownFragment owner;

    FontAlreadyDownLoader(FontAlreadyDownFragment downFragment) {
        owner = downFragment;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<FontBean> doInBackground(Void... params) {
        return loadFonts(params);
    }

    @Override
    protected void onPostExecute(ArrayList<FontBean> result) {
        showFonts(result);

    }

    /**
     * Runs on the worker thread; the params are not used.
     */
    protected ArrayList<FontBean> loadFonts(Void... params) {
        return FontRepository.getInstance().getFontList2(true);
    }

    /**
     * Runs on the UI thread, so touching the owner's views here is allowed.
     */
    protected void showFonts(ArrayList<FontBean> result) {
        if (result == null || result.size() == 0) {
            owner.toolbarLayout.setVisibility(android.view.View.VISIBLE);
        } else {
            owner.toolbarLayout.setVisibility(android.view.View.GONE);
            owner.adapter.setFonts(result);
        }
    }
}
