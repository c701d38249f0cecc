package com.nordetix.layoutlib.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nordetix.layoutlib.bean.PipType;
import com.nordetix.photopiplib.prefs.PreferenceHelper;

/**
 * A category click: the provider may handle it itself (isPipUnlocked returns true); otherwise the
 * category's request type is stored as "requesttype" and the template screen opens.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryActivityLayoutLib activity;

    CategoryItemClickListener(CategoryActivityLayoutLib activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the promotion header, which has its own click listener.
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof PipType)) {
            return;
        }
        PipType pipType = (PipType) item;
        if (activity.pipCategory.isPipUnlocked(activity, pipType)) {
            return;
        }
        PreferenceHelper.saveInt(activity, "requesttype", pipType.getRequestType());
        activity.startActivity(new Intent(activity, MainActivityLayoutLib.class));
    }
}
