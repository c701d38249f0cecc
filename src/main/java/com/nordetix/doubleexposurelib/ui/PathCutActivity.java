/*
 * Lets the user cut a region out of a bitmap received through BitmapStore, and returns the cut
 * through the same store. initViews builds a square editing area, as tall as the screen is wide,
 * that hosts a JigsawRenderer over the source bitmap. It also adds a floating JigsawControlPanel,
 * which touches near it push to the other side of the screen. Done renders the cut at the source
 * size, stores it under a result key and sets RESULT_OK. Back, up or an empty renderer end with
 * RESULT_CANCELED, and onDestroy passes the source bitmap to BitmapUtil.recycle.
 */
package com.nordetix.doubleexposurelib.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordetix.doubleexposurelib.R;
import com.nordetix.doubleexposurelib.common.BitmapStore;
import com.nordetix.doubleexposurelib.common.BitmapUtil;
import com.nordetix.doubleexposurelib.ui.widget.JigsawControlPanel;
import com.nordetix.doubleexposurelib.ui.widget.JigsawLayout;
import com.nordetix.doubleexposurelib.ui.widget.JigsawRenderer;
import com.nordetix.layoutlib.util.LogUtil;
import com.nordetix.layoutlib.util.ScreenUtils;

public class PathCutActivity extends BaseActivity {
    public int defaultMargin = 25;

    /**
     * Before starting, the caller must put the input under "KEY_REQUEST_CUT_BITMAP". On RESULT_OK
     * it reads the cut from BitmapStore under "KEY_CUT_BITMAP_RESULT".
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PathCutActivity.class), requestCode);
    }

    Toolbar toolbar;
    JigsawLayout jigsawLayout;
    RelativeLayout rootLayout;
    ImageView displayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path_cut);
        // Any exception during setup, including the one initViews throws when no input bitmap is
        // stored, cancels the result and closes the screen instead of crashing it.
        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finishActivity();
        }
    }

    private JigsawRenderer renderer;
    private JigsawControlPanel controlPanel;
    private int layoutHeight;

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        jigsawLayout = (JigsawLayout) findViewById(R.id.jigsaw_layout);
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        displayView = (ImageView) findViewById(R.id.display);

        setSupportActionBar(toolbar);
        // The screen width becomes the layout height, so the editing area is square.
        // dispatchTouchEvent also reads this value as the screen width.
        layoutHeight = ScreenUtils.getScreenWidth(context);
        sourceBitmap = BitmapStore.getInstance().get("KEY_REQUEST_CUT_BITMAP");
        if (sourceBitmap == null) {
            throw new IllegalArgumentException("input bitmap is null");
        }
        controlPanel = new JigsawControlPanel(this);
        renderer = new JigsawRenderer(this, sourceBitmap, null, controlPanel);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) jigsawLayout.getLayoutParams();
        params.height = layoutHeight;
        jigsawLayout.setLayoutParams(params);
        jigsawLayout.addView(renderer);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(ScreenUtils.dp2px(this, 10), ScreenUtils.dp2px(this, 60), 0, 0);
        controlPanel.setLayoutParams(params2);
        rootLayout.addView(controlPanel);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        // Example at 3 px per dp on a 1080 px wide screen: a touch with y between 180 and 630 px
        // and x above 420 px moves the panel left, with a 10 dp margin. An x below 540 px moves it
        // right. For x between 420 and 540 both blocks run and the second wins, so the panel ends
        // up on the right.
        if (x > layoutHeight - ScreenUtils.dp2px(this, 220) && y < ScreenUtils.dp2px(this, 210) && y > ScreenUtils.dp2px(this, 60)) {
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.setMargins(ScreenUtils.dp2px(this, 10), ScreenUtils.dp2px(this, 60), 0, 0);
            controlPanel.setLayoutParams(params2);
        }
        if (x < ScreenUtils.dp2px(this, 180) && y < ScreenUtils.dp2px(this, 210) && y > ScreenUtils.dp2px(this, 60)) {
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.setMargins(0, ScreenUtils.dp2px(this, 60), ScreenUtils.dp2px(this, 10), 0);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            controlPanel.setLayoutParams(params2);
        }
        // Moving the panel never consumes the event, so it still reaches the renderer and other
        // views as usual.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_double_exposure, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_done) {
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finishActivity();
    }

    private void finishWithResult() {
        if (renderer.isEmpty()) {
            onBackPressed();
        } else {
            // Asks for output at the source bitmap's dimensions, and the log line below prints
            // both sizes side by side for comparison.
            Bitmap b = renderer.renderBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight());
            LogUtil.log(b.getWidth() + "_" + b.getHeight() + " origin:" +
                    sourceBitmap.getWidth() + "_" + sourceBitmap.getHeight());
            // Only the copy is stored, and the rendered bitmap goes to BitmapUtil.recycle, so
            // nothing else keeps b alive after this point.
            Bitmap bm = BitmapUtil.copy(b, -1);
            BitmapUtil.recycle(b);
            BitmapStore.getInstance().put("KEY_CUT_BITMAP_RESULT", bm);
            setResult(RESULT_OK);
            finishActivity();
        }
    }

    private Bitmap sourceBitmap;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BitmapUtil.recycle(sourceBitmap);
    }
}
