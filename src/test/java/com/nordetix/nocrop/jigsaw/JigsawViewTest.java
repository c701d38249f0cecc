/*
 * Tests the template collage view on its own, with no activity around it. setUp writes a red and a
 * blue 400x200 JPEG, builds layout 1's template from them and sizes the view to exactly 400x400.
 * Each test draws the view into a bitmap, sometimes after feeding it touch events, and checks
 * pixels at known points. Photo pixels are compared with the JPEG tolerance of
 * CollageTestPhotos.near, while gap pixels, which come from the white view background, must match
 * exactly.
 */
package com.nordetix.nocrop.jigsaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.nordetix.nocrop.jigsaw.bean.AbsJigsawData;
import com.nordetix.nocrop.jigsaw.widget.JigsawView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * The template collage engine: layout 1 of the picker (two cells, top and bottom halves) at
 * 400x400, filled with a red and a blue photo.
 */
@RunWith(RobolectricTestRunner.class)
public class JigsawViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private JigsawView view;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // At 400x200 each photo matches one half-cell of the 400x400 layout, so it fills its cell
        // without cropping.
        String red = CollageTestPhotos.write(folder.getRoot(), "red", Color.RED, 400, 200);
        String blue = CollageTestPhotos.write(folder.getRoot(), "blue", Color.BLUE, 400, 200);
        AbsJigsawData twoRows = AbsJigsawData.getDefaultJigsawDatas(400, 400)[1];
        view = new JigsawView(context);
        // List order decides placement: the first path goes to the top cell and the second to the
        // bottom one.
        view.setJigsawTemplate(twoRows.createJigsawTemplate(context, Arrays.asList(red, blue)));
        view.setBackgroundColor(Color.WHITE);
        // The view must be measured and laid out before render(), or it has no size and draws
        // nothing into the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
    }

    private Bitmap render() {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Calls onTouchEvent directly, skipping dispatch. Every event of one gesture must carry the
     * same downTime.
     */
    private void touch(int action, float x, float y, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void photosFillTheirCells() {
        Bitmap out = render();
        assertTrue(CollageTestPhotos.near(out.getPixel(200, 100), Color.RED));
        assertTrue(CollageTestPhotos.near(out.getPixel(200, 300), Color.BLUE));
    }

    @Test
    public void longPressDragSwapsTwoPhotos() {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, 200, 100, down);
        // Running the main looper a second ahead fires the pending long-press message, and that is
        // what switches the view into SWITCH.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(JigsawView.JigsawState.SWITCH, view.getJigsawState());
        touch(MotionEvent.ACTION_MOVE, 200, 200, down);
        // The drag crosses the cell border at y 200 and lifts at (200, 300) inside the bottom
        // cell, so the drop target is the blue photo.
        touch(MotionEvent.ACTION_UP, 200, 300, down);

        Bitmap out = render();
        assertEquals(JigsawView.JigsawState.NORMAL, view.getJigsawState());
        assertTrue(CollageTestPhotos.near(out.getPixel(200, 100), Color.BLUE));
        assertTrue(CollageTestPhotos.near(out.getPixel(200, 300), Color.RED));
    }

    @Test
    public void blockScaleLeavesBorderGaps() {
        // Each side of a cell moves in by size * (1 - inner scale 0.5) * (1 - block scale) / 2:
        // at 0.8 that is 20 px across the 400-px-wide cell and 10 px down the 200-px-high one.
        view.setBlockScale(0.8f);
        Bitmap out = render();
        // Worked example: x 10 lies inside the 20-px left inset and y 5 inside the 10-px top
        // inset, so both show background. The red checks sit just past those insets.
        assertEquals(Color.WHITE, out.getPixel(10, 100));
        assertEquals(Color.WHITE, out.getPixel(200, 5));
        assertTrue(CollageTestPhotos.near(out.getPixel(30, 100), Color.RED));
        assertTrue(CollageTestPhotos.near(out.getPixel(200, 15), Color.RED));
    }
}
