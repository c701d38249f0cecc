/*
 * Drives the material store against the local content server. The store activity fills its grid,
 * and a tap on the single cell starts the preview activity. The preview's button downloads that
 * material into the material database and onto disk. Each wait sleeps and idles the main looper
 * until the background work has landed, so the asserts run only after the server reply, the
 * download and the database write.
 */
package com.nordetix.rcfont.activity;

import static com.nordetix.rcfont.activity.StoreTestSupport.tapCell;
import static com.nordetix.rcfont.activity.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;

import com.nordetix.rcfont.R;
import com.nordetix.rcfont.adapter.MaterialDownLoadAdapter;
import com.nordetix.rcfont.bean.MaterialBean;
import com.nordetix.rcfont.database.MaterialDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MaterialDownLoadActivityTest {

    @Before
    public void startServer() throws Exception {
        // The store and the preview both fetch from this server, so it has to be up before any
        // activity is built.
        ContentServer.ensureRunning();
    }

    @Test
    public void listsTheStoresMaterials_andAPreviewDownloadsOne() {
        MaterialDownLoadActivity store = Robolectric.buildActivity(MaterialDownLoadActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) store.findViewById(R.id.swipe_target);
        MaterialDownLoadAdapter adapter = (MaterialDownLoadAdapter) grid.getAdapter();
        // The list arrives asynchronously; exactly one item is expected, and it is the cell tapped
        // next.
        waitFor(() -> adapter.getItemCount() == 1);

        tapCell(grid, 0);
        // Robolectric records started activities without launching them, so the preview is built
        // by hand from the recorded intent.
        Intent preview = shadowOf(store).getNextStartedActivity();
        assertEquals(MaterialPreviewActivity.class.getName(), preview.getComponent().getClassName());
        MaterialPreviewActivity activity = Robolectric.buildActivity(MaterialPreviewActivity.class, preview).setup().get();
        activity.findViewById(R.id.cpb_circularButton).performClick();

        MaterialDatabase db = MaterialDatabase.getMaterialDatabase(activity);
        waitFor(() -> db.findMaterialsByDownloadState(true).size() == 1);
        MaterialBean stored = db.findMaterialsByDownloadState(true).get(0);
        assertEquals(502001, stored.getId());
        // decodeFile returns null for a missing or undecodable file, so this proves the stored
        // path holds a real image.
        assertNotNull(BitmapFactory.decodeFile(stored.getLocalPath()));
    }
}
