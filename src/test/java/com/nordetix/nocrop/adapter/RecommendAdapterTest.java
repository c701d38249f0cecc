/*
 * Fills the recommend table through RecommendDb and checks what RecommendAdapter shows in a
 * RecyclerView set as an activity's content. The first test inserts two plain rows and reads the
 * names from the first two row views. The second writes a 4 by 4 GIF into the app's files dir and
 * points a type 1 row's gif_url at it as a file Uri. It then waits until that row's gif view holds
 * a GifDrawable.
 */
package com.nordetix.nocrop.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.db.RecommendDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class RecommendAdapterTest {

    /** The home's recommendation list shows the cached recommendations, one row each. */
    @Test
    public void listShowsDatabaseRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Rows are inserted through the activity's context, and the adapter built later on the
        // same context reads them.
        RecommendDb db = new RecommendDb(activity);
        for (String name : new String[]{"Collage Maker", "Selfie Camera"}) {
            ContentValues row = new ContentValues();
            // For example, "Collage Maker" becomes "com.example.collagemaker".
            row.put("package_name", "com.example." + name.replace(" ", "").toLowerCase());
            row.put("app_name", name);
            // An empty preview_url and type 0 set these rows apart from the type 1 GIF row in the
            // next test.
            row.put("preview_url", "");
            row.put("type", 0);
            db.getWritableDatabase().insert("recommend", null, row);
        }

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecommendAdapter(activity));
        activity.setContentView(list);
        // Attaching the list and then idling the main looper lets the layout pass create the row
        // views that are read below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getAdapter().getItemCount());
        // Rows appear in the order they were inserted.
        assertEquals("Collage Maker", ((TextView) list.getChildAt(0).findViewById(R.id.name_view)).getText().toString());
        assertEquals("Selfie Camera", ((TextView) list.getChildAt(1).findViewById(R.id.name_view)).getText().toString());
    }

    /** A GIF recommendation (type 1) is fetched into the loader's cache and shown through the GIF view. */
    @Test
    public void gifRowShowsItsGif() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File gif = new File(activity.getFilesDir(), "promo.gif");
        // ImageIO writes a real GIF, so the loader is handed a decodable file.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "gif", gif);
        ContentValues row = new ContentValues();
        row.put("package_name", "com.example.gif");
        row.put("app_name", "Gif Maker");
        // The GIF is referenced by a file Uri, so no network fetch is needed.
        row.put("gif_url", Uri.fromFile(gif).toString());
        row.put("type", 1);
        new RecommendDb(activity).getWritableDatabase().insert("recommend", null, row);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecommendAdapter(activity));
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView gifView = (ImageView) list.getChildAt(0).findViewById(R.id.gif_view);
        // Tries up to 500 times with 10 ms sleeps, roughly 5 s, running the main looper each time
        // so work handed back to the main thread can set the drawable.
        for (int i = 0; i < 500 && !(gifView.getDrawable() instanceof pl.droidsonroids.gif.GifDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(gifView.getDrawable() instanceof pl.droidsonroids.gif.GifDrawable);
    }
}
