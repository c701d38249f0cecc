/*
 * Drives the text editor screen under Robolectric and checks what lands on the edit field and in
 * the returned result. It covers typing, the gravity button, the colour, stroke and background
 * panels, the font grid and the link to the font store. Setup waits for the 11 bundled fonts, and
 * saveDownloadedFont adds a twelfth file and repository entry, which is where the counts of 12 and
 * 13 come from. Panels are taken from the fragment in the sticker info container after option runs
 * the main looper. The pad and the grid are measured and laid out by hand so their sizes and
 * children exist before they are touched or read.
 */
package com.nordetix.nocrop.activity;

import static com.nordetix.nocrop.activity.FontActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.manager.FontAssetManager;
import com.nordetix.nocrop.manager.FontManager;
import com.nordetix.nocrop.manager.FontRepository;
import com.nordetix.nocrop.manager.TextEditState;
import com.nordetix.nocrop.manager.WatermarkWrapperGenerator;
import com.nordetix.nocrop.widget.ColorPadView;
import com.nordetix.nocrop.utils.AppUtils;
import com.nordetix.nocrop.widget.MagicEditText;
import com.nordetix.nocrop.widget.MagicTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class TextEditActivityTest {
    /**
     * Set by open, which replaces both with a fresh activity each time, so one test can open the
     * editor twice.
     */
    private TextEditActivity activity;
    private MagicEditText editText;

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.resetFontState();
        // The home's start copies the bundled fonts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FontAssetManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Blocks until the repository lists the 11 bundled fonts. The grid counts later in the
        // file build on this base: one default cell plus one cell per font.
        waitFor(() -> FontRepository.getInstance().loadFontList().getList().size() == 11);
    }

    private void open(Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist when
        // findViewById runs.
        activity = Robolectric.buildActivity(TextEditActivity.class, intent).setup().get();
        editText = (MagicEditText) activity.findViewById(R.id.edit_text);
    }

    private void openNew() {
        open(new Intent(RuntimeEnvironment.getApplication(), TextEditActivity.class));
    }

    @Test
    public void typedText_isReturnedWithItsStyle_andTheStyleIsKeptForTheNextText() throws Exception {
        openNew();
        editText.setText("Hello");
        // A single click moves the gravity to CENTER, the first step of the cycle checked in
        // gravityButton_cyclesLeftCenterRight.
        activity.findViewById(R.id.btn_gravity).performClick();
        activity.findViewById(R.id.btn_done).performClick();

        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TextEditActivity.TextStickerInfo info =
                (TextEditActivity.TextStickerInfo) data.getSerializableExtra("result_key_text_sticker_info");
        assertEquals("Hello", info.text);
        assertEquals(Gravity.CENTER, (int) info.gravity);

        // A second, fresh editor keeps the centred gravity but starts with empty text, so the
        // style outlives the activity while the text does not.
        openNew();
        assertEquals(horizontal(Gravity.CENTER), horizontal(editText.getGravity()));
        assertEquals("", editText.getText().toString());
    }

    @Test
    public void emptyText_returnsNothing() {
        openNew();
        // With no text, done finishes the activity with RESULT_CANCELED and returns no sticker.
        activity.findViewById(R.id.btn_done).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gravityButton_cyclesLeftCenterRight() {
        openNew();
        // From a freshly opened editor, three clicks give CENTER, RIGHT, then LEFT.
        int[] expected = {Gravity.CENTER, Gravity.RIGHT, Gravity.LEFT};
        for (int gravity : expected) {
            activity.findViewById(R.id.btn_gravity).performClick();
            assertEquals(horizontal(gravity), horizontal(editText.getGravity()));
        }
    }

    @Test
    public void colorPanel_padSetsTheTextColor_andTheSeekBarItsAlpha() {
        openNew();
        option(R.id.btn_text_color);
        // The pad colour under (20, 60) becomes the text colour unchanged.
        int picked = touchPad(20, 60);
        assertEquals(picked, editText.getCurrentTextColor());

        // Progress 40 gives alpha 153 and progress 100 (in the stroke test) gives alpha 0, both
        // matching 255 * (100 - progress) / 100, with the picked RGB kept.
        seekBar().setProgress(40);
        assertEquals(Color.argb(153, Color.red(picked), Color.green(picked), Color.blue(picked)),
                editText.getCurrentTextColor());
    }

    @Test
    public void strokeTab_setsTheOutline_notTheTextColor() {
        openNew();
        option(R.id.btn_text_color);
        int textColor = editText.getCurrentTextColor();
        // The stroke tab sends pad picks and the seek bar to the outline colour instead of the
        // text colour.
        panel().getView().findViewById(R.id.mode_stroke).performClick();
        int picked = touchPad(200, 60);
        // Progress 100 drives the stroke alpha to 0.
        seekBar().setProgress(100);

        assertEquals(textColor, editText.getCurrentTextColor());
        assertEquals(Color.argb(0, Color.red(picked), Color.green(picked), Color.blue(picked)), editText.getStrokeColor());
        // After alpha_reset, touching the same pad point again gives back exactly the picked
        // colour, alpha included.
        panel().getView().findViewById(R.id.alpha_reset).performClick();
        touchPad(200, 60);
        assertEquals(picked, editText.getStrokeColor());
    }

    @Test
    public void backgroundPanel_setsTheTextBackground() {
        openNew();
        option(R.id.btn_background);
        // The background panel uses the same pad, and the picked colour becomes a ColorDrawable
        // background.
        int picked = touchPad(100, 10);
        assertEquals(picked, ((ColorDrawable) editText.getBackground()).getColor());
    }

    @Test
    public void fontPanel_listsEachFontInItsTypeface_andAppliesTheChosenOne() throws Exception {
        // Saved before the editor opens, so the grid lists 13 cells: the default entry, the 11
        // bundled fonts and this one.
        FontBean downloaded = saveDownloadedFont();
        openNew();
        option(R.id.btn_font);
        GridView grid = (GridView) panel().getView().findViewById(R.id.frag_fonts_grid_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 13);
        // Laid out 720 by 3000 so that every cell gets a child view, which lets getChildAt(i)
        // below line up with adapter position i.
        layout(grid);
        // Typefaces finish loading separately from the list. Once all 12 font files are loaded,
        // the adapter is refreshed and laid out again so each cell shows its typeface.
        waitFor(() -> FontManager.getInstance().getTypefaces().size() == 12);
        ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        layout(grid);

        // Cell 0 is the default entry shown in Typeface.DEFAULT. Every other cell must have its
        // own non-default, non-null typeface.
        assertEquals(activity.getString(R.string.font_default), name(grid, 0).getText().toString());
        assertSame(Typeface.DEFAULT, name(grid, 0).getTypeface());
        assertEquals("Roboto", name(grid, 1).getText().toString());
        for (int i = 1; i < grid.getChildCount(); i++) {
            assertNotSame(Typeface.DEFAULT, name(grid, i).getTypeface());
            assertNotNull(name(grid, i).getTypeface());
        }

        // Cell 12, the last one, is the downloaded font, which sits after the bundled fonts.
        grid.performItemClick(grid.getChildAt(12), 12, 12);
        assertEquals(downloaded.getName(), editText.getTypefaceName());
        assertEquals(downloaded.getFilePath(), editText.getTypefacePath());
        // The edit field must use the very Typeface instance that FontManager holds for that file
        // path.
        assertSame(FontManager.getInstance().getTypeface(downloaded.getFilePath()), editText.getTypeface());
    }

    @Test
    public void addFontButton_opensTheStore_andItsResultReloadsTheList() throws Exception {
        openNew();
        option(R.id.btn_font);
        GridView grid = (GridView) panel().getView().findViewById(R.id.frag_fonts_grid_view);
        // No downloaded font in this test, so there are 12 cells: the default entry plus the 11
        // bundled fonts.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 12);

        // The add button starts FontActivity, read below as the next started activity.
        panel().getView().findViewById(R.id.add_btn_tv).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(FontActivity.class.getName(), store.getComponent().getClassName());

        saveDownloadedFont();
        // The panel's onActivityResult is called directly after a font has been saved. It reloads
        // the list, which grows to 13 cells.
        panel().onActivityResult(999999, Activity.RESULT_OK, null);
        waitFor(() -> grid.getAdapter().getCount() == 13);
    }

    @Test
    public void doneText_becomesATextStickerOnTheCanvas_whichEditsFromItsStyle() throws Exception {
        FontBean font = saveDownloadedFont();
        openNew();
        editText.setText("Hi");
        option(R.id.btn_text_color);
        panel().getView().findViewById(R.id.mode_stroke).performClick();
        int stroke = touchPad(200, 60);
        option(R.id.btn_font);
        GridView grid = (GridView) panel().getView().findViewById(R.id.frag_fonts_grid_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 13);
        layout(grid);
        // Also waits for the downloaded file's typeface, so the cell click below has one to apply.
        waitFor(() -> FontManager.getInstance().getTypeface(font.getFilePath()) != null);
        grid.performItemClick(grid.getChildAt(12), 12, 12);
        activity.findViewById(R.id.btn_done).performClick();
        TextEditActivity.TextStickerInfo info = (TextEditActivity.TextStickerInfo) shadowOf(activity)
                .getResultIntent().getSerializableExtra("result_key_text_sticker_info");

        // What the editor does with the result: a text wrapper on its canvas.
        Context context = RuntimeEnvironment.getApplication();
        // Builds the sticker from the returned TextStickerInfo: a text sticker wrapped as a TEXT
        // category wrapper.
        TextEditState sticker = (TextEditState) WatermarkWrapperGenerator.createTextWrapper(context,
                WatermarkWrapperGenerator.createTextSticker(context, info),
                WatermarkWrapperGenerator.Category.TEXT, 1, info);
        MagicTextView text = (MagicTextView) sticker.getTextViews()[0];
        assertEquals("Hi", text.getText().toString());
        assertEquals(stroke, text.getStrokeColor());
        assertSame(FontManager.getInstance().getTypeface(font.getFilePath()), text.getTypeface());
        // drawsColor shows that the outline reaches the rendered pixels, not only the stored
        // stroke colour.
        assertTrue(drawsColor(text, stroke));

        // A double tap on it opens the editor with the sticker's style.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The sticker's style is turned back into a TextStickerInfo and started with request code
        // 10000. The intent captured from that start opens the editor below.
        TextEditActivity.start(caller, AppUtils.buildTextStickerInfo(text), 10000);
        open(shadowOf(caller).getNextStartedActivityForResult().intent);
        assertEquals("Hi", editText.getText().toString());
        assertEquals(stroke, editText.getStrokeColor());
        assertEquals(font.getName(), editText.getTypefaceName());
    }

    private FontBean saveDownloadedFont() throws Exception {
        // The file goes into AppConfig.fontsDir, where the entry's file path points.
        // REPLACE_EXISTING lets several tests copy it in turn.
        File file = new File(AppConfig.fontsDir, "Arvo-Italic.ttf");
        Files.copy(new File("stubs/server/data/fonts/Arvo-Italic.ttf").toPath(), file.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        FontBean font = new FontBean();
        font.setId(1);
        font.setName(file.getName());
        font.setDisplayName("Arvo Italic");
        font.setFilePath(file.getPath());
        font.setTextFont(true);
        font.setDownload(true);
        font.setDownloadTime(System.currentTimeMillis());
        // Marked as a downloaded text font before saving, and the panel tests count it among the
        // listed fonts.
        FontRepository.getInstance().saveFont(font);
        return font;
    }

    /**
     * Taps a tab of the option bar; its panel is in place once the main looper ran.
     */
    private void option(int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Fragment panel() {
        // Whichever fragment sits in the container right now, so it is looked up again after each
        // option call.
        return activity.getFragmentManager().findFragmentById(R.id.sticker_text_info_container);
    }

    private SeekBar seekBar() {
        return (SeekBar) panel().getView().findViewById(R.id.alpha_seek_bar);
    }

    /**
     * Lays the pad out 360 px wide, draws it, touches it and returns the pad's colour there.
     */
    private int touchPad(int x, int y) {
        ColorPadView pad = (ColorPadView) panel().getView().findViewById(R.id.color_pad_view);
        // The width is fixed at exactly 360 px, and the height is left to the pad's own measure.
        pad.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        pad.layout(0, 0, pad.getMeasuredWidth(), pad.getMeasuredHeight());
        // Drawn once onto a scratch bitmap sized to the layout before the touch, as a frame would
        // be.
        pad.draw(new Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The expected colour is taken from the colorpad drawable, scaled without filtering to the
        // pad's laid-out size and sampled at the touch point. The assertions treat this as the
        // colour the pad picks there.
        Bitmap colors = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.getResources(),
                R.drawable.colorpad), pad.getWidth(), pad.getHeight(), false);
        return colors.getPixel(x, y);
    }

    /**
     * Draws the view alone and tells whether some pixel shows the colour.
     */
    private static boolean drawsColor(View view, int color) {
        // Unspecified specs let the view take its natural size, so the whole text and its outline
        // get drawn.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Compares whole ARGB ints, so only a pixel with exactly the same alpha and RGB counts.
        // The scan stops at the first match.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int horizontal(int gravity) {
        // For example, Gravity.CENTER (0x11) masked with 0x07 gives 0x01, CENTER_HORIZONTAL, so
        // any vertical bits in the edit field's gravity are ignored.
        return gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private static void layout(GridView grid) {
        // Fixed exact sizes stand in for a screen, since the grid is measured and laid out here by
        // hand.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 3000);
    }

    private static TextView name(GridView grid, int position) {
        return (TextView) grid.getChildAt(position).findViewById(R.id.cell_font_item_name);
    }
}
