/*
 * Checks the font store end to end against a local content server: the store lists one font,
 * tapping it opens the preview, and a download retried after a failure stores the font as a
 * downloaded style with its unpacked files.
 */
package com.nordetix.rcfont.activity;

import static com.nordetix.rcfont.activity.StoreTestSupport.tapCell;
import static com.nordetix.rcfont.activity.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.nordetix.layoutlib.progress.CircularProgressButton;
import com.nordetix.rcfont.AppPaths;
import com.nordetix.rcfont.R;
import com.nordetix.rcfont.adapter.FontDownLoadAdapter;
import com.nordetix.rcfont.bean.FontBean;
import com.nordetix.rcfont.database.FontStickerDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class FontDownLoadActivityTest {

    @Before
    public void startServer() throws Exception {
        // Called before each test so the store's list and download requests are answered.
        ContentServer.ensureRunning();
    }

    @Test
    public void listsTheStoresFonts_andAPreviewDownloadsOneAsAStyle_onARetryToo() {
        FontDownLoadActivity store = Robolectric.buildActivity(FontDownLoadActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) store.findViewById(R.id.swipe_target);
        FontDownLoadAdapter adapter = (FontDownLoadAdapter) grid.getAdapter();
        // The list fills in later, so the test polls for exactly one cell before reading it.
        waitFor(() -> adapter.getItemCount() == 1);
        FontBean listed = adapter.getFont(0);
        assertEquals(501001, listed.getId());
        assertFalse(listed.isDownload());

        tapCell(grid, 0);
        Intent preview = shadowOf(store).getNextStartedActivity();
        assertEquals(FontPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview is built from the intent the store fired, so it gets whatever the store put
        // in it for this font.
        FontPreviewActivity activity = Robolectric.buildActivity(FontPreviewActivity.class, preview).setup().get();
        // A failed attempt first (the handler's failure message); the retry must leave that state.
        CircularProgressButton button = (CircularProgressButton) activity.findViewById(R.id.cpb_circularButton);
        // The failure state is forced by sending the message straight to the preview's handler;
        // the wait confirms the button shows the failed text before it is clicked again.
        activity.progressHandler.sendEmptyMessage(4370);
        waitFor(() -> button.getText().toString().equals(activity.getString(R.string.download_failed)));
        button.performClick();

        FontStickerDatabase db = FontStickerDatabase.getFontStickerDatabase(activity);
        waitFor(() -> db.findFontById(501001).isDownload());
        // The store had registered the font before; the finished download still records its style.
        FontBean stored = db.findFontById(501001);
        // The unpacked folder is named after the font id, with the style's config and clock.ttf
        // side by side.
        File config = new File(AppPaths.TEXT_UNZIP_DIR, "501001/font_info.config");
        assertEquals(config.getAbsolutePath(), stored.getConfigPath());
        assertTrue(config.isFile());
        assertTrue(new File(config.getParentFile(), "clock.ttf").isFile());
        // Exactly one downloaded font means the retry updated the store's earlier record rather
        // than adding a second one.
        assertEquals(1, db.findFontsByDownloadState(true).size());
        waitFor(() -> button.getText().toString().equals(activity.getString(R.string.layoutlib_download_done)));
    }
}
