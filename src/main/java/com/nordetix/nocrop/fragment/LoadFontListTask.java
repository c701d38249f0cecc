/*
 * Loads the font list from FontRepository in doInBackground and passes it to FontPickerFragment,
 * whose refreshFontList rebuilds the grid.
 */
package com.nordetix.nocrop.fragment;

import android.app.Activity;

import com.nordetix.nocrop.bean.FontList;
import com.nordetix.nocrop.manager.FontRepository;
import com.nordetix.nocrop.utils.BackgroundTask;

class LoadFontListTask extends BackgroundTask<Void, Void, FontList> {
    final FontPickerFragment fragment;

    LoadFontListTask(FontPickerFragment fontPickerFragment) {
        this.fragment = fontPickerFragment;
    }

    @Override
    protected FontList doInBackground(Void... params) {
        return FontRepository.getInstance().loadFontList();
    }

    @Override
    protected void onPostExecute(FontList list) {
        // update list holder
        Activity activity = fragment.getActivity();
        // The result is dropped when the fragment has no activity or the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            fragment.fontList = list;
            fragment.refreshFontList();
        }
    }
}
