package com.nordetix.nocrop.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.ad.noadlib.NoAdManager;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.nordetix.nocrop.adapter.RecommendAdapter;
import com.nordetix.nocrop.callback.CameraCallback;
import com.nordetix.nocrop.font.FontUpdater;
import com.nordetix.nocrop.fragment.SettingFragment;
import com.nordetix.nocrop.prefs.RemindPrefs;
import com.nordetix.nocrop.widget.SelfiePromoDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Home screen: camera, photo editing and collage buttons, the promoted-app card and the
 * recommendation list. It also owns the no-ad manager that the purchase broadcast drives.
 */
public class MainActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 300;

    /**
     * The purchase broadcast reaches it through AdBroadcastReceiver; it lives while the home does.
     */
    static NoAdManager noAdManager;

    /** Takes the app list that LoadAppsTask posts. */
    Handler handler = new AppListHandler(this);

    SelfiePromoDialog pickerWidget;
    CameraCallback pickCallback = new CameraCaptureListener(this);
    private PermissionListener cameraPermissionListener = new PermissionGrantedListener(this);

    /** Where the camera writes the photo; set by CameraCaptureListener. */
    Uri imageUri;

    View recommendHeader;
    private View extraCard;
    ImageView extraCardImage;
    TextView extraCardTitle;
    View extraCardIcon;

    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayOptions;

    private DrawerLayout drawerLayout;
    private AdBroadcastReceiver adReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("image_uri");
        }
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_menu);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_pip_collage)
                .showImageOnFail(R.drawable.icon_pip_collage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        pickerWidget = new SelfiePromoDialog(this);

        initRecommendList();
        // The settings live in the drawer that the action bar's home button opens.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.setting_container, new SettingFragment())
                    .commit();
        }

        noAdManager = new NoAdManager(this, "nocrop_noad", new AdCallbackListener(this));
        adReceiver = new AdBroadcastReceiver(this);
        registerReceiver(adReceiver, new IntentFilter("intent.nocrop.bkbuy.ad"));
        showAd();

        new Thread(new StartupRunnable(this)).start();
        new Thread(new LoadAppsTask(this)).start();
        // At most once a day: asks the server for its newest font id, for the font panel's "new" badge.
        FontUpdater.getInstance().requestUpdate();
    }

    private void initHeader(RecyclerView list) {
        recommendHeader = getLayoutInflater().inflate(R.layout.layout_main_header, list, false);
        recommendHeader.findViewById(R.id.btn_menu_bar_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TedPermission(MainActivity.this)
                        .setPermissionListener(cameraPermissionListener)
                        .setPermissions(Manifest.permission.CAMERA)
                        .check();
            }
        });
        recommendHeader.findViewById(R.id.btn_menu_bar_gallery)
                .setOnClickListener(new ToolbarClickListener(this, R.id.btn_menu_bar_gallery));
        recommendHeader.findViewById(R.id.btn_menu_bar_collage)
                .setOnClickListener(new ToolbarClickListener(this, R.id.btn_menu_bar_collage));
        extraCard = recommendHeader.findViewById(R.id.layout_extra_card);
        extraCardImage = (ImageView) recommendHeader.findViewById(R.id.img_extra_card);
        extraCardTitle = (TextView) recommendHeader.findViewById(R.id.tv_extra_card_title);
        extraCardIcon = recommendHeader.findViewById(R.id.img_extra_card_red_point);
    }

    private void initRecommendList() {
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_recommend);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        initHeader(list);
        RecommendAdapter adapter = new RecommendAdapter(this);
        adapter.addHeaderView(recommendHeader);
        adapter.setListener(new RecommendClickListener(this));
        list.setAdapter(adapter);
    }

    /**
     * Shows the promotions while the app is unpaid (no-ad state 0) and hides them once it is paid.
     */
    void showAd() {
        extraCard.setVisibility(AdDisplayUtil.getAdState(this) == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onHomeClicked() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("image_uri", imageUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA) {
            // A camera that returns a Uri wins over the file it was asked to write.
            if (data != null && data.getData() != null) {
                imageUri = data.getData();
            }
            editImage(imageUri);
        }
    }

    /** Hands the photo to the editor, which takes images sent to this app. */
    private void editImage(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(getPackageName());
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra("SOURCE", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // Leaving the home counts as an exit for the selfie camera reminder.
        RemindPrefs.incrementExitAppCount(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(adReceiver);
        if (pickerWidget.isShowing()) {
            pickerWidget.dismiss();
        }
        if (noAdManager != null) {
            noAdManager.dispose();
        }
        super.onDestroy();
    }
}
