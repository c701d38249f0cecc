package com.nordetix.nocrop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.NativeExpressAdView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.nordetix.ad.AdLoader;
import com.nordetix.ad.InterstitialAdLoader;
import com.nordetix.ad.widget.AppPopupDialog;
import com.nordetix.adnew.nativead.NativeAdLoader;
import com.nordetix.advertisementlibrary.AdManagerFactory;
import com.nordetix.advertisementlibrary.AdPlacement;
import com.nordetix.apps.bean.AndroidApp;
import com.nordetix.apps.db.DatabaseHelper;
import com.nordetix.commenratedialoglib.RateDialog;
import com.nordetix.commenratedialoglib.RateDialogManager;
import com.nordetix.filter.opengl.Filter;
import com.nordetix.layoutlib.util.PackageUtils;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.adapter.CategoryItem;
import com.nordetix.nocrop.adapter.WatermarkCategoryAdapter;
import com.nordetix.nocrop.analytics.EditLogger;
import com.nordetix.nocrop.analytics.GaTracker;
import com.nordetix.nocrop.analytics.PromotionLogger;
import com.nordetix.nocrop.analytics.ShareAdDisplayLogger;
import com.nordetix.nocrop.analytics.ShareLogger;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.nordetix.nocrop.bean.BackgroundCategory;
import com.nordetix.nocrop.bean.EditOperation;
import com.nordetix.nocrop.bean.FullImageBgCate;
import com.nordetix.nocrop.bean.ImageAdjust;
import com.nordetix.nocrop.bean.ImageShare;
import com.nordetix.nocrop.bean.LayoutRatio;
import com.nordetix.nocrop.bean.RecommendInfo;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.db.RecommendDb;
import com.nordetix.nocrop.exception.UnSupportImageException;
import com.nordetix.nocrop.fragment.AssetStripFragment;
import com.nordetix.nocrop.fragment.BackgroundBlurFragment;
import com.nordetix.nocrop.fragment.BackgroundFragment;
import com.nordetix.nocrop.fragment.BackgroundListFragment;
import com.nordetix.nocrop.fragment.BackgroundPickerListener;
import com.nordetix.nocrop.fragment.BlurFragmentListener;
import com.nordetix.nocrop.fragment.ColorPickCallback;
import com.nordetix.nocrop.fragment.ColorPickFragment;
import com.nordetix.nocrop.fragment.CornerFeatherCallback;
import com.nordetix.nocrop.fragment.CornerFeatherFragment;
import com.nordetix.nocrop.fragment.EditOperationCallback;
import com.nordetix.nocrop.fragment.EditOperationFragment;
import com.nordetix.nocrop.fragment.FilterListFragment;
import com.nordetix.nocrop.fragment.ImageAdjustFragment;
import com.nordetix.nocrop.fragment.ImageAdjustListener;
import com.nordetix.nocrop.fragment.LightFilterHost;
import com.nordetix.nocrop.fragment.LightFilterListFragment;
import com.nordetix.nocrop.listener.FragmentListener;
import com.nordetix.nocrop.manager.FontAssetManager;
import com.nordetix.nocrop.manager.FontManager;
import com.nordetix.nocrop.manager.ImageLoaderManager;
import com.nordetix.nocrop.manager.TextEditState;
import com.nordetix.nocrop.manager.WatermarkChangeListener;
import com.nordetix.nocrop.manager.WatermarkManager;
import com.nordetix.nocrop.manager.WatermarkWrapper;
import com.nordetix.nocrop.manager.WatermarkWrapperGenerator;
import com.nordetix.nocrop.option.ResourceOption;
import com.nordetix.nocrop.prefs.RemindPrefs;
import com.nordetix.nocrop.prefs.ResultPrefs;
import com.nordetix.nocrop.utils.AppUtils;
import com.nordetix.nocrop.utils.BitmapUtil;
import com.nordetix.nocrop.utils.CommonUtil;
import com.nordetix.nocrop.utils.DisplayUtils;
import com.nordetix.nocrop.utils.FileUtil;
import com.nordetix.nocrop.utils.FileUtils;
import com.nordetix.nocrop.utils.PrefUtils;
import com.nordetix.nocrop.utils.ToastUtils;
import com.nordetix.nocrop.utils.UriImageLoader;
import com.nordetix.nocrop.widget.DialogHolder;
import com.nordetix.nocrop.widget.FullImageBackgroundView;
import com.nordetix.nocrop.widget.LargeWatermarkLayout;
import com.nordetix.nocrop.widget.MagicTextView;
import com.nordetix.nocrop.widget.MaskedImageView;
import com.nordetix.nocrop.widget.OnImageBackgroundChangeListener;
import com.nordetix.nocrop.widget.RemoveIconWatermarkWrapper;
import com.nordetix.nocrop.widget.TouchParentLayout;
import com.nordetix.nocrop.widget.TouchTargetListener;
import com.nordetix.sticker.activity.StickersActivity;

import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Main editor activity for a no-crop image.
 */
public class CustomActivity extends BaseSlidingActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        SlidingMenu.OnClosedListener, ToggleCallback, OnImageBackgroundChangeListener,
        BlurFragmentListener, FragmentListener, ImageAdjustListener, LightFilterHost, BackgroundPickerListener,
        ColorPickCallback, CornerFeatherCallback, EditOperationCallback, WatermarkChangeListener,
        TouchTargetListener, it.sephiroth.android.library.widget.AdapterView.OnItemClickListener {

    private static final String[] PERMISSIONS = {
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR",
    };

    /**
     * Recreated by loadInterstitialAd on each save, with the previous loader destroyed first; also
     * destroyed in onDestroy.
     */
    private AdLoader adManager;
    /**
     * Consulted by onBackPressed in share mode: while it is null or not loaded, back leaves share
     * mode directly instead of showing exitDialog.
     */
    private InterstitialAdLoader adSession;

    /**
     * Built once in bindEditorViews from dialog_exit and made non-cancelable, so only its confirm
     * and cancel views close it; finish dismisses it if still showing.
     */
    private Dialog exitDialog;
    private View dialogContentView;
    private Button dialogActionButton;
    private View confirmView;
    private View cancelView;
    /**
     * Created in onCreate only when a recommendation is due and the app database holds an app that
     * is not installed; dismissed in onDestroy.
     */
    private AppPopupDialog appPopup;

    private RecommendDb recommendDb;
    /**
     * Filled in bindEditorViews with cached recommendations whose packages are not installed;
     * nextRecommend walks it in a cycle.
     */
    private List<RecommendInfo> recommendList;
    /**
     * Chosen by nextRecommend on every save and read by refreshAdBanner to fill the ad card in the
     * share menu.
     */
    private RecommendInfo currentRecommend;//当前推荐app
    private boolean fromSource;// 是否从源头进入

    /**
     * Both slots are shown in onStart while not in share mode and removed in onStop.
     */
    private AdPlacement adSlotOne;
    private AdPlacement adSlotTwo;

    private NativeExpressAdView expressAdView;
    private NativeAdLoader shareNativeAd;

    private LinearLayout nativeAdLayout;

    /**
     * Receives messageHandler, so decode results reach the activity through that handler rather
     * than as a return value.
     */
    private UriImageLoader imageLoader;
    //大图
    private MaskedImageView maskedImage;
    /**
     * Holds maskedImage inside the watermark container; rotation, flip matrices and resetTransform
     * act on this wrapper, not on the image view.
     */
    private RemoveIconWatermarkWrapper watermarkWrapper;
    /**
     * Non-null while a processed result from setEditedBitmap is on screen instead of sourceBitmap;
     * applyFilter and onOriginSelected clear it before showing another bitmap.
     */
    private Bitmap previewBitmap;
    private TextView shareHintText;

    ImageView menuImage;//分享图片缩略图

    View menuDivider;

    //AD ViewList
    private View adBackground;
    private ImageView adImage;
    private TextView adTitleText;
    private TextView adContentText;
    private TextView adDownloadText;

    /**
     * Checked by onKeyDown so the back key first dismisses it when showing; also dismissed in
     * onDestroy.
     */
    private DialogHolder keyHandler;

    TouchParentLayout touchLayout;

    /**
     * The shared WatermarkManager singleton; this activity registers itself as its listener and
     * clears that registration in onDestroy.
     */
    WatermarkManager watermarkManager;

    private LargeWatermarkLayout watermarkLayout;

    boolean hasPendingChange;

    /**
     * The decoded source image that filters start from; recycled and cleared in releaseResources.
     */
    Bitmap sourceBitmap;

    private LayoutRatio layoutRatio;

    /**
     * Set by onConfigurationChanged; onDestroy skips releaseResources while it is true so a
     * configuration change does not recycle the bitmaps.
     */
    private boolean configChanging = false;

    /**
     * Exactly one of the two list fields is bound in bindEditorViews, depending on which widget
     * type the layout uses for layout_choose.
     */
    HListView horizontalToolList;

    private ListView toolListView;

    private WatermarkCategoryAdapter toolAdapter;

    /**
     * Path of the local copy made when the image was first loaded; the cropper and the default
     * background image read it, and cropping does not change it.
     */
    private String cachePath;

    /**
     * Path decodeSourceBitmap reads; starts equal to cachePath and is replaced by the cropped file
     * in setImageFromPath, so later reloads decode the crop.
     */
    private String imageFilePath;

    private Uri imageUri;

    /**
     * Built from the screen size and the current image size; it supplies the fit matrix and the
     * flip matrices and tracks the rotation.
     */
    private ImageFlipMatrixHelper matrixHelper;

    /**
     * Set to this in onCreate, so share buttons go through this activity's own ToggleCallback
     * methods.
     */
    private ToggleCallback shareActions;

    /**
     * Caches exported files per newImage flag so a second share reuses the file; reset on every
     * save so a new session exports again, and kept across instance-state saves.
     */
    private ImageShare shareData = new ImageShare();

    boolean menuShown = false;

    private Size screenSize;

    private ImageAdjust adjustSettings = new ImageAdjust();


    /**
     * -1 means no filter has been applied; trackAdjustments logs any other index.
     */
    private int filterIndex = -1;

    private FullImageBackgroundView backgroundView;

    private ImageView backgroundImage;

    /**
     * Set to the cropped image after a crop; onOriginSelected prefers it over sourceBitmap when
     * dropping a filtered preview.
     */
    Bitmap backupBitmap = null;

    /**
     * When true and an interstitial is loaded, back in share mode shows exitDialog instead of
     * leaving share mode.
     */
    private boolean adShownFlag = false;

    /**
     * True after the "original" operation: the background tool, rotate and corner/feather are
     * refused, and exportImage crops the capture to the image's drawn bounds.
     */
    boolean layoutLocked = false;

    private com.gun0912.tedpermission.PermissionListener permissionCallback = new CustomPermissionListener(this);

    /**
     * Derived in readIntentData from whether the copied file's path ends in "gif"; applyFilter
     * refuses to run while it is true.
     */
    private boolean isGif = false;

    /**
     * 回首页的来源：1 分享页回首页，2 编辑页回首页
     */
    int returnType = -1;

    Handler messageHandler = new CustomActivityHandler(this);

    /**
     * Passed as the newImage flag to every share action, choosing which cached export in shareData
     * is used or produced.
     */
    boolean shareFlag = true;

    private View[] toolViews = new View[12];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AdDisplayUtil.loadData(this) == 0) {
            Log.e("NoCrop", "RcAd.getInstance(this) SpUtil.loadData(this)==" + AdDisplayUtil.loadData(this));
        }
        NoCropApplication.getInstance().addActivity(this);
        // Routing share callbacks through a field lets the share buttons call the same
        // ToggleCallback methods the interface exposes.
        shareActions = this;

        //若系统把这个Activity杀了，直接关闭
        if (savedInstanceState != null) {
            // The rest of setup is skipped, so maskedImage stays null and onRestoreInstanceState
            // also finishes.
            finish();
        } else {
            try {
                FontAssetManager.getInstance().createFontDirectories();

                // Must run first: it sets imageUri, screenSize and layoutRatio, which
                // prepareSourceImage and bindEditorViews read.
                readIntentData();
                setContentView(R.layout.activity_custom);
                ActionBar actionBar = getSupportActionBar();
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayUseLogoEnabled(false);
                actionBar.setDisplayShowHomeEnabled(false);

                imageLoader = new UriImageLoader(this, messageHandler, 4, 5);
                // Binds the share menu's views before initAds, because loadShareNativeAd needs
                // nativeAdLayout and expressAdView from that menu.
                setupShareMenu();

                adSlotOne = new AdPlacement(1, (ViewGroup) findViewById(R.id.ad_intervening_one_fl));
                adSlotTwo = new AdPlacement(1, (ViewGroup) findViewById(R.id.ad_intervening_two_fl));

                configChanging = false;

                // canRestoreEditor returns true, so setup always continues past this check.
                if (!canRestoreEditor()) {
                    finish();
                    return;
                }
                bindEditorViews();
                // Starts the asynchronous decode only after the editor views exist, because the
                // result is shown inside them.
                prepareSourceImage();
                if (AdDisplayUtil.loadData(this) == 0) {
                    initAds();
                }
            } catch (Exception e) {
                // Any failure during setup is printed and the activity stays open with whatever
                // views were bound before the exception.
                e.printStackTrace();
            }

            if (AdDisplayUtil.loadData(this) == 0) {
                // Picks the first app from the database that is not installed; if every listed app
                // is installed, no popup is created.
                if (RemindPrefs.isRecommendDue(this)) {
                    List<AndroidApp> androidApps = DatabaseHelper.getDatabase(this).getApps();
                    if (androidApps != null && androidApps.size() > 0) {
                        AndroidApp app = null;
                        for (AndroidApp androidApp : androidApps) {
                            if (!RCAppUtils.isApplicationInstalled(this, androidApp.getPackageName())) {
                                app = androidApp;
                                break;
                            }
                        }
                        if (app != null) {
                            appPopup = new AppPopupDialog(this, app);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, since onStop removes the ad slots.
        showAdBanners();
    }

    /**
     * Banners are shown only in editing mode, so returning while the share menu is open leaves
     * them hidden.
     */
    private void showAdBanners() {
        if (!menuShown) {
            AdManagerFactory.getAdManager().showAd(adSlotOne, adSlotTwo);
        }
    }


    /**
     * Loads a native ad into the share menu's container views, which setupShareMenu must have
     * found first.
     */
    private void loadShareNativeAd() {
        shareNativeAd = new NativeAdLoader(this, "YOUR_FACEBOOK_PLACEMENT_ID", "ca-app-pub-0000000000000000/0000000000",
                nativeAdLayout, expressAdView);
        shareNativeAd.load();
        Log.e("smaato", "000mShareNativeAd init====Key======YOUR_FACEBOOK_PLACEMENT_ID");
    }

    /**
     * 初始化广告
     */
    private void initAds() {
        loadShareNativeAd();
    }

    /**
     * Names the temp file with the current millisecond count under AppConfig.tempSourceFile so
     * each session writes a new file; the loader decodes it within the screen size.
     */
    private void prepareSourceImage() {
        showProgressDialog();
        imageFilePath = AppConfig.tempSourceFile + File.separatorChar + System.currentTimeMillis();
        cachePath = imageFilePath;
        imageLoader.loadBitmap(imageUri, imageFilePath, screenSize.getWidth(), screenSize.getHeight());
    }

    /**
     * An ACTION_VIEW intent carries the image as its data Uri; any other action is expected to
     * carry it as EXTRA_STREAM.
     */
    private void readIntentData() {
        fromSource = getIntent().getBooleanExtra("SOURCE", false);
        layoutRatio = new LayoutRatio(getApplicationContext(), 1, 1);
        screenSize = ResultPrefs.getResolution(getApplicationContext());

        String action = getIntent().getAction();
        if (!TextUtils.isEmpty(action) && action.equals(Intent.ACTION_VIEW)) {
            imageUri = getIntent().getData();
        } else {
            imageUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        }
        try {
            // The image is copied once only to learn its file name; a null Uri or a null returned
            // path raises NullPointerException, which is treated as not a GIF. Other exceptions
            // are not caught here.
            isGif = FileUtils.copyUriToFile(this, imageUri, new File(FileUtil.createTempFilePath())).toLowerCase().endsWith("gif");
        } catch (NullPointerException e) {
            isGif = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtil.setAppInForeground(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommonUtil.setAppInForeground(false);
        // Drops the source reference while a filtered preview is on screen; onRestart decodes it
        // again from imageFilePath.
        releaseDisplayBitmap();
        AdManagerFactory.getAdManager().removeAd(adSlotOne, adSlotTwo);
    }

    /**
     * Only the field is cleared, and only when previewBitmap is set, so the displayed preview is
     * kept while the source can be decoded again later.
     */
    private void releaseDisplayBitmap() {
        if (previewBitmap != null) {
            sourceBitmap = null;
        }
    }

    /**
     * A null or recycled source is decoded again from imageFilePath; if decoding fails the error
     * is printed and sourceBitmap stays as it was.
     */
    private void reloadBitmapIfNeeded() {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            try {
                decodeSourceBitmap();
            } catch (UnSupportImageException e) {
                e.printStackTrace();
            }
        }
    }

    private boolean canRestoreEditor() {
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reloadBitmapIfNeeded();
        GaTracker.setScreenName(getApplicationContext(), R.string.ga_screen_share_camera);
    }

    /**
     * An unreadable file for EXIF gives rotation 0; the decode is sampled to fit the screen size
     * and rotated by the EXIF angle, and a null result means the format could not be decoded.
     */
    private void decodeSourceBitmap() throws UnSupportImageException {
        int exifRotation = 0;
        ExifInterface input = null;
        try {
            input = new ExifInterface(imageFilePath);
        } catch (Exception e) {
            input = null;
        }
        exifRotation = readExifRotation(input);
        Bitmap bitmap = RCImageUtils.decodeSampledBitmapFromFile(imageFilePath, screenSize.getWidth(), screenSize.getHeight(), exifRotation);
        if (bitmap == null) {
            throw new UnSupportImageException();
        } else {
            // get() returns the same bitmap at once, so the field ends up holding an ordinary
            // strong reference.
            sourceBitmap = new WeakReference<Bitmap>(bitmap).get();
        }
    }

    /**
     * Only the three pure rotation tags map to an angle; a missing tag, normal, mirrored and
     * transposed orientations all give 0. For example ORIENTATION_ROTATE_270 yields 270.
     */
    private int readExifRotation(ExifInterface input) {
        int exifRotation = 0;
        if (input != null) {
            int orientation = input.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    exifRotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    exifRotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    exifRotation = 270;
                    break;
            }
        }
        return exifRotation;
    }

    /**
     * Does nothing until a source bitmap exists; otherwise it resets the background to white and
     * adds the image watermark.
     */
    final void refreshPreview() {
        if (sourceBitmap != null) {
            resetBackground();
            showImageWatermark(sourceBitmap);
        }
    }


    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // invalidateOptionsMenu after each mode switch makes this inflate the menu for the new
        // mode.
        if (menuShown) {
            getMenuInflater().inflate(R.menu.action_share, menu);
        } else {
            getMenuInflater().inflate(R.menu.action_editor, menu);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId1 = item.getItemId();
        if (menuShown) {
            switch (itemId1) {
                case android.R.id.home:
                    // exitShareMode already clears menuShown and toggles the menu back to the
                    // editor before the interstitial is shown.
                    exitShareMode();
                    menuShown = false;
                    if (AdDisplayUtil.loadData(this) == 0) {
                        Log.e("NoCrop", "广告 分享页返回编辑home +isMenuShown:" + menuShown);
                        AdManagerFactory.getInterstitialLoader().showAd();
                    }
                    break;
                case R.id.action_share_home:
                    ShareLogger.logShareHome(this);
                    // returnType 1 marks a return from the share page; shareActions.refresh leads
                    // to goHomeWithAd, which reads it.
                    returnType = 1;
                    shareActions.refresh();
                    break;
                default:
                    break;
            }
        } else {
            switch (itemId1) {
                case android.R.id.home: {
                    // returnType 2 marks a return from the editor, choosing the second branch in
                    // goHomeWithAd.
                    returnType = 2;
                    Log.e("NoCrop", "编辑页返回首页home +isMenuShown:" + menuShown);
                    Log.e("NoCrop", "type:" + returnType);
                    goHomeWithAd();
                    break;
                }
                case R.id.action_save: {
                    if (AdDisplayUtil.loadData(this) == 0) {
                        Log.e("NoCrop", "广告 编辑页 分享action_save +isMenuShown:" + menuShown);
                        AdManagerFactory.getInterstitialLoader().showAd();
                    }
                    menuShown = true;
                    if (AdDisplayUtil.loadData(this) == 0) {
                        if (RemindPrefs.isRecommendDue(this)) {
                            RemindPrefs.updateLastRequestTime(this);
                            if (appPopup != null) {
                                Log.e("111", "mPopupDialog.show();");
                            }
                        }
                    }
                    // Logs the edits and closes the open option fragment before the share menu
                    // covers the editor.
                    trackAdjustments();
                    removeCurrentFragment();
                    // Without a sliding menu, the menu views are bound again before it is toggled.
                    if (getSlidingMenu() == null) {
                        setupShareMenu();
                    }
                    getSlidingMenu().toggle();
                    // Forgets files exported in an earlier share session so the next share
                    // captures the current layout.
                    shareData.reset();

                    GaTracker.setScreenName(getApplicationContext(), R.string.ga_action_share_page);
                    ShareLogger.logSharePage(getApplicationContext());
                    // Must run before refreshAdBanner, which reads currentRecommend to fill the ad
                    // card.
                    currentRecommend = nextRecommend();

                    loadInterstitialAd();

                    Log.e("111", "refreshAdApp()");
                    refreshAdBanner();
                    // Rebuilds the action bar so onCreateOptionsMenu inflates the share menu for
                    // menuShown true.
                    invalidateOptionsMenu();
                    break;
                }
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Clears the share flag, slides the menu back and shows the banners again, which showAdBanners
     * only does while menuShown is false.
     */
    private void exitShareMode() {
        menuShown = false;
        getSlidingMenu().toggle();
        showAdBanners();
    }


    private void refreshAdBanner() {
        // Touch state and selection are cleared before the capture so selection decoration is not
        // drawn into the ad background.
        touchLayout.resetTouchState();
        watermarkManager.clearSelection();
        Bitmap bitmap = watermarkLayout.captureBitmap(false, backgroundView, false);
        if (null != bitmap) {
            Bitmap adBitmap = cropAdBitmap(bitmap);
            if (null != adBitmap) {
                adBackground.setBackgroundDrawable(new BitmapDrawable(adBitmap));
                // With no recommendation or one without a title, the built-in icon and default
                // strings are used; otherwise type 1 loads the GIF URL and other types the preview
                // URL.
                if (currentRecommend == null || (currentRecommend != null && TextUtils.isEmpty(currentRecommend.getTitle()))) {
                    Glide
                            .with(this)
                            .load(R.drawable.app_insine_icon)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .centerCrop()
                            .crossFade()
                            .into(adImage);
                    ShareAdDisplayLogger.logShareAdDisplay(this, "com.nordetix.rose3dlivewp");
                    adTitleText.setText(R.string.recommend_ad_default_title);
                    adContentText.setText(R.string.recommend_ad_default_content);
                    adDownloadText.setText(R.string.recommend_ad_default_download_desc);
                } else {
                    String imgUrl = currentRecommend.getPreviewUrl();
                    String adImgUrl = currentRecommend.getType() == 1 ? currentRecommend.getGifUrl() : imgUrl;
                    ShareAdDisplayLogger.logShareAdDisplay(this, currentRecommend.getPackageName());
                    Glide
                            .with(this)
                            .load(adImgUrl)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .centerCrop()
                            .crossFade()
                            .into(adImage);
                    adTitleText.setText(currentRecommend.getTitle());
                    adContentText.setText(currentRecommend.getContent());
                    adDownloadText.setText(currentRecommend.getDownloadDesc());
                }
            }
        }
    }

    /**
     * Scales the captured layout to cover the ad box and cuts a centred window. For a 300x200 box
     * and a 600x600 capture, rates are 0.5 and 0.333, so the bitmap becomes 300x300; width equals
     * the box, so y = (300 - 200) / 2 = 50 and the 300x200 window starts at (0, 50).
     */
    private Bitmap cropAdBitmap(Bitmap sourceBitmap) {
        Bitmap adBitmap;
        int adWidth = getResources().getDimensionPixelSize(R.dimen.ad_image_width);
        int adHeight = getResources().getDimensionPixelSize(R.dimen.ad_image_height);
        int x = 0;
        int y = 0;
        float rateWidth = ((float) adWidth) / ((float) sourceBitmap.getWidth());
        float rateHeight = ((float) adHeight) / ((float) sourceBitmap.getHeight());
        // Taking the larger rate makes both scaled sides at least as large as the box; each side is
        // held at the box's size against float truncation. Only one axis then needs cropping.
        float rate = Math.max(rateWidth, rateHeight);
        int newWidth = Math.max(adWidth, (int) (rate * sourceBitmap.getWidth()));
        int newHeight = Math.max(adHeight, (int) (rate * sourceBitmap.getHeight()));
        Bitmap newBitmap = Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, true);
        if (newBitmap != null) {
            int bmpWidth = newBitmap.getWidth();
            int bmpHeight = newBitmap.getHeight();
            if (bmpWidth > adWidth) {
                x = (bmpWidth - adWidth) / 2;
            } else {
                y = (bmpHeight - adHeight) / 2;
            }
            if (x < 0 || y < 0) {
                adBitmap = newBitmap;
            } else {
                adBitmap = Bitmap.createBitmap(newBitmap, x, y, adWidth, adHeight);
            }
        } else {
            adBitmap = null;
        }
        return adBitmap;
    }


    /**
     * Logs only values that differ from the neutral ones: 0.5 for brightness, contrast, saturation
     * and temperature, 0 for sharpen, and a background photo only when its path is non-empty, with
     * blur logged separately when non-zero.
     */
    private void trackAdjustments() {
        if (backgroundView != null && !TextUtils.isEmpty(backgroundView.getImagePath())) {
            EditLogger.logEditBackgroundPhotoAlt(getApplicationContext());
            if (backgroundView.getBlur() != 0) {
                EditLogger.logEditBackgroundPhotoBlur(getApplicationContext());
            }
        }
        if (filterIndex != -1) {
            EditLogger.logEditFilter(getApplicationContext(), filterIndex);
        }
        if (adjustSettings.getBrightnessPercent() != 0.5f) {
            EditLogger.logEditEffectsBrightness(getApplicationContext());
        }
        if (adjustSettings.getContrastPercent() != 0.5f) {
            EditLogger.logEditEffectsContrast(getApplicationContext());
        }
        if (adjustSettings.getSaturationPercent() != 0.5f) {
            EditLogger.logEditEffectsSaturation(getApplicationContext());
        }
        if (adjustSettings.getTemperaturePercent() != 0.5f) {
            EditLogger.logEditEffectsTemperature(getApplicationContext());
        }
        if (adjustSettings.getSharpenPercent() != 0) {
            EditLogger.logEditEffectsSharpen(getApplicationContext());
        }

    }


    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores whether a watermark was selected; restoring selects the last watermark, not
        // necessarily the one selected before.
        outState.putBoolean("selected", watermarkManager != null && watermarkManager.getCurrentSelect() != null);
        outState.putSerializable("key_share_image", shareData);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A null maskedImage means onCreate skipped setup, so there is nothing to restore into.
        if (maskedImage == null) {
            finish();
        } else {
            if (savedInstanceState != null) {
                boolean selected = savedInstanceState.getBoolean("selected", false);
                if (selected && watermarkManager != null) {
                    watermarkManager.selectLast();
                }
                // Replaces shareData so cached export files survive the state save.
                shareData = (ImageShare) savedInstanceState.getSerializable("key_share_image");
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Read in onDestroy so resources survive a configuration change.
        configChanging = true;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        System.gc();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    /**
     * The photo shown blurred behind the image, at the given blur (0 shows it plain). The photo's
     * EXIF rotation is applied.
     */
    @Override
    public void applyImageBackground(String imagePath, int blur) {
        try {
            backgroundImage.setBackgroundColor(Color.TRANSPARENT);
            backgroundView.setVisibility(View.VISIBLE);
            backgroundView.clearImage();
            backgroundView.setBlur(blur);
            backgroundView.setImage(imagePath, RCImageUtils.getImageAngle(imagePath));
            setLockedState(false);

        } catch (IOException e) {
            // Reading the angle or loading the image failed; onImageUnsupported toasts, resets the
            // background to white and hides the progress dialog.
            e.printStackTrace();
            onImageUnsupported();
        }
    }

    @Override
    public void onImageUnsupported() {
        // Shared by the IOException path above and by the background view's change listener.
        ToastUtils.show(getApplicationContext(), R.string.only_non_animate_image, Toast.LENGTH_SHORT);
        resetBackground();
        hideProgressDialog();
    }

    /**
     * The photo shown as a mosaic behind the image, at the given block level.
     */
    @Override
    public void applyBlurBackground(String imagePath, int process) {
        try {
            backgroundImage.setBackgroundColor(Color.TRANSPARENT);
            backgroundView.setVisibility(View.VISIBLE);
            backgroundView.clearImage();
            backgroundView.setMosaicProcess(process);
            backgroundView.setImage(imagePath, true, RCImageUtils.getImageAngle(imagePath));
            setLockedState(false);
        } catch (Exception e) {
            // Errors are only printed, leaving the background view visible and cleared.
            e.printStackTrace();
        }
    }

    /**
     * Changes only the mosaic level of the already loaded background image and unlocks the layout.
     */
    @Override
    public void updateBlurBackground(int process) {
        backgroundView.setMosaicProcess(process);
        setLockedState(false);
    }

    /**
     * Changes only the blur of the already loaded background photo and unlocks the layout.
     */
    @Override
    public void updateImageBackground(int blur) {
        backgroundView.setBlur(blur);
        setLockedState(false);
    }

    /**
     * Filters the cached recommendations to uninstalled apps, builds the exit dialog, sizes the
     * background and watermark layouts and binds the tool list with this activity as its click
     * listener.
     */
    private void bindEditorViews() {
        recommendDb = new RecommendDb(this);
        recommendDb.getWritableDatabase();
        recommendList = recommendDb.getLocalCacheData(3);
        List<RecommendInfo> infoList = new ArrayList<>();
        for (RecommendInfo info : recommendList) {
            if (!RCAppUtils.isApplicationInstalled(this, info.getPackageName())) {
                infoList.add(info);
            }
        }
        // The list object is kept and only its contents replaced, so the filtered result stays in
        // recommendList.
        recommendList.clear();
        recommendList.addAll(infoList);

        exitDialog = new Dialog(this, R.style.Action_Sheet_Dialog_style);
        exitDialog.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        exitDialog.setContentView(view);
        dialogActionButton = (Button) view.findViewById(R.id.show_more_btn);
        confirmView = view.findViewById(R.id.exit_confirm_tv);
        cancelView = view.findViewById(R.id.exit_cancel_tv);
        dialogContentView = view.findViewById(R.id.exit_content);

        backgroundImage = (ImageView) findViewById(R.id.backgroundImage);

        backgroundView = (FullImageBackgroundView) findViewById(R.id.backgroundView);
        backgroundView.setOnImageBackgroundChangeListener(this);

        // Both the background view and the watermark layout are made square at the screen width so
        // they overlap exactly when the layout is captured.
        int width1 = getResources().getDisplayMetrics().widthPixels;

        ViewGroup.LayoutParams params = backgroundView.getLayoutParams();
        params.width = width1;
        params.height = width1;
        backgroundView.setLayoutParams(params);

        watermarkManager = WatermarkManager.getInstance();
        watermarkManager.setListener(this);

        watermarkLayout = (LargeWatermarkLayout) findViewById(R.id.stickerListContainer);

        params = watermarkLayout.getLayoutParams();
        params.width = width1;
        params.height = width1;
        watermarkLayout.setLayoutParams(params);

        touchLayout = (TouchParentLayout) watermarkLayout.findViewById(R.id.touch_parent);

        watermarkLayout.setLayoutRatio(layoutRatio);

        touchLayout.setTargetTapListener(this);
        // Watermarks added through the manager are placed into the touch container, which reports
        // taps, deletions and double taps back to this activity.
        watermarkManager.setContainer(touchLayout);

        final View toolList = findViewById(R.id.layout_choose);

        // Whichever list type the layout supplies is bound; the other field stays null.
        if (toolList instanceof HListView) {
            horizontalToolList = (HListView) toolList;
        } else if (toolList instanceof ListView) {
            toolListView = (ListView) toolList;
        }
        toolAdapter = new WatermarkCategoryAdapter(this);
        toolAdapter.setItems(buildCategoryItems());

        if (horizontalToolList != null) {
            horizontalToolList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            horizontalToolList.setAdapter(toolAdapter);
            horizontalToolList.setOnItemClickListener(this);
            horizontalToolList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else if (toolListView != null) {
            toolListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            toolListView.setAdapter(toolAdapter);
            toolListView.setOnItemClickListener(this);
            toolListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }

        //内存检测
        registerComponentCallbacks(this);
    }

    /**
     * Cycles through recommendList using an index kept in RemindPrefs. With 3 items, a stored 2
     * returns item 2 and stores 0; a stored 5 is reset to 0, returns item 0 and stores 1. An empty
     * list returns null and leaves the stored index untouched.
     */
    public RecommendInfo nextRecommend() {
        RecommendInfo info = null;

        int index = RemindPrefs.getNextRecommendInfo(this);
        int size = recommendList.size();
        if (index > size - 1) {
            index = 0;
        }


        if (index < size) {
            info = recommendList.get(index);
            if (index >= size - 1) {
                RemindPrefs.setNextRecommendInfo(this, 0);
            } else {
                index++;
                RemindPrefs.setNextRecommendInfo(this, index);
            }
        }

        return info;
    }

    /**
     * One item per Category value in declaration order; the click position is later passed to
     * onToolSelected as a fragment index, so showFragment's cases depend on this order.
     */
    private List<CategoryItem> buildCategoryItems() {
        WatermarkWrapperGenerator.Category[] values = WatermarkWrapperGenerator.Category.values();
        int size = values.length;
        ArrayList<CategoryItem> itemList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            itemList.add(new CategoryItem(values[i], getString(values[i].getTextRes())));
        }
        return itemList;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches that no view consumed clear the watermark selection on ACTION_DOWN, so tapping
        // empty space deselects.
        boolean result = super.dispatchTouchEvent(ev);
        if (watermarkManager != null && !result) {
            if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                watermarkManager.clearSelection();
            }
        }
        return result;
    }


    /**
     * The file is exposed through PackageUtils.getUriForFile rather than a file path, with an
     * image MIME type and the share text.
     */
    private Intent createShareIntent(File image) {
        Intent shareIntent = null;
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, PackageUtils.getUriForFile(this, image));
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
        shareIntent.setType("image/*");
        return shareIntent;
    }


    final void onSaveFailed() {
        hideProgressDialog();
        ToastUtils.show(getApplicationContext(), R.string.toast_save_fail, Toast.LENGTH_SHORT);

    }

    /**
     * Shows a processed bitmap without replacing sourceBitmap, so later filters start from the
     * unfiltered source; a null maskedImage means the editor was never set up.
     */
    final void setEditedBitmap(Bitmap bitmap) {
        hideProgressDialog();

        if (maskedImage == null) {
            finish();
        } else {
            previewBitmap = bitmap;
            maskedImage.setImageBitmap(previewBitmap);
        }
    }

    /**
     * The type codes are the ones the share helpers pass to exportImage: 1 Instagram, 2 system
     * chooser, 3 album, 1101 Facebook. Any other code does nothing.
     */
    final void shareFileByType(int type, File file) {
        switch (type) {
            case 1:
                sendToInstagram(file);
                break;
            case 2:
                sendToGeneric(file);
                break;
            case 3:
                saveToAlbum(file);
                break;
            case 1101:
                sendToFacebook(file);
                break;
            default:
                break;
        }
    }

    /**
     * Clears image caches and touch state before capturing, retries the capture with its third
     * argument false after an OutOfMemoryError, and posts message 1 to the handler when both
     * attempts fail; a successful bitmap is written on BitmapSaveThread.
     */
    private void exportImage(final boolean newFile2, final int type) {
        showProgressDialog();
        ImageLoaderManager.clearMemoryCache();
        touchLayout.resetTouchState();
        System.gc();
        Bitmap bitmap;
        try {
            bitmap = watermarkLayout.captureBitmap(newFile2, backgroundView, true);
        } catch (OutOfMemoryError e) {
            System.gc();
            bitmap = null;
            try {
                bitmap = watermarkLayout.captureBitmap(newFile2, backgroundView, false);
            } catch (OutOfMemoryError e2) {
            }

        }
        if (bitmap == null) {
            System.gc();
            Message message = messageHandler.obtainMessage();
            message.what = 1;
            messageHandler.sendMessage(message);
        } else {
            // With the layout locked, the capture is cut to the image's drawn rectangle. For
            // bounds left 10.2, top 0, right 710.7, bottom 540, left rounds up to 11 and the cut
            // is (int) 699.7 = 699 wide and 540 high.
            if (layoutLocked) {
                // 布局跟随图片时，只保留图片所在区域
                int left = (int) Math.ceil(maskedImage.getBitmapDstSize().left);
                int top = (int) Math.ceil(maskedImage.getBitmapDstSize().top);
                Bitmap cBitmap = Bitmap.createBitmap(bitmap, left, top, (int) (maskedImage.getBitmapDstSize().right - left), (int) (maskedImage.getBitmapDstSize().bottom - top), new Matrix(), true);
                // The cut is redrawn into an RGB_565 bitmap, using half the memory of ARGB_8888
                // and dropping alpha, and the full capture is recycled.
                Bitmap b2 = Bitmap.createBitmap(cBitmap.getWidth(), cBitmap.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(b2);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                canvas.drawBitmap(cBitmap, 0, 0, paint);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmap = b2;
            }
            BitmapSaveThread thread = new BitmapSaveThread(this, bitmap, type, newFile2);
            thread.start();
        }
    }


    /**
     * Only a visible fragment is removed; the true result tells onBackPressed the back press was
     * used. commitAllowingStateLoss lets the removal go through even after onSaveInstanceState.
     */
    public boolean removeCurrentFragment() {
        boolean result = false;
        FragmentManager manager = getFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.option_container);
        if (fragment != null && fragment.isVisible()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment).commitAllowingStateLoss();
            clearToolSelection();
            result = true;
        }
        return result;
    }


    @Override
    public void onTargetSelected(WatermarkWrapper wrapper, boolean state) {
        // Deselecting a text watermark closes the open option fragment; other categories and
        // selections change nothing.
        if (wrapper.getCategoryId() == WatermarkWrapperGenerator.Category.TEXT) {
            if (!state) {
                removeCurrentFragment();
            }
        }
    }

    @Override
    public void onTargetDeleted(WatermarkWrapper wrapper) {
        confirmDelete(wrapper);
    }

    /**
     * Asks before deleting; the positive button's listener receives the wrapper, and cancel leaves
     * it in place.
     */
    private void confirmDelete(final WatermarkWrapper wrapper) {
        PhotoApplyClickListener listener = new PhotoApplyClickListener(this, wrapper);
        new AlertDialog.Builder(this, R.style.AlertDialogStyle).setMessage(R.string.confirm_delete_photo)
                .setPositiveButton(R.string.ok, listener).setNegativeButton(R.string.cancel, null)
                .create().show();
    }


    final void removeWatermark(WatermarkWrapper wrapper) {
        watermarkManager.removeWrapper(wrapper);
    }


    @Override
    public void onTargetDoubleTap(WatermarkWrapper wrapper) {
        switch (wrapper.getCategoryId()) {
            // Opens the text editor prefilled from the wrapper's first text view; the result comes
            // back to onActivityResult and applyTextSticker edits the selected wrapper in place.
            case TEXT:
                TextEditActivity.start(this,
                        AppUtils.buildTextStickerInfo((MagicTextView) ((TextEditState) wrapper).getTextViews()[0]),
                        WatermarkWrapperGenerator.Category.TEXT.getCategoryInt());
                break;
            default:
                break;
        }
    }

    /**
     * The watermark limit is checked before launching, so no editor opens when the layout is full;
     * the request code is the category's int.
     */
    private void openEditorCategory(WatermarkWrapperGenerator.Category category) {
        if (canAddWatermark()) {
            switch (category) {
                case TEXT:
                    EditLogger.logEditText(getApplicationContext());
                    watermarkManager.clearSelection();
                    TextEditActivity.start(this, WatermarkWrapperGenerator.Category.TEXT.getCategoryInt());
                    FontManager.getInstance().clearFontList();
                    break;

                case STICKER:
                    EditLogger.logEditSticker(getApplicationContext());
                    StickersActivity.start(this, WatermarkWrapperGenerator.Category.STICKER.getCategoryInt());
                    break;
                default:
                    break;
            }
        }
    }

    private void applyTextSticker(Intent data) {
        if (data.hasExtra("result_key_text_sticker_info")) {
            TextEditActivity.TextStickerInfo info = (TextEditActivity.TextStickerInfo) data.getSerializableExtra("result_key_text_sticker_info");
            WatermarkWrapper selectWrapper = touchLayout.getCurrentSelect();

            // A selected text wrapper means the editor was opened by double tap, so it is updated
            // in place; otherwise a new text wrapper is created with the next id for TEXT.
            if (selectWrapper != null && selectWrapper instanceof TextEditState) {
                TextEditState textEditState = (TextEditState) selectWrapper;
                WatermarkWrapperGenerator.applyStickerInfo(textEditState, info);
            } else {
                EditLogger.logEditTextDone(getApplicationContext());
                View view = WatermarkWrapperGenerator.createTextSticker(this, info);
                int increment = watermarkManager.nextWatermarkId(WatermarkWrapperGenerator.Category.TEXT);
                WatermarkWrapper wrapper = WatermarkWrapperGenerator.createTextWrapper(this, view, WatermarkWrapperGenerator.Category.TEXT, increment, info);
                addWatermark(wrapper);
            }
        }
    }


    @Override
    public void onCategorySelected(BackgroundCategory category) {
        switch (category.getBackgroundCategory()) {
            // Category -3 is a full-image background opened in the blur fragment, -1 removes the
            // background, 0 opens the color picker with request 2, and 1 opens a background list;
            // other values are ignored.
            case -3:
                openFullImageBackground((FullImageBgCate) category);
                break;
            case -1:
                EditLogger.logEditBackgroundNone(getApplicationContext());
                resetBackground();
                break;
            case 0:
                EditLogger.logEditBackgroundColor(getApplicationContext());
                showRequestFragment(2);
                break;
            case 1:
                EditLogger.logEditBackgroundCategory(getApplicationContext(), category.getCateId());
                showBackgroundList(category);
                break;
            default:
                break;
        }
    }

    private void openFullImageBackground(FullImageBgCate category) {
        Fragment fragment = BackgroundBlurFragment.newInstance(category, 0);
        // A null fragment toasts a load failure instead of replacing the container.
        if (fragment != null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.option_container, fragment).commitAllowingStateLoss();
        } else {
            ToastUtils.show(getApplicationContext(), R.string.fail_to_load, Toast.LENGTH_SHORT);
        }
    }

    private void showBackgroundList(BackgroundCategory category) {
        boolean isPackaged = category.isPackaged();
        int cateId = category.getCateId();
        Fragment fragment = new BackgroundListFragment();
        Bundle args = new Bundle();
        // The list fragment reads whether the category is packaged and its id from these argument
        // keys.
        args.putBoolean("is_packaged", isPackaged);
        args.putInt("cate_id", cateId);

        fragment.setArguments(args);
        FragmentManager manager = getFragmentManager();
        manager.beginTransaction()
                .replace(R.id.option_container, fragment)
                .commit();

    }

    @Override
    public void onBackgroundSelected(boolean changed, Drawable value) {
        // A drawable background replaces any photo background, so the photo view is cleared and
        // hidden and the layout unlocked.
        backgroundView.clearImage();
        backgroundView.setVisibility(View.INVISIBLE);
        backgroundImage.setBackgroundDrawable(value);
        setLockedState(false);
    }

    @Override
    public void onColorPicked(int key, int value) {
        // Only request 2, the background, is handled; other keys are ignored.
        switch (key) {
            case 2:
                backgroundView.clearImage();
                backgroundView.setVisibility(View.INVISIBLE);
                setLockedState(false);
                backgroundImage.setBackgroundColor(value);
                break;
            default:
                break;
        }
    }

    private void resetBackground() {
        setLockedState(false);
        // Color value -1 is opaque white, so resetting shows a plain white background and unlocks
        // the layout.
        onColorPicked(2, -1);

    }

    @Override
    public void onWatermarkChanged() {
        invalidateOptionsMenu();
    }

    private boolean isImageMissing(File image) {
        return image == null || !image.exists();
    }

    /**
     * Any exception, including a missing Instagram app, toasts an install prompt instead of
     * failing.
     */
    private void sendToInstagram(File image) {
        try {
            Intent instagramIntent = createShareIntent(image);
            instagramIntent.setPackage("com.instagram.android");
            startActivity(instagramIntent);
        } catch (Exception e) {
            ToastUtils.show(this, getResources().getString(R.string.pls_install_instgram), 0);
        }
    }

    private void sendToGeneric(File image) {
        Intent chooseIntent = createShareIntent(image);
        // The chooser intent has no target package and no text extra, so only the image is shared.
        chooseIntent.removeExtra(Intent.EXTRA_TEXT);
        startActivity(chooseIntent);
    }

    private void saveToAlbum(File image) {
        RCImageUtils.notifyAlbumInsertToContentProvider(this, image);
        ToastUtils.show(getApplicationContext(), R.string.toast_saved,
                Toast.LENGTH_SHORT);
    }

    final void updateShareImage(File image, boolean newImage) {
        // Only an existing file is cached, stored under the newImage flag it was exported with.
        if (shareData != null && image != null && image.exists()) {
            shareData.setImage(image, newImage);
        }
    }

    /**
     * Reuses the cached export for the flag, else captures the layout with type 2 so the save
     * thread opens the chooser afterwards.
     */
    private void shareWithChooser(boolean newImage) {
        File image = shareData.getImage(newImage);
        if (isImageMissing(image)) {
            exportImage(newImage, 2);
        } else {
            sendToGeneric(image);
        }
    }

    /**
     * Same pattern with type 1 for Instagram.
     */
    private void shareToInstagram(boolean newImage) {
        File image = shareData.getImage(newImage);
        if (isImageMissing(image)) {
            exportImage(newImage, 1);
        } else {
            sendToInstagram(image);
        }
    }

    /**
     * Same pattern with type 3, which registers the file with the media store and toasts.
     */
    private void saveToGallery(boolean newImage) {
        File image = shareData.getImage(newImage);
        if (isImageMissing(image)) {
            exportImage(newImage, 3);
        } else {
            saveToAlbum(image);
        }
    }

    @Override
    public void onClosed() {
        GaTracker.setScreenName(getApplicationContext(), R.string.ga_screen_share_camera);
        invalidateOptionsMenu();
    }

    /**
     * This ToggleCallback method shares to Instagram.
     */
    @Override
    public void setSaveEnabled(boolean newImage) {
        shareToInstagram(newImage);
    }

    /**
     * This ToggleCallback method opens the system chooser.
     */
    @Override
    public void setShareEnabled(boolean newImage) {
        shareWithChooser(newImage);
    }

    /**
     * This ToggleCallback method saves to the gallery.
     */
    @Override
    public void setEditable(boolean newImage) {
        saveToGallery(newImage);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_confirm_tv:
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                // Confirming exit finishes every activity registered with NoCropApplication, not
                // only this one.
                NoCropApplication.getInstance().finishActivities();
                break;
            case R.id.exit_cancel_tv:
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                break;
            case R.id.main_menu_gallery:
                ShareLogger.logShareSave(this);
                shareActions.setEditable(shareFlag);

                if (AdDisplayUtil.loadData(this) == 0) {
                    Log.e("NoCrop", "广告 分享页 保存");
                }
                showRateDialog();

                break;
            case R.id.main_menu_instagram:
                // The install check comes first, so no export is made and no share is counted when
                // Instagram is missing.
                if (!RCAppUtils.isApplicationInstalled(CustomActivity.this, "com.instagram.android")) {
                    ToastUtils.show(this,
                            R.string.pls_install_instgram, Toast.LENGTH_LONG);
                    break;
                }
                ShareLogger.logShareInstagram(this);
                shareActions.setSaveEnabled(shareFlag);
                incrementShareCount();
                break;
            case R.id.main_menu_facebook:
                ShareLogger.logShareFacebook(this);
                shareToFacebook(shareFlag);
                break;
            case R.id.main_menu_sharemore:
                ShareLogger.logShareInstagramAlt(this);
                shareActions.setShareEnabled(shareFlag);
                incrementShareCount();
                break;
            case R.id.ad_logo:
                PromotionLogger.logSharePage(this);
                RCAppUtils.startApplication(this, "com.nordetix.selfiecamera");
                break;
            default:
                break;
        }
    }

    /**
     * The Facebook package is checked before exporting; a cached export is reused, else the
     * capture is saved with type 1101.
     */
    private void shareToFacebook(final boolean newShare) {
        if (!AppUtils.isPackageInstalled(this, "com.facebook.katana")) {
            Toast.makeText(this, R.string.pls_install_facebook,
                    Toast.LENGTH_SHORT).show();
        } else {
            File image = shareData.getImage(newShare);
            if (isImageMissing(image)) {
                exportImage(newShare, 1101);
            } else {
                sendToFacebook(image);
            }
        }
    }

    /**
     * Only ActivityNotFoundException is caught here; other launch failures propagate.
     */
    private void sendToFacebook(File image) {
        try {
            Intent facebookIntent = new Intent();
            facebookIntent.setAction(Intent.ACTION_SEND);
            facebookIntent.setPackage("com.facebook.katana");
            Uri uri = PackageUtils.getUriForFile(this, image);
            facebookIntent.setType("image/*");
            facebookIntent.putExtra(Intent.EXTRA_STREAM, uri);
            facebookIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text2));
            startActivity(facebookIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.pls_install_facebook, Toast.LENGTH_SHORT).show();
        }
    }


    final void showExitDialog() {
        // The dialog has only a positive button, whose handling is in CustomNoOpDialogListener.
        CustomNoOpDialogListener listener = new CustomNoOpDialogListener(this);

        new AlertDialog.Builder(this, R.style.AlertDialogStyle).
                setPositiveButton(R.string.dialog_exit_ok, listener).
                setMessage(
                        getString(R.string.dialog_share_exit_message, getString(R.string.app_name))).create().show();
    }


    @Override
    public void onFilterChanged(ImageAdjust ajust, Filter filter) {
        // applyFilter runs with false so adjustSettings is not reset, then the adjustments from
        // the fragment are stored.
        applyFilter(filter, false);
        adjustSettings = ajust;
    }

    @Override
    public void onAdjustChanged(int value, ImageAdjust ajust) {
    }

    @Override
    public void onProcessFinished() {
        hideProgressDialog();
    }

    @Override
    public void onProcessStarted() {
        showProgressDialog();
    }

    /**
     * The limit is checked again here because addWatermark is reached from several paths; failures
     * from the manager are printed and the watermark is not added.
     */
    private void addWatermark(WatermarkWrapper wrapper) {
        try {
            if (canAddWatermark()) {
                watermarkManager.addWrapper(wrapper);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refuses when the manager already holds 7 or more wrappers and toasts the limit; with 6, one
     * more is allowed.
     */
    public boolean canAddWatermark() {
        boolean result = false;
        if (WatermarkManager.getInstance().getWrapperCount() >= 7) {
            Toast.makeText(this, R.string.watermark_reach_max, Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * The sticker view is created at the bitmap's own size and given the next STICKER id.
     */
    private void addStickerBitmap(Bitmap bitmap) {
        View view = WatermarkWrapperGenerator.createImageView(this, bitmap, bitmap.getWidth(), bitmap.getHeight());

        int index = watermarkManager.nextWatermarkId(WatermarkWrapperGenerator.Category.STICKER);
        WatermarkWrapper wrapper = WatermarkWrapperGenerator.createViewWrapper(this, view, WatermarkWrapperGenerator.Category.STICKER, index, false);
        addWatermark(wrapper);
    }

    /**
     * Builds the image view from sourceBitmap, gives it a fit matrix, and wraps it with editing
     * and decoration off before adding it like any other watermark.
     */
    private void showImageWatermark(Bitmap img) {
        maskedImage = (MaskedImageView) WatermarkWrapperGenerator.createImageWrapper(this, sourceBitmap,
                screenSize.getWidth(), screenSize.getHeight());

        maskedImage.setOnTouchListener(new CustomActivityTouchListener(this));

        // The helper is kept once created, so later calls reuse the first size; setImageFromPath
        // builds a new one after a crop.
        if (matrixHelper == null) {
            matrixHelper = new ImageFlipMatrixHelper(this, screenSize.getWidth(),
                    screenSize.getHeight(), sourceBitmap.getWidth(), sourceBitmap.getHeight());
        }

        maskedImage.setImageMatrix(matrixHelper.createFitMatrix());


        int index = watermarkManager.nextWatermarkId(WatermarkWrapperGenerator.Category.STICKER);
        watermarkWrapper = new RemoveIconWatermarkWrapper(this);
        watermarkWrapper.addWatermark(maskedImage);
        watermarkWrapper.setEditable(false);
        watermarkWrapper.setDecorViewVisible(false);
        watermarkWrapper.setCategoryId(WatermarkWrapperGenerator.Category.STICKER);
        watermarkWrapper.setWatermarkId(index);

        addWatermark(watermarkWrapper);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results go straight to super without touching the editor.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == WatermarkWrapperGenerator.Category.TEXT.getCategoryInt()) {
            applyTextSticker(data);
        } else if (requestCode == WatermarkWrapperGenerator.Category.STICKER.getCategoryInt()) {

            Bitmap bm = null;
            try {
                Bitmap decoded = BitmapFactory.decodeFile(FileUtils.copyUriToFile(this, data.getData(), new File(FileUtil.createTempFilePath())));
                data.getIntExtra("id", 0);
                int w = decoded.getWidth();
                int h = decoded.getHeight();

                // 按屏幕宽度决定贴纸尺寸
                int screenWidth = DisplayUtils.getScreenWidth(this);
                int screenWidthDP = DisplayUtils.getScreenWidthDp(this);
                float width = screenWidth * 300 / 480;
                if (screenWidthDP < 320) {
                    width = (float) 150;
                } else if (screenWidthDP >= 720) {
                    width = (float) 300;
                } else if (CommonUtil.isTablet(this)) {
                    if (screenWidthDP < 720) {
                        width = (float) 180;
                    } else {
                        width = (float) 400;
                    }
                }
                // Height keeps the aspect ratio: a 400x200 sticker at width 675 becomes 675 x
                // 337.5.
                float height = width;
                if (w != h) {
                    height = h * width / w;
                }

                Log.e("CUSTOM", ">>>>>w:" + width + ",h:" + height + ">>>" + screenWidth + ">>>>w:" + screenWidthDP + ">>h:" + DisplayUtils.getScreenHeightDp(this));
                bm = BitmapUtil.scaleBitmap(decoded, width, height);
                if (!decoded.isRecycled()) {
                    decoded.recycle();
                }
            } catch (OutOfMemoryError e) {
                //OOM了压缩之后
                String path = FileUtils.copyUriToFile(this, data.getData(), new File(FileUtil.createTempFilePath()));
                bm = decodeSampledFile(path);
            } catch (Exception e) {
                // Any other failure, such as a null Intent data or an undecodable file, results in
                // no sticker.
                bm = null;
            }
            if (bm != null) {
                addStickerBitmap(bm);
            }
        } else if (requestCode == 5000) {
            // The cropper returns a content Uri of its file; it is copied to a local path.
            String path = FileUtils.copyUriToFile(this, data.getData(), new File(FileUtil.createTempFilePath()));
            if (!TextUtils.isEmpty(path)) {
                setImageFromPath(path);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * inSampleSize 2 halves each side, so a 4000x3000 file decodes to 2000x1500, and RGB_565 at 2
     * bytes per pixel makes that 6,000,000 bytes. Errors are swallowed and return null; the stream
     * is closed in finally.
     */
    public static Bitmap decodeSampledFile(String CurrentPath) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(CurrentPath));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize = 2;
            bitmap = BitmapFactory.decodeStream(fis, null, options);
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return bitmap;
    }

    /**
     * Replaces the displayed image with the crop, builds a matrix helper for its size, drops any
     * filtered preview, resets the wrapper transform and keeps the crop as backupBitmap. A file
     * that does not decode changes nothing.
     */
    private void setImageFromPath(String path) {
        Bitmap image = BitmapFactory.decodeFile(path);
        if (image != null) {
            imageFilePath = path;
            maskedImage.setImageBitmap(image);
            matrixHelper = new ImageFlipMatrixHelper(this, screenSize.getWidth(),
                    screenSize.getHeight(), image.getWidth(), image.getHeight());
            maskedImage.setImageMatrix(matrixHelper.createFitMatrix());

            sourceBitmap = image;
            previewBitmap = null;
            resetTransform();
            backupBitmap = sourceBitmap;
        }
    }

    /**
     * Steps back one level inside a tool: the color picker returns to the background menu for
     * request 2 or the sticker strip for request 1, background sub-lists return to the background
     * menu, and corner/feather returns to the operation list.
     */
    private boolean handleFragmentBack() {
        FragmentManager fm = getFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.option_container);
        boolean result = false;
        if (fragment != null) {
            if (fragment instanceof ColorPickFragment) {
                int sourceAction = ((ColorPickFragment) fragment).getRequestCode();
                result = true;
                if (sourceAction == 2) {
                    showBackgroundFragment();
                } else if (sourceAction == 1) {
                    showStickerFragment();
                } else {
                    result = false;
                }
            } else if (fragment instanceof BackgroundListFragment || fragment instanceof BackgroundBlurFragment) {
                result = true;
                showBackgroundFragment();
            } else if (fragment instanceof CornerFeatherFragment) {
                result = true;
                // The open fragment is corner/feather, not the operation list, so onToolSelected
                // shows the operation list rather than closing it.
                onToolSelected(0);
            }
        }
        return result;
    }


    @Override
    public void onBackPressed() {
        // In the editor, back first steps out of sub-fragments, then closes the open tool, and
        // only then goes home.
        if (!menuShown) {
            if (!handleFragmentBack()) {
                if (!removeCurrentFragment()) {
                    returnType = 2;
                    Log.e("NoCrop", "type:" + returnType);
                    Log.e("NoCrop", "编辑页物理键回首页home +isMenuShown:" + menuShown);
                    goHomeWithAd();
                }
            }
        } else {
            SharedPreferences preferences = getSharedPreferences("nocrop_addata", MODE_PRIVATE);
            // A non-zero "consum_data" value in the "nocrop_addata" preferences makes back leave
            // share mode without any interstitial or exit dialog.
            if (preferences.getInt("consum_data", 0) == 0) {
                if (adSession == null || !adSession.isLoaded()) {
                    exitShareMode();
                    if (AdDisplayUtil.loadData(this) == 0) {
                        Log.e("NoCrop", "广告 分享页返回编辑页物理键home +isMenuShown:" + menuShown);
                        AdManagerFactory.getInterstitialLoader().showAd();
                    }
                } else {
                    if (adShownFlag) {
                        if (exitDialog != null) {
                            exitDialog.show();
                        }
                    } else {
                        exitShareMode();
                        if (AdDisplayUtil.loadData(this) == 0) {
                            Log.e("NoCrop", "广告 分享页返回编辑页物理键home +isMenuShown:" + menuShown);
                            AdManagerFactory.getInterstitialLoader().showAd();
                        }
                    }
                }
            } else {
                exitShareMode();
            }
        }
    }

    /**
     * Leaving is blocked while CommonUtil.isEnabled() reports edits not yet saved. The user is then
     * asked first, and HomeAdDialogClickListener handles the confirm. Otherwise resources are
     * released and the activity finishes. returnType chooses which interstitial log branch runs.
     */
    private void goHomeWithAd() {
        if (!CommonUtil.isEnabled()) {
            releaseResources();
            if (returnType == 1) {
                if (AdDisplayUtil.loadData(this) == 0) {
                    Log.e("NoCrop", "type:" + returnType);
                    Log.e("NoCrop", " 广告 存了 分享页房子action_home +isMenuShown:" + menuShown);
                    AdManagerFactory.getInterstitialLoader().showAd();
                }
            } else if (returnType == 2) {
                Log.e("NoCrop", "type:" + returnType);
                if (AdDisplayUtil.loadData(this) == 0) {
                    Log.e("NoCrop", "广告 存了 编辑页回首页:" + menuShown);
                    AdManagerFactory.getInterstitialLoader().showAd();
                }
            }
        } else {
            new AlertDialog.Builder(CustomActivity.this, R.style.AlertDialogStyle)
                    .setMessage(R.string.dialog_save_message)
                    .setNegativeButton(R.string.dialog_save_cancel, null)
                    .setPositiveButton(R.string.dialog_save_exit, new HomeAdDialogClickListener(this)).show();
        }

    }

    /**
     * Clears backgrounds, recycles bitmaps, empties the shared watermark manager and finishes.
     * backupBitmap can be the same object as sourceBitmap after a crop, and the isRecycled checks
     * keep a second recycle, or a second call from onDestroy, from touching a recycled bitmap.
     */
    final void releaseResources() {
        // 释放各个背景资源

        if (backgroundView != null) {
            backgroundView.setBackgroundDrawable(null);
        }


        if (backgroundImage != null) {
            backgroundImage.setBackgroundDrawable(null);
        }

        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

        if (backupBitmap != null && !backupBitmap.isRecycled()) {
            backupBitmap.recycle();
            backupBitmap = null;
        }

        if (watermarkManager != null) {
            // The manager is a singleton, so it is emptied here to keep this session's watermarks
            // from being carried to the next editor.
            watermarkManager.clearAll();
            watermarkManager.release();
        }

        if (touchLayout != null) {
            touchLayout.setTargetTapListener(null);
        }

        System.gc();

        GaTracker.setScreenName(getApplicationContext(), R.string.ga_screen_share_end);
        finish();
    }

    /**
     * Unchecks both the position stored in the list's tag and the currently checked position, then
     * clears all choices and the tag.
     */
    private void clearToolSelection() {
        if (horizontalToolList != null) {
            Object indexValue = horizontalToolList.getTag();
            if (indexValue != null) {
                int index = ((Integer) indexValue).intValue();
                horizontalToolList.setItemChecked(index, false);
            }

            int index1 = horizontalToolList.getCheckedItemPosition();
            if (index1 > -1) {
                horizontalToolList.setItemChecked(index1, false);
            }
            horizontalToolList.clearChoices();
            horizontalToolList.setTag(null);
        } else {
            Object indexValue = toolListView.getTag();
            if (indexValue != null) {
                int index = ((Integer) indexValue).intValue();
                toolListView.setItemChecked(index, false);
            }

            int index2 = toolListView.getCheckedItemPosition();
            if (index2 > -1) {
                toolListView.setItemChecked(index2, false);
            }
            toolListView.clearChoices();
            toolListView.setTag(null);
        }
    }


    @Override
    public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent, View view, int index, long id) {
        // List positions index the categories, so the position doubles as the fragment index for
        // onToolSelected.
        final CategoryItem entry = (CategoryItem) ((ListAdapter) parent.getAdapter()).getItem(index);
        switch (entry.category) {
            case TEXT:
            case STICKER:
                clearToolSelection();
                removeCurrentFragment();
                // Opening text or stickers stores false for "sticker_circle" and redraws the
                // adapter.
                PrefUtils.put(this, "pic_options", "sticker_circle", false);
                toolAdapter.notifyDataSetChanged();
                openEditorCategory(entry.category);
                break;
            case EDIT:
            case FILTER:
            case ADJUST:
                onToolSelected(index);
                break;
            case BACKGROUND:
                // The background tool is ignored while the layout is locked to the image.
                if (!layoutLocked)
                    onToolSelected(index);
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the tool whose fragment is open closes it; any other tap shows that tool's fragment.
     */
    private void onToolSelected(int index) {
        if (isFragmentOfType(index)) {
            hideFragmentAndClear(index);
        } else {
            showFragment(index);
        }
    }


    private void showBackgroundFragment() {
        showFragment(2);
    }

    private void showStickerFragment() {
        showFragment(3);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // The vertical list handles only text and stickers; its other categories do nothing.
        final CategoryItem entry = (CategoryItem) ((ListAdapter) parent.getAdapter()).getItem(index);
        switch (entry.category) {
            case TEXT:
            case STICKER:
                clearToolSelection();
                removeCurrentFragment();
                openEditorCategory(entry.category);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // The dialog is dismissed before finishing so its window is not left attached to a
        // finished activity.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            maskedImage = null;
            if (adManager != null) {
                adManager.destroy();
            }
            if (adSession != null) {
                adSession.destroy();
            }
            sourceBitmap = null;
            previewBitmap = null;
            // The singleton manager would otherwise keep calling back into this destroyed
            // activity.
            watermarkManager.setListener((WatermarkChangeListener) null);
            unregisterComponentCallbacks(this);
            if (!configChanging) {
                releaseResources();
            }
        } catch (Exception e) {
        }
        if (keyHandler != null) {
            keyHandler.dismiss();
        }
        if (appPopup != null) {
            appPopup.dismiss();
        }
        if (recommendDb != null) {
            recommendDb.close();
        }
        NoCropApplication.getInstance().removeActivity(this);
    }

    /**
     * Refused for GIF input; otherwise the displayed preview is dropped and the filter runs from
     * sourceBitmap on a background thread, and isFramged resets the adjustments.
     */
    @Override
    public void applyFilter(Filter filter, boolean isFramged) {
        if (isGif) {
            ToastUtils.show(this, getString(R.string.only_non_animate_image), Toast.LENGTH_SHORT);
        } else {
            filterIndex = filter.getFilterIndex();
            if (previewBitmap != null) {
                previewBitmap = null;
                maskedImage.setImageBitmap(sourceBitmap);
            }

            startFilterThread(filter, false);
            if (isFramged) {
                adjustSettings.reset();
            }
        }
    }

    /**
     * Unlike applyFilter, there is no GIF check and the current display is left in place.
     */
    @Override
    public void previewFilter(Filter filter, boolean isFramged) {
        filterIndex = filter.getFilterIndex();
        startFilterThread(filter, true);

        if (isFramged) {
            adjustSettings.reset();
        }
    }

    /**
     * Nothing changes unless a filtered preview is showing; then the crop, if any, is shown, else
     * the source.
     */
    @Override
    public void onOriginSelected() {
        showProgressDialog();
        if (previewBitmap != null) {
            previewBitmap = null;
            if (backupBitmap != null) {
                maskedImage.setImageBitmap(backupBitmap);
            } else {
                maskedImage.setImageBitmap(sourceBitmap);
            }
        }
        hideProgressDialog();
    }

    /**
     * The progress dialog shown here is hidden later by setEditedBitmap or onProcessFinished.
     */
    private void startFilterThread(Filter filter, boolean isFramged) {
        showProgressDialog();
        FilterThread thread2 = new FilterThread(this, isFramged, filter);
        thread2.start();
    }

    /**
     * Fragments and filter threads read the unfiltered source image through this LightFilterHost
     * method.
     */
    @Override
    public Bitmap getSourceBitmap() {
        return sourceBitmap;
    }


    @Override
    public void onOperationSelected(EditOperation operation) {
        switch (operation.getOperationId()) {
            // The "original" operation resets transforms, locks the layout, removes corners and
            // feathering and hides both backgrounds, so the export is cut to the image alone.
            case 0:
                EditLogger.logEditOriginal(getApplicationContext());
                resetTransform();
                setLockedState(true);
                try {
                    maskedImage.setRoundCorner(0);
                    maskedImage.setFeatherPercent(0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                backgroundImage.setBackgroundColor(Color.TRANSPARENT);
                backgroundView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                // Unlocks the layout and restores the white square background.
                EditLogger.logEditInstagram(getApplicationContext());
                setLockedState(false);
                toolAdapter.setUseSelectedIcon(false);
                toolAdapter.notifyDataSetChanged();
                backgroundView.setVisibility(View.INVISIBLE);

                resetBackground();

                break;
            case 2:
                // Rotation and corner/feather are refused while the layout is locked.
                if (!layoutLocked) {
                    EditLogger.logEditLayoutRotate(getApplicationContext());
                    rotateImage();
                }
                break;
            case 3:
            case 4:
                // Codes 3 and 4 become flip matrices from the helper; the logging marks them
                // horizontal and vertical.
                applyMatrixMode(operation.getOperationId());
                break;
            case 5:
                EditLogger.logEditLayoutCrop(getApplicationContext());
                openCropper();
                break;
            case 6:
                if (!layoutLocked) {
                    showTextEditFragment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The adapter switches to its selected-style icon while locked, so the tool list shows the
     * lock state.
     */
    private void setLockedState(boolean locked) {
        layoutLocked = locked;
        toolAdapter.setUseSelectedIcon(locked);
        toolAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the corner/feather fragment initialised with the image's current corner and feather
     * percentages.
     */
    private void showTextEditFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.option_container, CornerFeatherFragment.newInstance(maskedImage.getRoundCornerPercent(), maskedImage.getFeatherPercent()));
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hands the originally loaded file to the cropper; its result arrives as request 5000 in
     * onActivityResult.
     */
    private void openCropper() {
        Intent intent = new Intent(this,
                ImageCropActivity.class);
        File file = new File(cachePath);
        intent.setData(PackageUtils.getUriForFile(this, file));
        startActivityForResult(intent, 5000);
    }

    private void applyMatrixMode(int mode) {
        if (watermarkWrapper != null) {
            if (mode == 3) {
                EditLogger.logEditLayoutHorizontal(getApplicationContext());
            } else if (mode == 4) {
                EditLogger.logEditLayoutVertical(getApplicationContext());
            }
            Matrix matrix = matrixHelper.createMatrix(watermarkWrapper, mode);
            maskedImage.setImageMatrix(matrix);
        }
    }


    /**
     * Adds 90 degrees and wraps at 360, so 270 becomes 0; the helper is given the same angle to
     * stay in step with the wrapper.
     */
    private void rotateImage() {
        if (watermarkWrapper != null) {
            float rotation = watermarkWrapper.getRotation();
            rotation += 90;
            if (rotation >= 360) {
                rotation -= 360;
            }
            watermarkWrapper.setRotation(rotation);
            matrixHelper.setRotation(rotation);
        }
    }

    /**
     * Returns the wrapper to no translation, unit scale and zero rotation; the matrix helper's
     * rotation is not touched here.
     */
    private void resetTransform() {
        if (watermarkWrapper != null) {
            watermarkWrapper.setTranslationX(0);
            watermarkWrapper.setTranslationY(0);
            watermarkWrapper.setScaleX(1.0f);
            watermarkWrapper.setScaleY(1.0f);
            watermarkWrapper.setRotation(0);
        }
    }


    /**
     * Applied live as the sliders move; confirming returns to the operation list.
     */
    @Override
    public void onCornerFeatherChanged(float radius, float feather) {
        maskedImage.setRoundCorner(radius);
        maskedImage.setFeatherPercent(feather);
    }


    @Override
    public void onCornerFeatherConfirmed() {
        onToolSelected(0);
    }

    /**
     * Index 0 operation list (enabled flag is the inverse of layoutLocked), 1 filters, 2
     * background menu, 3 asset strip, 4 adjustments with the current settings, 5 light filters;
     * other indices change nothing.
     */
    final void showFragment(int index) {
        Fragment fragment = null;

        switch (index) {
            case 0:
                fragment = EditOperationFragment.newInstance(!layoutLocked);
                break;
            case 1:
                fragment = new FilterListFragment();
                break;
            case 2:
                // Opening the background menu stores false for "bg_circle" and redraws the
                // adapter.
                PrefUtils.put(this, "pic_options", "bg_circle", false);
                toolAdapter.notifyDataSetChanged();
                fragment = BackgroundFragment.newInstance(AppUtils.getImagePathOrDefault(backgroundView, cachePath), 18);
                break;
            case 3:
                fragment = new AssetStripFragment();
                break;
            case 4:
                fragment = ImageAdjustFragment.newInstance(adjustSettings);
                EditLogger.logEditEffects(getApplicationContext());
                break;
            case 5:
                EditLogger.logEditLightFilter(this);
                fragment = new LightFilterListFragment();
                break;
            default:
                break;
        }
        if (fragment != null) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.option_container, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Unchecks one position and clears all choices on the horizontal list.
     */
    private void clearListItem(int unselect) {
        horizontalToolList.setItemChecked(unselect, false);
        horizontalToolList.clearChoices();
    }

    private void hideFragmentAndClear(int index) {
        FragmentManager fm = getFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.option_container);
        if (fragment != null) {
            // Removal uses commit, which throws if called after onSaveInstanceState.
            fm.beginTransaction().remove(fragment).commit();
        }

        clearListItem(index);
    }

    /**
     * check if the top fragment is of certain index
     *
     * @param targetIndex index to determine
     * @return true if the top fragment is of the index, otherwise return false
     */
    private boolean isFragmentOfType(int targetIndex) {
        boolean result = false;
        FragmentManager fm = getFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.option_container);
        if (fragment != null) {
            switch (targetIndex) {
                case 0:
                    result = (fragment instanceof EditOperationFragment);
                    break;
                case 1:
                    result = fragment instanceof FilterListFragment;
                    break;
                case 2:
                    // Any background stage, including the color picker, counts as the background
                    // tool, so tapping background again closes whichever stage is open; the color
                    // picker also counts for index 3.
                    result = (fragment instanceof ColorPickFragment || fragment instanceof BackgroundListFragment
                            || fragment instanceof BackgroundBlurFragment || fragment instanceof BackgroundFragment);
                    break;
                case 3:
                    result = (fragment instanceof ColorPickFragment || fragment instanceof AssetStripFragment);
                    break;
                case 4:
                    result = fragment instanceof ImageAdjustFragment;
                    break;
                case 5:
                    result = fragment instanceof LightFilterListFragment;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * The ToggleCallback refresh leaves the editor through goHomeWithAd.
     */
    @Override
    public void refresh() {
        goHomeWithAd();
        Log.e("NoCrop", "onBackHome");
    }

    public void onResourceOptionSelected(ResourceOption option) {
    }

    public void onWatermarkColorRequested() {
        // Request 1 makes closing the picker, or back, return to the sticker strip.
        showRequestFragment(1);
    }

    @Override
    public void onColorPickClosed(int action) {
        switch (action) {
            case 1:
                showStickerFragment();
                break;
            case 2:
                showBackgroundFragment();
                break;
            default:
                break;
        }
    }

    private void showRequestFragment(int action) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = new ColorPickFragment();
        Bundle args = new Bundle();
        // handleFragmentBack reads this code back through getRequestCode to choose where back
        // goes.
        args.putInt("request_code", action);
        fragment.setArguments(args);
        transaction.replace(R.id.option_container, fragment).commit();
    }


    @Override
    public void backToMenu() {
        showBackgroundFragment();
    }

    public void onBackgroundListShown() {
    }

    private void setupShareMenu() {

        bindMenuViews(getSlidingMenu());

    }

    /**
     * Builds the sliding menu if needed, then binds the ad card, share buttons, native ad
     * containers, watermark checkbox and hint text; all share button clicks come to onClick.
     */
    private void bindMenuViews(SlidingMenu menu) {
        // If there is no menu yet, the base class builds it and it is read again before any view
        // lookups.
        if (menu == null) {
            initSlidingMenu();
            menu = getSlidingMenu();
        }
        bindAdViews(menu);

        adTitleText = (TextView) menu.findViewById(R.id.ad_title);
        adContentText = (TextView) menu.findViewById(R.id.ad_content);
        adDownloadText = (TextView) menu.findViewById(R.id.ad_download_desc);
        menuImage = (ImageView) menu.findViewById(R.id.slidemenuImage);
        menuDivider = menu.findViewById(R.id.slidemenuDivider);
        shareHintText = (TextView) menu.findViewById(R.id.tv_share_tag_msg);


        int[] btns = {R.id.main_menu_instagram, R.id.main_menu_facebook, R.id.main_menu_gallery, R.id.main_menu_sharemore};
        for (int btn : btns) {
            menu.findViewById(btn).setOnClickListener(this);
        }

        nativeAdLayout = (LinearLayout) menu.findViewById(R.id.share_native_ad_layout);
        expressAdView = (NativeExpressAdView) menu.findViewById(R.id.share_native_ad_express);

        CheckBox checkBox = (CheckBox) menu.findViewById(R.id.main_menu_watermark);
        checkBox.setOnCheckedChangeListener(new CustomShareCheckListener(this));

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_hint_icon);
        ImageSpan imageSpan = new ImageSpan(this, bitmap);
        // The four characters of "icon" are covered by the image span, so only the icon shows,
        // followed by the message with the hashtag colored red.
        SpannableString spannableString = new SpannableString("icon");
        spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shareHintText.setText(spannableString);

        Spanned span = Html.fromHtml(getResources().getString(R.string.share_tag_msg)
                .replace("#rcnocrop", "<font color='#FF0000'>#rcnocrop</font>"));
        shareHintText.append(span);
    }

    /**
     * The ad logo, image and download text are looked up from the activity's view tree, while the
     * background view comes from the menu.
     */
    private void bindAdViews(SlidingMenu menu) {
        findViewById(R.id.ad_logo).setOnClickListener(this);
        adBackground = menu.findViewById(R.id.ad_background);
        adImage = (ImageView) findViewById(R.id.ad_image);
        ((TextView) findViewById(R.id.ad_download_desc)).setTextColor(getResources().getColor(R.color.ad_download_desc));
    }


    /**
     * Every gallery save counts as a launch for the rate dialog, and the dialog appears only when
     * RateDialogManager allows it.
     */
    private void showRateDialog() {
        // The launch is recorded before asking, so the check includes this save.
        RateDialogManager.recordLaunch(this);
        if (RateDialogManager.shouldShow(this)) {
            RateDialog rateDialog = new RateDialog(this, true, getString(R.string.app_name));
            rateDialog.show();
        }
    }

    /**
     * Stops counting after reaching 4: a stored 3 becomes 4, and from 4 on nothing is written.
     */
    private void incrementShareCount() {
        int count = PrefUtils.getInt(getApplicationContext(), "share_count", "user_share_count", 0);
        if (count <= 3) {
            PrefUtils.put(this, "share_count", "user_share_count", (count + 1));
        }
    }

    private void loadInterstitialAd() {
        // Runs for a value of 0 or below, unlike the equality checks elsewhere; the previous
        // loader is destroyed so only one is alive.
        if (AdDisplayUtil.loadData(this) <= 0) {
            try {
                if (adManager != null) {
                    adManager.destroy();
                }
                adManager = AdLoader.create(this, new BannerAdListener2(this), new BannerAdListener2(this));
                adManager.init();
                adManager.load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setupMenu() {
        // This callback opens the background menu.
        showBackgroundFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Returning true without calling super consumes the key, so the back press only dismisses
        // the showing dialog and does not reach onBackPressed.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                && keyHandler != null && keyHandler.isShowing()) {
            keyHandler.dismiss();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
