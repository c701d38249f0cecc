/*
 * Drives the sticker library's store against the local content server. One test picks a built-in
 * sticker. The other follows a category from the store list, through download and unzip in the
 * preview and a tab and pick in the picker, to removal in the manager. Each activity is built from
 * the intent the previous one started, and results are delivered by hand through shadows. Private
 * helpers idle the main looper while background threads finish.
 */
package com.nordetix.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.nordetix.sticker.activity.CatePreviewActivity;
import com.nordetix.sticker.activity.ManagerActivity;
import com.nordetix.sticker.activity.StickersActivity;
import com.nordetix.sticker.activity.StoreActivity;
import com.nordetix.sticker.bean.StickerCate;
import com.nordetix.sticker.manager.StickerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {

    @Before
    public void startServer() throws Exception {
        ContentServer.ensureRunning();
    }

    /**
     * Polls up to 200 times, 50 ms apart, until a ListView's adapter holds at least minCount
     * items; on timeout, or for any other view, it returns silently and leaves the check to the
     * caller.
     */
    private static void idleUntil(View view, int minCount) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (view instanceof ListView && ((ListView) view).getAdapter() != null
                    && ((ListView) view).getAdapter().getCount() >= minCount) {
                return;
            }
            Thread.sleep(50);
        }
    }

    /**
     * Polls until finish() has been called, for about 10 seconds at most, without asserting; the
     * caller checks the result.
     */
    private static void idleUntilFinished(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Idles first so that posted adapter work is done before the grid is returned.
     */
    private static GridView grid(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) activity.findViewById(R.id.gv_stickers);
    }

    @Test
    public void pickBuiltInSticker_returnsItsFile() {
        StickersActivity activity = Robolectric.buildActivity(StickersActivity.class).setup().get();
        GridView grid = grid(activity);
        grid.performItemClick(null, 0, 0);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picked sticker comes back as a file URI in the result's data, and that file must
        // exist.
        File picked = new File(shadow.getResultIntent().getData().getPath());
        assertTrue(picked.isFile());
        // Built-in stickers report id 0; the default of -1 would mean the extra is missing.
        assertEquals(0, shadow.getResultIntent().getIntExtra("id", -1));
    }

    @Test
    public void downloadCateFromStore_thenPickFromIt_thenRemoveIt() throws Exception {
        // the store lists the server's sticker categories
        StoreActivity store = Robolectric.buildActivity(StoreActivity.class,
                new Intent().putExtra("param_key_type", 0)).setup().get();
        ListView list = (ListView) store.findViewById(R.id.lv_sticker_cate);
        // Waits for at least two categories, then the next line demands exactly two.
        idleUntil(list, 2);
        assertEquals(2, list.getAdapter().getCount());

        // a tap opens the preview, whose download unzips the category
        list.performItemClick(null, 0, 0);
        Intent previewIntent = shadowOf(store).getNextStartedActivity();
        assertEquals(CatePreviewActivity.class.getName(), previewIntent.getComponent().getClassName());
        CatePreviewActivity preview = Robolectric.buildActivity(CatePreviewActivity.class, previewIntent).setup().get();
        // The preview finishes once its download is done, which is what the following wait polls
        // for.
        preview.findViewById(R.id.btn_download).performClick();
        idleUntilFinished(preview);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        StickerCate cate = (StickerCate) shadowOf(preview).getResultIntent()
                .getSerializableExtra("result_key_downloaded_sticker_cate");
        assertEquals(3, new File(cate.getStickerDirPath()).list().length - 1);

        // back in the store, leaving reports the download
        shadowOf(store).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        store.onBackPressed();
        // Leaving sets the store's result: a list whose first category equals, by
        // StickerCate.equals, the one the preview returned.
        List<?> downloaded = (List<?>) shadowOf(store).getResultIntent().getSerializableExtra("result_key_downloaded_stickers");
        assertEquals(cate, downloaded.get(0));

        // the picker gets a tab for it; a sticker from it comes back with the category id
        StickersActivity picker = Robolectric.buildActivity(StickersActivity.class).setup().get();
        android.support.design.widget.TabLayout tabs = picker.findViewById(R.id.tl_stickers);
        // Two tabs: the built-in stickers plus the new category, which is tab 1.
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        grid(picker).performItemClick(null, 0, 0);
        String path = shadowOf(picker).getResultIntent().getData().getPath();
        assertTrue(path.startsWith(cate.getStickerDirPath()));
        // A path inside the folder that ends in preview.png fails the test.
        assertFalse(path.endsWith("preview.png"));
        assertEquals(cate.getId(), shadowOf(picker).getResultIntent().getIntExtra("id", 0));

        // the manager removes it: files gone, no longer downloaded, reported on leaving
        ActivityController<ManagerActivity> controller = Robolectric.buildActivity(ManagerActivity.class,
                new Intent().putExtra("param_key_type", 0)).setup();
        ManagerActivity manager = controller.get();
        ListView rows = (ListView) manager.findViewById(R.id.lv_manager);
        // measure(0, 0) is UNSPECIFIED both ways; the layout then sizes the list to 1000 by 1000
        // before a row is requested.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // The row comes straight from the adapter, so its delete button is clicked whether or not
        // the list shows it.
        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.btn_delete).performClick();
        // Leaving sets the result that lists the removed categories.
        manager.onBackPressed();
        assertFalse(new File(cate.getStickerDirPath()).exists());
        // Type 0 is the type both the store and the manager were opened with, so its list must now
        // be empty.
        assertTrue(StickerManager.getInstance(manager).getCatesByType(0).isEmpty());
        ArrayList<?> removed = (ArrayList<?>) shadowOf(manager).getResultIntent()
                .getSerializableExtra("result_key_removed_sticker_cates");
        assertNotNull(removed);
        assertEquals(cate, removed.get(0));
    }
}
