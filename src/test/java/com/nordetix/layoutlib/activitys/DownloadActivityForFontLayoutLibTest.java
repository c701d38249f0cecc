/*
 * Checks how the font download screen recovers from a failed download. The detail named "gone"
 * leaves the circular button at progress -1 and shows the download-failed toast. After that, one
 * tap only resets the button to 0 without downloading, and a second tap starts a new download.
 */
package com.nordetix.layoutlib.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.bean.WPDataResponse.WPDataDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityForFontLayoutLibTest {

    @Test
    public void aFailedDownloadShowsTheErrorAndCanBeStartedAgain() throws Exception {
        ContentServer.ensureRunning();
        StoreHost.configureMirror(RuntimeEnvironment.getApplication());
        WPDataDetail missing = new WPDataDetail(77, "gone", "http://wallpaper.example/files/templates/gone.zip", "", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivityForFontLayoutLib.class);
        intent.putExtra("dataDetail", missing);
        final DownloadActivityForFontLayoutLib activity = Robolectric.buildActivity(DownloadActivityForFontLayoutLib.class, intent).setup().get();

        activity.findViewById(R.id.cpb_circularButton).performClick();
        // The click sets downloading at once, but the result arrives later, so waitFor polls the
        // flag while idling the main looper to let the callbacks run.
        assertTrue(activity.downloading);
        TemplateDownloadTest.waitFor(() -> !activity.downloading);
        // Progress -1 is the value the failure leaves on the button; the reset tap below is
        // expected to bring it back to 0.
        assertEquals(-1, activity.downloadButton.getProgress());
        assertEquals(activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());

        // The first tap after a failure resets the button; the next one downloads again.
        activity.findViewById(R.id.cpb_circularButton).performClick();
        assertEquals(0, activity.downloadButton.getProgress());
        assertFalse(activity.downloading);
        activity.findViewById(R.id.cpb_circularButton).performClick();
        assertTrue(activity.downloading);
    }
}
