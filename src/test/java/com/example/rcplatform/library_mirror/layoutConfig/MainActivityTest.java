/*
 * Clicks MainActivity's start button, checks that the started intent targets the layout library's
 * category store, then builds that store from the same intent and counts the rows its list adapter
 * offers.
 */
package com.example.rcplatform.library_mirror.layoutConfig;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.example.rcplatform.library_mirror.R;
import com.nordetix.layoutlib.activitys.CategoryActivityLayoutLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theStartButtonOpensTheStoreWithTheMirrorCategories() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.tv_starttest).performClick();

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        // Only the component's class name is compared, because that is what the click put into the
        // intent.
        assertEquals(CategoryActivityLayoutLib.class.getName(), started.getComponent().getClassName());
        // The store is built from the intent MainActivity produced, so it sees whatever extras
        // that intent carries.
        CategoryActivityLayoutLib store = Robolectric.buildActivity(CategoryActivityLayoutLib.class, started).setup().get();
        ListView list = (ListView) store.findViewById(R.id.lv_pip_list);
        // The promotion header and Fashion, Brief, Creative, Happy.
        assertEquals(5, list.getAdapter().getCount());
    }
}
