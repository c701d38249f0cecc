/*
 * Builds the font list for a Font1EditMenuFragment and hands it to the fragment's adapter. It
 * reads fonts flagged as local and fonts flagged as downloaded from the font database. Local fonts
 * are kept as they are. A downloaded font is kept only if its config file passes the FileChecker
 * test. The result is stored in the fragment's fonts field, and FontListUiUpdater is then posted
 * through runOnUiThread to hand that field to the adapter.
 */
package com.nordetix.rcfont.fragment;

import android.app.Activity;
import android.view.View;

import com.nordetix.rcfont.bean.FontBean;
import com.nordetix.rcfont.database.FontStickerDatabase;
import com.nordetix.rcfont.download.FileChecker;

import java.io.File;
import java.util.ArrayList;

class FontListLoadTask implements Runnable {
    final Font1EditMenuFragment fragment;
    final View view;

    FontListLoadTask(Font1EditMenuFragment f, View v) {
        fragment = f;
        view = v;
    }

    @Override
    public void run() {

        ArrayList<FontBean> defaultFonts = FontStickerDatabase.getFontStickerDatabase(view.getContext()).findFontsByLocalState(true);
        ArrayList<FontBean> downloadFonts = FontStickerDatabase.getFontStickerDatabase(view.getContext()).findFontsByDownloadState(true);

        // A fresh list replaces the field, so each run rebuilds it from scratch. Local fonts stay
        // ahead of downloaded ones.
        fragment.fonts = new ArrayList<>();
        fragment.fonts.addAll(defaultFonts);
        for (FontBean font : downloadFonts) {
            String path = font.getConfigPath();
            File file = new File(path);
            // Only downloaded fonts are checked on disk. One whose config file is invalid is left
            // out, not reported.
            if (!FileChecker.isInvalid(file)) {
                fragment.fonts.add(font);
            }
        }

        Activity activity = fragment.getActivity();
        // With no activity, the list is still stored in the fragment but never reaches the
        // adapter.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new FontListUiUpdater(this));
    }
}
