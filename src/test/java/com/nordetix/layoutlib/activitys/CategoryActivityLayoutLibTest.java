/*
 * Robolectric tests of the category screen under two store configurations. With the mirror
 * providers from StoreHost, the list shows one header row followed by the categories. The header
 * and each category row start activities, and a category click stores its request type first. With
 * a default LayoutConfigBuilder build, which names no category class, the activity finishes during
 * setup.
 */
package com.nordetix.layoutlib.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.bean.PipType;
import com.nordetix.photopiplib.prefs.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityLayoutLibTest {

    @Test
    public void listsTheHostCategoriesUnderTheHeader_andACategoryOpensItsTemplates() {
        // The layout config must be set before the activity is built, because the list and the
        // toolbar title are filled during setup from the configured category provider.
        StoreHost.configureMirror(RuntimeEnvironment.getApplication());
        CategoryActivityLayoutLib activity = Robolectric.buildActivity(CategoryActivityLayoutLib.class).setup().get();

        ListView list = (ListView) activity.findViewById(R.id.lv_pip_list);
        assertEquals(1, list.getHeaderViewsCount());
        // A ListView with a header view reports the header in its adapter count, so five means the
        // header plus four categories, and item 1 is the first category.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Fashion", ((PipType) list.getAdapter().getItem(1)).getName());
        assertEquals("Mirror", activity.getSupportActionBar().getTitle());

        // The header promotes the selfie camera's store page.
        list.getChildAt(0).performClick();
        // Robolectric records started activities instead of running them, so the store intent
        // fired by the header is read back from the activity's shadow.
        assertEquals("market://details?id=com.nordetix.selfiecamera",
                Shadows.shadowOf(activity).getNextStartedActivity().getDataString());

        // "Brief" is the second category, after the header.
        list.performItemClick(list.getChildAt(2), 2, 2);

        // Position 2 stores 13 under "requesttype" before opening the main screen; the other tests
        // seed that same key (12 or 10) before building MainActivityLayoutLib.
        assertEquals(13, PreferenceHelper.getInt(activity, "requesttype"));
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityLayoutLib.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void withoutAConfiguredCategoryProviderTheScreenCloses() {
        StoreHost.configureMirror(RuntimeEnvironment.getApplication());
        // This replaces the mirror config with a builder left at its defaults, so no category
        // provider is named and the activity is expected to finish rather than show a list.
        com.nordetix.layoutlib.LayoutLibManager.setLayoutConfig(RuntimeEnvironment.getApplication(),
                new com.nordetix.layoutlib.manager.LayoutConfigBuilder(RuntimeEnvironment.getApplication()).build());
        CategoryActivityLayoutLib activity = Robolectric.buildActivity(CategoryActivityLayoutLib.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
