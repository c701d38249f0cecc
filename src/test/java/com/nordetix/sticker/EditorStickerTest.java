/*
 * Uses the sticker library through the nocrop editor. A shared helper opens the editor on a
 * generated JPEG. One test picks a built-in sticker through the picker activity and checks that
 * one more view lands on the canvas. The other test registers a hand-made background category and
 * checks that the background panel lists it. Native graphics mode makes the bitmaps below really
 * encode and decode.
 */
package com.nordetix.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.CustomActivity;
import com.nordetix.nocrop.bean.FullImageBgCate;
import com.nordetix.nocrop.widget.TouchParentLayout;
import com.nordetix.sticker.activity.StickersActivity;
import com.nordetix.sticker.bean.StickerCate;
import com.nordetix.sticker.manager.StickerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The sticker library as the editor uses it: the sticker tool and the background panel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStickerTest {

    @Before
    public void mountStorage() {
        // Reports external storage as mounted for every test, for editor and library code that
        // checks the state first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Writes a 300 by 200 single-colour JPEG to the cache dir and opens the editor with it as the
     * EXTRA_STREAM of a send intent, the way another app shares a photo.
     */
    private static CustomActivity openEditor() throws Exception {
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(file))
                .setClass(RuntimeEnvironment.getApplication(), CustomActivity.class);
        CustomActivity activity = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        // Waits up to 200 rounds of 20 ms for the canvas to get a child; unlike the other wait
        // helpers it never asserts, so a timeout surfaces in the caller's checks.
        for (int i = 0; i < 200 && ((TouchParentLayout) activity.findViewById(R.id.touch_parent)).getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * The tool buttons sit in a row two levels below the list's first child, so the positions
     * passed in depend on that nesting.
     */
    private static void tapTool(CustomActivity activity, int position) {
        HListView tools = (HListView) activity.findViewById(R.id.layout_choose);
        android.view.ViewGroup row = (android.view.ViewGroup) ((android.view.ViewGroup) tools.getChildAt(0)).getChildAt(0);
        row.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stickerTool_picksABuiltInSticker_ontoTheCanvas() throws Exception {
        CustomActivity editor = openEditor();
        TouchParentLayout canvas = (TouchParentLayout) editor.findViewById(R.id.touch_parent);
        // Counted first, since the canvas already holds views once the editor has opened.
        int before = canvas.getChildCount();

        tapTool(editor, 3);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(StickersActivity.class.getName(), request.intent.getComponent().getClassName());
        // The editor must start the picker for a result under request code 10002.
        assertEquals(10002, request.requestCode);

        StickersActivity picker = Robolectric.buildActivity(StickersActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) picker.findViewById(com.nordetix.sticker.R.id.gv_stickers)).performItemClick(null, 0, 0);
        // Robolectric does not hand results between activities, so the picker's result is
        // delivered by hand; the request intent lets the shadow find the original request code.
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 1, canvas.getChildCount());
    }

    @Test
    public void downloadedBackgroundCategory_showsInTheBackgroundPanel() throws Exception {
        StickerManager manager = StickerManager.getInstance(RuntimeEnvironment.getApplication());
        // A category whose folder comes from the manager's own getCateDirPath(1, 101), so it is
        // laid out like a downloaded one.
        StickerCate cate = new StickerCate(101, 1, "101", "", "", "", 0, manager.getCateDirPath(1, 101));
        new File(cate.getStickerDirPath()).mkdirs();
        Bitmap tile = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // One 20 by 20 PNG gives the category a file to show.
        FileOutputStream out = new FileOutputStream(new File(cate.getStickerDirPath(), "1.png"));
        tile.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Registered before the editor opens, so the background panel sees it when it builds its
        // list.
        manager.addCate(cate);

        CustomActivity editor = openEditor();
        // Tool 2 shows the background panel as a fragment in option_container.
        tapTool(editor, 2);
        HListView categories = (HListView) editor.getFragmentManager().findFragmentById(R.id.option_container)
                .getView().findViewById(R.id.categoryListView);
        ListAdapter adapter = categories.getAdapter();
        boolean listed = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            // |= keeps scanning every item; a match needs a FullImageBgCate whose local folder
            // equals the category's folder.
            listed |= adapter.getItem(i) instanceof FullImageBgCate
                    && ((FullImageBgCate) adapter.getItem(i)).getLocalDir().equals(new File(cate.getStickerDirPath()));
        }
        assertTrue(listed);
        // Unregisters the category so it does not stay listed after this test.
        manager.removeCate(cate);
    }
}
