/*
 * Handles taps in SwitchFontFragment's list. Row 0 logs "Download" and opens FontDownLoadActivity.
 * Any other row logs "Font" and passes the FontBean's stored typeface and config path to the
 * fragment's listener. While that listener is null, no row does anything.
 */
package com.nordetix.rcfont.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nordetix.rcfont.activity.FontDownLoadActivity;
import com.nordetix.rcfont.bean.FontBean;
import com.nordetix.rcfont.download.EditAnalytics;

class SwitchFontItemClickListener implements AdapterView.OnItemClickListener {
    final SwitchFontFragment fragment;

    SwitchFontItemClickListener(SwitchFontFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (fragment.listener != null) {
            if (position == 0) {
                EditAnalytics.logEdit(view.getContext(), "Download");
                Intent intentDownload = new Intent(view.getContext(),
                        FontDownLoadActivity.class);
                fragment.startActivity(intentDownload);
            } else {
                EditAnalytics.logEdit(view.getContext(), "Font");
                FontBean item = (FontBean) parent.getItemAtPosition(position);
                // The typeface passed is the temporary one stored on the bean with
                // setTempTypeFace, not one loaded at tap time.
                fragment.listener.onTypefaceSelected(item.getTempTypeFace(),
                        item.getConfigPath());
            }

        }
    }
}
