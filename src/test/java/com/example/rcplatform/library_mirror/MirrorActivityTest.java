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

    private static boolean isRed(int pixel) {
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    private static boolean isBlue(int pixel) {
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
    }

    @Test
    public void aDownloadedTemplateShowsThePhotoMirrored_movesBlocksMirrored_andSaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LayoutConfigManager paths = LayoutLibManager.getLayoutManager(app);
        // The downloaded template: the folder the store unpacked it into.
        File folder = new File(paths.getFilePathName(), "fashion_mirror");
        folder.mkdirs();
        Files.copy(new File("stubs/server/data/templates/10/fashion_mirror/config.xml").toPath(), new File(folder, "config.xml").toPath());
        // A square photo, red on the left half and blue on the right.
        Bitmap source = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(source);
        c.drawColor(Color.RED);
        c.clipRect(540, 0, 1080, 1080);
        c.drawColor(Color.BLUE);
        File photo = new File(app.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        source.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        // As the store's detail screen hands it over.
        Activity store = Robolectric.buildActivity(Activity.class).setup().get();
        new MirrorLauncher().saveTemplate(store, photo.getAbsolutePath(), "fashion_mirror", paths.getFilePathName(), paths.getDirPath());
        Intent intent = Shadows.shadowOf(store).getNextStartedActivity();
        MirrorActivity activity = Robolectric.buildActivity(MirrorActivity.class, intent).setup().get();

        // Each half block shows the photo's middle; the right block shows it mirrored.
        Bitmap shown = render(activity);
        assertTrue(isRed(shown.getPixel(100, 540)));
        assertTrue(isBlue(shown.getPixel(440, 540)));
        assertTrue(isBlue(shown.getPixel(640, 540)));
        assertTrue(isRed(shown.getPixel(980, 540)));

        // Dragging the left block 200 px right moves the right block 200 px left.
        drag(activity, 200, 500, 400, 500);
        shown = render(activity);
        assertTrue(isRed(shown.getPixel(440, 540)));
        assertTrue(isRed(shown.getPixel(640, 540)));

        activity.findViewById(R.id.bt_mirror_save).performClick();
        File[] saved = new File(paths.getDirPath()).listFiles((dir, name) -> name.startsWith("mirror_"));
        assertEquals(1, saved.length);
        Bitmap result = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        assertEquals(1080, result.getWidth());
        // The blue half now starts 70 px before the seam, on both sides of it.
        assertTrue(isRed(result.getPixel(440, 540)));
        assertTrue(isBlue(result.getPixel(510, 540)));
        assertTrue(isBlue(result.getPixel(570, 540)));
        assertTrue(isRed(result.getPixel(640, 540)));
    }

    private static Bitmap render(MirrorActivity activity) {
        Bitmap bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
        activity.jigsawView.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void drag(MirrorActivity activity, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        activity.jigsawView.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        activity.jigsawView.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        activity.jigsawView.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, y1, 0));
        activity.jigsawView.onTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
