/*
 * Checks the Filter and Adjust panels by tapping tools and list items, waiting with waitFor until
 * the activity's backupBitmap holds a new render, and then sampling the captured canvas.
 * assertPhotoOnCanvas samples one point in each quadrant of the fitted photo, so a render that
 * kept the pixels but lost their place or orientation fails. The Adjust slider gets real touch
 * events, which checks the shown number, the render on release and that each adjustment type keeps
 * its own value.
 */
package com.nordetix.nocrop.activity;

import static com.nordetix.nocrop.activity.CustomActivityTest.capture;
import static com.nordetix.nocrop.activity.CustomActivityTest.clickItem;
import static com.nordetix.nocrop.activity.CustomActivityTest.colorAt;
import static com.nordetix.nocrop.activity.CustomActivityTest.idle;
import static com.nordetix.nocrop.activity.CustomActivityTest.open;
import static com.nordetix.nocrop.activity.CustomActivityTest.panel;
import static com.nordetix.nocrop.activity.CustomActivityTest.waitFor;
import static com.nordetix.nocrop.activity.CustomActivityTest.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.fragment.FilterListFragment;
import com.nordetix.nocrop.fragment.ImageAdjustFragment;
import com.nordetix.nocrop.widget.ToastAttentionSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import it.sephiroth.android.library.widget.HListView;

/**
 * The editor's Filter and Adjust tools. Filters render through the GPU stand-in, which draws
 * every filter as its source picture: the canvas shows the filter's new bitmap with the photo's
 * pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomActivityFilterTest {

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    private static void assertPhotoOnCanvas(CustomActivity activity) {
        Bitmap canvas = capture(activity);
        // Heights 0.4 and 0.6 lie inside the photo, which spans about 0.17 to 0.83 of the square,
        // on either side of its middle; colorAt rounds channels, so JPEG noise does not matter.
        assertEquals(Color.RED, colorAt(canvas, 0.25, 0.4));
        assertEquals(Color.BLUE, colorAt(canvas, 0.75, 0.4));
        assertEquals(Color.GREEN, colorAt(canvas, 0.25, 0.6));
        assertEquals(Color.BLACK, colorAt(canvas, 0.75, 0.6));
    }

    @Test
    public void filterList_pickedFilterIsRenderedOntoTheCanvas() throws Exception {
        final CustomActivity activity = open(writePhoto("filter.jpg"));
        // Tool bar position 1 must be the filter tool, which the next assertion confirms.
        clickItem((HListView) activity.findViewById(R.id.layout_choose), 1);
        assertTrue(panel(activity) instanceof FilterListFragment);
        HListView filters = (HListView) panel(activity).getView().findViewById(R.id.filterListView);
        // The tiles are built when the list is laid out, after the panel has scaled the photo, so
        // they show it (the photo's top left is red).
        ViewGroup tiles = (ViewGroup) ((ViewGroup) filters.getChildAt(0)).getChildAt(0);
        // The list's first child wraps the row of tiles; tile 1 is the first filter after the
        // original at position 0.
        ImageView tile = (ImageView) tiles.getChildAt(1).findViewById(R.id.item_image);
        assertEquals(Color.RED, colorAt(((BitmapDrawable) tile.getDrawable()).getBitmap(), 0, 0));

        clickItem(filters, 1);
        waitFor(new CustomActivityTest.Condition() {
            public boolean met() {
                // backupBitmap stays null until the filter render is done, so polling it is how
                // the test knows the render finished.
                return activity.backupBitmap != null;
            }
        });
        final Bitmap filtered = activity.backupBitmap;
        // assertNotSame checks for a new bitmap object, not for different pixels; the equal width
        // shows it keeps the photo's size.
        assertNotSame(activity.sourceBitmap, filtered);
        assertEquals(activity.sourceBitmap.getWidth(), filtered.getWidth());
        assertPhotoOnCanvas(activity);

        // The original item renders the photo again.
        clickItem(filters, 0);
        waitFor(new CustomActivityTest.Condition() {
            public boolean met() {
                // Reference inequality with the earlier result detects the next render even though
                // both values are non-null.
                return activity.backupBitmap != filtered;
            }
        });
        assertPhotoOnCanvas(activity);
    }

    @Test
    public void adjust_sliderShowsItsNumberAndRendersOnRelease() throws Exception {
        final CustomActivity activity = open(writePhoto("adjust.jpg"));
        // Tool bar position 4 must be the adjust tool.
        clickItem((HListView) activity.findViewById(R.id.layout_choose), 4);
        assertTrue(panel(activity) instanceof ImageAdjustFragment);
        ((RadioGroup) panel(activity).getView().findViewById(R.id.adjust_type)).check(R.id.adjust_type_contrast);
        ToastAttentionSeekBar slider = (ToastAttentionSeekBar) panel(activity).getView().findViewById(R.id.adjust_seekbar);
        // Contrast starts at 50, the middle of its scale.
        assertEquals(50, slider.getProgress());

        // A tap at 80% of the track: contrast 0.8, shown as 30 on the centred scale.
        float x = slider.getPaddingLeft() + 0.8f * (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight());
        long time = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, slider.getHeight() / 2f, 0));
        // DOWN and UP at the same x, 50 ms apart, make a tap; the idle after runs what the release
        // posted.
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, slider.getHeight() / 2f, 0));
        idle();
        assertEquals(80, slider.getProgress());
        // The value is read from the activity's count view: progress 80 minus the midpoint 50
        // gives 30.
        assertEquals("30", ((TextView) activity.findViewById(R.id.count)).getText().toString());

        // The render starts on release, so the test waits for its result bitmap.
        waitFor(new CustomActivityTest.Condition() {
            public boolean met() {
                return activity.backupBitmap != null;
            }
        });
        assertNotSame(activity.sourceBitmap, activity.backupBitmap);
        assertPhotoOnCanvas(activity);
        // Switching the type shows that type's own value; contrast keeps its 80.
        ((RadioGroup) panel(activity).getView().findViewById(R.id.adjust_type)).check(R.id.adjust_type_vignette);
        // Vignette shows its own starting value of 0, unlike contrast's 50.
        assertEquals(0, slider.getProgress());
        ((RadioGroup) panel(activity).getView().findViewById(R.id.adjust_type)).check(R.id.adjust_type_contrast);
        assertEquals(80, slider.getProgress());
    }
}
