/*
 * Drives the template collage from the layout picker through the album hand-off into
 * TemplateJigsawActivity, with layout 1 filled by a red and a blue photo at a 400x400 result.
 * Helpers build the picker's intent, fake the album's picked list, wait for asynchronous loading,
 * tap cells, open the cell popup and save to a per-test folder. The tests then check swapping,
 * emptying, replacing, camera and adjust/filter hand-offs, border, background, fit/fill, pan and
 * zoom. Pixels are read either from the saved JPEG or directly from renderBitmap, and one test
 * goes through the real album screen over media-store rows.
 */
package com.nordetix.nocrop.jigsaw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.nordetix.album.activity.ImagePickActivity;
import com.nordetix.album.bean.ImageMediaData;
import com.nordetix.apps.bean.MediaData;
import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.MainActivity;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.jigsaw.bean.AbsJigsawData;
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

/**
 * The template collage as the home reaches it: the layout picker hands layout 1 (two cells, top
 * and bottom) to the album picker, which starts TemplateJigsawActivity with a red and a blue
 * photo. The result size is 400x400.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateJigsawActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String red;
    private String blue;
    private File saveDir;

    @Before
    public void setUp() throws IOException {
        // A device with its external storage mounted, where the app keeps its temp copies.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The app copies photos into AppConfig.tempDir, so the folder must exist before the
        // activity starts.
        new File(AppConfig.tempDir).mkdirs();
        // A 400x400 result puts the top cell at y 0–199 and the bottom cell at y 200–399, which is
        // where the pixel checks look.
        ResultPrefs.saveResolution(RuntimeEnvironment.getApplication(), new Size(400, 400));
        saveDir = folder.newFolder("saved");
        // Pointing the save path at a fresh folder lets saveToGallery expect exactly one file.
        ResultPrefs.setSavePath(RuntimeEnvironment.getApplication(), saveDir.getAbsolutePath());
        red = photo("red", Color.RED);
        blue = photo("blue", Color.BLUE);
    }

    /**
     * Writes a 400x200 solid-colour JPEG at quality 95 into the temp root, the size of one cell of
     * layout 1.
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
     * Builds a resumed picker, clicks the given grid position and returns the intent the picker
     * started, which is the album picker's intent.
     */
    private static Intent pickLayout(int position) {
        JigsawPickActivity pick = Robolectric.buildActivity(JigsawPickActivity.class).setup().get();
        GridView grid = (GridView) pick.findViewById(R.id.jigsaw_grid);
        grid.performItemClick(null, position, grid.getAdapter().getItemId(position));
        return shadowOf(pick).getNextStartedActivity();
    }

    /** What the album picker starts: the target, the incoming extras and the picked list. */
    private Intent pickedPhotos(Intent toAlbum, String... paths) {
        // Ids run 1, 2, … in path order, and that order decides which cell each photo fills.
        ArrayList<MediaData> picked = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            picked.add(new MediaData(i + 1, paths[i]));
        }
        // Copying the album intent keeps the template and every other extra. The class and the
        // list key come from the extras the picker sent.
        Intent intent = new Intent(toAlbum);
        intent.setClassName(RuntimeEnvironment.getApplication(),
                toAlbum.getStringExtra("param_key_target_activity_name"));
        intent.putExtra(toAlbum.getStringExtra("param_key_target_activity_images_param"), picked);
        return intent;
    }

    /**
     * Polls done up to 500 times, sleeping 10 ms and running queued main-looper work between
     * checks, which gives about five seconds. The final assert fails the test if the condition
     * never holds.
     */
    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /**
     * The template is set on the view only after the photos load, so a non-null template marks the
     * activity as ready.
     */
    private TemplateJigsawActivity start() throws Exception {
        final TemplateJigsawActivity activity = Robolectric.buildActivity(TemplateJigsawActivity.class,
                pickedPhotos(pickLayout(1), red, blue)).setup().get();
        waitFor(() -> activity.jigsawView.getJigsawTemplate() != null);
        return activity;
    }

    /** A tap on the collage at (x, y) of the 400x400 result. */
    private static void tap(View view, float x, float y) {
        // Both events share one downTime and are 50 ms apart with no move, which makes them a tap.
        // The looper run afterwards delivers anything the tap posted.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a cell, then an item of the photo menu that pops up. */
    private static void photoMenu(TemplateJigsawActivity activity, float y, int item) {
        // x 200 is the middle of both cells; y 100 hits the top cell and y 300 the bottom one.
        tap(activity.jigsawView, 200, y);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup must already be showing, or the item lookup would act on a stale window.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(item).performClick();
    }

    private Bitmap saveToGallery(final Activity activity) throws Exception {
        // The template screen's share item has its own id, menu_share.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        activity.findViewById(R.id.main_menu_gallery).performClick();
        // The album toast comes once the file is written.
        waitFor(() -> activity.getString(R.string.saved_in_album).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, saveDir.list().length);
        File saved = saveDir.listFiles()[0];
        assertTrue(saved.getName().matches("\\d+\\.jpg"));
        return BitmapFactory.decodeFile(saved.getAbsolutePath());
    }

    @Test
    public void pickerSendsTheLayoutToTheAlbumPicker() {
        // Position 1 of the picker grid is the two-cell layout.
        Intent intent = pickLayout(1);
        assertEquals(ImagePickActivity.class.getName(), intent.getComponent().getClassName());
        // Layout 1 lets the album pick at most two photos, one per cell, and passes the serialized
        // template with id 1.
        assertEquals(2, intent.getIntExtra("param_key_max_count", 0));
        assertEquals(TemplateJigsawActivity.class.getName(), intent.getStringExtra("param_key_target_activity_name"));
        assertEquals(1, ((AbsJigsawData) intent.getSerializableExtra("param_key_template")).getId());
    }

    @Test
    public void savedCollageHoldsThePhotosInTheirCells() throws Exception {
        // Saving decodes the written JPEG, so its width reflects the stored 400x400 resolution.
        Bitmap out = saveToGallery(start());
        assertEquals(400, out.getWidth());
        assertTrue(near(out.getPixel(200, 100), Color.RED));
        assertTrue(near(out.getPixel(200, 300), Color.BLUE));
    }

    @Test
    public void switchItemSwapsTwoPhotos() throws Exception {
        TemplateJigsawActivity activity = start();
        // The switch item on the top cell followed by a tap on the bottom cell swaps the two
        // photos.
        photoMenu(activity, 100, R.id.switch_menu_item);
        tap(activity.jigsawView, 200, 300);
        Bitmap out = saveToGallery(activity);
        assertTrue(near(out.getPixel(200, 100), Color.BLUE));
        assertTrue(near(out.getPixel(200, 300), Color.RED));
    }

    @Test
    public void removeItemEmptiesTheCell() throws Exception {
        TemplateJigsawActivity activity = start();
        // The item with id rotate_menu_item, used on the bottom cell, is the one this test expects
        // to leave that cell empty.
        photoMenu(activity, 300, R.id.rotate_menu_item);
        // In the save state an empty cell draws nothing, so the white background shows.
        Bitmap out = saveToGallery(activity);
        assertTrue(near(out.getPixel(200, 100), Color.RED));
        assertEquals(Color.WHITE, out.getPixel(200, 300));
    }

    @Test
    public void galleryItemReplacesThePhoto() throws Exception {
        TemplateJigsawActivity activity = start();
        // The gallery item opens the album picker for a result, so the cell's new photo comes back
        // through receiveResult.
        photoMenu(activity, 100, R.id.gallery_menu_item);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickActivity.class.getName(), intent.getComponent().getClassName());

        String green = photo("green", Color.GREEN);
        ArrayList<ImageMediaData> picked = new ArrayList<>();
        picked.add(new ImageMediaData(new MediaData(3, green)));
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK,
                new Intent().putExtra("result_key_select_images", picked));
        // Replacement is asynchronous; the top cell counts as done once its path is set and is no
        // longer the red photo.
        waitFor(() -> activity.jigsawView.getBlock(0).getImagePath() != null
                && !activity.jigsawView.getBlock(0).getImagePath().equals(red));
        Bitmap out = saveToGallery(activity);
        assertTrue(near(out.getPixel(200, 100), Color.GREEN));
    }

    @Test
    public void cameraItemAsksTheCamera() throws Exception {
        TemplateJigsawActivity activity = start();
        photoMenu(activity, 100, R.id.camera_menu_item);
        // Only the camera intent's action is checked; the capture itself is not simulated.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void borderPanelWidensTheGaps() throws Exception {
        TemplateJigsawActivity activity = start();
        activity.findViewById(R.id.border_option_button).performClick();
        // The border panel is a fragment, so the looper must run before its seek bar can be found.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.SeekBar scale = (android.widget.SeekBar) activity.findViewById(R.id.block_alpha_bar);
        // Setting progress in code is enough to change the saved collage, as the pixel checks
        // below show.
        scale.setProgress(20);
        Bitmap out = saveToGallery(activity);
        // Block scale 0.8 insets the 400x200 cells (inner scale 0.5) by 20 px across and 10 down.
        assertEquals(Color.WHITE, out.getPixel(10, 100));
        // Worked example: x 10 falls inside the 20-px inset and x 30 just past it, inside the red
        // photo.
        assertTrue(near(out.getPixel(30, 100), Color.RED));
    }

    @Test
    public void homeFromTheShareMenuGoesToMainActivity() throws Exception {
        TemplateJigsawActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // The home item is reached from the share menu's state, so share is clicked first.
        shadowOf(activity).clickMenuItem(R.id.action_home);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Masking checks that the CLEAR_TOP bit is set, whatever other flags the intent also
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void flipButtonTurnsFitIntoFill() throws Exception {
        // photo() supplies a path in the temp folder; the same file is then overwritten with a
        // 200x200 red square.
        String square = photo("square", Color.RED);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(square);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        final TemplateJigsawActivity activity = Robolectric.buildActivity(TemplateJigsawActivity.class,
                pickedPhotos(pickLayout(1), square, blue)).setup().get();
        waitFor(() -> activity.jigsawView.getJigsawTemplate() != null);
        // Fit: the square photo stands in the middle of its 400x200 cell; fill: it covers it.
        Bitmap fit = activity.renderBitmap(true);
        // Worked example: fitted into the 400x200 cell, the square scales to 200x200 and sits
        // centred at x 100–300, so x 50 shows background.
        assertEquals(Color.WHITE, fit.getPixel(50, 100));
        activity.findViewById(R.id.flip_view_button).performClick();
        Bitmap fill = activity.renderBitmap(true);
        // In fill mode the square scales to 400 wide and covers the whole cell, so x 50 turns red.
        assertTrue(near(fill.getPixel(50, 100), Color.RED));
    }

    @Test
    public void zoomAfterTheFlipButtonPivotsOnThePhotosCentre() throws Exception {
        TemplateJigsawActivity activity = start();
        long down = SystemClock.uptimeMillis();
        View view = activity.jigsawView;
        // A drag from (200, 100) to (300, 100) on the top cell pans the red photo 100 px right, as
        // panMovesThePhotoInsideItsCell shows.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 250, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, 300, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, 300, 100, 0));
        activity.findViewById(R.id.flip_view_button).performClick();

        // Calls the block's scale directly instead of simulating a pinch.
        activity.jigsawView.getBlock(0).scale(0.5f);
        // Back in its cell and halved about its own centre: the red photo spans x 100 to 300.
        Bitmap out = activity.renderBitmap(true);
        assertTrue(near(out.getPixel(120, 100), Color.RED));
        // Had the pivot stayed at the panned centre x 300, the halved photo would span x 200–400;
        // red at 120 and white at 320 rule that out.
        assertEquals(Color.WHITE, out.getPixel(320, 100));
    }

    @Test
    public void panMovesThePhotoInsideItsCell() throws Exception {
        TemplateJigsawActivity activity = start();
        long down = SystemClock.uptimeMillis();
        View view = activity.jigsawView;
        // Three steps move the touch 100 px right in 50-px increments with rising event times.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 250, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, 300, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, 300, 100, 0));
        // The red photo moved 100 px right within its cell; the cell's left part is now empty.
        Bitmap out = activity.renderBitmap(true);
        // Worked example: the photo now spans x 100–500, clipped at 400, so x 50 shows background
        // and x 350 shows red.
        assertEquals(Color.WHITE, out.getPixel(50, 100));
        assertTrue(near(out.getPixel(350, 100), Color.RED));
        // The bottom cell is untouched by a pan in the top one.
        assertTrue(near(out.getPixel(50, 300), Color.BLUE));
    }

    @Test
    public void stickerAndTextButtonsOpenTheirEditors() throws Exception {
        TemplateJigsawActivity activity = start();
        activity.findViewById(R.id.sticker_option_button).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult sticker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.nordetix.sticker.activity.StickersActivity.class.getName(), sticker.intent.getComponent().getClassName());
        // The sticker editor is started for a result with request code 3; the text editor uses 4.
        assertEquals(3, sticker.requestCode);
        // Both buttons share a 500 ms click throttle.
        Thread.sleep(600);
        // The 600 ms sleep before this click is longer than the shared throttle, so the click is
        // not dropped.
        activity.findViewById(R.id.text_option_button).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult text = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.nordetix.nocrop.activity.TextEditActivity.class.getName(), text.intent.getComponent().getClassName());
        assertEquals(4, text.requestCode);
    }

    @Test
    public void adjustedPhotoComesBackToItsCell() throws Exception {
        TemplateJigsawActivity activity = start();
        photoMenu(activity, 100, R.id.adjust_menu_item);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageAjustActivity.class.getName(), intent.getComponent().getClassName());
        // The adjust screen gets the top cell's original photo path, because the menu was opened
        // on that cell.
        assertEquals(red, intent.getStringExtra("param_key_image_path"));

        ImageAjustActivity adjust = Robolectric.buildActivity(ImageAjustActivity.class, intent).setup().get();
        // Confirming in the adjust screen sends its result back; the looper run then delivers it.
        shadowOf(adjust).clickMenuItem(R.id.image_adjust_confirm_menu_item);
        shadowOf(Looper.getMainLooper()).idle();
        // The result travels through FilterResultHandler into the selected cell.
        com.nordetix.nocrop.jigsaw.bean.AbsJigsawBlock block = activity.jigsawView.getBlock(0);
        assertNotNull(block.getOverlayBitmap());
        // The adjusted picture replaces the cell's bitmap as the very same object that becomes its
        // overlay.
        assertTrue(block.getOverlayBitmap() == block.getBitmap());
        assertTrue(adjust.isFinishing());
    }

    @Test
    public void backgroundColourFillsTheGaps() throws Exception {
        TemplateJigsawActivity activity = start();
        // The default block scale leaves a 2-px gap above the top cell, white at first.
        assertEquals(Color.WHITE, activity.renderBitmap(true).getPixel(200, 1));
        // Opening the background panel commits a fragment, and the looper run makes its view
        // available.
        activity.findViewById(R.id.bg_option_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment panel = activity.getFragmentManager().findFragmentById(R.id.option_container_view);
        assertTrue(panel instanceof com.nordetix.nocrop.fragment.BackgroundFragment);
        // The second category is the colour pad.
        it.sephiroth.android.library.widget.HListView categories =
                (it.sephiroth.android.library.widget.HListView) panel.getView().findViewById(R.id.categoryListView);
        ((android.view.ViewGroup) ((android.view.ViewGroup) categories.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        // The looper run is needed before the new panel's color_pad can be looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View pad = activity.getFragmentManager().findFragmentById(R.id.option_container_view).getView()
                .findViewById(R.id.color_pad);
        // The pad builds its colour image on its first draw; its top-left is red.
        pad.draw(new android.graphics.Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // A single down at (2, 2) picks the top-left colour of the pad.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));

        Bitmap out = activity.renderBitmap(true);
        // renderBitmap is read without a JPEG round trip, so the gap pixel must be exactly red,
        // while the photos are still only compared as near.
        assertEquals(Color.RED, out.getPixel(200, 1));
        assertTrue(near(out.getPixel(200, 100), Color.RED));
        assertTrue(near(out.getPixel(200, 300), Color.BLUE));
    }

    /**
     * Clicks the child at the given index inside the list's nested view groups, then runs the
     * looper for the click's effects.
     */
    private static void clickListItem(it.sephiroth.android.library.widget.HListView list, int position) {
        ((android.view.ViewGroup) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(position)
                .performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterPanelFiltersEveryPhoto() throws Exception {
        final TemplateJigsawActivity activity = start();
        // The current bitmaps are kept so the checks below can tell that each cell got a new
        // object.
        final Bitmap top = activity.jigsawView.getBlock(0).getBitmap();
        final Bitmap bottom = activity.jigsawView.getBlock(1).getBitmap();
        activity.findViewById(R.id.filter_option_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Fragment panel = activity.getFragmentManager().findFragmentById(R.id.option_container_view);
        assertTrue(panel instanceof com.nordetix.nocrop.fragment.FilterListFragment);
        // Index 1 is the second filter in the list.
        clickListItem((it.sephiroth.android.library.widget.HListView) panel.getView().findViewById(R.id.filterListView), 1);
        // Each cell gets its photo decoded again and filtered (the GPU stand-in gives the picture back).
        waitFor(() -> activity.jigsawView.getBlock(0).getOverlayBitmap() != null
                && activity.jigsawView.getBlock(1).getOverlayBitmap() != null);
        // Each cell ends up with a different bitmap object, so both photos were reprocessed and
        // not only one.
        assertTrue(activity.jigsawView.getBlock(0).getBitmap() != top);
        assertTrue(activity.jigsawView.getBlock(1).getBitmap() != bottom);
        Bitmap out = activity.renderBitmap(true);
        assertTrue(near(out.getPixel(200, 100), Color.RED));
        assertTrue(near(out.getPixel(200, 300), Color.BLUE));
    }

    @Test
    public void filterItemFiltersOnePhotoOnItsOwnScreen() throws Exception {
        TemplateJigsawActivity activity = start();
        // The item with id save_menu_item, used on the bottom cell, opens the single-photo filter
        // screen for the blue photo.
        photoMenu(activity, 300, R.id.save_menu_item);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(JigsawFilterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(blue, intent.getStringExtra("param_key_image_path"));

        // The filter screen is built from the intent the collage started, as the app would do.
        final JigsawFilterActivity filter = Robolectric.buildActivity(JigsawFilterActivity.class, intent).setup().get();
        android.app.Fragment list = filter.getFragmentManager().findFragmentById(R.id.fragment_jigsaw_filter);
        // The list is the fragment's root view, which takes the id of the layout's fragment tag.
        clickListItem((it.sephiroth.android.library.widget.HListView) list.getView(), 1);
        // The filtered picture is produced asynchronously; confirming before filterBitmap is set
        // would return nothing.
        waitFor(() -> filter.filterBitmap != null);
        shadowOf(filter).clickMenuItem(R.id.light_filter_confirm_menu_item);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(filter.isFinishing());
        // The filtered picture comes back through FilterResultHandler into the tapped cell only.
        assertTrue(activity.jigsawView.getBlock(1).getOverlayBitmap() == activity.jigsawView.getBlock(1).getBitmap());
        // The top cell never got an overlay, so only the tapped cell changed.
        assertEquals(null, activity.jigsawView.getBlock(0).getOverlayBitmap());
    }

    @Test
    public void filteredPhotoComesBackAtTheSizeItsCellHeld() throws Exception {
        // Wider than the cell, so the cell holds it scaled down.
        Bitmap wide = Bitmap.createBitmap(1500, 500, Bitmap.Config.ARGB_8888);
        // At 1500x500 the photo is larger than the 400x200 cell in both directions.
        wide.eraseColor(Color.BLUE);
        String path = new File(folder.getRoot(), "wide.jpg").getAbsolutePath();
        FileOutputStream out = new FileOutputStream(path);
        wide.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        final TemplateJigsawActivity activity = Robolectric.buildActivity(TemplateJigsawActivity.class,
                pickedPhotos(pickLayout(1), red, path)).setup().get();
        waitFor(() -> activity.jigsawView.getJigsawTemplate() != null);
        // Records the bitmap size the cell holds before filtering, for comparison afterwards.
        Bitmap before = activity.jigsawView.getBlock(1).getBitmap();

        photoMenu(activity, 300, R.id.save_menu_item);
        final JigsawFilterActivity filter = Robolectric.buildActivity(JigsawFilterActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        android.app.Fragment list = filter.getFragmentManager().findFragmentById(R.id.fragment_jigsaw_filter);
        clickListItem((it.sephiroth.android.library.widget.HListView) list.getView(), 1);
        waitFor(() -> filter.filterBitmap != null);
        shadowOf(filter).clickMenuItem(R.id.light_filter_confirm_menu_item);
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap after = activity.jigsawView.getBlock(1).getBitmap();
        // The filtered result must come back at exactly the width and height the cell held, not at
        // the photo's full 1500x500.
        assertEquals(before.getWidth(), after.getWidth());
        assertEquals(before.getHeight(), after.getHeight());
    }

    /** A photo entered in the device's media store, in the camera folder. */
    private static String mediaStorePhoto(String name, int color) throws IOException {
        // Inserts a media-store row with a display name, JPEG mime type and DCIM/Camera relative
        // path, then reads its DATA column to learn the file path the store assigned.
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        android.net.Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (android.database.Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null)) {
            cursor.moveToFirst();
            file = new File(cursor.getString(0));
        }
        // The store row only names a path, so the folder is created before the JPEG is written
        // there.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file.getPath();
    }

    @Test
    public void photosPickedInTheAlbumFillTheCells() throws Exception {
        String redInStore = mediaStorePhoto("red", Color.RED);
        mediaStorePhoto("blue", Color.BLUE);
        // The album picker is started with the layout picker's own intent, so it carries the real
        // max count and target.
        final ImagePickActivity album = Robolectric.buildActivity(ImagePickActivity.class, pickLayout(1)).setup().get();
        final android.widget.AdapterView<?> folders = (android.widget.AdapterView<?>)
                ((android.view.ViewGroup) album.findViewById(R.id.lower_layout)).getChildAt(0);
        // Folder loading is asynchronous; both photos are in one camera folder, so one folder
        // entry is expected.
        waitFor(() -> folders.getCount() == 1);
        // Opening the folder swaps the first child of lower_layout for the image grid, so it is
        // looked up again after the looper runs.
        folders.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.AdapterView<?> images = (android.widget.AdapterView<?>)
                ((android.view.ViewGroup) album.findViewById(R.id.lower_layout)).getChildAt(0);
        // The red photo first, so it goes to the top cell.
        int redAt = redInStore.equals(((MediaData) images.getItemAtPosition(0)).getPath()) ? 0 : 1;
        // Images are selected in click order, red first, so red reaches the top cell whatever
        // order the grid lists them in.
        images.performItemClick(null, redAt, images.getItemIdAtPosition(redAt));
        images.performItemClick(null, 1 - redAt, images.getItemIdAtPosition(1 - redAt));
        shadowOf(Looper.getMainLooper()).idle();
        album.findViewById(R.id.imageConfirmButton).performClick();

        // Confirming starts TemplateJigsawActivity directly with the selected photos, and that
        // intent is used to build the collage.
        Intent started = shadowOf(album).getNextStartedActivity();
        assertEquals(TemplateJigsawActivity.class.getName(), started.getComponent().getClassName());
        final TemplateJigsawActivity activity = Robolectric.buildActivity(TemplateJigsawActivity.class, started)
                .setup().get();
        waitFor(() -> activity.jigsawView.getJigsawTemplate() != null);
        Bitmap out = activity.renderBitmap(true);
        assertTrue(near(out.getPixel(200, 100), Color.RED));
        assertTrue(near(out.getPixel(200, 300), Color.BLUE));
    }
}
