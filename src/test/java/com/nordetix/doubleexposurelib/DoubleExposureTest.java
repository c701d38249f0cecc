/*
 * Exercises the double exposure library through the layout library. setUp registers its category,
 * main page, download and photo page classes by name, and openEditor writes a template background
 * and a photo as PNGs and lets ZipTemplateLauncher start DoubleExposureActivity. The tests then
 * click tools, send touches, and read the rendered or saved bitmap. idle alternates main looper
 * drains with 20 ms sleeps so that loading and saving finish before the checks. Files in
 * LayoutLibConstants.galleryDir outlive each test, so the save tests delete what they write.
 */
package com.nordetix.doubleexposurelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.nordetix.doubleexposurelib.common.BitmapStore;
import com.nordetix.doubleexposurelib.ui.DiyExposureTemplateActivity;
import com.nordetix.doubleexposurelib.ui.DoubleExposureActivity;
import com.nordetix.doubleexposurelib.ui.PathCutActivity;
import com.nordetix.doubleexposurelib.ui.template.ZipTemplateLauncher;
import com.nordetix.doubleexposurelib.ui.widget.DoubleExposureLayout;
import com.nordetix.filter.opengl.filter.LightenBlendFilter;
import com.nordetix.layoutlib.LayoutLibConstants;
import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.activitys.CategoryActivityLayoutLib;
import com.nordetix.layoutlib.manager.LayoutConfigBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoubleExposureTest {
    /**
     * The prefix turns each short name below into a full class name in the ui.template package.
     */
    private static final String PACKAGE = "com.nordetix.doubleexposurelib.ui.template.";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The configuration is set before every test, so the store and launcher resolve these
        // class names and the event name "Blend".
        LayoutLibManager.setLayoutConfig(app, new LayoutConfigBuilder(app)
                .setCategoryClassName(PACKAGE + "DiyCategoryGroup")
                .setMianClassName(PACKAGE + "MainPageConfig")
                .setDownloadClassName(PACKAGE + "ZipTemplateLauncher")
                .setPhotoShowClassName(PACKAGE + "PhotoPageConfig")
                .setEventName("Blend")
                .build());
    }

    /**
     * Writes a solid 100 by 100 square of the given colour.
     */
    private static File png(File file, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return png(file, bitmap);
    }

    private static File png(File file, Bitmap bitmap) throws Exception {
        // Template files sit in subfolders such as night/, so parent folders are created first.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /**
     * Each round is one main looper drain plus a 20 ms sleep. openEditor uses 20 rounds and saving
     * uses 30.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The editor as the store opens it on a downloaded red template and a blue photo. */
    private DoubleExposureActivity openEditor() throws Exception {
        // The background is red and the photo blue, so a blue centre means the photo layer is
        // drawn over the background.
        png(new File(LayoutLibConstants.zipSaveDir, "night/background.png"), Color.RED);
        return openEditor("night", png(new File(app.getCacheDir(), "photo.png"), Color.BLUE));
    }

    private DoubleExposureActivity openEditor(String template, File photo) throws Exception {
        // the store's detail screen hands the downloaded template and the photo to the launcher
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        new ZipTemplateLauncher().saveTemplate(detail, photo.getPath(), template, "", "");
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // This checks that the launcher chose the editor before the test builds it.
        assertEquals(DoubleExposureActivity.class.getName(), intent.getComponent().getClassName());
        DoubleExposureActivity activity = Robolectric.buildActivity(DoubleExposureActivity.class, intent).setup().get();
        idle(20);
        return activity;
    }

    /**
     * The integer halves give the middle pixel of the bitmap that renderBitmap produces.
     */
    private static int centre(DoubleExposureLayout layout) {
        Bitmap picture = layout.renderBitmap();
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    private static void drag(View view, float[][] points) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // The first point is DOWN, the last is UP and those between are MOVE, 10 ms apart.
            // dispatchTouchEvent sends them through the view's normal dispatch path.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, points[i][0], points[i][1], 0));
        }
    }

    @Test
    public void storeCategories_andDiyOpensTheTemplateScreen() {
        CategoryActivityLayoutLib store = Robolectric.buildActivity(CategoryActivityLayoutLib.class).setup().get();
        ListView list = (ListView) store.findViewById(com.nordetix.layoutlib.R.id.lv_pip_list);
        // Six rows are expected. Row 5, the last one, is the DIY entry.
        assertEquals(6, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(5), 5, 5);
        assertEquals(DiyExposureTemplateActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void diyTemplate_picksBothLayers_andGoesOnToTheEditor() throws Exception {
        DiyExposureTemplateActivity diy = Robolectric.buildActivity(DiyExposureTemplateActivity.class).setup().get();
        // The underlay button is answered with red and the overlay button with blue.
        int[] buttons = {R.id.underlay_preview, R.id.overlay_preview};
        for (int i = 0; i < buttons.length; i++) {
            diy.findViewById(buttons[i]).performClick();
            // Each preview button starts an activity for result. The test answers it with the file
            // Uri of a freshly written PNG.
            Intent pick = shadowOf(diy).getNextStartedActivityForResult().intent;
            File picked = png(new File(app.getCacheDir(), "pick" + i + ".png"), i == 0 ? Color.RED : Color.BLUE);
            shadowOf(diy).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        }
        // A RoboMenuItem carrying action_done calls the handler directly, without a real menu.
        diy.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        Intent editor = shadowOf(diy).getNextStartedActivity();
        assertEquals(DoubleExposureActivity.class.getName(), editor.getComponent().getClassName());
        // Both layers reach the editor as paths to existing files.
        assertTrue(new File(editor.getStringExtra("EXTRA_EXPOSURE_UNDERLAY_PATH")).isFile());
        assertTrue(new File(editor.getStringExtra("EXTRA_EXPOSURE_OVERLAY_PATH")).isFile());
    }

    @Test
    public void editor_blendsAlphasErasesAndSaves() throws Exception {
        DoubleExposureActivity activity = openEditor();
        DoubleExposureLayout layout = (DoubleExposureLayout) activity.findViewById(R.id.double_exposure_layout);
        // The overlay starts fully opaque, so the blue photo covers the red background.
        assertEquals(Color.BLUE, centre(layout));

        // a blend mode from the list
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.blend_filter_list);
        // Raw ints used as measure specs carry mode bits of 0, which means UNSPECIFIED. The layout
        // call creates view holders so that position 1 can be found.
        list.measure(1000, 300);
        list.layout(0, 0, 1000, 300);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.filter_icon).performClick();
        idle(20);
        // blendFilter is private, so reflection reads it to check that the item at position 1
        // selected LightenBlendFilter.
        Field filter = DoubleExposureActivity.class.getDeclaredField("blendFilter");
        filter.setAccessible(true);
        assertTrue(filter.get(activity) instanceof LightenBlendFilter);

        // the overlay's alpha at 0 shows the underlay
        activity.findViewById(R.id.alpha_adjust).performClick();
        // Idling lets the alpha panel open before its seek bar is used.
        idle(2);
        ((SeekBar) activity.findViewById(R.id.overlay_alpha_seekbar)).setProgress(0);
        // At alpha 0 the red underlay shows. Progress is set back to 100 next, so the eraser check
        // starts from a fully opaque overlay.
        assertEquals(Color.RED, centre(layout));
        ((SeekBar) activity.findViewById(R.id.overlay_alpha_seekbar)).setProgress(100);

        // the eraser wipes the overlay where the finger goes; undo brings it back
        activity.findViewById(R.id.eraser).performClick();
        idle(2);
        // The drag runs from 5 px left to 5 px right of the centre, passing through the pixel that
        // centre() reads.
        float cx = layout.getWidth() / 2f, cy = layout.getHeight() / 2f;
        drag(layout, new float[][]{{cx - 5, cy}, {cx, cy}, {cx + 5, cy}});
        // The erased centre shows the red underlay, and undo restores the blue overlay.
        assertEquals(Color.RED, centre(layout));
        activity.findViewById(R.id.undo).performClick();
        assertEquals(Color.BLUE, centre(layout));

        // done saves the picture into the store's photo folder
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        // Thirty rounds of idling give the save at least 600 ms of sleeping to finish.
        idle(30);
        // The result intent's data is a file path, and that file is the saved picture.
        File saved = new File(shadowOf(activity).getResultIntent().getData().getPath());
        assertTrue(saved.isFile());
        // Canonical paths are compared so that relative parts or symbolic links in either path do
        // not matter.
        assertEquals(new File(LayoutLibConstants.galleryDir).getCanonicalPath(), saved.getParentFile().getCanonicalPath());
        // the photo folder is shared with the store's tests
        saved.delete();
    }

    @Test
    public void savedPicture_keepsTheSquarePhotosShapeOnA4to3Background() throws Exception {
        // A 400 by 300 background has the 4:3 shape in the test's name.
        Bitmap background = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        background.eraseColor(Color.RED);
        png(new File(LayoutLibConstants.zipSaveDir, "wide/background.png"), background);
        // a square photo with a black square marker in its middle
        Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        // The marker is a 100 by 100 black square centred in the 300 by 300 white photo.
        new Canvas(photo).drawRect(100, 100, 200, 200, black);
        DoubleExposureActivity activity = openEditor("wide", png(new File(app.getCacheDir(), "square.png"), photo));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));
        idle(30);
        File file = new File(shadowOf(activity).getResultIntent().getData().getPath());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        file.delete();
        // The saved width equals the background's 400 px, so the output follows the background's
        // size.
        assertEquals(400, saved.getWidth());
        int width = 0;
        int height = 0;
        // Dark pixels are counted along the middle row and middle column. White and red both have
        // red 255 and black has red 0, so only the marker counts.
        for (int x = 0; x < saved.getWidth(); x++) {
            width += Color.red(saved.getPixel(x, saved.getHeight() / 2)) < 100 ? 1 : 0;
        }
        for (int y = 0; y < saved.getHeight(); y++) {
            height += Color.red(saved.getPixel(saved.getWidth() / 2, y)) < 100 ? 1 : 0;
        }
        // More than 100 dark pixels shows the marker was found and scaled past its 100 source
        // pixels.
        assertTrue(width > 100);
        // square within the blur of scaling (stretched, it would be a third wider than high)
        assertEquals(width, height, 6);
    }

    @Test
    public void pathCut_keepsOnlyWhatIsInsideTheOutline() throws Exception {
        Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The source is stored under the request key, so PathCutActivity reads it from BitmapStore
        // rather than from an intent.
        source.eraseColor(Color.BLUE);
        BitmapStore.getInstance().put("KEY_REQUEST_CUT_BITMAP", source);
        PathCutActivity cut = Robolectric.buildActivity(PathCutActivity.class).setup().get();
        // The drawing view is the first child of jigsaw_layout. Its size after setup sets the
        // scale of the outline.
        View renderer = ((android.view.ViewGroup) cut.findViewById(R.id.jigsaw_layout)).getChildAt(0);
        float w = renderer.getWidth(), h = renderer.getHeight();
        // a square around the centre
        drag(renderer, new float[][]{{w * 0.3f, h * 0.3f}, {w * 0.7f, h * 0.3f}, {w * 0.7f, h * 0.7f}, {w * 0.3f, h * 0.7f}, {w * 0.3f, h * 0.31f}});
        cut.onOptionsItemSelected(new RoboMenuItem(R.id.action_done));

        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        Bitmap result = BitmapStore.getInstance().get("KEY_CUT_BITMAP_RESULT");
        assertNotNull(result);
        // Pixel (50, 50) lies inside the outline and keeps its blue. Pixel (5, 5) lies outside and
        // must be fully transparent.
        assertEquals(Color.BLUE, result.getPixel(50, 50));
        assertEquals(0, Color.alpha(result.getPixel(5, 5)));
    }
}
