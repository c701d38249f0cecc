/*
 * Robolectric tests of the main store screen, with request type 12 stored before each test. The
 * tab bar shows three pages, and the downloaded tab lists only the stored templates whose local
 * folder exists. Tapping one opens the detail screen. The photo tab lists the JPEGs in the gallery
 * folder and opens the viewer at the tapped position. The savePhoto and fragment helpers are
 * reused; savePhoto is also called by the photo viewer and template download tests.
 */
package com.nordetix.layoutlib.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.nordetix.layoutlib.LayoutLibConstants;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.bean.MediaData;
import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;
import com.nordetix.layoutlib.db.WPDataOperate;
import com.nordetix.layoutlib.fragment.DownloadFragmentLayoutLib;
import com.nordetix.layoutlib.fragment.PhotoFragmentLayoutlib;
import com.nordetix.photopiplib.prefs.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLayoutLibTest {

    @Before
    public void setUp() {
        StoreHost.configureMirror(RuntimeEnvironment.getApplication());
        // The stored request type is read by the screen when it is built; the rows below are
        // inserted under the same type 12 so that it finds them.
        PreferenceHelper.saveInt(RuntimeEnvironment.getApplication(), "requesttype", 12);
    }

    @Test
    public void tabsAreTheHostsPages_andTheDownloadedTabListsTemplatesOnTheDevice() {
        WPDataDetail onDevice = new WPDataDetail(12001, "happy_one", "http://x/1.zip", "", "http://x/1.png");
        WPDataDetail gone = new WPDataDetail(12002, "happy_two", "http://x/2.zip", "", "http://x/2.png");
        WPDataOperate.getInstance(RuntimeEnvironment.getApplication()).insertWPListData(Arrays.asList(onDevice, gone), 12);
        // Only the first template gets a folder at its local path, and the downloaded grid is
        // expected to hold just that one of the two stored rows.
        assertTrue(new File(onDevice.getLocalUrl()).mkdirs());

        MainActivityLayoutLib activity = Robolectric.buildActivity(MainActivityLayoutLib.class).setup().get();

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tl_main_tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Template", tabs.getTabAt(0).getText());
        assertEquals("Photo", tabs.getTabAt(2).getText());

        // The fragment helper finds the attached DownloadFragmentLayoutLib; its grid is looked up
        // in the fragment's own view.
        RecyclerView grid = (RecyclerView) fragment(activity, DownloadFragmentLayoutLib.class).getView().findViewById(R.id.id_main_filter_grid);
        assertEquals(1, grid.getAdapter().getItemCount());
        // The grid is measured and laid out by hand so that view holders exist; without a layout
        // pass, findViewHolderForAdapterPosition has nothing to return.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadActivityLayoutLib.class.getName(), started.getComponent().getClassName());
        // The whole WPDataDetail travels as a Serializable extra under "dataDetail", so its id
        // survives the intent.
        assertEquals(12001, ((WPDataDetail) started.getSerializableExtra("dataDetail")).getId());
    }

    @Test
    public void thePhotoTabListsTheSavedPhotos_andAPhotoOpensTheViewer() throws Exception {
        File gallery = new File(LayoutLibConstants.galleryDir);
        gallery.mkdirs();
        savePhoto(new File(gallery, "a.jpg"));
        savePhoto(new File(gallery, "b.jpg"));

        MainActivityLayoutLib activity = Robolectric.buildActivity(MainActivityLayoutLib.class).setup().get();
        RecyclerView grid = (RecyclerView) fragment(activity, PhotoFragmentLayoutlib.class).getView().findViewById(R.id.rv_localphoto);
        // The photo list fills asynchronously, so this polls up to 100 times, sleeping 20 ms and
        // idling the main looper each time (about two seconds at most), until both files are
        // listed.
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoShowActivityLayoutlib.class.getName(), started.getComponent().getClassName());
        // Tapping position 1 passes that index together with the full list of two MediaData
        // entries to the viewer.
        assertEquals(1, started.getIntExtra("imageposition", -1));
        assertEquals(2, ((List<MediaData>) started.getSerializableExtra("imagedatalist")).size());
    }

    /**
     * Writes a blank 8x8 ARGB bitmap as a JPEG at quality 90, so listings and viewers get a real
     * image file; the parent folder must already exist.
     */
    static void savePhoto(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /**
     * Returns the first attached fragment of the requested class; the AssertionError fails the
     * test when that tab's fragment was never added.
     */
    private static <T extends Fragment> T fragment(MainActivityLayoutLib activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }
}
