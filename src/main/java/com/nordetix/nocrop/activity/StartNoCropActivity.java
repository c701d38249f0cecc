/*
 * Start screen with two entry points. The gallery button opens the album picker, naming
 * CustomActivity as the screen to open after picking, and the info button shows a promo dialog
 * with a camera callback. A result under the pick request code is shared as an image to this app's
 * own send handler, and the last image URI survives activity recreation through the saved-state
 * bundle.
 */
package com.nordetix.nocrop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.nordetix.album.activity.ImagePickActivity;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.callback.CameraCallback;
import com.nordetix.nocrop.analytics.GaTracker;
import com.nordetix.nocrop.analytics.HomeLogger;
import com.nordetix.nocrop.widget.SelfiePromoDialog;

public class StartNoCropActivity extends BaseActivity implements View.OnClickListener {

    private static final int REQ_PICK_IMAGE = 0x12c;
    /**
     * Saved in onSaveInstanceState and restored in onCreate under "image_uri", so it survives
     * recreation and serves as the fallback when a pick result has no URI.
     */
    Uri imageUri;
    private SelfiePromoDialog editWidget;
    CameraCallback pickListener = new StartCameraListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("image_uri");
        }
        setContentView(R.layout.fragment_card_screen);
        initPlaceholder();
        // Must run after setContentView, because the toolbar is looked up in the inflated layout.
        getProcessArgs();
        initClickListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("image_uri", imageUri);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initPlaceholder() {

    }

    private void getProcessArgs() {
        setupToolbar("Edit");
        editWidget = new SelfiePromoDialog(this);
    }

    private void initClickListeners() {
        findViewById(R.id.egallery).setOnClickListener(this);
        findViewById(R.id.view_info_input).setOnClickListener(this);
    }


    private void setupToolbar(String text) {
        final Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle(text);
        // The toolbar must be installed as the support action bar before getSupportActionBar is
        // used below. The Up arrow then reaches onOptionsItemSelected as android.R.id.home, which
        // acts like Back.
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(true);
        this.getSupportActionBar().setDisplayUseLogoEnabled(false);
        this.getSupportActionBar().setDisplayShowHomeEnabled(false);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and only the pick request code is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_PICK_IMAGE:
                    handlePickResult(data);
                    break;
            }
        }
    }

    private void shareImage(final Uri uri) {
        GaTracker.setScreenName(this.getApplicationContext(), R.string.ga_share);
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // Restricting the intent to this package keeps the share inside the app; the SOURCE extra
        // is always true here.
        intent.setPackage(this.getPackageName());
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra("SOURCE", true);
        startActivity(intent);
    }

    private void handlePickResult(Intent data) {
        if (data != null) {
            final Uri uri = data.getData();
            // If the result carries no URI, the previously stored one is shared instead, such as
            // one restored after recreation.
            if (data.getData() != null) {
                this.imageUri = uri;
            }
        }
        shareImage(imageUri);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.egallery:
                HomeLogger.logGallery(this);
                Intent intent = new Intent(this, ImagePickActivity.class);
                // The picker is told by class name which activity to open next.
                intent.putExtra("param_key_target_activity_name", CustomActivity.class.getName());
                startActivity(intent);
                break;
            case R.id.view_info_input:
                HomeLogger.logCameraBestMe(this);
                editWidget.show(pickListener);
                break;
        }
    }


}
