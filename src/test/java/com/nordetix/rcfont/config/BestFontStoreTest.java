/*
 * Plugs rcfont's config classes into the layout library's template store through a
 * LayoutConfigBuilder. The test then walks one template from the category list through the
 * server-fed template grid and the download screen into rcfont's editor. Last, it checks that the
 * photo the editor saves shows up in the store's photos tab. Each activity is built from the
 * intent the previous one started, and private helpers poll the main looper for asynchronous work.
 */
package com.nordetix.rcfont.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.activitys.CategoryActivityLayoutLib;
import com.nordetix.layoutlib.activitys.DownloadActivityForFontLayoutLib;
import com.nordetix.layoutlib.activitys.MainActivityLayoutLib;
import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;
import com.nordetix.layoutlib.fragment.PhotoFragmentLayoutlib;
import com.nordetix.layoutlib.manager.LayoutConfigBuilder;
import com.nordetix.photopiplib.prefs.PreferenceHelper;
import com.nordetix.rcfont.activity.EditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import server.ContentServer;

/**
 * rcfont plugged into the template store the way a host plugs it: its providers by class name.
 */
@RunWith(RobolectricTestRunner.class)
public class BestFontStoreTest {
    private Application app;

    @Before
    public void configureStore() throws Exception {
        // The template list and the template download both come from this server.
        ContentServer.ensureRunning();
        app = RuntimeEnvironment.getApplication();
        // Must run before any store activity is built, because those activities read this config;
        // the providers are passed by class name, as a host would pass them.
        LayoutLibManager.setLayoutConfig(app, new LayoutConfigBuilder(app)
                .setCategoryClassName(FontCategoryConfig.class.getName())
                .setMianClassName(MainConfig.class.getName())
                .setDownloadClassName(EditActivityConfig.class.getName())
                .setPhotoShowClassName(PhotoConfig.class.getName())
                .setEventName("BestFont")
                .setDownloadType(2)
                .build());
    }

    /**
     * The photo folder is shared with the other store tests: the saved photo is removed after.
     */
    private File savedPhoto;

    @After
    public void removeSavedPhoto() {
        if (savedPhoto != null) {
            // delete() reports failure only by its return value, which is ignored here; a leftover
            // file would change the photo count that the other store tests see.
            savedPhoto.delete();
        }
    }

    /**
     * Same poll as StoreTestSupport.waitFor, but capped at 400 rounds of 20 ms, about 8 seconds.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the first fragment in the activity's manager that is an instance of cls, so
     * subclasses match too; fails the test when none matches.
     */
    private static <T extends Fragment> T fragment(MainActivityLayoutLib activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private static void tapCell(RecyclerView grid, int position) {
        // Lays the grid out at 1080 by 1920 so that the view holder for the position exists before
        // it is clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aDownloadedTemplateOpensInTheEditor_andTheSavedPhotoShowsInThePhotosTab() {
        // Categories: the first is Chrismas (301).
        CategoryActivityLayoutLib categories = Robolectric.buildActivity(CategoryActivityLayoutLib.class).setup().get();
        ListView list = (ListView) categories.findViewById(R.id.lv_pip_list);
        // Index 0 is not a category row: the first category, asserted below as 301, sits at
        // position 1.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // The click records the chosen category under the "requesttype" preference.
        assertEquals(301, PreferenceHelper.getInt(app, "requesttype"));

        // Its templates come from the server; a template opens the font detail screen.
        MainActivityLayoutLib main = Robolectric.buildActivity(MainActivityLayoutLib.class,
                shadowOf(categories).getNextStartedActivity()).setup().get();
        RecyclerView templates = (RecyclerView) fragment(main, com.nordetix.layoutlib.fragment.MainFragmentLayoutLib.class)
                .getView().findViewById(R.id.id_main_filter_grid);
        // Exactly one template is expected from the server before the grid is tapped.
        waitFor(() -> templates.getAdapter().getItemCount() == 1);
        tapCell(templates, 0);
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadActivityForFontLayoutLib.class.getName(), detailIntent.getComponent().getClassName());
        // The tapped template travels to the detail screen whole, as the serializable extra
        // "dataDetail".
        assertEquals("birthday", ((WPDataDetail) detailIntent.getSerializableExtra("dataDetail")).getWpNmae());

        // Download, then Enter hands the template to rcfont's editor.
        DownloadActivityForFontLayoutLib detail = Robolectric.buildActivity(DownloadActivityForFontLayoutLib.class, detailIntent).setup().get();
        detail.findViewById(R.id.cpb_circularButton).performClick();
        // Download success is judged by the unpacked template.json in the template's folder under
        // the library's file path, not by anything in the UI.
        waitFor(() -> new File(LayoutLibManager.getLayoutManager(app).getFilePathName(), "birthday/template.json").isFile());
        detail.findViewById(R.id.bt_lib_enter).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The extra must be present but empty; a missing extra would make getStringExtra return
        // null and fail this assert.
        assertEquals("", edit.getStringExtra("imagepath"));

        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        ViewGroup stickers = (ViewGroup) editor.findViewById(com.nordetix.rcfont.R.id.fl_sticker_layer);
        // The downloaded template must put exactly two views on the sticker layer by the end of
        // setup.
        assertEquals(2, stickers.getChildCount());
        // Saving is attempted only after the loading indicator has gone.
        waitFor(() -> editor.findViewById(com.nordetix.rcfont.R.id.pb_load_data).getVisibility() == View.GONE);
        File photoDir = new File(LayoutLibManager.getLayoutManager(app).getDirPath());
        // Names are recorded before saving so the new file can be found by difference; a folder
        // that does not exist yet counts as empty.
        java.util.List<String> before = photoDir.exists() ? java.util.Arrays.asList(photoDir.list()) : java.util.Collections.<String>emptyList();
        // No wait follows this click, so the menu action with id 1 has to write its file before
        // clickMenuItem returns.
        shadowOf(editor).clickMenuItem(1);
        final int after = photoDir.list().length;
        assertEquals(before.size() + 1, after);
        for (String name : photoDir.list()) {
            if (!before.contains(name)) {
                // The one name that was not there before is the saved photo, kept so the @After
                // method can delete it.
                savedPhoto = new File(photoDir, name);
            }
        }

        // The store's photos tab lists it.
        MainActivityLayoutLib again = Robolectric.buildActivity(MainActivityLayoutLib.class).setup().get();
        // A fresh main activity builds its photos tab from disk, so the count includes photos left
        // by other tests.
        RecyclerView photos = (RecyclerView) fragment(again, PhotoFragmentLayoutlib.class).getView().findViewById(R.id.rv_localphoto);
        // The adapter may be attached later than setup, so a null adapter is polled past instead
        // of failing the test.
        waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == after);
    }
}
