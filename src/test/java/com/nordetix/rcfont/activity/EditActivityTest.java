/*
 * Drives the photo editor end to end under Robolectric with native graphics, so bitmaps hold real
 * pixels that can be read back. Before each test a template is unpacked into the cache; each test
 * then opens the editor the way the store does and waits until the background and fonts are ready.
 * The tests add texts and stickers, style a text through the colour pads and panels, swap the
 * background for a gallery or camera photo, and save. Results are checked by reading pixels, the
 * sticker layer's children and the intents the editor starts, with posted work made to finish by
 * idling the main looper inside waitFor.
 */
package com.nordetix.rcfont.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.nordetix.nocrop.activity.TextEditActivity;
import com.nordetix.nocrop.activity.TextEditActivity.TextStickerInfo;
import com.nordetix.nocrop.widget.MagicTextView;
import com.nordetix.rcfont.R;
import com.nordetix.rcfont.config.EditActivityConfig;
import com.nordetix.rcfont.download.AppPrefs;
import com.nordetix.rcfont.widget.ColorPadView;
import com.nordetix.rcfont.widget.FullImageBackgroundView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    private Application app;
    /**
     * Root the template folder lives under; startEdit gets it so the editor finds birthday/
     * beneath it.
     */
    private File zipRoot;
    /**
     * Folder the editor saves into; the save test expects exactly one file here afterwards.
     */
    private File photoDir;

    /**
     * A downloaded template as the store unpacks it: zipSaveRoot/birthday/ with its description,
     * background and an image sticker.
     */
    @Before
    public void unpackTemplate() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A device with its shared storage mounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        zipRoot = new File(app.getCacheDir(), "zipsave");
        photoDir = new File(app.getCacheDir(), "photos");
        File folder = new File(zipRoot, "birthday");
        folder.mkdirs();
        png(new File(folder, "background.png"), 40, 40, 0xFF3F51B5);
        png(new File(folder, "cake.png"), 8, 8, 0xFFFFB300);
        FileOutputStream out = new FileOutputStream(new File(folder, "template.json"));
        // An 800x800 template with one centred text (gravity 17 is Gravity.CENTER), whose "!" the
        // editor shows as a line break, and one 120x120 image sticker at (340, 400) drawn from
        // cake.png.
        out.write(("{\"w\":800,\"h\":800,\"background\":\"background.png\",\"is_local\":false,\"has_img_sticker\":true,"
                + "\"text\":[{\"w\":600,\"h\":120,\"x_left\":100,\"y_top\":80,\"font_name\":\"none\",\"text_color\":\"#FFFFFF\","
                + "\"content\":\"Happy!Birthday\",\"font_size\":64,\"gravity\":17}],"
                + "\"small_arrays\":[{\"small_w\":120,\"small_h\":120,\"x_left\":340,\"y_top\":400,\"image_path\":\"cake.png\"}]}").getBytes("UTF-8"));
        out.close();
    }

    /**
     * Writes a solid w by h PNG of one ARGB colour; PNG is lossless, so decoding it gives that
     * colour back unchanged.
     */
    private static void png(File file, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /**
     * The editor as the store's Enter opens it: through EditActivityConfig.startEdit.
     */
    private EditActivity openEditor() {
        // A plain activity serves as the caller; its shadow records the intent startEdit fires
        // instead of launching it, and that intent then builds the editor.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new EditActivityConfig().startEdit(caller, "", "birthday", zipRoot.getPath(), photoDir.getPath());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // The template's background is decoded off the main thread.
        FullImageBackgroundView background = (FullImageBackgroundView) activity.findViewById(R.id.iv_edit_background);
        // A fresh 1x1 bitmap reads 0 until the background view has a decoded image to draw, so a
        // non-zero pixel means the template background has arrived.
        waitFor(() -> {
            Bitmap shown = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            background.drawBackground(new Canvas(shown));
            return shown.getPixel(0, 0) != 0;
        });
        // The second wait needs font_inited_version in app_init to read 1; the default of 0 passed
        // here keeps it waiting until that value is written.
        waitFor(() -> AppPrefs.getInt(app, "app_init", "font_inited_version", 0) == 1);
        return activity;
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each round so work
     * posted from other threads runs; then waits 100 ms and idles once more before the final
     * assert, so a condition still false fails the test instead of hanging it.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The background decode posts its update once more after the last reload.
        try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static ViewGroup stickers(Activity activity) {
        return (ViewGroup) activity.findViewById(R.id.fl_sticker_layer);
    }

    /**
     * Clicks the text button, checks that TextEditActivity was started, and feeds back an OK
     * result with a white TextStickerInfo; the new text is read as the layer's last child, so the
     * editor must append it at the end.
     */
    private MagicTextView addText(EditActivity activity, String text) {
        activity.findViewById(R.id.btn_pop_text).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextEditActivity.class.getName(), started.getComponent().getClassName());
        TextStickerInfo info = new TextStickerInfo();
        info.text = text;
        info.textColor = Color.WHITE;
        Intent result = new Intent().putExtra("result_key_text_sticker_info", info);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup layer = stickers(activity);
        return (MagicTextView) layer.getChildAt(layer.getChildCount() - 1);
    }

    /**
     * Touches the colour pad at (x, y) and returns the colour of the pad's image there.
     */
    private static int pick(ColorPadView pad, int x, int y) {
        // The expected colour comes from the pad's drawable scaled, without filtering, to the
        // pad's laid-out size, so padIn must have run first; the down and up at one point make the
        // tap. Callers OR in 0xFF000000 so the comparison is made at full alpha.
        Bitmap image = BitmapFactory.decodeResource(pad.getResources(), R.drawable.color_pad);
        int color = Bitmap.createScaledBitmap(image, pad.getWidth(), pad.getHeight(), false).getPixel(x, y);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        return color;
    }

    private static ColorPadView padIn(View panel) {
        ColorPadView pad = (ColorPadView) panel.findViewById(R.id.color_picker_grid_panel);
        // Width is fixed at 300 px and height left unspecified for the pad to choose; laying it
        // out at the origin makes the (x, y) given to pick pad-local.
        pad.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        pad.layout(0, 0, pad.getMeasuredWidth(), pad.getMeasuredHeight());
        // The pad builds its scaled colour image on its first draw.
        pad.draw(new Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888)));
        return pad;
    }

    @Test
    public void opensADownloadedTemplate_andSavesThePhotoIntoThePhotoFolder() throws Exception {
        EditActivity activity = openEditor();

        ViewGroup layer = stickers(activity);
        assertEquals(2, layer.getChildCount());
        assertEquals("Happy\nBirthday", ((MagicTextView) layer.getChildAt(0)).getText().toString());
        assertTrue(layer.getChildAt(1) instanceof ImageView);

        // Clicking the menu item with id 1 saves at once: the folder is listed right after, with
        // no wait.
        shadowOf(activity).clickMenuItem(1);

        File[] saved = photoDir.listFiles();
        assertEquals(1, saved.length);
        Bitmap photo = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(1080, photo.getWidth());
        assertEquals(1080, photo.getHeight());
        // Template coordinates scale by 1080/800 = 1.35, so (20, 1060) lies in the bottom-left
        // corner clear of both stickers, and the pixel (540, 621) checked next maps back to (400,
        // 460), inside the cake's box.
        assertColor(0xFF3F51B5, photo.getPixel(20, 1060));
        // The cake sticker sits at (340..460, 400..520) of the 800x800 template.
        assertColor(0xFFFFB300, photo.getPixel(540, 621));
    }

    /**
     * Compares RGB only, each channel within 11, allowing small shifts from scaling; alpha is
     * ignored and the failure message is the actual colour in hex.
     */
    private static void assertColor(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    @Test
    public void addsAText_andSetsItsFontColourAlignmentAndBackground() {
        EditActivity activity = openEditor();
        MagicTextView text = addText(activity, "Hello");
        assertEquals("Hello", text.getText().toString());
        assertTrue(text.isSelected());

        // Font: the panel lists the add cell, then the bundled styles; the first is "bestwishes".
        GridView fonts = (GridView) activity.findViewById(R.id.lv_switch_font);
        // Position 1 is the first bundled style because position 0 is the add cell; the id passed
        // is the same 1.
        fonts.performItemClick(fonts.getAdapter().getView(1, null, fonts), 1, 1);
        assertTrue(text.getTypefacePath(), text.getTypefacePath().endsWith("text_sticker_01/bestwishes.ttf"));
        assertNotSame(Typeface.DEFAULT, text.getTypeface());

        // Colour.
        activity.findViewById(R.id.btn_edit_color).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap at (150, 10) must give the text the colour under that point, made fully opaque.
        int picked = pick(padIn(activity.findViewById(R.id.fm_style_content)), 150, 10);
        assertEquals(picked | 0xFF000000, text.getCurrentTextColor());

        // Alignment.
        activity.findViewById(R.id.btn_text_gravity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_gravity_right).performClick();
        // Only the horizontal bits of the gravity are compared, so a vertical gravity the text
        // keeps does not matter.
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertTrue(activity.findViewById(R.id.iv_gravity_right).isSelected());

        // Text background: goes to the background, not to the text colour.
        int textColor = text.getCurrentTextColor();
        activity.findViewById(R.id.btn_text_bg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The background pad sits in another panel and is tapped at (40, 10); the text colour read
        // just before must stay the same afterwards.
        int bg = pick(padIn(activity.findViewById(R.id.fm_opt_materialstyle)), 40, 10);
        assertEquals(bg | 0xFF000000, ((ColorDrawable) text.getBackground()).getColor());
        assertEquals(textColor, text.getCurrentTextColor());

        // Edit: the text goes to the text editor with its style.
        activity.onBackPressed();
        activity.findViewById(R.id.btn_edit_text).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        // The edit intent carries the sticker's current text and font under text_sticker_info, a
        // different key from the one the result used when adding.
        TextStickerInfo info = (TextStickerInfo) edit.getSerializableExtra("text_sticker_info");
        assertEquals("Hello", info.text);
        assertTrue(info.fontPath.endsWith("bestwishes.ttf"));
    }

    @Test
    public void addsAMaterialSticker() {
        EditActivity activity = openEditor();
        activity.findViewById(R.id.btn_pop_img).performClick();
        GridView materials = (GridView) activity.findViewById(R.id.lv_switch_material);
        // The add cell, then the two built-in materials (and any downloaded ones).
        waitFor(() -> materials.getAdapter().getCount() >= 3);

        // Position 1 is the first built-in material after the add cell; once picked it joins the
        // layer after the template's two stickers, and its panel closes.
        materials.performItemClick(materials.getAdapter().getView(1, null, materials), 1, 1);

        ViewGroup layer = stickers(activity);
        assertEquals(3, layer.getChildCount());
        ImageView sticker = (ImageView) layer.getChildAt(2);
        assertNotNull(sticker.getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.fm_opt_materialstyle).getVisibility());
    }

    @Test
    public void aPhotoFromTheGalleryOrTheCameraBecomesTheBackground() throws Exception {
        EditActivity activity = openEditor();
        FullImageBackgroundView background = (FullImageBackgroundView) activity.findViewById(R.id.iv_edit_background);
        // Both permissions are granted up front, so each button's click can be followed at once by
        // reading the intent it started.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Gallery (request 10011): the picked image is copied and shown.
        File picked = new File(app.getCacheDir(), "picked.png");
        png(picked, 20, 20, 0xFF43A047);
        activity.findViewById(R.id.ll_photo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The result hands back a file Uri of a 20x20 green PNG; the wait passes only when the
        // background draws that exact green.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        waitFor(() -> shownColor(background) == 0xFF43A047);

        // Camera (request 10022): the photo written to the editor's save path is shown.
        activity.findViewById(R.id.ll_camera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        assertNotNull(capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT));
        // The capture result carries no data, so the test writes the photo itself at the editor's
        // save path, creating its folder, before reporting RESULT_OK.
        File taken = new File(EditActivity.getSavePath());
        taken.getParentFile().mkdirs();
        png(taken, 20, 20, 0xFFE53935);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> shownColor(background) == 0xFFE53935);
    }

    /**
     * Draws the background into a 1x1 bitmap and returns its one pixel; unlike assertColor,
     * callers compare it exactly, which the solid test images allow.
     */
    private static int shownColor(FullImageBackgroundView background) {
        Bitmap shown = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        background.drawBackground(new Canvas(shown));
        return shown.getPixel(0, 0);
    }
}
