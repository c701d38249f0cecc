/*
 * Builds a mirror collage from one photo and a template folder, then saves it. onCreate decodes
 * the photo, and loadTemplate parses config.xml twice: a first pass collects the block rectangles
 * and minimum scales, then a freshly opened parser goes to MirrorRectInnerJigsawData, which reads
 * the file again. The resulting JigsawBlockGroup is shown in a JigsawView laid out at 1080 by 1080
 * and scaled down to the screen width. save() draws that same template into an off-screen bitmap,
 * so it captures the user's latest moves.
 */
package com.example.rcplatform.library_mirror;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.mirrorgrid.jigsaw.bean.JigsawBlockGroup;
import com.nordetix.mirrorgrid.jigsaw.bean.MirrorRectInnerJigsawData;
import com.nordetix.mirrorgrid.jigsaw.widget.JigsawView;
import com.nordetix.moreapp.util.RCImageUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Edits one photo (Intent.EXTRA_STREAM) in a downloaded mirror template: the photo fills every
 * block of the template, a drag or pinch moves the blocks as the template's rules mirror them, and
 * Save writes the square result as a JPEG into "save_path".
 * <p>
 * The template folder ("config_folder_path") holds config.xml, on a 1080 square:
 * &lt;rect left top right bottom scale/&gt; per block, then the move rules
 * &lt;op_block index scaleX scaleY&gt;&lt;block index x y/&gt;...&lt;/op_block&gt; that
 * XmlJigsawBlockGroup reads.
 */
public class MirrorActivity extends AppCompatActivity {
    /**
     * Edge of the square in every coordinate space here: the decode bound for the photo, the
     * template's config units, the view's own layout size and the saved bitmap.
     */
    static final int SIZE = 1080;

    /**
     * Set only once a template has loaded; the save button's listener is attached after it, so
     * save() always runs with a view.
     */
    JigsawView jigsawView;
    private String savePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror);
        Intent intent = getIntent();
        savePath = intent.getStringExtra("save_path");
        String photoPath = intent.getStringExtra(Intent.EXTRA_STREAM);
        File config = new File(intent.getStringExtra("config_folder_path"), "config.xml");

        // An absent or empty path yields no photo, which ends the screen below; otherwise the
        // decode gets SIZE as its bounds and the file's own rotation angle.
        Bitmap photo = photoPath == null || photoPath.length() == 0 ? null
                : RCImageUtils.decodeSampledBitmapFromFile(photoPath, SIZE, SIZE, RCImageUtils.getImageAngle(photoPath));
        // Short-circuits so loadTemplate runs only with a decoded photo and an existing config
        // file.
        JigsawBlockGroup template = photo == null || !config.exists() ? null : loadTemplate(config, photo);
        // Every failure path (no photo, no config, a parse error, no rect) arrives here as null
        // and leaves before any view or listener exists.
        if (template == null) {
            Toast.makeText(this, R.string.mirror_open_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The view works on the template's 1080 square and is scaled to the screen width.
        FrameLayout frame = (FrameLayout) findViewById(R.id.fl_jv);
        // The frame is made as tall as the screen is wide, giving a square slot.
        int width = getResources().getDisplayMetrics().widthPixels;
        frame.getLayoutParams().height = width;
        jigsawView = new JigsawView(this);
        // Scaling about the top-left corner keeps the shrunken view at the frame's origin; with
        // the default centre pivot it would shrink toward the middle of its 1080 box and sit
        // offset.
        jigsawView.setPivotX(0);
        jigsawView.setPivotY(0);
        // For a 720-pixel-wide screen the factor is 720 / 1080 = 0.667, so the 1080 layout draws
        // as 720 and exactly fills the square frame, while the template keeps working in 1080
        // units.
        jigsawView.setScaleX(width / (float) SIZE);
        jigsawView.setScaleY(width / (float) SIZE);
        frame.addView(jigsawView, new FrameLayout.LayoutParams(SIZE, SIZE));
        jigsawView.setJigsawTemplate(template);

        findViewById(R.id.bt_mirror_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Returns null on any exception, such as a missing rect attribute, a malformed number or a
     * read error, and also when the file has no rect element; onCreate treats null as failure.
     */
    private JigsawBlockGroup loadTemplate(File config, Bitmap photo) {
        try {
            ArrayList<int[]> rects = new ArrayList<>();
            ArrayList<Float> scales = new ArrayList<>();
            XmlPullParser parser = openParser(config);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "rect".equals(parser.getName())) {
                    // Rects are kept in document order, which is the block order; attributes go in
                    // as left, top, right, bottom.
                    rects.add(new int[]{intAttr(parser, "left"), intAttr(parser, "top"), intAttr(parser, "right"), intAttr(parser, "bottom")});
                    String scale = parser.getAttributeValue(null, "scale");
                    // A rect without a scale attribute gets a minimum scale of 1.
                    scales.add(scale == null ? 1f : Float.parseFloat(scale));
                }
            }
            if (rects.isEmpty()) {
                return null;
            }
            // Flattens the rects four ints per block: with two rects the array has 8 entries and
            // block 1 fills indexes 4 to 7, while minScales[i] stays paired with block i.
            int[] rectDatas = new int[rects.size() * 4];
            float[] minScales = new float[rects.size()];
            for (int i = 0; i < rects.size(); i++) {
                System.arraycopy(rects.get(i), 0, rectDatas, i * 4, 4);
                minScales[i] = scales.get(i);
            }
            // The first parser has already run to END_DOCUMENT, so the template builder gets a
            // newly opened one.
            return new MirrorRectInnerJigsawData(0, rectDatas, minScales)
                    .createJigsawTemplate(this, photo, openParser(config));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the whole file into memory and closes it before returning, so the parser holds no open
     * file; the bytes are decoded as UTF-8.
     */
    private static XmlPullParser openParser(File file) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                bytes.write(buf, 0, n);
            }
            parser.setInput(new ByteArrayInputStream(bytes.toByteArray()), "utf-8");
        } finally {
            in.close();
        }
        return parser;
    }

    /**
     * A missing attribute reaches parseInt as null and throws NumberFormatException, which
     * loadTemplate catches.
     */
    private static int intAttr(XmlPullParser parser, String name) {
        return Integer.parseInt(parser.getAttributeValue(null, name));
    }

    /**
     * Draws the blocks without selection marks into a 1080 square and writes it as
     * save_path/mirror_&lt;time&gt;.jpg; the photo screens are told to reload.
     */
    void save() {
        // The SAVE state is held only around the draw and set back to NORMAL before any file work,
        // so a write failure does not leave the view in it.
        jigsawView.setJigsawState(JigsawView.JigsawState.SAVE);
        Bitmap result = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // White fills any area no block covers, since JPEG keeps no transparency.
        canvas.drawColor(0xFFFFFFFF);
        jigsawView.getJigsawTemplate().draw(canvas, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        jigsawView.setJigsawState(JigsawView.JigsawState.NORMAL);
        File dir = new File(savePath);
        // The result of mkdirs is not checked; an unusable folder surfaces as an IOException from
        // the stream below and ends in the failure toast.
        dir.mkdirs();
        File out = new File(dir, "mirror_" + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream os = new FileOutputStream(out);
            try {
                // JPEG at quality 95.
                result.compress(Bitmap.CompressFormat.JPEG, 95, os);
            } finally {
                os.close();
            }
            // Reached only after the stream has been written and closed without an exception.
            LayoutLibManager.sendRefreshBroadcast(this);
            Toast.makeText(this, R.string.mirror_saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.mirror_save_failed, Toast.LENGTH_SHORT).show();
        } finally {
            // The bitmap is recycled on success and failure alike; nothing keeps it after this
            // method.
            result.recycle();
        }
    }
}
