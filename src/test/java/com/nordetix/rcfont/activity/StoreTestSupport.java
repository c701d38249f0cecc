/*
 * Helpers for the rcfont activity tests: a poll that sleeps and idles the main looper until a
 * condition holds, and a tap that lays the grid out first.
 */
package com.nordetix.rcfont.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.function.BooleanSupplier;

/**
 * Waiting for work on other threads (server replies, downloads, decodes) while the main looper
 * runs, and tapping a grid cell.
 */
final class StoreTestSupport {
    static void waitFor(BooleanSupplier done) {
        // At most 1500 rounds of 20 ms, about 30 seconds, before the final assert fails.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idling runs main-thread work that background threads posted, such as adapter
            // updates.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void tapCell(RecyclerView grid, int position) {
        // A RecyclerView creates view holders only during layout, so without measure and layout
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
