/*
 * Drives the mirror editor under Robolectric with native graphics, checking what each block shows
 * by reading pixel colours. openWithPhoto writes a striped photo and the template's config into
 * the layout library's folders, runs MirrorLauncher as the store would, and builds MirrorActivity
 * from the intent that the launcher starts. The tests then draw jigsawView into a 1080 by 1080
 * bitmap, or feed it touch sequences through drag or pinch, and probe pixels along the row y =
 * 540. The save test also reads back the file written into the manager's directory, so its check
 * depends on what that directory already holds.
 */
package com.example.rcplatform.library_mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.example.rcplatform.library_mirror.layoutConfig.MirrorLauncher;
import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.manager.LayoutConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorActivityTest {

    /**
     * Colours are checked against loose thresholds rather than exact values, so blending at block
     * edges or after scaling still passes. A pixel is red when its red channel is above 200 and
     * its blue channel is below 60.
     */
    private static boolean isRed(int pixel) {
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    /**
     * This is isRed with the two channels swapped. Green is checked by neither helper, so a pure
     * green pixel counts as neither red nor blue.
     */
    private static boolean isBlue(int pixel) {
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
    }

    @Test
    public void aDownloadedTemplateShowsThePhotoMirrored_movesBlocksMirrored_andSaves() throws Exception {
        // With two stripes, openWithPhoto makes each stripe 1080 / 2 = 540 px wide, so columns
        // 0–539 of the photo are red and columns 540–1079 are blue.
        MirrorActivity activity = openWithPhoto(Color.RED, Color.BLUE);
        LayoutConfigManager paths = LayoutLibManager.getLayoutManager(RuntimeEnvironment.getApplication());

        // Each half block shows the photo's middle; the right block shows it mirrored.
        Bitmap shown = render(activity);
        // The four probes pair up around the seam at x = 540: 440 and 640 are each 100 px from it,
        // and 100 and 980 are each 440 px from it. The red-blue order on the left and blue-red
        // order on the right is what shows the flip.
        assertTrue(isRed(shown.getPixel(100, 540)));
        assertTrue(isBlue(shown.getPixel(440, 540)));
        assertTrue(isBlue(shown.getPixel(640, 540)));
        assertTrue(isRed(shown.getPixel(980, 540)));

        // Dragging the left block 200 px right moves the right block 200 px left.
        drag(activity, 200, 500, 400, 500);
        shown = render(activity);
        // After the 200 px shift, x = 440 shows what x = 240 showed before, which is red. Its
        // mirror partner, x = 640, shows what x = 840 showed before, which is also red.
        assertTrue(isRed(shown.getPixel(440, 540)));
        assertTrue(isRed(shown.getPixel(640, 540)));

        // The "mirror_" prefix picks out the saved picture from the directory. Expecting exactly
        // one match also requires that no earlier mirror_ file is left in that directory.
        activity.findViewById(R.id.bt_mirror_save).performClick();
        File[] saved = new File(paths.getDirPath()).listFiles((dir, name) -> name.startsWith("mirror_"));
        assertEquals(1, saved.length);
        Bitmap result = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        // The saved picture keeps the same 1080 px width as the on-screen render, so the same x
        // probes apply to it.
        assertEquals(1080, result.getWidth());
        // The blue half now starts 70 px before the seam, on both sides of it.
        assertTrue(isRed(result.getPixel(440, 540)));
        // The probes 510 and 570 sit 30 px either side of the seam and mirror each other. Likewise
        // 440 and 640 mirror each other and stay red, because both lie outside the 70 px blue
        // band.
        assertTrue(isBlue(result.getPixel(510, 540)));
        assertTrue(isBlue(result.getPixel(570, 540)));
        assertTrue(isRed(result.getPixel(640, 540)));
    }

    /**
     * A downloaded copy of the server's two-block mirror template, opened through the mirror
     * launcher with a square photo of vertical stripes in the given colours.
     */
    private static MirrorActivity openWithPhoto(int... stripes) throws Exception {
        // Both the template folder and the photo are written before the launcher runs, because
        // saveTemplate reads them through the paths it is given.
        Application app = RuntimeEnvironment.getApplication();
        LayoutConfigManager paths = LayoutLibManager.getLayoutManager(app);
        // The folder name must match the template name passed to saveTemplate below.
        File folder = new File(paths.getFilePathName(), "fashion_mirror");
        folder.mkdirs();
        // The source path is relative to the working directory of the test run. REPLACE_EXISTING
        // lets a later test in the same run overwrite the copy instead of failing because the file
        // already exists.
        Files.copy(new File("stubs/server/data/templates/10/fashion_mirror/config.xml").toPath(), new File(folder, "config.xml").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Bitmap source = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(source);
        // Stripe width uses integer division: 540 px for two colours and 360 px for three. If 1080
        // did not divide evenly, the rightmost columns would stay transparent.
        int width = 1080 / stripes.length;
        for (int i = 0; i < stripes.length; i++) {
            // Saving and restoring around each clip keeps one stripe's clip from narrowing the
            // next one. drawColor fills only the clipped strip.
            c.save();
            c.clipRect(i * width, 0, (i + 1) * width, 1080);
            c.drawColor(stripes[i]);
            c.restore();
        }
        File photo = new File(app.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        // PNG is lossless, so the stripe colours read back exactly when the activity decodes the
        // file.
        source.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        // As the store's detail screen hands it over.
        Activity store = Robolectric.buildActivity(Activity.class).setup().get();
        new MirrorLauncher().saveTemplate(store, photo.getAbsolutePath(), "fashion_mirror", paths.getFilePathName(), paths.getDirPath());
        Intent intent = Shadows.shadowOf(store).getNextStartedActivity();
        // Building MirrorActivity from that same intent gives it exactly the extras the launcher
        // chose.
        return Robolectric.buildActivity(MirrorActivity.class, intent).setup().get();
    }

    private static Bitmap render(MirrorActivity activity) {
        // The 1080 square matches the coordinates that the pixel probes assume. Drawing straight
        // onto a canvas uses the size the view received during setup().
        Bitmap bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
        activity.jigsawView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * All four events share downTime t and are 50 ms apart. The midpoint move makes the view see
     * two move steps instead of one jump. Calling onTouchEvent directly bypasses dispatch and any
     * interception by a parent.
     */
    private static void drag(MirrorActivity activity, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        activity.jigsawView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        activity.jigsawView.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        activity.jigsawView.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
        activity.jigsawView.onTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void aPinchScalesThePhotoInEveryBlock() throws Exception {
        // With three stripes of 360 px, red covers 0–359, green 360–719 and blue 720–1079.
        MirrorActivity activity = openWithPhoto(Color.RED, Color.GREEN, Color.BLUE);
        // Left edge of the left block, and its mirror at the right edge: the photo's left third.
        assertTrue(isRed(render(activity).getPixel(50, 540)));
        // x = 1030 is the mirror of x = 50, since 1080 − 50 = 1030.
        assertTrue(isRed(render(activity).getPixel(1030, 540)));

        // The half span grows from 200 to 300 about (540, 540), a ratio of 300 / 200 = 1.5.
        pinch(activity, 540, 540, 200, 300);

        // Zoomed 1.5 times about the photo's centre: the edges now show its middle third.
        Bitmap shown = render(activity);
        // No isGreen helper exists, so green is tested inline: the green channel must be above 200
        // and the red channel below 60.
        assertTrue(Color.green(shown.getPixel(50, 540)) > 200 && Color.red(shown.getPixel(50, 540)) < 60);
        assertTrue(Color.green(shown.getPixel(1030, 540)) > 200 && Color.red(shown.getPixel(1030, 540)) < 60);
    }

    /**
     * The first finger goes down at cx − fromHalfSpan. The second joins on step 0 with a
     * pointer-down event, and steps 1–4 move both fingers symmetrically about (cx, cy) on the same
     * row.
     */
    private static void pinch(MirrorActivity activity, float cx, float cy, float fromHalfSpan, float toHalfSpan) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        activity.jigsawView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - fromHalfSpan, cy, 0));
        for (int step = 0; step <= 4; step++) {
            // With float arithmetic, 200 → 300 gives half spans of 200, 225, 250, 275 and 300.
            float half = fromHalfSpan + (toHalfSpan - fromHalfSpan) * step / 4;
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = cx - half;
            coords[0].y = cy;
            coords[1].x = cx + half;
            coords[1].y = cy;
            // Putting index 1 into the pointer-index bits tells the view that the second pointer
            // is the one going down.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // The arguments are pointer count 2, then metaState 0, buttonState 0, x and y
            // precision 1, deviceId 0, edgeFlags 0, source 0 and flags 0. Events are 20 ms apart.
            activity.jigsawView.onTouchEvent(MotionEvent.obtain(t, t + 20 * (step + 1), action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
