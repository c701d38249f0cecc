/*
 * Checks, under Robolectric, two buttons on the start screen. The gallery button must open the
 * album picker aimed at the custom editor. The camera button must ask for a photo and then forward
 * it. The camera path runs in a fixed order: click, run the main looper, read the for-result
 * request, feed back a success, then read the follow-up intent. That intent must carry the same
 * content Uri that the capture request named as its output.
 */
package com.nordetix.nocrop.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.nordetix.nocrop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartNoCropActivityTest {

    /** Its gallery and camera buttons start what the home's buttons start. */
    @Test
    public void galleryAndCamera_startTheHomesIntents() {
        // External storage is marked mounted before the activity is built, so setup runs with
        // storage available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StartNoCropActivity start = Robolectric.buildActivity(StartNoCropActivity.class).setup().get();

        start.findViewById(R.id.egallery).performClick();
        Intent pick = shadowOf(start).getNextStartedActivity();
        assertEquals("com.nordetix.album.activity.ImagePickActivity", pick.getComponent().getClassName());
        assertEquals("com.nordetix.nocrop.activity.CustomActivity", pick.getStringExtra("param_key_target_activity_name"));

        start.findViewById(R.id.view_info_input).performClick();
        // The capture request is read only after the main looper has drained its queue, so any
        // work the click posted there has already run.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult capture = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(300, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.nordetix.nocrop.fileprovider", output.getAuthority());

        // The result comes back with a null data Intent, yet the assertions below find the photo
        // through the output Uri that the capture request handed out.
        shadowOf(start).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent edit = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, edit.getAction());
        assertEquals(start.getPackageName(), edit.getPackage());
        assertEquals(output, edit.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
