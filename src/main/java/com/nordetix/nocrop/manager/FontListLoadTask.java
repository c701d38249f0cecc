/*
 * Loads the font list from FontRepository on an AsyncTask worker thread. Back on the main thread,
 * it stores the list in FontManager and starts loading typefaces for it.
 */
package com.nordetix.nocrop.manager;

import android.os.AsyncTask;

import com.nordetix.nocrop.bean.FontList;

class FontListLoadTask extends AsyncTask<Void, Void, FontList> {
    final FontManager fontManager;

    FontListLoadTask(FontManager fontManager) {
        super();
        this.fontManager = fontManager;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected FontList doInBackground(Void... params) {
        return FontRepository.getInstance().loadFontList();
    }

    @Override
    protected void onPostExecute(FontList fontList) {
        onFontListLoaded(fontList);
    }

    protected void onFontListLoaded(FontList fontList) {
        if (fontList != null && fontList.getList() != null && fontList.getList().isEmpty()) {
        }

        // The list is stored even when it is null or empty, which replaces any earlier list.
        // Typeface loading only starts when the list has entries.
        fontManager.setFontList(fontList);
        if (fontList != null && fontList.getList() != null && !fontList.getList().isEmpty()) {
            fontManager.loadMissingTypefaces();
        }
    }
}
