/*
 * Tests the editor end to end and supplies the helpers the background and filter tests import.
 * open starts the editor from an ACTION_SEND intent, and waitFor polls by sleeping and idling the
 * main looper until background work lands. capture renders the canvas with its background into a
 * square bitmap, and colorAt samples it at fractional positions with channels rounded to 0 or 255.
 * drag and pinch build touch sequences in the touch layout's coordinates, convert them with
 * toWindow and send them through dispatch. Tests cover edit operations, corners and feather,
 * saving, sharing, the watermark rule and sticker gestures.
 */
package com.nordetix.nocrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.fragment.CornerFeatherFragment;
import com.nordetix.nocrop.fragment.EditOperationFragment;
import com.nordetix.nocrop.manager.WatermarkManager;
import com.nordetix.nocrop.prefs.ResultPrefs;
import com.nordetix.nocrop.widget.FullImageBackgroundView;
import com.nordetix.nocrop.widget.LargeWatermarkLayout;
import com.nordetix.nocrop.widget.TouchParentLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The no-crop editor as the home's gallery opens it: ACTION_SEND with the photo's Uri.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomActivityTest {

    private static final int RED = Color.RED;
    private static final int BLUE = Color.BLUE;
    private static final int GREEN = Color.GREEN;
    private static final int BLACK = Color.BLACK;

    /** A 300x200 photo in quadrants: red top-left, blue top-right, green bottom-left, black bottom-right. */
    static File writePhoto(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int[][] quadrants = {{RED, BLUE}, {GREEN, BLACK}};
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 2; col++) {
                paint.setColor(quadrants[row][col]);
                // Each quadrant is 150x100; for row 0, col 1 the rectangle runs 150 to 300 across
                // and 0 to 100 down, painted blue.
                canvas.drawRect(col * 150, row * 100, col * 150 + 150, row * 100 + 100, paint);
            }
        }
        // Each call writes to the cache directory under its own name, and a repeated name
        // overwrites the file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // JPEG at quality 95 softens colours slightly, which is why colorAt rounds channels
        // instead of comparing exact pixels.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file;
    }

    /** Starts the editor as the home does and waits until the photo is on the canvas. */
    static CustomActivity open(File photo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        // setup runs create through resume, but sourceBitmap is still null here, so waitFor covers
        // the background decode.
        final CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        waitFor(new Condition() {
            public boolean met() {
                return activity.sourceBitmap != null;
            }
        });
        return activity;
    }

    /**
     * A polled check for waitFor, written as anonymous classes at each call.
     */
    interface Condition {
        boolean met();
    }

    /** Runs the main looper while background threads work, until the condition holds. */
    static void waitFor(Condition condition) throws Exception {
        // Up to 400 rounds of 20 ms give about eight seconds; the condition is tested before each
        // sleep, so one that already holds costs nothing.
        for (int i = 0; i < 400 && !condition.met(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is tested once more after the loop, so a timeout fails with this message
        // instead of returning quietly.
        assertTrue("condition reached", condition.met());
    }

    static void idle() {
        // Runs only the main looper tasks that are already due; it does not wait for other
        // threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap capture(CustomActivity activity) {
        LargeWatermarkLayout canvas = (LargeWatermarkLayout) activity.findViewById(R.id.stickerListContainer);
        // The capture takes the sticker container together with the background view, so the photo
        // and the band around it end up in one square bitmap.
        return canvas.captureBitmap(false, (FullImageBackgroundView) activity.findViewById(R.id.backgroundView), true);
    }

    /** The colour at a point given in fractions of the square canvas, rounded to pure channels. */
    static int colorAt(Bitmap canvas, double fx, double fy) {
        // Fractions are scaled by size minus one so that 1.0 maps to the last pixel: on a 1080
        // canvas fx 0.25 gives x = (int) (0.25 * 1079) = 269.
        int pixel = canvas.getPixel((int) (fx * (canvas.getWidth() - 1)), (int) (fy * (canvas.getHeight() - 1)));
        // Each channel is rounded at 127, so a JPEG red of (250, 8, 3) becomes pure red and
        // compares equal to Color.RED.
        return Color.rgb(Color.red(pixel) > 127 ? 255 : 0, Color.green(pixel) > 127 ? 255 : 0,
                Color.blue(pixel) > 127 ? 255 : 0);
    }

    static void clickItem(HListView list, int position) {
        // The list's first child holds the row of items; the item at the position must already be
        // laid out, or getChildAt returns null and the click fails.
        ViewGroup row = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        row.getChildAt(position).performClick();
        // The idle runs what the click posted, such as fragment changes, before the caller checks
        // the result.
        idle();
    }

    static Fragment panel(CustomActivity activity) {
        // Returns null when no panel is open, as after a second tap on the open tool.
        return activity.getFragmentManager().findFragmentById(R.id.option_container);
    }

    /** Taps an edit operation of the open edit panel: 0 original/square, 1 rotate, 2 and 3 flips, 4 crop, 5 corner. */
    static void editOperation(CustomActivity activity, int position) {
        Fragment fragment = panel(activity);
        // Fails early if another panel is open, since the positions belong to the edit operations
        // list.
        assertTrue(fragment instanceof EditOperationFragment);
        clickItem((HListView) fragment.getView(), position);
    }

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    @Test
    public void open_showsThePhotoFittedOnTheSquareCanvas() throws Exception {
        CustomActivity activity = open(writePhoto("open.jpg"));

        Bitmap canvas = capture(activity);
        // The exported canvas is square whatever the photo's shape.
        assertEquals(canvas.getWidth(), canvas.getHeight());
        // The 3:2 photo fills the width; white bands stay above and below it.
        assertEquals(RED, colorAt(canvas, 0.25, 0.4));
        assertEquals(BLUE, colorAt(canvas, 0.75, 0.4));
        assertEquals(GREEN, colorAt(canvas, 0.25, 0.6));
        assertEquals(BLACK, colorAt(canvas, 0.75, 0.6));
        // 0.05 and 0.95 fall in the white bands above and below the photo, which covers about 0.17
        // to 0.83 of the height.
        assertEquals(Color.WHITE, colorAt(canvas, 0.5, 0.05));
        assertEquals(Color.WHITE, colorAt(canvas, 0.5, 0.95));
    }

    @Test
    public void toolBar_secondTapClosesTheOpenPanel() throws Exception {
        CustomActivity activity = open(writePhoto("tools.jpg"));
        HListView tools = (HListView) activity.findViewById(R.id.layout_choose);
        // The edit panel opens with the photo.
        assertTrue(panel(activity) instanceof EditOperationFragment);
        // The first tool item's label is read to confirm that position 0 is the edit tool before
        // it is tapped.
        ViewGroup row = (ViewGroup) ((ViewGroup) tools.getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.label_tool_edit),
                ((android.widget.TextView) row.getChildAt(0).findViewById(R.id.category_name)).getText().toString());

        clickItem(tools, 0);
        // The second tap on the open tool leaves the option container empty.
        assertNull(panel(activity));

        clickItem(tools, 0);
        assertTrue(panel(activity) instanceof EditOperationFragment);
    }

    @Test
    public void rotate_turnsThePhotoAQuarterClockwise() throws Exception {
        CustomActivity activity = open(writePhoto("rotate.jpg"));

        editOperation(activity, 1);

        Bitmap canvas = capture(activity);
        // Upright it is 200 wide and 300 tall: bands now left and right, red at the top right.
        assertEquals(Color.WHITE, colorAt(canvas, 0.05, 0.5));
        assertEquals(Color.WHITE, colorAt(canvas, 0.95, 0.5));
        // A clockwise quarter turn makes the photo's left column, red over green, its top row with
        // red on the right: red at x 0.6 and green at 0.4 in the upper half, blue and black below.
        assertEquals(RED, colorAt(canvas, 0.6, 0.25));
        assertEquals(GREEN, colorAt(canvas, 0.4, 0.25));
        assertEquals(BLUE, colorAt(canvas, 0.6, 0.75));
        assertEquals(BLACK, colorAt(canvas, 0.4, 0.75));
    }

    @Test
    public void flips_mirrorThePhoto() throws Exception {
        CustomActivity activity = open(writePhoto("flip.jpg"));

        // The horizontal flip swaps left and right, so red and blue trade places on the top row.
        editOperation(activity, 2);
        Bitmap horizontal = capture(activity);
        assertEquals(BLUE, colorAt(horizontal, 0.25, 0.4));
        assertEquals(RED, colorAt(horizontal, 0.75, 0.4));

        // The vertical flip adds to the first one, turning the photo 180 degrees overall: black
        // moves to the top left and red to the bottom right.
        editOperation(activity, 3);
        Bitmap both = capture(activity);
        assertEquals(BLACK, colorAt(both, 0.25, 0.4));
        assertEquals(RED, colorAt(both, 0.75, 0.6));
    }

    @Test
    public void crop_opensTheCropperAndShowsItsResult() throws Exception {
        CustomActivity activity = open(writePhoto("crop.jpg"));

        editOperation(activity, 4);
        // The crop operation starts the cropper for a result; the test builds that activity itself
        // from the recorded intent.
        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropActivity.class.getName(), cropIntent.getComponent().getClassName());

        final ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, cropIntent).setup().get();
        // The preview decodes off the UI thread and comes back through runOnUiThread.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            idle();
        }
        // Confirm is pressed through its menu item id, as the action bar would.
        shadowOf(cropper).clickMenuItem(R.id.action_confirm_crop);
        waitFor(new Condition() {
            public boolean met() {
                return cropper.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();

        // The cropper's result is delivered to the editor by hand, as the system would on
        // returning.
        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_OK, result);
        idle();

        // The cropper's window leaves a margin, so the photo comes back smaller, still 3:2.
        Bitmap cropped = activity.sourceBitmap;
        assertTrue(cropped.getWidth() < 300);
        // Width over height within 0.05 of 1.5 means the crop kept the 3:2 shape.
        assertEquals(1.5, cropped.getWidth() / (double) cropped.getHeight(), 0.05);
        Bitmap canvas = capture(activity);
        assertEquals(RED, colorAt(canvas, 0.25, 0.4));
        assertEquals(BLACK, colorAt(canvas, 0.75, 0.6));
    }

    @Test
    public void corner_roundsThePhotosCorners() throws Exception {
        CustomActivity activity = open(writePhoto("corner.jpg"));
        Bitmap before = capture(activity);
        // The photo's top-left corner, just inside it.
        double top = (1 - 200 / 300.0) / 2 + 0.005;
        assertEquals(RED, colorAt(before, 0.005, top));

        editOperation(activity, 5);
        CornerFeatherFragment corner = (CornerFeatherFragment) panel(activity);
        View view = corner.getView();
        // The fragment's progress callback is called directly with the round-corner bar at 100,
        // without a drag.
        corner.onProgressChanged((android.widget.SeekBar) view.findViewById(R.id.bar_round_corner), 100, true);

        // No wait comes before the capture, so the rounding must be applied within the callback;
        // the rounded-off corner now shows the white band.
        assertEquals(Color.WHITE, colorAt(capture(activity), 0.005, top));
        // Confirm goes back to the edit operations.
        view.findViewById(R.id.btn_option).performClick();
        idle();
        assertTrue(panel(activity) instanceof EditOperationFragment);
    }

    @Test
    public void feather_backToZeroShowsThePhotosEdgesAgain() throws Exception {
        CustomActivity activity = open(writePhoto("feather.jpg"));
        double top = (1 - 200 / 300.0) / 2 + 0.005;

        editOperation(activity, 5);
        CornerFeatherFragment corner = (CornerFeatherFragment) panel(activity);
        android.widget.SeekBar feather = (android.widget.SeekBar) corner.getView().findViewById(R.id.bar_feather);
        // Feather 20 fades the photo's edge so the sample just inside it reads white.
        corner.onProgressChanged(feather, 20, true);
        assertEquals(Color.WHITE, colorAt(capture(activity), 0.005, top));

        corner.onProgressChanged(feather, 0, true);
        // Feather back at 0 must fully restore the edge, leaving the sampled pixel pure red again.
        assertEquals(RED, colorAt(capture(activity), 0.005, top));
    }

    @Test
    public void originalLayout_savesThePhotoAtItsOwnShape() throws Exception {
        CustomActivity activity = open(writePhoto("original.jpg"));

        // Operation 0 switches to the original layout before saving.
        editOperation(activity, 0);
        File saved = save(activity);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the size is read: decodeFile returns null and fills
        // outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), options);
        // Within 0.02 of 1.5: the saved image keeps the photo's 3:2 shape instead of the square.
        assertEquals(1.5, options.outWidth / (double) options.outHeight, 0.02);
    }

    /** Save in the share menu; returns the JPEG written. */
    static File save(CustomActivity activity) throws Exception {
        final File dir = new File(ResultPrefs.getSavePath(activity));
        // The JPEG count before saving is what lets waitFor tell that a new file has appeared.
        final int before = jpegs(dir);
        // The save action is followed by the menu's gallery item; the test then waits for both a
        // new JPEG and a toast before reading the folder.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        idle();
        activity.getSlidingMenu().findViewById(R.id.main_menu_gallery).performClick();
        waitFor(new Condition() {
            public boolean met() {
                // Requiring the toast as well means waiting until the save reports back, not only
                // until a file exists.
                return jpegs(dir) > before && ShadowToast.getLatestToast() != null;
            }
        });
        File newest = null;
        for (File file : dir.listFiles()) {
            // On equal modification times the file listed later wins.
            if (file.getName().endsWith(".jpg") && (newest == null || file.lastModified() >= newest.lastModified())) {
                newest = file;
            }
        }
        return newest;
    }

    static int jpegs(File dir) {
        int count = 0;
        File[] files = dir.listFiles();
        // listFiles returns null when the folder does not exist yet, which counts as zero JPEGs,
        // as before the first save.
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".jpg")) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void save_writesTheSquareJpegWithTheWatermark() throws Exception {
        CustomActivity activity = open(writePhoto("save.jpg"));

        File saved = save(activity);

        assertTrue(saved.length() > 0);
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // The expected side comes from the saved resolution setting, so the check holds for any
        // configured resolution.
        int side = ResultPrefs.getResolution(activity).getWidth();
        assertEquals(side, jpeg.getWidth());
        assertEquals(side, jpeg.getHeight());
        assertEquals(RED, colorAt(jpeg, 0.25, 0.4));
        // The watermark sits 20 px in from the bottom-right corner, over the white band.
        int watermark = jpeg.getPixel(side - 20 - 6, side - 20 - 4);
        assertTrue(Color.red(watermark) < 128);
        assertEquals(activity.getString(R.string.toast_saved), ShadowToast.getTextOfLatestToast());
        // Saved work leaves without asking.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_home));
        // Once the work is saved, the share-home item finishes the activity at once.
        assertTrue(activity.isFinishing());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "tvdpi")
    public void shareCard_isCutFromTheCaptureAtTheCardsSize() throws Exception {
        // Set before opening so the editor exports at 1080 square; the tvdpi qualifier decides the
        // card dimensions read from resources.
        ResultPrefs.saveResolution(RuntimeEnvironment.getApplication(), new com.nordetix.nocrop.bean.Size(1080, 1080));
        CustomActivity activity = open(writePhoto("card.jpg"));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        idle();

        View card = activity.getSlidingMenu().findViewById(R.id.ad_background);
        Bitmap background = ((android.graphics.drawable.BitmapDrawable) card.getBackground()).getBitmap();
        // The card's bitmap matches the card dimension resources, not the 1080 capture it is cut
        // from.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.ad_image_width), background.getWidth());
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.ad_image_height), background.getHeight());
    }

    @Test
    public void share_sendsTheSavedFileToTheChooser() throws Exception {
        CustomActivity activity = open(writePhoto("share.jpg"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        idle();

        activity.getSlidingMenu().findViewById(R.id.main_menu_sharemore).performClick();
        final CustomActivity editor = activity;
        waitFor(new Condition() {
            public boolean met() {
                // peekNextStartedActivity leaves the intent in place, so the next line can still
                // take it.
                return shadowOf(editor).peekNextStartedActivity() != null;
            }
        });

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        // Reading one byte through the content resolver shows that the Uri opens and the file is
        // not empty.
        assertTrue(activity.getContentResolver().openInputStream(stream).read() >= 0);
        // Only the image is sent, without any text extra.
        assertFalse(share.hasExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareToInstagram_withoutTheAppSaysSo() throws Exception {
        CustomActivity activity = open(writePhoto("instagram.jpg"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        idle();

        activity.getSlidingMenu().findViewById(R.id.main_menu_instagram).performClick();

        // No Instagram package is installed in the test environment, so the editor shows the
        // install toast and starts nothing.
        assertEquals(activity.getString(R.string.pls_install_instgram), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void watermark_staysUntilThreeShares() throws Exception {
        CustomActivity activity = open(writePhoto("watermark.jpg"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        idle();
        CheckBox watermark = (CheckBox) activity.getSlidingMenu().findViewById(R.id.main_menu_watermark);

        // With fewer than three recorded shares the uncheck is refused: the box stays checked, a
        // dialog appears and shareFlag is set.
        watermark.setChecked(false);
        assertTrue(watermark.isChecked());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(activity.shareFlag);

        // The count is written straight to the share_count preferences; commit writes
        // synchronously, so the next uncheck sees 3.
        activity.getSharedPreferences("share_count", 0).edit().putInt("user_share_count", 3).commit();
        watermark.setChecked(false);
        // With three shares the uncheck is accepted and shareFlag is cleared.
        assertFalse(watermark.isChecked());
        assertFalse(activity.shareFlag);
    }

    @Test
    public void home_asksBeforeLeavingUnsavedWork() throws Exception {
        CustomActivity activity = open(writePhoto("home.jpg"));

        // The home button on unsaved work shows a dialog instead of finishing.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));

        assertFalse(activity.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void touch_movesPinchesRotatesAndDeletesASticker() throws Exception {
        CustomActivity activity = open(writePhoto("touch.jpg"));
        File stickerFile = writePhoto("sticker.jpg");
        // The result with request code 10002 and an image Uri adds a second child to the touch
        // layout, which the next lines treat as the sticker.
        activity.onActivityResult(10002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(stickerFile)));
        idle();
        TouchParentLayout layout = (TouchParentLayout) activity.findViewById(R.id.touch_parent);
        assertEquals(2, layout.getChildCount());
        View sticker = layout.getChildAt(1);
        // Reference equality: the added view is the wrapper of the watermark manager's current
        // selection.
        assertTrue(sticker == WatermarkManager.getInstance().getCurrentSelect().getWrapperView());

        // Coordinates of the touch layout: the sticker's centre.
        float cx = sticker.getX() + sticker.getWidth() / 2f;
        float cy = sticker.getY() + sticker.getHeight() / 2f;

        drag(activity, layout, cx, cy, cx + 100, cy + 50);
        // The translation must match the 100 and 50 px drag to within 2 px.
        assertEquals(100, sticker.getTranslationX(), 2);
        assertEquals(50, sticker.getTranslationY(), 2);

        // The centre is moved along with the sticker, since the pinch must start with both fingers
        // on it.
        cx += 100;
        cy += 50;
        // Both fingers land on the sticker and spread; the pinch counts once their span passes
        // the platform's minimum scaling span.
        pinch(activity, layout, cx, cy, 80, 500, 0);
        assertTrue(sticker.getScaleX() > 1.5f);
        // Scale stays uniform: both axes must match within 0.001.
        assertEquals(sticker.getScaleX(), sticker.getScaleY(), 0.001);

        cx = sticker.getX() + sticker.getWidth() / 2f;
        cy = sticker.getY() + sticker.getHeight() / 2f;
        // The span stays at 160 while the finger line turns 30 degrees clockwise.
        pinch(activity, layout, cx, cy, 80, 80, 30);
        // The sticker turns the way the fingers turn (clockwise).
        assertTrue(sticker.getRotation() > 5 && sticker.getRotation() <= 33);

        // The delete label asks for confirmation in an AlertDialog before removing anything.
        View delete = sticker.findViewById(com.nordetix.nocrop.manager.WatermarkWrapperGenerator.getDeleteLabelRes());
        delete.performClick();
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog)
                org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only one child is left after the delete, the one that was there before the sticker was
        // added.
        assertEquals(1, layout.getChildCount());
    }

    @Test
    public void rotateHandle_turnsAStickerAlongASlowDrag() throws Exception {
        CustomActivity activity = open(writePhoto("handle.jpg"));
        activity.onActivityResult(10002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(writePhoto("handle_sticker.jpg"))));
        idle();
        TouchParentLayout layout = (TouchParentLayout) activity.findViewById(R.id.touch_parent);
        View sticker = layout.getChildAt(1);
        View handle = sticker.findViewById(com.nordetix.nocrop.manager.WatermarkWrapperGenerator.getRotateLabelRes());
        // The handle's centre in the sticker's own coordinates goes through the sticker's matrix,
        // then the sticker's left and top are added, giving touch-layout coordinates.
        float[] h = {handle.getLeft() + handle.getWidth() / 2f, handle.getTop() + handle.getHeight() / 2f};
        sticker.getMatrix().mapPoints(h);
        h[0] += sticker.getLeft();
        h[1] += sticker.getTop();
        float cx = sticker.getX() + sticker.getWidth() / 2f;
        float cy = sticker.getY() + sticker.getHeight() / 2f;
        // The handle's starting angle around the sticker's centre; every move below is measured
        // from it.
        double start = Math.atan2(h[1] - cy, h[0] - cx);
        // The extra 100 px puts the first move well past the touch slop, straight out from the
        // handle.
        double radius = Math.hypot(h[0] - cx, h[1] - cy) + 100;

        long t = SystemClock.uptimeMillis();
        float[] p = toWindow(layout, h[0], h[1]);
        dispatch(activity, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        // Straight out past the touch slop first, then one degree clockwise a move.
        for (int i = 0; i <= 30; i++) {
            // Move i sits i degrees past the start on the wider circle, so the last of the 31
            // moves, 10 ms apart, is at 30 degrees.
            double a = start + Math.toRadians(i);
            p = toWindow(layout, (float) (cx + radius * Math.cos(a)), (float) (cy + radius * Math.sin(a)));
            dispatch(activity, MotionEvent.obtain(t, t + 10 + i * 10, MotionEvent.ACTION_MOVE, p[0], p[1], 0));
        }
        dispatch(activity, MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, p[0], p[1], 0));
        idle();

        // The sticker must end within 4 degrees of the 30 the drag turned.
        assertEquals(30, sticker.getRotation(), 4);
    }

    /** One finger from (x0, y0) to (x1, y1), in the touch layout's own coordinates. */
    static void drag(Activity activity, TouchParentLayout layout, float x0, float y0, float x1, float y1) {
        // Both end points are converted once; the moves are interpolated in window coordinates.
        float[] a = toWindow(layout, x0, y0);
        float[] b = toWindow(layout, x1, y1);
        long t = SystemClock.uptimeMillis();
        dispatch(activity, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a[0], a[1], 0));
        // Ten moves 10 ms apart, each a tenth of the way: a 100 px drag advances 10 px per move.
        for (int i = 1; i <= 10; i++) {
            dispatch(activity, MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    a[0] + (b[0] - a[0]) * i / 10, a[1] + (b[1] - a[1]) * i / 10, 0));
        }
        dispatch(activity, MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, b[0], b[1], 0));
        idle();
    }

    /**
     * Two fingers on a horizontal line through the centre, from half-distance d0 to d1, the line
     * turning by degrees.
     */
    static void pinch(Activity activity, TouchParentLayout layout, float cx, float cy, float d0, float d1, float degrees) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        props[0].toolType = props[1].toolType = MotionEvent.TOOL_TYPE_FINGER;
        // The first finger goes down alone with count 1, so only the first entry of each array is
        // used.
        dispatch(activity, twoFingers(layout, t, t, MotionEvent.ACTION_DOWN, 1, props, cx, cy, d0, 0));
        // POINTER_DOWN with index 1 shifted into the action adds the second finger.
        dispatch(activity, twoFingers(layout, t, t + 5, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, cx, cy, d0, 0));
        for (int i = 1; i <= 10; i++) {
            // Over ten moves the half-distance grows linearly from d0 to d1 and the angle from 0
            // to the given degrees: with 80 and 500 it grows by 42 per move.
            dispatch(activity, twoFingers(layout, t, t + 5 + i * 20, MotionEvent.ACTION_MOVE, 2, props, cx, cy,
                    d0 + (d1 - d0) * i / 10, degrees * i / 10));
        }
        // The second finger lifts first with POINTER_UP for index 1, then UP with count 1 ends the
        // gesture on the first finger.
        dispatch(activity, twoFingers(layout, t, t + 240, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, props, cx, cy, d1, degrees));
        dispatch(activity, twoFingers(layout, t, t + 250, MotionEvent.ACTION_UP, 1, props, cx, cy, d1, degrees));
        idle();
    }

    private static MotionEvent twoFingers(TouchParentLayout layout, long down, long time, int action, int count,
                                          MotionEvent.PointerProperties[] props, float cx, float cy, float d, float degrees) {
        // The fingers sit at the centre minus and plus (d cos, d sin): for d = 80 at 30 degrees
        // that is about ±(69.3, 40), so they stay 160 apart at any angle.
        double rad = Math.toRadians(degrees);
        float dx = (float) (d * Math.cos(rad));
        float dy = (float) (d * Math.sin(rad));
        float[] p0 = toWindow(layout, cx - dx, cy - dy);
        float[] p1 = toWindow(layout, cx + dx, cy + dy);
        MotionEvent.PointerCoords c0 = new MotionEvent.PointerCoords();
        c0.x = p0[0];
        c0.y = p0[1];
        c0.pressure = 1;
        MotionEvent.PointerCoords c1 = new MotionEvent.PointerCoords();
        c1.x = p1[0];
        c1.y = p1[1];
        c1.pressure = 1;
        // The trailing arguments are meta state 0, button state 0, x and y precision 1, device 0,
        // edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(down, time, action, count, props, new MotionEvent.PointerCoords[]{c0, c1},
                0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** A point of the touch layout in window coordinates (the layout is scaled down on screen). */
    static float[] toWindow(View layout, float x, float y) {
        float[] point = {x, y};
        // The layout's matrix applies its scale about its pivot; then its left and top in the
        // parent and the parent's window location are added, giving the window coordinates
        // dispatch needs.
        layout.getMatrix().mapPoints(point);
        int[] location = new int[2];
        ((View) layout.getParent()).getLocationInWindow(location);
        return new float[]{point[0] + layout.getLeft() + location[0], point[1] + layout.getTop() + location[1]};
    }

    static void dispatch(Activity activity, MotionEvent event) {
        // Sending the event to the decor view routes it down the whole view tree as a real touch
        // would; recycle then returns it, so callers must not reuse the event.
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }
}
