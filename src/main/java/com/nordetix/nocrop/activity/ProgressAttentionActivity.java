/*
 * Shows a progress count in a text view that fades in on update, and schedules a hide task 500 ms
 * after the latest update. The view and both animators are set up lazily on the first call.
 */
package com.nordetix.nocrop.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.os.Handler;
import android.widget.TextView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.callback.ColorPickingCallback;

public class ProgressAttentionActivity extends BaseActivity implements ColorPickingCallback {

    private TextView countText;
    private final int hideDelayMs = 500;
    private Animator fadeIn;
    Animator fadeOut;
    private Runnable hideRunnable = new ProgressStartRunnable(this);
    private Handler handler = new Handler();

    @Override
    public void showProgress(int curProgress) {
        if (countText == null) initViews();
        // This is still null when the layout has no count view, and then updates are ignored.
        if (countText == null) return;
        if (fadeOut.isRunning()) fadeOut.cancel();
        // Removing the pending task before reposting restarts the 500 ms delay. With updates every
        // 100 ms, the task runs only 500 ms after the last one.
        handler.removeCallbacks(hideRunnable);
        countText.setText(curProgress + "");
        if (getProcessArgs()) fadeIn.start();
        handler.postDelayed(hideRunnable, hideDelayMs);
    }

    private boolean getProcessArgs() {
        // True only when the text is not fully opaque and no fade-in is running, so repeated
        // updates don't restart the animation.
        return !(countText.getAlpha() == 1F || fadeIn.isRunning());
    }

    private void initViews() {
        countText = (TextView) findViewById(R.id.count);
        fadeIn = AnimatorInflater.loadAnimator(this, android.R.animator.fade_in);
        fadeOut = AnimatorInflater.loadAnimator(this, android.R.animator.fade_out);
        fadeOut.setTarget(countText);
        fadeIn.setTarget(countText);
    }

}
