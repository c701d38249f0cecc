/*
 * Base activity for the editor screens. It gets a source image from the camera or the album
 * picker, hosts a sticker layer through StickerPresenter, and switches into a share mode shown in
 * the sliding menu. In share mode each target first asks shareOptions for a cached rendered file;
 * on a miss it renders through the subclass's renderBitmap, writes the result on a
 * SaveBitmapThread, and onSaveDone finishes the job by the same request code (1, 2, 3 or 1101).
 * The inEditMode flag, set by startEditSession and cleared by exitEditMode, chooses the options
 * menu, the back-key behaviour and the confirmExit branch. Ads, a recommendation card and a rating
 * prompt are added when AdDisplayUtil reports status 0 or the matching prefs allow it.
 */
package com.nordetix.nocrop.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.nordetix.album.activity.ImagePickActivity;
import com.nordetix.album.bean.ImageMediaData;
import com.nordetix.apps.bean.AndroidApp;
import com.nordetix.apps.db.DatabaseHelper;
import com.nordetix.commenratedialoglib.RateDialog;
import com.nordetix.commenratedialoglib.RateDialogManager;
import com.nordetix.layoutlib.util.PackageUtils;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.nordetix.nocrop.analytics.ShareAdDisplayLogger;
import com.nordetix.nocrop.analytics.ShareLogger;
import com.nordetix.nocrop.analytics.TemplateEditLogger;
import com.nordetix.nocrop.bean.ImageShare;
import com.nordetix.nocrop.bean.RecommendInfo;
import com.nordetix.nocrop.db.RecommendDb;
import com.nordetix.nocrop.manager.FontAssetManager;
import com.nordetix.nocrop.prefs.RemindPrefs;
import com.nordetix.nocrop.prefs.ResultPrefs;
import com.nordetix.nocrop.sticker.presenter.StickerPresenter;
import com.nordetix.nocrop.sticker.view.Sticker;
import com.nordetix.nocrop.sticker.view.StickerListener;
import com.nordetix.nocrop.sticker.view.StickerView;
import com.nordetix.nocrop.utils.AppUtils;
import com.nordetix.nocrop.utils.FileUtil;
import com.nordetix.nocrop.utils.PrefUtils;
import com.nordetix.nocrop.utils.ToastUtils;
import com.nordetix.nocrop.utils.UriImageLoader;
import com.nordetix.nocrop.widget.DialogHolder;
import com.nordetix.nocrop.widget.MagicTextView;
import com.nordetix.sticker.activity.StickersActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the editor view, the menu and the rendering. ToggleCallback calls come back to
 * this same instance through operationCallback, so the share buttons reach the private share paths
 * below.
 */
public abstract class OperationActivity extends BaseSlidingActivity implements View.OnClickListener,
                                                                               ToggleCallback,
                                                                               StickerListener {

    /**
     * True only between startEditSession and exitEditMode, while the share panel is open. Despite
     * the name, it marks share mode, not editing.
     */
    private boolean           inEditMode        = false;
    protected Dialog          sourceDialog;

    /**
     * Output target for the camera, set in takePhoto and kept in the saved state, so a result
     * arriving after the activity is recreated still has it. handlePickedImages clears it after
     * use.
     */
    private Uri               imageUri;
    ImageView                 menuImageView;
    StickerPresenter          stickerController;
    private ToggleCallback    operationCallback;
    private TextView          hashtagText;
    private DialogHolder      menuPanel;

    private boolean interstitialReady = false;
    private UriImageLoader imageTask;
    private Button        dialogButton;
    private View dialogCloseView;
    private View dialogConfirmView;
    private View dialogSpacerView;
    private InterstitialAdLoader interstitialAd;
    private AdLoader  adLoader;
    private Dialog    loadingDialog;
    private AppPopupDialog appPopupDialog;
    private  RecommendDb recommendDb;
    /**
     * Cached recommendations whose packages are not installed, filtered once in onCreate.
     * nextRecommend cycles through them.
     */
    private List<RecommendInfo> recommendList;
    /**
     * Null when recommendList is empty. refreshRecommendView and the card click then fall back to
     * the built-in package.
     */
    private RecommendInfo currentRecommend;
    private View                    previewBackground;
    private ImageView                recommendImage;
    private TextView                recommendTitle;
    private TextView                recommendContent;
    private TextView                recommendDownloadText;
    private LinearLayout  adContainer;
    private NativeExpressAdView nativeAdView;

    /**
     * Goes to the targeted-app share path. The flag is the "full" variant key used by
     * shareOptions.getImage and renderBitmap.
     */
    @Override
    public void setSaveEnabled(boolean enabled) {
        shareToInstagram(enabled);
    }

    @Override
    public void setShareEnabled(boolean enabled) {
        // Goes to the unrestricted ACTION_SEND share path, with the same full flag.
        shareGeneric(enabled);
    }

    @Override
    public void setEditable(boolean enabled) {
        // Goes to the save-to-album path, not to an editable-state toggle.
        saveToAlbum(enabled);
    }

    @Override
    public void onStickerSelected(Sticker sticker) {
        stickerController.selectSticker(sticker);
    }

    @Override
    public void onStickerDoubleTapped(Sticker sticker) {
        // Only text stickers can be reopened. Request code 5 comes back through onActivityResult
        // to applyEditResult, which edits the selected sticker.
        if (sticker.getView() instanceof MagicTextView) {
            TextEditActivity.startForEdit(this, AppUtils.buildTextStickerInfo((MagicTextView) sticker.getView()),
                                   5);
        }
    }

    @Override
    public void onStickerDeleteRequested(Sticker sticker) {
        // The sticker is removed only when the positive button runs DeleteConfirmListener. Cancel
        // passes null, so it just closes the dialog.
        DeleteConfirmListener deleleConfirmListener = new DeleteConfirmListener(this,
                                                                                sticker);
        new AlertDialog.Builder(this, R.style.AlertDialogStyle)
         .setMessage(R.string.confirm_remove)
         .setPositiveButton(R.string.confirm, deleleConfirmListener)
         .setNegativeButton(R.string.cancel, null).create().show();
    }

    /**
     * The sliding share menu closed; leaving share mode is handled by exitEditMode.
     */
    @Override
    public void onClosed() {
    }

    public void onShareStateChanged() {
        // Rebuilds the options menu so onCreateOptionsMenu reads inEditMode again.
        invalidateOptionsMenu();
    }

    /**
     * Before the share panel opens; the editors have already put their view in its save state.
     */
    protected void prepareShareMode() {
    }

    /**
     * After the share panel closes: the editor goes back to its editing state.
     */
    protected void restoreEditMode() {
        // A subclass override that skips super loses this menu refresh, and the share menu stays
        // on screen.
        onShareStateChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NoCropApplication.getInstance().addActivity(this);
        FontAssetManager.getInstance().createFontDirectories();
        // The loader reports back through uiHandler with the two message codes given. uiHandler is
        // a field initialiser, so it already exists here.
        imageTask = new UriImageLoader(this, uiHandler, 1000, 1001);
        operationCallback = this;
        createSourceDialog();
        // Non-cancelable, so it closes only through onClick's tv_exit and tv_cancel cases or
        // through onDestroy.
        loadingDialog = new Dialog(this, R.style.operation_exit_ad_dialog);
        loadingDialog.setCancelable(false);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_operation_exit_ad, null);
        loadingDialog.setContentView(dialogView);
        dialogButton = (Button) dialogView.findViewById(R.id.facebook_native_ad_btn);
        dialogCloseView = dialogView.findViewById(R.id.tv_exit);
        dialogConfirmView = dialogView.findViewById(R.id.tv_cancel);
        dialogSpacerView = dialogView.findViewById(R.id.ll_root);
        recommendDb = new RecommendDb(this);
        // Opens or creates the database before the cache is read.
        recommendDb.getWritableDatabase();
        recommendList =  recommendDb.getLocalCacheData(3);
        recommendList =  recommendDb.getLocalCacheData(3);
        // Keeps only the recommendations whose package is not installed. For example, 3 cached
        // entries with 1 installed leave 2. The list is cleared and refilled in place, so
        // recommendList keeps the same object.
        List<RecommendInfo> temp = new ArrayList<>();
        for (RecommendInfo info:recommendList
             ) {
            if (!RCAppUtils.isApplicationInstalled(this,info.getPackageName())){
                temp.add(info);
            }
        }
        recommendList.clear();
        recommendList.addAll(temp);

    }

    /**
     * Uses adContainer and nativeAdView, which bindMenuViews sets. It must therefore run after
     * setupMenu, and setContentView keeps that order.
     */
    private void loadShareNativeAd(){
        shareNativeAd=new NativeAdLoader(this,"YOUR_FACEBOOK_PLACEMENT_ID","YOUR_ADMOB_AD_UNIT_ID",adContainer,nativeAdView);
        shareNativeAd.load();
        Log.e("smaato","000mShareNativeAd init====Key======YOUR_FACEBOOK_PLACEMENT_ID");
    }

    private void initShareAd() {

        loadShareNativeAd();
    }
    /**
     * The sliding menu's views can only be found after the content is set. setupMenu binds them
     * first, and the native ad is loaded only when ad status is 0.
     */
    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        setupMenu();
        if (AdDisplayUtil.getAdStatus(this)==0){
            initShareAd();
        }
    }

    protected void setupActionBar() {
        // Assumes the theme provides a support action bar. A null here throws on the next line.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * 处理返回事件
     */
    @Override
    public final void onBackPressed() {
        // In share mode, a zero "consum_data" pref allows ad handling. With a loaded interstitial
        // the exit dialog shows and share mode stays open. Otherwise share mode closes, and the
        // interstitial is shown when ad status is 0. Outside share mode the subclass decides
        // through onBackToHome.
        if (inEditMode) {
            SharedPreferences preferences = getSharedPreferences("nocrop_addata",
                    Context.MODE_PRIVATE);
            if (preferences.getInt("consum_data", 0) == 0) {
                if (interstitialAd!=null&&interstitialAd.isLoaded()&&interstitialReady) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                } else {

                    exitEditMode();
                    if (AdDisplayUtil.getAdStatus(this) == 0) {
                        Log.e("NoCrop", "广告  分享会编辑 operration action_home +isMenuShown:" );
                        AdManagerFactory.getInterstitialLoader().showAd();
                    }
                }
            } else {
                // A nonzero pref skips every ad and simply leaves share mode.
                exitEditMode();
            }
        } else {
            onBackToHome();
        }
    }

    /**
     * Clears the flag before the toggle and the restore so the rebuilt menu sees editing mode.
     * toggle flips the menu, so this assumes the menu is open, as startEditSession leaves it.
     */
    protected void exitEditMode() {
        inEditMode = false;
        getSlidingMenu().toggle();
        restoreEditMode();
    }


    protected boolean isInEditMode() {
        return inEditMode;
    }

    public abstract void onBackToHome();

    /**
     * Called only outside share mode. Share mode always inflates operation_share instead.
     */
    public abstract void populateMenu(Menu menu);

    /**
     * Receives every item selected outside share mode. Share-mode items are handled here.
     */
    protected abstract void onMenuItemChosen(MenuItem item);

    protected abstract void initEditorView();

    /**
     * 渲染bitmap
     * @param full
     * @return
     */
    protected abstract Bitmap renderBitmap(boolean full);

    /**
     * Receives the camera result URI: the returned data URI when present, otherwise the URI
     * prepared in takePhoto.
     */
    protected abstract void onImageUriReady(Uri mImageUri);

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (inEditMode) {
            getMenuInflater().inflate(R.menu.operation_share, menu);
        } else {
            populateMenu(menu);
        }
        // Both branches fall through to super, so the base class can still add its own items.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (inEditMode) {
            switch (item.getItemId()) {
                // The up arrow in share mode leaves share mode, then shows the interstitial only
                // when ad status is 0.
                case android.R.id.home:
                    Log.e("NoCrop","operationActivity android.R.id.home");
                    exitEditMode();
                    if (AdDisplayUtil.getAdStatus(this) == 0){
                        Log.e("NoCrop", "广告 分享到编辑 operration action_home +isMenuShown:" );
                        AdManagerFactory.getInterstitialLoader().showAd();
                    }
                    break;
                case R.id.action_home:
                    // Records that home was chosen from the share menu. confirmExit later reads
                    // operationType 1 to pick its ad path.
                    operationType = 1;
                    ShareLogger.logShareHome(this);
                    operationCallback.refresh();
                    break;
                default:
                    break;
            }
        } else {
            onMenuItemChosen(item);
        }
        return super.onOptionsItemSelected(item);
    }

    private NativeAdLoader shareNativeAd;
    /**
     * 创建获取图片方式Dialog
     */
    private void createSourceDialog() {
        // The items come from the image_sources array, and OperationDialogListener receives the
        // index tapped. Subclasses show sourceDialog themselves.
        OperationDialogListener listener = new OperationDialogListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setItems(R.array.image_sources, listener);
        sourceDialog = builder.create();
    }

    protected void openImagePicker() {
        Intent intent = new Intent(this, ImagePickActivity.class);
        // Result code 301 is routed to handlePickedImages.
        startActivityForResult(intent, 301);
    }

    protected void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A content URI from PackageUtils lets the camera app write the file. The grant flags
        // below give it read and write access to that URI.
        imageUri = PackageUtils.getUriForFile(this, new File(FileUtil.createTempFilePath() + "photo"));
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Result code 300 is routed to handleCapturedImage.
        startActivityForResult(intent, 300);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target and the cached rendered files across recreation. Without this a
        // camera result could arrive with a null imageUri.
        outState.putParcelable("image_uri", imageUri);
        outState.putSerializable("options_share_image", shareOptions);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("image_uri");
            shareOptions = (ImageShare) savedInstanceState.getSerializable("options_share_image");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored entirely. Codes 3, 4 and 5 need
        // stickerController to be bound already.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 300:
                    handleCapturedImage(data);
                    break;
                case 301:
                    handlePickedImages(data);
                    break;
                case 4:
                    TemplateEditLogger.logTextDone(getApplicationContext());
                    applyTextResult(data);
                    break;
                case 5:
                    applyEditResult(data);
                    break;
                case 3:
                    applyStickerEdit(data);
                    break;
                default:
                    break;
            }
        }
    }

    private void applyEditResult(Intent data) {
        stickerController.editSelectedText(data);
    }

    private void handlePickedImages(Intent data) {
        // Only the first selected image is used. An empty or missing list does nothing.
        ArrayList<ImageMediaData> imageMediaDatas =(ArrayList<ImageMediaData>)
                data.getSerializableExtra("result_key_select_images");
        if(imageMediaDatas!=null&&imageMediaDatas.size()>0){
            ImageMediaData imageMediaData = imageMediaDatas.get(0);
            Uri imageUri=imageMediaData.getUri(this);
            if(imageUri!=null){
                OperationActivity.this.imageUri=imageUri;
            }
            // The copy to a temp file runs asynchronously behind a progress dialog. Its completion
            // arrives through uiHandler.
            if (this.imageUri != null) {
                showProgressDialog();
                imageTask.loadToFile(this.imageUri,
                        FileUtil.createTempFilePath());
            }
            // Cleared right after starting the copy so a later camera flow does not reuse the
            // picked URI.
            this.imageUri=null;
        }
    }


    private void handleCapturedImage(Intent data) {
        // Cameras given EXTRA_OUTPUT may return null data. The URI set in takePhoto, restored from
        // the saved state if needed, is then used.
        if (data != null) {
            Uri uri = data.getData();
            if (data.getData() != null) {
                imageUri = uri;
            }
        }
        onImageUriReady(imageUri);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction()==KeyEvent.ACTION_DOWN&& keyCode==KeyEvent.KEYCODE_BACK){
            // The back key first closes menuPanel when it is showing. Only then does normal back
            // handling run.
            if (menuPanel != null && menuPanel.isShowing()){
                menuPanel.dismiss();
                return true;
            }else{
                return super.onKeyDown(keyCode,event);
            }
        }else{
            return super.onKeyDown(keyCode,event);
        }
    }
    private boolean isFileMissing(File image) {
        // A null or deleted cached file sends the caller to the render-and-save path.
        return image == null || !image.exists();
    }

    /**
     * 渲染bitmap 保存到文件
     * @param fullImage
     * @param requestCode
     */
    private void saveEditedImage(boolean fullImage, int requestCode) {
        // Frees memory before renderBitmap allocates a possibly large bitmap. The request code
        // travels with the save so onSaveDone knows what to do afterwards.
        System.gc();
        showProgressDialog();
        String name =  createOutputPath();
        File output = new File(name);
        Bitmap bitmap = renderBitmap(fullImage);
        saveBitmapAsync(bitmap, fullImage, output,
                requestCode);
    }

    private void saveBitmapAsync(Bitmap bitmap, boolean filtered, File output,
                                 int requestCode) {
        // The save runs off the UI thread. filtered is the full flag, so the result can be stored
        // under the right variant.
        SaveBitmapThread saveTask = new SaveBitmapThread(this, bitmap, output,
                requestCode, filtered);
        saveTask.start();
    }

    private String createOutputPath() {
        StringBuilder sb = new StringBuilder();
        // The path is the configured save folder, a separator, the current millisecond count and
        // ".jpg".
        sb.append(ResultPrefs.getSavePath(getApplicationContext())).append(File.separatorChar)
             .append(System.currentTimeMillis()).append(".jpg");
        return sb.toString();
    }

    void notifyChanged(File output, boolean full) {
        // Caches the written file under its full flag, so the next share of the same variant skips
        // rendering until startEditSession resets shareOptions.
        if (shareOptions != null) {
            shareOptions.setImage(output, full);
        }
    }

    void onSaveDone(int shareType, File image) {
        // The codes match those passed to saveEditedImage: 1 is the targeted-app share, 2 the open
        // share, 3 album saving, 1101 the second targeted app. Any other code does nothing.
        switch (shareType) {
            case 1:
                shareToInstagramApp(image);
                break;
            case 2:
                shareImage(image);
                break;
            case 3:
                onImageSaved(image);
                break;
            case 1101:
                shareToFacebookApp(image);
                break;
            default:
                break;
        }
    }

    private void shareToInstagram(boolean full) {
        ShareLogger.logShareInstagram(getApplicationContext());
        File image = null;
        // A NullPointerException leaves image null, which falls into the render path below.
        try {
            image = shareOptions.getImage(full);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (isFileMissing(image)) {
            saveEditedImage(full, 1);
        } else {
            shareToInstagramApp(image);
        }
    }

    private void shareToInstagramApp(File image) {
        try {
            Intent intent = createShareIntent(image);
            // setPackage limits the intent to that one app. Any exception, including its absence,
            // ends in the not-installed toast.
            intent.setPackage("com.instagram.android");
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showText(this, getResources().getString(R.string.instagram_notinstall), 0);
        }
    }

    private void shareImage(File image) {
        // No package and no chooser, so the system resolves the ACTION_SEND intent itself.
        startActivity(createShareIntent(image));
    }

    private Intent createShareIntent(File image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The file is shared as a content URI from PackageUtils, together with the send_text
        // string as accompanying text.
        intent.putExtra(Intent.EXTRA_STREAM, PackageUtils.getUriForFile(this, image));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.send_text));
        intent.setType("image/*");
        return intent;
    }

    private void shareGeneric(boolean full) {
        ShareLogger.logShareInstagramAlt(getApplicationContext());
        File image = null;
        try {
            image = shareOptions.getImage(full);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (isFileMissing(image)) {
            saveEditedImage(full, 2);
        } else {
            shareImage(image);
        }
    }

    private void saveToAlbum(boolean full) {
        ShareLogger.logShareSave(getApplicationContext());
        File image = null;
        try {
            image = shareOptions.getImage(full);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Saves only when no cached file exists. Otherwise the existing file is just announced to
        // the gallery.
        if (isFileMissing(image)) {
            saveEditedImage(full, 3);
        } else {
            onImageSaved(image);
        }
    }

    private void onImageSaved(File image) {
        // Tells the media provider about the file so it appears in the gallery, then confirms with
        // a toast.
        RCImageUtils.notifyAlbumInsertToContentProvider(this, image);
        ToastUtils.show(getApplicationContext(), R.string.saved_in_album, 0);
    }

    protected void startEditSession() {
        // Sets the flag first so the invalidated menu inflates the share menu. Selection is
        // cleared before the menu opens.
        inEditMode = true;
        prepareShareMode();
        if (stickerController != null) {
            stickerController.clearSelection();
        }
        getSlidingMenu().toggle();
        invalidateOptionsMenu();
        // Drops cached files from the previous session, so every session renders its images fresh.
        shareOptions.reset();
        if(AdDisplayUtil.getAdStatus(this)==0){

            // Reloads the banner ad each time share mode opens. onLoadFinished destroys the
            // previous loader first.
            onLoadFinished();
            Log.e("000","refreshAdApp()");
            // Checking and updating the request time together means the app popup is considered at
            // most once per due period.
            boolean recommendDue = RemindPrefs.isRecommendDue(this);
            if(recommendDue){
                RemindPrefs.updateLastRequestTime(this);
                DatabaseHelper instance = DatabaseHelper.getDatabase(this);
                List<AndroidApp> apps = instance.getApps();
                if(apps != null && apps.size() > 0){
                    AndroidApp androidApp = null;
                    // Picks the first app from the database that is not installed. If all are
                    // installed, no popup is built.
                    for(AndroidApp temp : apps){
                        boolean applicationInstalled = RCAppUtils.isApplicationInstalled(this,temp.getPackageName());
                        if(!applicationInstalled){
                            androidApp = temp;
                            break;
                        }
                    }
                    if(androidApp != null){
                        appPopupDialog = new AppPopupDialog(this,androidApp);
                        Log.e("000","mPopupDialog.show();");
                    }
                }
            }
        }
        // Advances the round-robin even when ads are off, then draws the card.
        currentRecommend = nextRecommend();
        refreshRecommendView();
    }

    private void refreshRecommendView(){
        // Renders the non-full variant and crops it to the card size as the card background. With
        // a null bitmap the card is left unchanged.
        Bitmap bmp = renderBitmap(false);
        if(bmp != null){
            Bitmap bitmapCrop = cropToFrame(bmp);
            if(bitmapCrop != null){
                previewBackground.setBackgroundDrawable(new BitmapDrawable(bitmapCrop));
                if(currentRecommend == null){
                    // With no recommendation left, the default drawable and strings are shown and
                    // logged under the built-in package.
                    Glide.with(this).load(Integer.valueOf(R.drawable.operation_recommend_default)).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().crossFade().into(recommendImage);
                    ShareAdDisplayLogger.logShareAdDisplay(this,"com.nordetix.rose3dlivewp");
                    recommendTitle.setText(R.string.recommend_title);
                    recommendContent.setText(R.string.recommend_desc);
                    recommendDownloadText.setText(R.string.recommend_use);
                }else {
                    String demoIcon = currentRecommend.getPreviewUrl();
                    // type 1 recommendations show an animated GIF instead of the preview
                    if (currentRecommend.getType() == 1) {
                        demoIcon = currentRecommend.getGifUrl();
                    }
                    Glide.with(this).load(demoIcon).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().crossFade().into(recommendImage);
                    ShareAdDisplayLogger.logShareAdDisplay(this,currentRecommend.getPackageName());
                    recommendTitle.setText(currentRecommend.getTitle());
                    recommendContent.setText(currentRecommend.getContent());
                    recommendDownloadText.setText(currentRecommend.getDownloadDesc());
                }
            }
        }
    }

    /**
     * Round-robin over recommendList, with the next index kept in RemindPrefs. With 3 entries,
     * a stored 2 returns entry 2 and stores 0. A stored 5 (list shrank) resets to 0, returns entry
     * 0 and stores 1.
     */
    public RecommendInfo nextRecommend() {
        RecommendInfo recommendInfo = null;
            int recommendInfoCount = RemindPrefs.getNextRecommendInfo(this);
            int size = recommendList.size();
            if (recommendInfoCount > size-1) {
                recommendInfoCount = 0;
            }
            // An empty list gives size 0: the index resets to 0, 0 < 0 fails, null is returned and
            // the stored index stays unchanged.
            if (recommendInfoCount < size) {
                recommendInfo = recommendList.get(recommendInfoCount);
                if (recommendInfoCount >= size-1) {
                    RemindPrefs.setNextRecommendInfo(this, 0);
                } else {
                    RemindPrefs.setNextRecommendInfo(this, (recommendInfoCount + 1));
                }
            }
        return recommendInfo;
    }

    /**
     * Centre-crops to the card dimensions. The scale uses the larger ratio so both sides cover the
     * target, then the excess is cut evenly.
     */
    private Bitmap cropToFrame(Bitmap bmp){
        Resources res = getResources();
        int width = res.getDimensionPixelSize(R.dimen.operation_ad_image_width);
        int height = res.getDimensionPixelSize(R.dimen.operation_ad_image_height);
        float scaleW = 1.0f * width / bmp.getWidth();
        float scaleH = 1.0f * height / bmp.getHeight();
        // For a 300x200 target and a 600x600 bitmap, the ratios are 0.5 and 0.333, so the scale is
        // 0.5, giving 300x300. Width is not over 300, so startY is 50 and rows 50 to 249 are kept.
        float scale = Math.max(scaleW, scaleH);
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bmp, (int)(bmp.getWidth() * scale), (int)(bmp.getHeight() * scale), true);
        int startX = 0;
        Bitmap bitmap = scaleBitmap;
        if(scaleBitmap != null){
            int startY = 0;
            // For a 1000x500 bitmap the scale is 0.4, giving 400x200, which is wider than 300.
            // startX is 50 and startY stays 0.
            if(scaleBitmap.getWidth() > width){
                startX = (scaleBitmap.getWidth() - width)/2;
            }else{
                startY = (scaleBitmap.getHeight() - height)/2;
            }
            // If truncation leaves the scaled height below the target, startY goes negative. The
            // scaled bitmap is then returned uncropped.
            if(startX >= 0 && startY >= 0){
                bitmap = Bitmap.createBitmap(scaleBitmap, startX, startY, width, height);
            }
        }
        return bitmap;
    }

    protected void confirmExit() {
        // Outside share mode, a confirmation dialog appears; only its positive button runs
        // ExitAdDialogListener.
        if (!inEditMode) {
            ExitAdDialogListener exitConfirmV = new ExitAdDialogListener(this);
            new AlertDialog.Builder(this, R.style.AlertDialogStyle).setMessage(R.string.exit_watermark_hint)
                .setNegativeButton(R.string.exit_custom_positive, null)
                .setPositiveButton(R.string.exit_custom_negitive, exitConfirmV)
                .show();
        } else {
            // In share mode, operationType 1 or 2 only chooses the log line. Both show the
            // interstitial when ad status is 0, and onEditorShown runs in every case.
            if (operationType == 1) {
                if(AdDisplayUtil.getAdStatus(this)==0){
                    Log.e("NoCrop", "type:" + operationType);
                    Log.e("NoCrop", "广告 分享页房子action_home +isMenuShown:");
                    AdManagerFactory.getInterstitialLoader().showAd();
                }
            } else if (operationType == 2){
                if(AdDisplayUtil.getAdStatus(this)==0){
                    Log.e("NoCrop", "type:" + operationType);
                    Log.e("NoCrop", "广告 编辑页回首页:" );
                    AdManagerFactory.getInterstitialLoader().showAd();
                }
            }
            onEditorShown();
        }
    }

    public abstract void onEditorShown();

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the sticker layer, the ad loaders, the open dialogs and the database. It then
        // removes this activity from the list it joined in onCreate.
        super.onDestroy();
        if (stickerController != null) {
            stickerController.release();
            System.gc();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adLoader != null) {
            adLoader.destroy();
        }
        if (loadingDialog!=null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (menuPanel != null) {
            menuPanel.dismiss();
        }
        if(appPopupDialog != null ){
            appPopupDialog.dismiss();
        }
        if (recommendDb != null) {
            recommendDb.close();
        }
        NoCropApplication.getInstance().removeActivity(this);
    }

    private void setupMenu() {
        SlidingMenu menu = getSlidingMenu();
        // Called from setContentView so the menu's views exist before lookup.
        bindMenuViews(menu);
    }

    private void bindMenuViews(SlidingMenu menu) {
        // The recommendation card is bound first, so refreshRecommendView has its views when share
        // mode opens.
        bindRecommendViews(menu);
        menuImageView = (ImageView) menu.findViewById(R.id.facebook_native_ad_image);
        hashtagText = (TextView) menu.findViewById(R.id.tv_share_tag_msg);

        menu.findViewById(R.id.main_menu_instagram).setOnClickListener(this);
        menu.findViewById(R.id.main_menu_facebook).setOnClickListener(this);
        menu.findViewById(R.id.main_menu_gallery).setOnClickListener(this);
        menu.findViewById(R.id.main_menu_sharemore).setOnClickListener(this);
        adContainer = (LinearLayout) menu.findViewById(R.id.native_ad_container);
        nativeAdView = (NativeExpressAdView) menu.findViewById(R.id.adView);
        ((CheckBox) menu.findViewById(R.id.main_menu_watermark)).setOnCheckedChangeListener(new ShareCheckListener(this));
        Bitmap bp = BitmapFactory.decodeResource(getResources(), R.drawable.share_hint_icon);
        // The span covers the four placeholder characters, so the hint starts with the icon image
        // instead of text.
        ImageSpan span = new ImageSpan(this, bp);
        SpannableString msp = new SpannableString("icon");
        msp.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hashtagText.setText(msp);
        // The hashtag inside share_tag_msg is wrapped in a red font tag and parsed by
        // Html.fromHtml before being appended after the icon.
        Spanned hashtagPrompt = Html.fromHtml(getResources().getString(R.string.share_tag_msg).replace("#rcnocrop",
                "<font color='#FF0000'>#rcnocrop</font>"));
        hashtagText.append(hashtagPrompt);
    }

    private void bindRecommendViews(SlidingMenu menu) {
        // The card shows currentRecommend, or the built-in wallpaper app when none is left; a tap
        // opens its store page.
        findViewById(R.id.card_photo_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = currentRecommend != null ? currentRecommend.getPackageName()
                        : "com.nordetix.rose3dlivewp";
                RCAppUtils.startApplicationByDownloadUrl(OperationActivity.this,
                        AppConfig.buildPlayStoreUrl(packageName, "share"), packageName);
            }
        });
        previewBackground = menu.findViewById(R.id.photo_applock);
        recommendImage = (ImageView) findViewById(R.id.iv_recommend);
        recommendTitle = (TextView) menu.findViewById(R.id.tv_photo_lock_title);
        recommendContent = (TextView) menu.findViewById(R.id.tv_photo_lock_desc);
        recommendDownloadText = (TextView) menu.findViewById(R.id.tv_photo_lock_use);
        ((TextView) findViewById(R.id.tv_photo_lock_use)).setTextColor(getResources().getColor(R.color.photo_lock_use));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_menu_gallery:
                // shareFlag is passed as the full flag on every share path. Saving also gives the
                // rating dialog a chance to appear.
                operationCallback.setEditable(shareFlag);
                if(AdDisplayUtil.getAdStatus(this)==0){
                    Log.e("NoCrop", "广告 分享页保存action_home +isMenuShown:" );
                }
                showCommentDialog();
                break;
            case R.id.main_menu_instagram:
                // The target app is checked before anything is rendered, so no file is written
                // when it is missing.
                if (!RCAppUtils.isApplicationInstalled(this, "com.instagram.android")) {
                    ToastUtils.show(this, R.string.instagram_notinstall, Toast.LENGTH_LONG);
                    break;
                }
                operationCallback.setSaveEnabled(shareFlag);
                // Only the targeted-app share and the open share count towards the share count.
                // Saving and the second target do not.
                incrementShareCount();
                break;
            case R.id.main_menu_facebook:
                ShareLogger.logShareFacebook(this);
                shareToFacebook(shareFlag);
                break;
            case R.id.main_menu_sharemore:
                operationCallback.setShareEnabled(shareFlag);
                incrementShareCount();
                break;
            case R.id.tv_exit:
                if (loadingDialog!=null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Closes the exit dialog, then finishes every activity the application tracks,
                // ending the app.
                NoCropApplication.getInstance().finishActivities();
                break;
            case R.id.tv_cancel:
                if (loadingDialog!=null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    private void showCommentDialog() {
        // Each save is recorded as a launch before shouldShow decides whether the rating dialog
        // appears.
        RateDialogManager.recordLaunch(this);
        if(RateDialogManager.shouldShow(this)){
            new RateDialog(this, true, getString(R.string.rate_prompt)).show();
        }

    }
    private void shareToFacebook(boolean full) {
        // Same cache-or-render pattern as the other targets, with code 1101. An installation check
        // comes first.
        if (!AppUtils.isPackageInstalled(this, "com.facebook.katana")) {
            Toast.makeText(this, R.string.not_install_facebook, Toast.LENGTH_SHORT).show();
        } else {
            File image = null;
            try {
                image = shareOptions.getImage(full);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (isFileMissing(image)) {
                saveEditedImage(full, 1101);
            } else {
                shareToFacebookApp(image);
            }
        }
    }




    private void shareToFacebookApp(File image) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.facebook.katana");
            Uri uri = PackageUtils.getUriForFile(this, image);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri); 
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.clip_share_tag));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.not_install_facebook, Toast.LENGTH_SHORT).show();
        }
    }


    private void onLoadFinished(){
        try {
            // Destroys the previous loader so repeated share sessions do not leave several loaders
            // alive. Exceptions are swallowed so an ad failure cannot block share mode.
            if (adLoader != null) {
                adLoader.destroy();
            }
            adLoader = AdLoader.create(this, new BannerAdListener(this),
                    new BannerAdListener(this));
            adLoader.init();
            adLoader.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    void showExitDialog() {
        NoOpDialogListener listener = new NoOpDialogListener(this);
        // The app name is formatted into the sharecount_less message. The single button uses
        // NoOpDialogListener.
        String folderName = getString(R.string.app_name);
        String message = getString(R.string.sharecount_less, folderName);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                .setPositiveButton(R.string.sharecount_ok, listener)
                .setMessage(message).create();
        dialog.show();
    }

    /**
     * 记录分享次数，最多累加到4
     */
    private void incrementShareCount() {
        int count = PrefUtils.getInt(getApplicationContext(), "share_count", "user_share_count", 0);
        // The cap works like this: a stored 3 becomes 4, and a stored 4 stays 4.
        if (count <= 3) {
            count++;
            PrefUtils.putInt(this, "share_count", "user_share_count", count);
        }
    }

    /**
     * The full flag passed to every share path from onClick.
     */
    boolean shareFlag = false;

    public void clearSelection() {
        // Requires bindStickerView to have run, because stickerController starts null.
        stickerController.clearSelection();
    }

    private void applyTextResult(Intent intent) {
        // The text editor's result for code 4 becomes a new text sticker.
        stickerController.addTextFromIntent(this,intent);
    }

    private void applyStickerEdit(Intent data) {
        // The sticker picker's result for code 3 becomes a new image sticker.
        stickerController.addImageFromIntent(this,data);
    }

    /**
     * Must run before anything using stickerController: selection, the limit check in
     * onStickerAction, and the results for codes 3, 4 and 5.
     */
    protected void bindStickerView(StickerView sticker) {
        sticker.setOnStickerClickListener(this);
        stickerController = new StickerPresenter(sticker);
    }

    private void onColorPickClosed(int requestCode) {
        // The request code sent here is the same one onActivityResult later uses to route the
        // result. Any other code does nothing.
        switch (requestCode) {
            case 4:
                TextEditActivity.start(this, requestCode);
                break;
            case 3:
                StickersActivity.start(this, requestCode);
                break;
            default:
                break;
        }
    }

    protected void onStickerAction() {
        // Opens the sticker picker only below the presenter's limit. Otherwise the toast shows the
        // maximum count.
        if (!stickerController.isStickerLimitReached()) {
            onColorPickClosed(3);
        } else {
            ToastUtils.showText(getApplicationContext(),
                    getString(R.string.image_sticker_over_count, Integer.valueOf(stickerController.getMaxStickers())), 0);
        }
    }

    protected void openTextEditor() {
        onColorPickClosed(4);
    }

    /**
     * Cache of rendered files keyed by the full flag. It is cleared per share session and kept in
     * the saved instance state.
     */
    private ImageShare shareOptions = new ImageShare();

    /**
     * Created with the instance, so it exists before onCreate builds imageTask with it.
     */
    Handler uiHandler = new OperationHandler(this);
    
    /**
     * -1 until action_home sets 1. confirmExit reads it to pick an ad path.
     */
    public int operationType = -1;
    private View[] toolbarViews = new View[12];
}
