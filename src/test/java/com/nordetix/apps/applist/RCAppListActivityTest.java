/*
 * Writes three rows into the apps database, marks one of their packages as installed in the shadow
 * package manager, opens RCAppListActivity, and waits until its list has an adapter. It then
 * checks the order: uninstalled apps first in insertion order, the installed app last.
 */
package com.nordetix.apps.applist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;

import com.nordetix.apps.R;
import com.nordetix.apps.bean.AndroidApp;
import com.nordetix.apps.db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RCAppListActivityTest {

    /** The more-apps list shows the apps database's rows, with installed apps moved to the end. */
    @Test
    public void listShowsDatabaseRows_installedLast() {
        // Each pair is a package name and an app name. The app_id values 1–3 follow array order.
        String[][] apps = {{"com.example.pip", "PIP"}, {"com.example.blend", "Blend"}, {"com.example.mirror", "Mirror"}};
        for (int i = 0; i < apps.length; i++) {
            ContentValues row = new ContentValues();
            row.put("app_id", i + 1);
            row.put("package_name", apps[i][0]);
            row.put("app_name", apps[i][1]);
            row.put("price", "0");
            // The rows go straight into the "apps" table of the helper's writable database before
            // the activity is built, so they exist when it loads.
            DatabaseHelper.getDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("apps", null, row);
        }
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.pip";
        // Only com.example.pip is installed. That is why PIP is expected last while Blend and
        // Mirror keep their insertion order.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        RCAppListActivity activity = Robolectric.buildActivity(RCAppListActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.pull_refresh_list);
        // The adapter is set only after loading finishes. The loop polls up to 500 rounds of
        // idling and 10 ms sleeps, so a load that never completes ends in a failed assertion.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }

        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Blend", ((AndroidApp) list.getAdapter().getItem(0)).getAppName());
        assertEquals("Mirror", ((AndroidApp) list.getAdapter().getItem(1)).getAppName());
        assertEquals("PIP", ((AndroidApp) list.getAdapter().getItem(2)).getAppName());
    }

    private static void sleep() {
        // Interruption is rethrown unchecked so the helper needs no throws clause.
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
