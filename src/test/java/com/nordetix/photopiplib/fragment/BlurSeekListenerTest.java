/*
 * Checks that the blur slider's listener sends each progress change to the fragment's callback as
 * a preview, then commits the last value when the touch ends.
 */
package com.nordetix.photopiplib.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlurSeekListenerTest {

    @Test
    public void thePreviewAndTheCommitGetTheSlidersCurrentValue() {
        final List<String> calls = new ArrayList<>();
        BlurFragment fragment = new BlurFragment();
        Bundle args = new Bundle();
        args.putInt(BlurFragment.progressKey, 100);
        fragment.setArguments(args);
        // Arguments go in before onCreate, which is called directly without a host, so the
        // fragment starts from a progress of 100.
        fragment.onCreate(null);
        fragment.callback = new BlurCallback() {
            @Override
            public void onPreview(int brightness) {
                calls.add("preview " + brightness);
            }

            @Override
            public void onCommit(int brightness) {
                calls.add("commit " + brightness);
            }
        };
        // The bar is never moved and keeps its default 0, so the commit of 30 shows the value
        // comes from the last change, not from the bar or the starting 100.
        SeekBar seekBar = new SeekBar(RuntimeEnvironment.getApplication());
        BlurSeekListener listener = new BlurSeekListener(fragment);

        listener.onProgressChanged(seekBar, 40, true);
        listener.onProgressChanged(seekBar, 30, true);
        listener.onStopTrackingTouch(seekBar);

        assertEquals("[preview 40, preview 30, commit 30]", calls.toString());
    }
}
