/*
 * Background job that reads the stored app list and moves installed apps to the end, keeping their
 * order within each group. It then posts the list to MainActivity's handler as message 10011 for
 * AppListHandler. If anything throws, such as a database error, the trace is printed and no
 * message is sent.
 */
package com.nordetix.nocrop.activity;

import android.os.Message;

import com.nordetix.apps.bean.AndroidApp;
import com.nordetix.apps.db.DatabaseHelper;
import com.nordetix.moreapp.util.RCAppUtils;

import java.util.ArrayList;
import java.util.List;

class LoadAppsTask implements Runnable {

    final MainActivity activity;

    LoadAppsTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            List<AndroidApp> allList = DatabaseHelper.getDatabase(activity).getApps();
            ArrayList<AndroidApp> installList = new ArrayList<AndroidApp>();
            if (allList.size() > 0) {
                for (AndroidApp app : allList) {
                    if (RCAppUtils.isApplicationInstalled(activity, app.getPackageName())) {
                        installList.add(app);
                    }
                }
                // installed apps go to the end of the list
                if (installList.size() > 0) {
                    // Example: [A installed, B, C installed] becomes [B, A, C]. The removed
                    // entries are the same objects taken from allList, so they match.
                    allList.removeAll(installList);
                    allList.addAll(installList);
                }
            }
            // An empty list is still posted, and the handler then uses its fallback entry.
            Message msg = new Message();
            msg.obj = allList;
            msg.what = 10011;
            activity.handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
