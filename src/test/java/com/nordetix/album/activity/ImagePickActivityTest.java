/*
 * Tests ImagePickActivity against Robolectric's media store. The @Before step inserts three camera
 * images and writes small PNGs at the paths the store reports. openFolder waits for the folder
 * list to fill and opens its single folder, and tapImage clicks grid cells and returns the paths
 * they show. Each test sets intent extras (maximum count, target class name, key for the picked
 * list, preselected media), presses confirm, and checks either the next started intent or the
 * activity's result.
 */
package com.nordetix.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordetix.album.bean.ImageMediaData;
import com.nordetix.apps.bean.MediaData;
import com.nordetix.nocrop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ImagePickActivityTest {
    /**
     * Targets are passed to the picker as plain class-name strings, and the tests compare the
     * started component against these same strings.
     */
    private static final String EDITOR = "com.nordetix.nocrop.activity.CustomActivity";
    private static final String FREE_COLLAGE = "com.nordetix.nocrop.jigsaw.activity.FreeJigsawActivity";

    private final ArrayList<String> photos = new ArrayList<>();

    /** Three photos in the camera folder, entered in the device's media store. */
    @Before
    public void putImagesInMediaStore() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Three rows give grid positions 0–2, which is the range the tests tap.
        for (int i = 0; i < 3; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + i + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // All three share the relative path DCIM/Camera, so they fall into the one folder that
            // openFolder asserts.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            File image;
            // insert returns only a Uri, so the DATA column is queried to learn the file path the
            // store assigned.
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                cursor.moveToFirst();
                image = new File(cursor.getString(0));
            }
            photos.add(image.getPath());
            // The store records the path, but the parent folders may not exist yet.
            image.getParentFile().mkdirs();
            // Each path gets a real 8 by 8 PNG, so the entry in the store points at a readable
            // image.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        }
    }

    @Test
    public void galleryButtonIntent_picksOnePhotoForTheEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickActivity.class);
        intent.putExtra("param_key_target_activity_name", EDITOR);
        ImagePickActivity activity = openFolder(intent);
        String tapped = tapImage(activity, 1);
        // No maximum is given, so none is shown.
        assertEquals("Selected 1", ((TextView) activity.findViewById(R.id.selectedCount)).getText().toString());
        activity.findViewById(R.id.imageConfirmButton).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EDITOR, started.getComponent().getClassName());
        // A single pick for the editor travels as EXTRA_STREAM holding a file Uri, not as a list.
        assertEquals(Uri.fromFile(new File(tapped)), started.getParcelableExtra(Intent.EXTRA_STREAM));
        // The picker finishes itself after starting the target.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collageIntent_passesPickedListUnderItsKey_keepingExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickActivity.class);
        // The maximum is both the picking limit and an extra that the assertion further down
        // expects on the started intent.
        intent.putExtra("param_key_max_count", 2);
        intent.putExtra("param_key_target_activity_images_param", "param_key_images");
        intent.putExtra("param_key_target_activity_name", FREE_COLLAGE);
        ImagePickActivity activity = openFolder(intent);
        // The taps go in order 2 then 0, so the expected list order follows tap order rather than
        // grid order.
        String first = tapImage(activity, 2);
        String second = tapImage(activity, 0);
        activity.findViewById(R.id.imageConfirmButton).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FREE_COLLAGE, started.getComponent().getClassName());
        // The extras from the incoming intent are carried over onto the started one.
        assertEquals(2, started.getIntExtra("param_key_max_count", 0));
        ArrayList<MediaData> picked = (ArrayList<MediaData>) started.getSerializableExtra("param_key_images");
        assertEquals(2, picked.size());
        assertEquals(first, picked.get(0).getPath());
        assertEquals(second, picked.get(1).getPath());
    }

    /** Reopened from a collage, the picker starts with the collage's photos and adds to them. */
    @Test
    public void selectedMedia_arePreselected() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickActivity.class);
        intent.putExtra("param_key_max_count", 9);
        intent.putExtra("param_key_target_activity_images_param", "param_key_images");
        intent.putExtra("param_key_target_activity_name", FREE_COLLAGE);
        String kept = photos.get(0);
        ArrayList<MediaData> selected = new ArrayList<>();
        // The preselected entry appears as one thumbnail before any tap, as the following
        // assertion checks.
        selected.add(new MediaData(1, kept));
        intent.putExtra("param_key_selected_media", selected);
        ImagePickActivity activity = openFolder(intent);
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.thumbContainer)).getChildCount());
        String added = tapImage(activity, 1);
        activity.findViewById(R.id.imageConfirmButton).performClick();

        ArrayList<MediaData> picked = (ArrayList<MediaData>)
                shadowOf(activity).getNextStartedActivity().getSerializableExtra("param_key_images");
        assertEquals(2, picked.size());
        assertEquals(kept, picked.get(0).getPath());
        // The preselected photo stays first and the new tap is appended after it.
        assertEquals(added, picked.get(1).getPath());
    }

    @Test
    public void tapPastMaxCount_isRefusedWithToast() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePickActivity.class);
        // With a limit of 1, the second tap exceeds it.
        intent.putExtra("param_key_max_count", 1);
        ImagePickActivity activity = openFolder(intent);
        tapImage(activity, 0);
        tapImage(activity, 1);

        // The refusal toast is formatted with the limit (1), and the thumbnail count stays at 1.
        assertEquals(activity.getString(R.string.selecta_images_maxFormat, 1), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.thumbContainer)).getChildCount());
    }

    @Test
    public void withoutTarget_returnsPicksAsResult() {
        // Without a target class name, the picks come back as the activity's result instead of
        // starting anything.
        ImagePickActivity activity = openFolder(new Intent(RuntimeEnvironment.getApplication(), ImagePickActivity.class));
        String tapped = tapImage(activity, 0);
        activity.findViewById(R.id.imageConfirmButton).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<ImageMediaData> picked = (ArrayList<ImageMediaData>)
                shadowOf(activity).getResultIntent().getSerializableExtra("result_key_select_images");
        // The result entries are ImageMediaData, whose getUri(activity) resolves to the file Uri
        // of the tapped path.
        assertEquals(Uri.fromFile(new File(tapped)), picked.get(0).getUri(activity));
    }

    /** Opens the picker, waits for the folder scan and taps the first folder. */
    private ImagePickActivity openFolder(Intent intent) {
        // The folder list fills asynchronously. The loop idles the main looper and sleeps 10 ms,
        // up to 500 rounds (about 5 s), so a scan that never finishes fails the count assertion
        // instead of hanging.
        ImagePickActivity activity = Robolectric.buildActivity(ImagePickActivity.class, intent).setup().get();
        AdapterView<?> folders = lowerGrid(activity);
        for (int i = 0; i < 500 && folders.getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        // Exactly one folder is expected because all three images share DCIM/Camera.
        assertEquals(1, folders.getCount());
        // The click passes a null view with position 0 and id 0.
        folders.performItemClick(null, 0, 0);
        // Idling delivers the folder's images to the grid before the caller taps. lowerGrid looks
        // up child 0 at call time, so before this click it is the folder list and afterwards the
        // image grid.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps an image cell and returns the path of the image it shows. */
    private String tapImage(ImagePickActivity activity, int position) {
        AdapterView<?> grid = lowerGrid(activity);
        // The adapter's own item id is passed, so the click matches what a real tap on that cell
        // would report.
        grid.performItemClick(null, position, grid.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
        return ((MediaData) grid.getItemAtPosition(position)).getPath();
    }

    private AdapterView<?> lowerGrid(ImagePickActivity activity) {
        // The grid is taken as the first child of lower_layout whenever this is called.
        return (AdapterView<?>) ((ViewGroup) activity.findViewById(R.id.lower_layout)).getChildAt(0);
    }

    private static void sleep() {
        // Interruption is rethrown unchecked so the helper needs no throws clause.
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
