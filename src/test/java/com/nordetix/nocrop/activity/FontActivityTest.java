/*
 * Exercises the font store screen under Robolectric against a local content server, checking the
 * download file, the database row and both grids after each action. Each test starts from a fresh
 * FontActivity built after font state is reset, and waits until the online grid lists two fonts.
 * Downloads, cancels and deletes finish on other threads and report back through the main looper.
 * So the helpers alternate idling that looper with short sleeps, either for a fixed number of
 * rounds (settle) or until a condition holds (waitFor). Grid rows exist only after a forced
 * measure and layout, which row performs before picking a child.
 */
package com.nordetix.nocrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.db.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class FontActivityTest {
    private ActivityController<FontActivity> controller;
    private FontActivity activity;

    @Before
    public void openStore() throws Exception {
        // The server must be up and the font state reset before the activity is built, because
        // setup() runs the activity's first load of the store list.
        ContentServer.ensureRunning();
        ContentTestSupport.resetFontState();
        controller = Robolectric.buildActivity(FontActivity.class).setup();
        activity = controller.get();
        // The list arrives asynchronously, so setup() alone does not fill the grid; two entries is
        // the full listing the tests below index into.
        waitFor(() -> onlineGrid().getAdapter().getCount() == 2);
    }

    @Test
    public void downloadFont_checksItAndMovesItToTheDownloadedTab() throws Exception {
        FontBean font = (FontBean) onlineGrid().getAdapter().getItem(0);
        // The first online entry is the font whose served file is compared byte count for byte
        // count below.
        assertEquals("Arvo-Italic.ttf", font.getName());
        row(onlineGrid(), 0).findViewById(R.id.downloadButton).performClick();
        waitFor(() -> downloadedGrid().getAdapter().getCount() == 1);

        File file = new File(AppConfig.fontsDir, "Arvo-Italic.ttf");
        // The stored file must have the same length as the stub server's copy, which shows the
        // whole file was written.
        assertEquals(new File("stubs/server/data/fonts/Arvo-Italic.ttf").length(), file.length());
        FontBean stored = DatabaseHelper.getInstance(activity).getFontById(font.getId());
        // Status 0 marks a downloaded font here; after a delete the same row reads 1, as the
        // delete test checks.
        assertEquals(0, stored.getStatus());
        assertEquals(file.getPath(), stored.getFilePath());
        assertTrue(stored.isDownload());
    }

    @Test
    public void md5Mismatch_failsAndStoresNothing() throws Exception {
        FontBean font = (FontBean) onlineGrid().getAdapter().getItem(1);
        // Overwriting the expected checksum on the listed bean before the click is how this test
        // makes the download's check fail.
        font.setMd5("00000000000000000000000000000000");
        row(onlineGrid(), 1).findViewById(R.id.downloadButton).performClick();
        // Any toast ends the wait; the next line then requires it to be the download-error text.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.font_download_error), ShadowToast.getTextOfLatestToast());
        assertNull(DatabaseHelper.getInstance(activity).getFontById(font.getId()));
        assertEquals(0, downloadedGrid().getAdapter().getCount());
    }

    @Test
    public void cancelDownload_leavesTheFontOnline() throws Exception {
        FontBean font = (FontBean) onlineGrid().getAdapter().getItem(0);
        // The cancel is confirmed before the download's answer can arrive: the dialog's click runs
        // right after the message that starts the download.
        row(onlineGrid(), 0).findViewById(R.id.downloadButton).performClick();
        row(onlineGrid(), 0).findViewById(R.id.cancelButton).performClick();
        confirmLatestDialog();
        // A fixed settle is used instead of waitFor because success here means nothing changes, so
        // there is no condition to wait for.
        settle();

        assertNull(DatabaseHelper.getInstance(activity).getFontById(font.getId()));
        assertEquals(0, downloadedGrid().getAdapter().getCount());
        assertTrue(row(onlineGrid(), 0).findViewById(R.id.downloadButton).isShown());
    }

    @Test
    public void deleteDownloadedFont_offersItOnlineAgain_andBackReportsTheChange() throws Exception {
        row(onlineGrid(), 0).findViewById(R.id.downloadButton).performClick();
        waitFor(() -> downloadedGrid().getAdapter().getCount() == 1);
        FontBean font = (FontBean) downloadedGrid().getAdapter().getItem(0);

        row(downloadedGrid(), 0).findViewById(R.id.grid_item_preview_font_image_delete).performClick();
        confirmLatestDialog();
        settle();

        assertEquals(0, downloadedGrid().getAdapter().getCount());
        // Deleting keeps the database row and sets its status to 1, rather than removing it as the
        // cancel and checksum cases leave it.
        assertEquals(1, DatabaseHelper.getInstance(activity).getFontById(font.getId()).getStatus());
        assertTrue(row(onlineGrid(), 0).findViewById(R.id.downloadButton).isShown());
        // With a font deleted, back finishes the activity with RESULT_OK so the caller can tell
        // the fonts changed.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetwork_theStoreOffersARetry_whichLoadsTheList() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The current network info is kept so it can be restored for the retry; a null active
        // network is what makes the store show the retry button.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ContentTestSupport.resetFontState();
        // A new activity is needed because the network check happens during setup; the one from
        // openStore stays as it was.
        activity = Robolectric.buildActivity(FontActivity.class).setup().get();
        settle();
        View retry = activity.findViewById(R.id.btn_back);
        assertTrue(retry.isShown());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        retry.performClick();
        waitFor(() -> onlineGrid().getAdapter().getCount() == 2);
    }

    private GridView onlineGrid() {
        return (GridView) activity.findViewById(R.id.download_gridview);
    }

    private GridView downloadedGrid() {
        return (GridView) activity.findViewById(R.id.gridview);
    }

    private static android.view.View row(GridView grid, int position) {
        // Plain ints act as MeasureSpecs in UNSPECIFIED mode with sizes 1000 and 2000; the layout
        // pass is what creates the child views.
        grid.measure(1000, 2000);
        grid.layout(0, 0, 1000, 2000);
        // Children are indexed from the first visible position, so position 0 with nothing
        // scrolled maps to child 0.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    /**
     * Clicks the positive button of the most recent support AlertDialog, which confirms a cancel
     * or a delete.
     */
    private static void confirmLatestDialog() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of 25 ms give worker threads about half a second to post results, each
        // round draining the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * Up to 1200 rounds of 25 ms, about 30 seconds; the condition is checked right after each idle
     * so posted results are seen at once.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
