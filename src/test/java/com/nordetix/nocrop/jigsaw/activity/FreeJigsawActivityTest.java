/*
 * Drives the free collage through the same screens the app uses: the layout picker's free entry, a
 * hand-built album result, and the save path that writes a JPEG into a per-test folder. start()
 * waits until every picked photo is loaded as a piece, and the tests then touch pieces, use the
 * piece popup, the add menu and the border and filter panels. Results are checked on the decoded
 * saved file or on renderBitmap output. Because photo loading, replacing and saving finish on the
 * main looper, each of these steps is followed by waitFor.
 */
package com.nordetix.nocrop.jigsaw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.nordetix.album.activity.ImagePickActivity;
import com.nordetix.album.bean.ImageMediaData;
import com.nordetix.apps.bean.MediaData;
import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.prefs.ResultPrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The free collage as the picker starts it: its first entry, then a red and a blue photo from the
 * album picker, laid out as two tilted pieces on a 400x400 result (the red one around (276, 124),
 * the blue one around (124, 276)).
 */
@RunWith(RobolectricTestRunner.class)
public class FreeJigsawActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String red;
    private String blue;
    private File saveDir;

    @Before
    public void setUp() throws IOException {
        // A device with its external storage mounted, where the app keeps its temp copies.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The app copies photos into AppConfig.tempDir, so the folder must exist before any
        // activity starts.
        new File(AppConfig.tempDir).mkdirs();
        // A 400x400 resolution makes the saved image match the piece coordinates given in the
        // class comment.
        ResultPrefs.saveResolution(RuntimeEnvironment.getApplication(), new Size(400, 400));
        saveDir = folder.newFolder("saved");
        // Pointing the save path at a fresh folder lets saveToGallery expect exactly one file.
        ResultPrefs.setSavePath(RuntimeEnvironment.getApplication(), saveDir.getAbsolutePath());
        red = photo("red", Color.RED);
        blue = photo("blue", Color.BLUE);
    }

    /**
     * Writes a 400x200 solid-colour JPEG at quality 95 into the temp root. Calling it again with
     * the same name overwrites the file.
     */
    private String photo(String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(folder.getRoot(), name + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file.getAbsolutePath();
    }

    /**
     * Colours only have to be close, because JPEG is lossy: each channel may differ by less than
     * 40.
     */
    private static boolean near(int actual, int expected) {
        return Math.abs(Color.red(actual) - Color.red(expected)) < 40
                && Math.abs(Color.green(actual) - Color.green(expected)) < 40
                && Math.abs(Color.blue(actual) - Color.blue(expected)) < 40;
    }

    /**
     * Polls done up to 500 times, sleeping 10 ms and running queued main-looper work between
     * checks, so background results posted to the main thread get delivered. That gives about five
     * seconds in all. The final assert fails the test if the condition never holds.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /** The free entry of the layout picker, then the album picker's start of the target. */
    private FreeJigsawActivity start(String... paths) throws Exception {
        // setup() takes the picker to resumed. Grid position 0 is the free entry, and clicking it
        // makes the picker start the album picker.
        JigsawPickActivity pick = Robolectric.buildActivity(JigsawPickActivity.class).setup().get();
        GridView grid = (GridView) pick.findViewById(R.id.jigsaw_grid);
        grid.performItemClick(null, 0, grid.getAdapter().getItemId(0));
        Intent toAlbum = shadowOf(pick).getNextStartedActivity();
        // The free collage asks the album for at most nine photos, the same limit checked in
        // addPastNinePhotosOnlyTellsTheLimit.
        assertEquals(9, toAlbum.getIntExtra("param_key_max_count", 0));

        ArrayList<MediaData> picked = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            // Ids run 1, 2, … in path order, so the first path becomes piece 0.
            picked.add(new MediaData(i + 1, paths[i]));
        }
        // Copying the album intent keeps every extra the target reads. Only the class and the
        // picked list are added, taking the class and the list's key from the extras the picker
        // itself sent.
        Intent intent = new Intent(toAlbum);
        intent.setClassName(RuntimeEnvironment.getApplication(),
                toAlbum.getStringExtra("param_key_target_activity_name"));
        intent.putExtra(toAlbum.getStringExtra("param_key_target_activity_images_param"), picked);
        final FreeJigsawActivity activity = Robolectric.buildActivity(FreeJigsawActivity.class, intent).setup().get();
        // Pieces load asynchronously, so the activity is returned only once all of them are in the
        // view.
        waitFor(() -> activity.jigsawView.getFreeImageCount() == paths.length);
        return activity;
    }

    private static void touch(View view, int action, long down, float x, float y) {
        // Goes through dispatchTouchEvent, so the view's normal dispatch path handles the event.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private Bitmap saveToGallery(final Activity activity) throws Exception {
        // Tapping the share item shows the save options, and main_menu_gallery among them starts
        // the save.
        shadowOf(activity).clickMenuItem(R.id.menu_item_share);
        activity.findViewById(R.id.main_menu_gallery).performClick();
        // The album toast comes once the file is written.
        waitFor(() -> activity.getString(R.string.saved_in_album).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file is expected, which means each test may save only once.
        assertEquals(1, saveDir.list().length);
        File saved = saveDir.listFiles()[0];
        assertTrue(saved.getName().matches("\\d+\\.jpg"));
        return BitmapFactory.decodeFile(saved.getAbsolutePath());
    }

    @Test
    public void savedCollageShowsTheTiltedPieces() throws Exception {
        Bitmap out = saveToGallery(start(red, blue));
        assertEquals(400, out.getWidth());
        // The class comment places the red piece around (276, 124) and the blue one around (124,
        // 276).
        assertTrue(near(out.getPixel(276, 124), Color.RED));
        assertTrue(near(out.getPixel(124, 276), Color.BLUE));
        assertEquals(Color.WHITE, out.getPixel(10, 10));
    }

    @Test
    public void dragMovesAPiece() throws Exception {
        FreeJigsawActivity activity = start(red, blue);
        long down = SystemClock.uptimeMillis();
        // Pressing at the blue piece's centre, moving in two 50-px steps and lifting drags it 100
        // px right.
        touch(activity.jigsawView, MotionEvent.ACTION_DOWN, down, 124, 276);
        touch(activity.jigsawView, MotionEvent.ACTION_MOVE, down, 174, 276);
        touch(activity.jigsawView, MotionEvent.ACTION_MOVE, down, 224, 276);
        touch(activity.jigsawView, MotionEvent.ACTION_UP, down, 224, 276);
        Bitmap out = saveToGallery(activity);
        assertTrue(near(out.getPixel(224, 276), Color.BLUE));
        // (24, 276) is 100 px left of the old centre, where the blue piece used to be; after the
        // drag it must show background.
        assertEquals(Color.WHITE, out.getPixel(24, 276));
    }

    @Test
    public void removeFromThePieceMenu() throws Exception {
        FreeJigsawActivity activity = start(red, blue);
        long down = SystemClock.uptimeMillis();
        touch(activity.jigsawView, MotionEvent.ACTION_DOWN, down, 124, 276);
        // A down and up at the same point with no move counts as a tap, which opens the piece
        // popup.
        touch(activity.jigsawView, MotionEvent.ACTION_UP, down, 124, 276);
        // Robolectric records the popups an app shows; the latest one is the piece menu.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.menu_popup_remove).performClick();
        // Removal happens at once, with no waiting, and leaves only the red piece.
        assertEquals(1, activity.jigsawView.getFreeImageCount());
        Bitmap out = saveToGallery(activity);
        assertEquals(Color.WHITE, out.getPixel(124, 276));
        assertTrue(near(out.getPixel(276, 124), Color.RED));
    }

    @Test
    public void addFromTheMenuPutsANewPieceInTheMiddle() throws Exception {
        final FreeJigsawActivity activity = start(red, blue);
        shadowOf(activity).clickMenuItem(R.id.menu_item_add);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The add item opens the album picker for a result instead of starting it plainly.
        assertEquals(ImagePickActivity.class.getName(), intent.getComponent().getClassName());

        ArrayList<ImageMediaData> picked = new ArrayList<>();
        picked.add(new ImageMediaData(new MediaData(3, photo("green", Color.GREEN))));
        // Feeds back what the album would return: RESULT_OK and the picked list under
        // result_key_select_images.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK,
                new Intent().putExtra("result_key_select_images", picked));
        waitFor(() -> activity.jigsawView.getFreeImageCount() == 3);
        Bitmap out = saveToGallery(activity);
        // The new piece is placed at the centre of the 400x400 result.
        assertTrue(near(out.getPixel(200, 200), Color.GREEN));
    }

    @Test
    public void addPastNinePhotosOnlyTellsTheLimit() throws Exception {
        // Nine photos already reach the limit of nine.
        FreeJigsawActivity activity = start(red, red, red, red, red, red, red, red, red);
        shadowOf(activity).clickMenuItem(R.id.menu_item_add);
        // At the limit, no activity starts and the limit toast, formatted with 9, is shown
        // instead.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.max_image_count, 9), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void galleryFromThePieceMenuReplacesThePiece() throws Exception {
        final FreeJigsawActivity activity = start(red, blue);
        long down = SystemClock.uptimeMillis();
        touch(activity.jigsawView, MotionEvent.ACTION_DOWN, down, 124, 276);
        touch(activity.jigsawView, MotionEvent.ACTION_UP, down, 124, 276);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.menu_popup_add_from_gallery).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickActivity.class.getName(), intent.getComponent().getClassName());

        ArrayList<ImageMediaData> picked = new ArrayList<>();
        picked.add(new ImageMediaData(new MediaData(3, photo("green", Color.GREEN))));
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK,
                new Intent().putExtra("result_key_select_images", picked));
        // The replacement loads asynchronously; piece 1 is the blue photo, so waiting for its path
        // to change waits for the green one.
        waitFor(() -> !blue.equals(activity.jigsawView.getFreeImage(1).getPath()));
        Bitmap out = saveToGallery(activity);
        // The piece count stays at two, so the gallery item replaced the piece instead of adding
        // one.
        assertEquals(2, activity.jigsawView.getFreeImageCount());
        assertTrue(near(out.getPixel(124, 276), Color.GREEN));
    }
    /** Red pixels left of and below the red piece, where only the blue piece lies. */
    private static int redBelowLeft(Bitmap out) {
        // Scans the 150x170 area x 0–149, y 230–399 and counts pixels near red.
        int count = 0;
        for (int x = 0; x < 150; x++) {
            for (int y = 230; y < 400; y++) {
                if (near(out.getPixel(x, y), Color.RED)) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void borderPanelDrawsAColouredBorder() throws Exception {
        FreeJigsawActivity activity = start(red, blue);
        // Before the border is set, that area holds no red at all.
        assertEquals(0, redBelowLeft(activity.renderBitmap(true)));

        activity.findViewById(R.id.pic_option_border).performClick();
        // The panel is a fragment, so the looper must run for its views to exist before the seek
        // bar is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.SeekBar width = (android.widget.SeekBar) activity.findViewById(R.id.border_width_bar);
        width.setProgress(width.getMax());
        // The colour button opens the colour pad; its top-left is red.
        activity.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View pad = activity.getFragmentManager().findFragmentById(R.id.option_fragment_container).getView()
                .findViewById(R.id.color_pad);
        // The pad is drawn once into a throwaway bitmap so that it builds its colour image before
        // the touch reads it.
        pad.draw(new android.graphics.Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // A single down at (2, 2) picks the pad's top-left colour.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));

        Bitmap out = activity.renderBitmap(true);
        // More than 100 red pixels there can only come from the widened red border, while the blue
        // piece's centre still shows blue.
        assertTrue(redBelowLeft(out) > 100);
        assertTrue(near(out.getPixel(124, 276), Color.BLUE));
    }

    @Test
    public void filterPanelFiltersEveryPiece() throws Exception {
        final FreeJigsawActivity activity = start(red, blue);
        // The current bitmaps are kept so the wait below can tell when each piece holds a new
        // object.
        final Bitmap first = activity.jigsawView.getFreeImage(0).getBitmap();
        final Bitmap second = activity.jigsawView.getFreeImage(1).getBitmap();
        activity.findViewById(R.id.pic_option_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment panel = activity.getFragmentManager().findFragmentById(R.id.option_fragment_container);
        assertTrue(panel instanceof com.nordetix.nocrop.fragment.FilterListFragment);
        // Clicks the child at index 1 inside the list's nested view groups, which is the second
        // filter item.
        it.sephiroth.android.library.widget.HListView list =
                (it.sephiroth.android.library.widget.HListView) panel.getView().findViewById(R.id.filterListView);
        ((android.view.ViewGroup) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        // Each piece is decoded again and filtered (the GPU stand-in gives the picture back).
        waitFor(() -> activity.jigsawView.getFreeImage(0).getBitmap() != first
                && activity.jigsawView.getFreeImage(1).getBitmap() != second);
        // The filter result still shows each piece's colour at its place.
        Bitmap out = activity.renderBitmap(true);
        assertTrue(near(out.getPixel(276, 124), Color.RED));
        assertTrue(near(out.getPixel(124, 276), Color.BLUE));
    }
}
