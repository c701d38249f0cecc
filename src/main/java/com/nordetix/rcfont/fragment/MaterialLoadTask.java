/*
 * Builds the material list for MaterialFragment. It starts with the fragment's local materials. It
 * then appends downloaded materials from MaterialDatabase whose local file passes the FileChecker
 * test. Finally it posts MaterialUiUpdateTask through runOnUiThread to add the list to the
 * adapter.
 */
package com.nordetix.rcfont.fragment;

import android.app.Activity;

import com.nordetix.rcfont.bean.MaterialBean;
import com.nordetix.rcfont.database.MaterialDatabase;
import com.nordetix.rcfont.download.FileChecker;

import java.io.File;
import java.util.ArrayList;

class MaterialLoadTask implements Runnable {
    final MaterialFragment fragment;

    MaterialLoadTask(MaterialFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        ArrayList<MaterialBean> items = new ArrayList<>();
        items.addAll(fragment.createLocalMaterials());
        Activity activity = fragment.getActivity();
        // When the fragment is detached or has no activity, the database is skipped and only the
        // local materials are kept.
        if (!fragment.isDetached() && activity != null) {
            ArrayList<MaterialBean> downloadFonts = MaterialDatabase
                    .getMaterialDatabase(activity)
                    .findMaterialsByDownloadState(true);
            for (MaterialBean font : downloadFonts) {
                String path = font.getLocalPath();
                File file = new File(path);
                if (!FileChecker.isInvalid(file)) {
                    items.add(font);
                }
            }
        }
        // Activity and detach state are read again after the database query. Posting also requires
        // a non-null adapter, because MaterialUiUpdateTask uses it directly.
        activity = fragment.getActivity();
        if (!fragment.isDetached() && activity != null && fragment.adapter != null) {
            activity.runOnUiThread(
                    new MaterialUiUpdateTask(this, items));
        }
    }
}
