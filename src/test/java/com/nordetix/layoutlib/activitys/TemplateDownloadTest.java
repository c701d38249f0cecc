/*
 * Drives the template store end to end against the local ContentServer, with request type 10. The
 * main screen replaces stored rows with the server's list and opens a detail. The detail screen
 * downloads and unpacks a template and hands it to the configured launcher, with or without a
 * photo. A host config can redirect the download and photo folders, and a double exposure config
 * opens its own editor. waitFor is the polling helper shared with the font download test.
 */
package com.nordetix.layoutlib.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nordetix.layoutlib.LayoutLibConstants;
import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;
import com.nordetix.layoutlib.db.WPDataOperate;
import com.nordetix.layoutlib.fragment.MainFragmentLayoutLib;
import com.nordetix.layoutlib.manager.LayoutConfigBuilder;
import com.nordetix.photopiplib.prefs.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Callable;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class TemplateDownloadTest {

    @Before
    public void setUp() throws Exception {
        // The server must be running before any activity is built, so that the template requests
        // made once the main screen is set up can be answered.
        ContentServer.ensureRunning();
        StoreHost.configureMirror(RuntimeEnvironment.getApplication());
        PreferenceHelper.saveInt(RuntimeEnvironment.getApplication(), "requesttype", 10);
    }

    /**
     * Polls up to 500 times, 20 ms apart, idling the main looper in between so posted callbacks
     * run (about ten seconds in all). The final assert fails the test if the condition never held,
     * and any exception from the condition propagates.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    @Test
    public void onlineTemplatesReplaceTheStoredListWithTheServersAndOpenTheirDetail() throws Exception {
        WPDataDetail stale = new WPDataDetail(5, "old", "http://x/old.zip", "", "http://x/old.png");
        // A row with id 5 is stored under type 10 first, so the test can see it replaced by the
        // server's templates.
        WPDataOperate.getInstance(RuntimeEnvironment.getApplication()).insertWPListData(Collections.singletonList(stale), 10);

        MainActivityLayoutLib activity = Robolectric.buildActivity(MainActivityLayoutLib.class).setup().get();
        MainFragmentLayoutLib fragment = null;
        // The loop keeps the last matching fragment; if none is attached, fragment stays null and
        // the lookups below throw.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragmentLayoutLib) {
                fragment = (MainFragmentLayoutLib) f;
            }
        }
        final RecyclerView grid = (RecyclerView) fragment.getView().findViewById(R.id.id_main_filter_grid);
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) fragment.getView().findViewById(R.id.refreshLayout);

        // The stored row gives way to the server's templates of type 10 (ids 10001 and up).
        waitFor(() -> WPDataOperate.getInstance(RuntimeEnvironment.getApplication()).getWPList(10).get(0).getId() == 10001);
        // The adapter count is compared only once refreshing has stopped, at which point it must
        // equal the number of stored rows.
        waitFor(() -> !refresh.isRefreshing());
        final int count = WPDataOperate.getInstance(RuntimeEnvironment.getApplication()).getWPList(10).size();
        assertEquals(count, grid.getAdapter().getItemCount());

        // Pull to refresh asks again; the list is unchanged.
        fragment.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(count, grid.getAdapter().getItemCount());

        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadActivityLayoutLib.class.getName(), started.getComponent().getClassName());
        assertEquals(10001, ((WPDataDetail) started.getSerializableExtra("dataDetail")).getId());
    }

    @Test
    public void aDetailDownloadsAndUnpacksTheTemplate_thenOffersEnter() throws Exception {
        // The main screen is built only to fetch and store the type 10 templates; the first stored
        // one becomes the detail used below.
        Robolectric.buildActivity(MainActivityLayoutLib.class).setup();
        waitFor(() -> !WPDataOperate.getInstance(RuntimeEnvironment.getApplication()).getWPList(10).isEmpty());
        WPDataDetail detail = WPDataOperate.getInstance(RuntimeEnvironment.getApplication()).getWPList(10).get(0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivityLayoutLib.class);
        intent.putExtra("dataDetail", detail);
        final DownloadActivityLayoutLib activity = Robolectric.buildActivity(DownloadActivityLayoutLib.class, intent).setup().get();
        final View enter = activity.findViewById(R.id.bt_lib_enter);
        // The Enter button is hidden until a download has completed.
        assertEquals(View.GONE, enter.getVisibility());
        assertEquals(detail.getWpNmae(), ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.tb_toolbar)).getTitle());

        activity.findViewById(R.id.cpb_circularButton).performClick();
        assertTrue(activity.downloading);
        waitFor(() -> !activity.downloading);
        // The unpacked files land in the detail's local folder, which must end up non-empty.
        assertTrue(new File(detail.getLocalUrl()).list().length > 0);
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "download_reflesh_action".equals(i.getAction())));
        assertEquals(100, activity.downloadButton.getProgress());

        // The main looper clock is advanced 1500 ms so that the delayed step that shows Enter runs
        // before visibility is checked.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, enter.getVisibility());

        // Enter hands the template to the mirror library's launcher, without a photo.
        enter.performClick();
        Intent edit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.rcplatform.library_mirror.MirrorActivity", edit.getComponent().getClassName());
        // The launcher receives the template folder as the download folder plus the template name,
        // and the photo folder as its save path; without a photo, EXTRA_STREAM is an empty string
        // rather than absent.
        assertEquals(LayoutLibManager.getLayoutManager(activity).getFilePathName() + "/" + detail.getWpNmae(), edit.getStringExtra("config_folder_path"));
        assertEquals(LayoutLibManager.getLayoutManager(activity).getDirPath(), edit.getStringExtra("save_path"));
        assertEquals("", edit.getStringExtra(Intent.EXTRA_STREAM));

        // The album hands it over with the picked photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        MainActivityLayoutLibTest.savePhoto(photo);
        // Storage permission is granted beforehand so that the album click goes straight to the
        // ACTION_GET_CONTENT picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.id_plugin_pre_iv_album).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // receiveResult delivers the picked file URI back to the activity, and the editor intent
        // that follows carries that photo's absolute path.
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        edit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(photo.getAbsolutePath(), edit.getStringExtra(Intent.EXTRA_STREAM));

        // The camera writes into the store's cache folder, and that photo is handed over.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.id_plugin_pre_iv_camera).performClick();
        ShadowActivity.IntentForResult shot = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        assertEquals("content", ((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // The camera result carries no data intent; the path handed on is the file the screen
        // chose in LayoutLibConstants.cacheDir, even though the capture target was given as a
        // content URI.
        Shadows.shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        edit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(new File(LayoutLibConstants.cacheDir), new File(edit.getStringExtra(Intent.EXTRA_STREAM)).getParentFile());
    }

    /** A host that keeps its downloads and its photos in folders of its own. */
    public static class OwnFoldersConfig extends com.example.rcplatform.library_mirror.layoutConfig.WallpaperConfig {
        @Override
        public String getDownloadSaveUrl() {
            return "/sdcard/host/downloads";
        }

        @Override
        public String getPhotoSaveUrl() {
            return "/sdcard/host/photos";
        }
    }

    @Test
    public void aHostsOwnFoldersTakeItsDownloadsAndItsPhotos() {
        // The LayoutLibConstants folders are static and the host config changes them, so both are
        // saved and restored in finally, with the mirror config set again, so later tests see the
        // usual folders.
        String zipSaveDir = LayoutLibConstants.zipSaveDir, galleryDir = LayoutLibConstants.galleryDir;
        try {
            LayoutLibManager.setLayoutConfig(RuntimeEnvironment.getApplication(), new LayoutConfigBuilder(RuntimeEnvironment.getApplication())
                    .setMianClassName(OwnFoldersConfig.class.getName()).build());
            assertEquals("/sdcard/host/downloads", LayoutLibManager.getLayoutManager(RuntimeEnvironment.getApplication()).getFilePathName());
            assertEquals("/sdcard/host/photos", LayoutLibManager.getLayoutManager(RuntimeEnvironment.getApplication()).getDirPath());
        } finally {
            LayoutLibConstants.zipSaveDir = zipSaveDir;
            LayoutLibConstants.galleryDir = galleryDir;
            StoreHost.configureMirror(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void aDoubleExposureTemplateOpensTheEditorOnItsBackground() throws Exception {
        String ui = "com.nordetix.doubleexposurelib.ui.template.";
        // All four providers are switched to the double exposure classes with event name "Blend";
        // the download and album steps then follow the same path as in the mirror test.
        LayoutLibManager.setLayoutConfig(RuntimeEnvironment.getApplication(), new LayoutConfigBuilder(RuntimeEnvironment.getApplication())
                .setCategoryClassName(ui + "DiyCategoryGroup").setMianClassName(ui + "MainPageConfig")
                .setDownloadClassName(ui + "ZipTemplateLauncher").setPhotoShowClassName(ui + "PhotoPageConfig")
                .setEventName("Blend").build());
        // Type 10 is also the mirror's; the double exposure asks for it at its own path.
        PreferenceHelper.saveInt(RuntimeEnvironment.getApplication(), "requesttype", 10);
        Robolectric.buildActivity(MainActivityLayoutLib.class).setup();
        waitFor(() -> !WPDataOperate.getInstance(RuntimeEnvironment.getApplication()).getWPList(10).isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivityLayoutLib.class)
                .putExtra("dataDetail", WPDataOperate.getInstance(RuntimeEnvironment.getApplication()).getWPList(10).get(0));
        final DownloadActivityLayoutLib activity = Robolectric.buildActivity(DownloadActivityLayoutLib.class, intent).setup().get();
        activity.findViewById(R.id.cpb_circularButton).performClick();
        waitFor(() -> !activity.downloading);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        MainActivityLayoutLibTest.savePhoto(photo);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.id_plugin_pre_iv_album).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Shadows.shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent edit = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.nordetix.doubleexposurelib.ui.DoubleExposureActivity", edit.getComponent().getClassName());
        // The editor receives the template's background image path under its own extra, and the
        // test checks only that file's name.
        assertEquals("background.png", new File(edit.getStringExtra("EXTRA_EXPOSURE_UNDERLAY_PATH")).getName());
    }
}
