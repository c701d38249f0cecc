/*
 * On the UI thread, adds the loaded materials to MaterialFragment's adapter and refreshes the list
 * view.
 */
package com.nordetix.rcfont.fragment;

import java.util.ArrayList;

class MaterialUiUpdateTask implements Runnable {
    final MaterialLoadTask task;
    final ArrayList list;

    MaterialUiUpdateTask(MaterialLoadTask t, ArrayList l) {
        task = t;
        list = l;
    }

    @Override
    public void run() {
        task.fragment.adapter.addMaterials(list);
        task.fragment.adapter.notifyDataSetChanged();
    }
}
