/*
 * Exercises the photo viewer with two JPEGs written to the gallery folder and opened at index 1.
 * The test checks the pager and the title, and that the share chooser wraps an ACTION_SEND
 * carrying a content URI. It then checks that cancelling the delete dialog keeps both pages.
 * Confirming deletes the shown file through MediaStoreProvider, moves to the remaining page and
 * broadcasts a refresh. Deleting the last photo finishes the activity.
 */
package com.nordetix.layoutlib.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import com.nordetix.layoutlib.LayoutLibConstants;
import com.nordetix.layoutlib.R;
import com.nordetix.layoutlib.bean.MediaData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PhotoShowActivityLayoutlibTest {

    /**
     * The device's media store: deleting the row of a photo (DATA=?) deletes its file.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // The first selection argument is treated as a file path; the return value is 1 when
            // the file was removed and 0 otherwise, like a delete's row count.
            return new File(selectionArgs[0]).delete() ? 1 : 0;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void pagesThePhotos_sharesThem_andDeletesTheShownOneAfterConfirming() throws Exception {
        StoreHost.configureMirror(RuntimeEnvironment.getApplication());
        // The provider is registered under MediaStore.AUTHORITY so that the activity's delete
        // through the content resolver reaches this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider());
        File gallery = new File(LayoutLibConstants.galleryDir);
        gallery.mkdirs();
        ArrayList<MediaData> photos = new ArrayList<>();
        for (String name : new String[]{"one.jpg", "two.jpg"}) {
            File file = new File(gallery, name);
            MainActivityLayoutLibTest.savePhoto(file);
            photos.add(new MediaData(file.getAbsolutePath()));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoShowActivityLayoutlib.class);
        intent.putExtra("imagedatalist", photos);
        intent.putExtra("imageposition", 1);
        PhotoShowActivityLayoutlib activity = Robolectric.buildActivity(PhotoShowActivityLayoutlib.class, intent).setup().get();

        assertEquals(2, activity.pagerAdapter.getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The action bar title is the file name of the current page, here the second file.
        assertEquals("two.jpg", activity.getSupportActionBar().getTitle());

        activity.findViewById(R.id.iv_layoutlib_share).performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // Sharing uses a content URI rather than a file URI; its path still ends with the shown
        // file's name.
        assertTrue(shared.getPath().endsWith("/two.jpg"));

        activity.findViewById(R.id.iv_layoutlib_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels the dialog, so both pages and both files remain.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, activity.pagerAdapter.getCount());

        activity.findViewById(R.id.iv_layoutlib_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted after the confirmation before the page
        // count, file and title are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(1, activity.pagerAdapter.getCount());
        assertFalse(new File(photos.get(1).getPath()).exists());
        // After index 1 of two is deleted, the pager falls back to index 0, the only page left.
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("one.jpg", activity.getSupportActionBar().getTitle());
        Application app = RuntimeEnvironment.getApplication();
        // The refresh broadcast is found by its action among every intent the application has
        // sent.
        assertTrue(Shadows.shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "photo_reflesh_action".equals(i.getAction())));

        activity.findViewById(R.id.iv_layoutlib_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting the only remaining photo leaves no pages, and the viewer is expected to finish.
        assertTrue(activity.isFinishing());
    }
}
