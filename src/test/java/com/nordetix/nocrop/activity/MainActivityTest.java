/*
 * Drives the launcher, the home screen and its header buttons under Robolectric, checking which
 * intents each action starts rather than running their targets. Before each test external storage
 * is reported mounted and the app's permissions are granted, so LogoActivity and MainActivity pass
 * their permission checks unless a test denies them. startHome builds MainActivity and polls until
 * the promoted-app card has a title, since background work fills it. Rows inserted into the apps
 * or recommend tables before startHome decide what the card and the recommendation list show.
 */
package com.nordetix.nocrop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.nordetix.apps.db.DatabaseHelper;
import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.nordetix.nocrop.db.RecommendDb;
import com.nordetix.nocrop.font.FontUpdater;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void grantPermissions() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.permissions);
    }

    /** Runs the home until LoadAppsTask has filled the promoted-app card. */
    static MainActivity startHome() throws InterruptedException {
        // Polls up to 100 rounds of 20 ms, about two seconds, and returns even if the title is
        // still empty, leaving callers to assert on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = (TextView) main.recommendHeader.findViewById(R.id.tv_extra_card_title);
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    private static View header(MainActivity main, int id) {
        return main.recommendHeader.findViewById(id);
    }

    @Test
    public void launcherShowsLogo_thenStartsHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The package's launch intent resolves to LogoActivity, not MainActivity.
        assertEquals(LogoActivity.class.getName(), launch.getComponent().getClassName());
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, launch).setup().get();
        // Nothing is started until the main looper is advanced, and four seconds of looper time is
        // enough for the logo to hand over to MainActivity.
        assertEquals(null, shadowOf(logo).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void logoWithoutPermissions_asksThem_andDenialCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AppConfig.permissions);
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // With permissions denied, the logo starts the permission library's activity; the test
        // then calls the listener itself to stand in for the user's denial.
        Intent ask = shadowOf(logo).getNextStartedActivity();
        assertEquals("com.gun0912.tedpermission.TedPermissionActivity", ask.getComponent().getClassName());
        logo.permissionListener.onPermissionDenied(new java.util.ArrayList<String>());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void cameraButton_takesPhoto_thenSendsItToTheEditor() throws Exception {
        MainActivity main = startHome();
        header(main, R.id.btn_menu_bar_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Request code 300 is the one the camera result comes back with, and the output Uri goes
        // through the app's FileProvider authority.
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(300, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.nordetix.nocrop.fileprovider", output.getAuthority());

        // The result carries no data, so the Uri the editor receives as EXTRA_STREAM must be the
        // one the activity kept from before the capture.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, edit.getAction());
        assertEquals(main.getPackageName(), edit.getPackage());
        assertEquals(output, edit.getParcelableExtra(Intent.EXTRA_STREAM));
        // ACTION_SEND limited to the app's own package resolves to CustomActivity.
        assertEquals(CustomActivity.class.getName(),
                main.getPackageManager().resolveActivity(edit, 0).activityInfo.name);
    }

    @Test
    public void afterAnExit_cameraFirstShowsSelfiePromo_andLaterGoesOnToTheCamera() throws Exception {
        // The back press on the first home instance is what makes the second one show the selfie
        // promo before the camera.
        startHome().onBackPressed();
        MainActivity main = startHome();
        header(main, R.id.btn_menu_bar_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.pickerWidget.isShowing());
        assertEquals(null, shadowOf(main).peekNextStartedActivityForResult());

        // In this dialog the like_it_button press continues to the camera after a delay that 200
        // ms of looper time covers, and closes the picker.
        View later = ShadowDialog.getLatestDialog().findViewById(R.id.like_it_button);
        later.performClick();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertTrue(!main.pickerWidget.isShowing());
    }

    @Test
    public void galleryButton_opensAlbumPicker_forTheEditor() throws Exception {
        MainActivity main = startHome();
        header(main, R.id.btn_menu_bar_gallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(com.nordetix.album.activity.ImagePickActivity.class.getName(), pick.getComponent().getClassName());
        // The editor is passed to the album picker by class name in a string extra.
        assertEquals(CustomActivity.class.getName(), pick.getStringExtra("param_key_target_activity_name"));
    }

    @Test
    public void collageButton_opensTemplatePicker() throws Exception {
        MainActivity main = startHome();
        header(main, R.id.btn_menu_bar_collage).performClick();
        assertEquals(com.nordetix.nocrop.jigsaw.activity.JigsawPickActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyAppsDatabase_cardShowsDefaultApp_andOpensItsStorePage() throws Exception {
        MainActivity main = startHome();
        // With no stored apps the card falls back to the default app, whose store page both the
        // card image and the toolbar's more-app button open.
        assertEquals("PIP", main.extraCardTitle.getText().toString());
        main.extraCardImage.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AppConfig.buildPlayStoreUrl("com.nordetix.pipcollage", "home"), store.getDataString());
        header(main, R.id.img_toolbar_more_app).performClick();
        assertEquals(AppConfig.buildPlayStoreUrl("com.nordetix.pipcollage", "home"),
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void storedApp_isPromotedOnTheCard() throws Exception {
        ContentValues row = new ContentValues();
        row.put("package_name", "com.example.photoframes");
        row.put("app_name", "PhotoFrames Pro");
        row.put("icon_url", "");
        DatabaseHelper.getDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("apps", null, row);
        MainActivity main = startHome();
        // Long names are cut to eight characters plus "...": "PhotoFrames Pro" has 15 and becomes
        // "PhotoFra...", while "PIP" stays whole.
        assertEquals("PhotoFra...", main.extraCardTitle.getText().toString());
        main.extraCardImage.performClick();
        assertEquals(AppConfig.buildPlayStoreUrl("com.example.photoframes", "home"),
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void recommendation_opensItsStorePage() throws Exception {
        ContentValues row = new ContentValues();
        row.put("package_name", "com.example.collagemaker");
        row.put("app_name", "Collage Maker");
        row.put("type", 0);
        new RecommendDb(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("recommend", null, row);
        MainActivity main = startHome();
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) main.findViewById(R.id.rv_recommend);
        // Exact specs of 720 by 1280 give the RecyclerView a real size, so layout creates item
        // views that can be read and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // The inserted recommendation is laid out as the second child, so index 1 is used rather
        // than 0.
        View item = list.getChildAt(1);
        assertEquals("Collage Maker", ((TextView) item.findViewById(R.id.name_view)).getText().toString());
        item.findViewById(R.id.content_layout).performClick();
        assertEquals(AppConfig.buildPlayStoreUrl("com.example.collagemaker", "home"),
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeStart_asksTheServerForNewFonts_forTheFontPanelsBadge() throws Exception {
        // The font check needs the content server; polling then allows up to 200 rounds of 20 ms
        // for the answer to reach FontUpdater.
        ContentServer.ensureRunning();
        startHome();
        for (int i = 0; i < 200 && !FontUpdater.getInstance().hasNewFonts(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(FontUpdater.getInstance().hasNewFonts());
    }

    @Test
    public void purchaseBroadcast_hidesPromotionsOnlyWhenPaid() throws Exception {
        MainActivity main = startHome();
        View card = header(main, R.id.layout_extra_card);
        Intent bought = new Intent("intent.nocrop.bkbuy.ad").putExtra("tag", 1);
        // Sent first without the paid state, the broadcast leaves the card visible.
        main.sendBroadcast(bought);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.getVisibility());

        // Only a test sets the paid state.
        AdDisplayUtil.setNoAdState(main, 1);
        main.sendBroadcast(bought);
        shadowOf(Looper.getMainLooper()).idle();
        // The same broadcast hides the card once the paid state is set.
        assertEquals(View.GONE, card.getVisibility());
    }
}
