/*
 * Drives the editor's background panel. Each test opens the editor on the four-colour photo, taps
 * the third tool, picks a category by position and samples the captured canvas in the band that
 * the 3:2 photo leaves on the square. Opening, clicks, capture and polling come from
 * CustomActivityTest, and renders made off the main thread are awaited with waitFor on a pixel
 * condition. The downloaded-category test adds a category to the shared sticker manager and
 * removes it in a finally block, so the category positions the other tests rely on stay unchanged.
 */
package com.nordetix.nocrop.activity;

import static com.nordetix.nocrop.activity.CustomActivityTest.capture;
import static com.nordetix.nocrop.activity.CustomActivityTest.clickItem;
import static com.nordetix.nocrop.activity.CustomActivityTest.idle;
import static com.nordetix.nocrop.activity.CustomActivityTest.open;
import static com.nordetix.nocrop.activity.CustomActivityTest.panel;
import static com.nordetix.nocrop.activity.CustomActivityTest.waitFor;
import static com.nordetix.nocrop.activity.CustomActivityTest.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.fragment.BackgroundBlurFragment;
import com.nordetix.nocrop.fragment.BackgroundFragment;
import com.nordetix.nocrop.fragment.BackgroundListFragment;
import com.nordetix.nocrop.fragment.ColorPickFragment;

import com.nordetix.sticker.bean.StickerCate;
import com.nordetix.sticker.manager.StickerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The editor's background tool: the band around the 3:2 photo on the square export shows the
 * background.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomActivityBackgroundTest {

    /** Categories with the photo: none, colour, photo blur, photo mosaic, then patterns. */
    private static final int NONE = 0;
    /**
     * These positions are valid only while no downloaded category is registered; a downloaded one
     * takes position 4 ahead of the patterns.
     */
    private static final int COLOUR = 1;
    private static final int BLUR = 2;
    private static final int MOSAIC = 3;
    private static final int FIRST_PATTERN = 4;

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    private static CustomActivity openBackgroundTool() throws Exception {
        CustomActivity activity = open(writePhoto("background.jpg"));
        // Tool bar position 2 must be the background tool; the assertion fails at once if the
        // order changes.
        clickItem((HListView) activity.findViewById(R.id.layout_choose), 2);
        assertTrue(panel(activity) instanceof BackgroundFragment);
        return activity;
    }

    private static void category(CustomActivity activity, int position) {
        // clickItem taps the laid-out item at that index of the category list in the current
        // panel.
        clickItem((HListView) panel(activity).getView().findViewById(R.id.categoryListView), position);
    }

    /** The band above the photo, at the left quarter. */
    private static int band(CustomActivity activity) {
        Bitmap canvas = capture(activity);
        // On a square of side S the point is (S/4, S/20); the fitted 3:2 photo covers S/6 to 5S/6
        // vertically, so S/20 lies well inside the top band.
        return canvas.getPixel(canvas.getWidth() / 4, canvas.getHeight() / 20);
    }

    private static void waitForBackground(final CustomActivity activity, final boolean white) throws Exception {
        waitFor(new CustomActivityTest.Condition() {
            public boolean met() {
                // Until the worker thread is done the band is still transparent.
                int pixel = band(activity);
                // Alpha 255 rules out the transparent band from before the render; the white flag
                // then asks for exactly white or for anything but white.
                return Color.alpha(pixel) == 255 && (pixel == Color.WHITE) == white;
            }
        });
    }

    @Test
    public void colour_fromThePadFillsTheBand_andNoneMakesItWhiteAgain() throws Exception {
        CustomActivity activity = openBackgroundTool();

        category(activity, COLOUR);
        ColorPickFragment picker = (ColorPickFragment) panel(activity);
        View pad = picker.getView().findViewById(R.id.color_pad);
        // The pad builds its scaled colour image on its first draw.
        pad.draw(new Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888)));
        // Only a DOWN at (2, 2) is sent, so the band must take the colour on touch-down, without a
        // move or release.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0);
        pad.dispatchTouchEvent(down);
        // The pad's top-left is red.
        assertEquals(Color.RED, band(activity));

        // Back returns to the categories; "none" restores white.
        picker.getView().findViewById(R.id.btn_back).performClick();
        // The idle lets the fragment change made by the back button take effect before the panel
        // is checked.
        idle();
        assertTrue(panel(activity) instanceof BackgroundFragment);
        category(activity, NONE);
        assertEquals(Color.WHITE, band(activity));
    }

    @Test
    public void photoBlur_showsThePhotoBlurredBehindIt_andAnotherPhotoFromTheGallery() throws Exception {
        CustomActivity activity = openBackgroundTool();

        category(activity, BLUR);
        // Waits until the band is opaque and no longer white, meaning the blur render has reached
        // the canvas.
        waitForBackground(activity, false);
        // The photo, cropped to the square, blurred: the top band is mostly red and blue.
        int band = band(activity);
        // Red above 100 with green below 100 separates the blurred red and blue photo from white
        // (all channels 255) and from the green photo used later.
        assertTrue(Color.red(band) > 100 && Color.green(band) < 100);

        // The slider at 0 shows the photo sharp: pure red at the band.
        BackgroundFragment tool = (BackgroundFragment) panel(activity);
        android.widget.SeekBar slider = (android.widget.SeekBar) tool.getView().findViewById(R.id.seekBar);
        // setProgress alone renders nothing here; the fragment's stop-tracking callback is called
        // directly, as at the end of a drag.
        slider.setProgress(0);
        tool.onStopTrackingTouch(slider);
        final CustomActivity sharp = activity;
        waitFor(new CustomActivityTest.Condition() {
            public boolean met() {
                int pixel = band(sharp);
                return Color.red(pixel) > 240 && Color.blue(pixel) < 20;
            }
        });

        // A second tap picks another photo.
        category(activity, BLUR);
        // The repeated tap starts a picker for a result; the test answers it with the green
        // photo's file Uri as if the user had chosen it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File green = greenPhoto();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(green)));
        final CustomActivity editor = activity;
        waitFor(new CustomActivityTest.Condition() {
            public boolean met() {
                int pixel = band(editor);
                // Green above 200 with red below 60 shows the band now comes from the green photo
                // and no longer from the first one.
                return Color.green(pixel) > 200 && Color.red(pixel) < 60;
            }
        });
    }

    @Test
    public void mosaic_showsThePhotoInBlocksBehindIt() throws Exception {
        CustomActivity activity = openBackgroundTool();

        category(activity, MOSAIC);
        waitForBackground(activity, false);

        Bitmap canvas = capture(activity);
        // Left and right of the top band come from the photo's red and blue halves.
        int left = canvas.getPixel(canvas.getWidth() / 8, canvas.getHeight() / 40);
        int right = canvas.getPixel(canvas.getWidth() * 7 / 8, canvas.getHeight() / 40);
        assertTrue(Color.red(left) > 150 && Color.blue(left) < 100);
        assertTrue(Color.blue(right) > 150 && Color.red(right) < 100);
    }

    @Test
    public void pattern_tilesTheBand() throws Exception {
        CustomActivity activity = openBackgroundTool();

        category(activity, FIRST_PATTERN);
        BackgroundListFragment patterns = (BackgroundListFragment) panel(activity);
        clickItem((HListView) patterns.getView().findViewById(R.id.background_gridview), 0);

        // The first category's first tile is a brown and cream check.
        Bitmap canvas = capture(activity);
        boolean brown = false;
        boolean cream = false;
        // The first 16 pixels of row 2, at the top edge inside the band, must contain both check
        // colours, so the tile repeats within that stretch.
        for (int x = 0; x < 16; x++) {
            int pixel = canvas.getPixel(x, 2);
            brown |= Color.red(pixel) < 160 && Color.blue(pixel) < 60;
            cream |= Color.red(pixel) > 240 && Color.blue(pixel) > 180 && Color.blue(pixel) < 220;
        }
        assertTrue(brown && cream);

        // The slider blurs the tile: no pixel of the band keeps the pure cream.
        android.widget.SeekBar slider = (android.widget.SeekBar) patterns.getView().findViewById(R.id.blur_seekbar);
        // The progress callback is called directly with level 3, and the capture follows without
        // waiting, so the blur has to be applied within the callback.
        patterns.onProgressChanged(slider, 3, true);
        Bitmap blurred = capture(activity);
        boolean pure = false;
        for (int x = 0; x < 16; x++) {
            int pixel = blurred.getPixel(x, 2);
            pure |= Color.red(pixel) > 245 && Color.green(pixel) > 230;
        }
        // Pure cream here means red above 245 and green above 230; none of the 16 samples may keep
        // it.
        assertTrue(!pure);
    }

    @Test
    public void pattern_sliderBeforeAnyTileChangesNothing() throws Exception {
        CustomActivity activity = openBackgroundTool();
        category(activity, FIRST_PATTERN);
        BackgroundListFragment patterns = (BackgroundListFragment) panel(activity);
        // The capture taken before the slider moves is the reference for an unchanged canvas.
        Bitmap before = capture(activity);

        android.widget.SeekBar slider = (android.widget.SeekBar) patterns.getView().findViewById(R.id.blur_seekbar);
        patterns.onProgressChanged(slider, 3, true);

        // sameAs compares size, config and every pixel, so any change to the canvas fails the
        // test.
        assertTrue(capture(activity).sameAs(before));
    }

    @Test
    public void downloadedBackground_showsThePickedImageBehindThePhoto() throws Exception {
        // A background category the store has downloaded: a folder of full images.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "backgrounds/77");
        dir.mkdirs();
        File image = greenPhoto();
        // renameTo moves the green JPEG out of the cache into the category folder and returns
        // false if the move fails, which the assertion catches.
        assertTrue(image.renameTo(new File(dir, "green.jpg")));
        StickerCate greens = new StickerCate(77, 1, "Greens", null, null, null, 0, dir.getPath());
        StickerManager.getInstance(RuntimeEnvironment.getApplication()).addCate(greens);
        try {
            // The check runs inside try so that the category is removed even when it fails.
            showDownloaded();
        } finally {
            // The manager outlives the test; the other tests expect no downloaded category.
            StickerManager.getInstance(RuntimeEnvironment.getApplication()).removeCate(greens);
        }
    }

    private static void showDownloaded() throws Exception {
        CustomActivity activity = openBackgroundTool();

        // Downloaded categories come after none, colour, photo blur and mosaic.
        category(activity, FIRST_PATTERN);
        // The only downloaded category sits at position 4, and its panel is an image list instead
        // of the pattern list.
        BackgroundBlurFragment images = (BackgroundBlurFragment) panel(activity);
        clickItem((HListView) images.getView().findViewById(R.id.preview_listview), 0);

        final CustomActivity editor = activity;
        waitFor(new CustomActivityTest.Condition() {
            public boolean met() {
                int pixel = band(editor);
                // An opaque, strongly green band shows that the picked image, not the red and blue
                // photo, is drawn behind it.
                return Color.alpha(pixel) == 255 && Color.green(pixel) > 200 && Color.red(pixel) < 60;
            }
        });
    }

    private static File greenPhoto() throws Exception {
        // A uniform 120x120 green image; JPEG at quality 95 keeps it near enough to pure green for
        // thresholds such as green above 200 and red below 60.
        Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "green.jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file;
    }
}
