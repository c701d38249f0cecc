/*
 * Handles taps in MaterialFragment's list. Row 0 logs a "Download" event and opens
 * MaterialDownLoadActivity. Any other row logs "Material" and reports the tapped MaterialBean to
 * mFontSelectListener. While that listener is null, no row does anything, including the download
 * row.
 */
package com.nordetix.rcfont.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nordetix.rcfont.activity.MaterialDownLoadActivity;
import com.nordetix.rcfont.bean.MaterialBean;
import com.nordetix.rcfont.download.EditAnalytics;

class MaterialItemClickListener implements AdapterView.OnItemClickListener {
    final MaterialFragment fragment;

    MaterialItemClickListener(MaterialFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (fragment.mFontSelectListener != null) {
            if (position == 0) {
                EditAnalytics.logEdit(view.getContext(), "Download");
                Intent intentDownload = new Intent(view.getContext(),
                        MaterialDownLoadActivity.class);
                fragment.startActivity(intentDownload);

            } else {
                MaterialBean item = (MaterialBean) parent.getItemAtPosition(position);
                boolean isLocal = item.isLocal();
                String path = item.getLocalPath();
                // Local materials are identified by their resource name and downloaded ones by
                // their local path. The chosen string and the local flag go to the listener
                // together.
                String md5 = isLocal ? item.getLocalResName() : path;
                EditAnalytics.logEdit(view.getContext(), "Material");
                fragment.mFontSelectListener.onFontSelected(item.isLocal(), md5);
            }
        }
    }
}
