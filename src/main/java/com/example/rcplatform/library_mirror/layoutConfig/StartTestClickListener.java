/*
 * Opens the library's category screen from MainActivity's button without setting the layout config
 * itself, so it relies on MainActivity having done that first.
 */
package com.example.rcplatform.library_mirror.layoutConfig;

import android.content.Intent;
import android.view.View;

import com.nordetix.layoutlib.activitys.CategoryActivityLayoutLib;

class StartTestClickListener implements View.OnClickListener {
    final MainActivity activity;

    StartTestClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CategoryActivityLayoutLib.class);
        activity.startActivity(intent);
    }
}
