/*
 * Opens MainActivity with the app's permissions granted, then clicks each settings item in the
 * lv_content list. Each test checks the dialog, started activity, broadcast or stored preference
 * that the item leads to. click finds an item by its title resource and runs the main looper
 * afterwards, and next reads the next plain activity start. Several tests then build the started
 * activity from the captured intent, and the save folder test feeds PathSelectActivity's result
 * back to MainActivity.
 */
package com.nordetix.nocrop.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.MainActivity;
import com.nordetix.nocrop.activity.PathSelectActivity;
import com.nordetix.nocrop.activity.PrivacyPolicyActivity;
import com.nordetix.nocrop.activity.RemoveAdActivity;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.prefs.ResultPrefs;
import com.nordetix.nocrop.utils.ConfigStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import server.ContentServer;

/** Each settings item, clicked in the home's settings drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private Application app;
    private MainActivity main;
    private ListView list;

    @Before
    public void openSettings() {
        app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so setup runs with the permissions already in
        // place.
        shadowOf(app).grantPermissions(AppConfig.permissions);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (ListView) main.findViewById(R.id.lv_content);
    }

    private void click(int titleRes) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matched by title resource id rather than position, so the item order does not
            // matter.
            if (((SettingItem) list.getAdapter().getItem(i)).title == titleRes) {
                list.performItemClick(null, i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test with the missing title's text.
        throw new AssertionError("no item " + app.getString(titleRes));
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void resultSize_isChosenFromTheAppSizes() {
        click(R.string.txt_quality);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Dialog item 1 matches AppConfig.getSizes()[1], and clicking it stores that Size as the
        // resolution.
        assertEquals(AppConfig.getSizes()[1].toString(), dialog.getItems()[1].toString());
        dialog.clickOnItem(1);
        assertEquals(AppConfig.getSizes()[1], ResultPrefs.getResolution(app));
    }

    @Test
    public void saveFolder_isBrowsedAndReturned() {
        File ext = Environment.getExternalStorageDirectory();
        File target = new File(ext, "Pictures/Edited");
        // mkdirs must succeed, so the folder did not exist before this test.
        assertTrue(target.mkdirs());
        // A hidden folder sits next to Pictures, and openFolder asserts that no entry it passes is
        // hidden.
        new File(ext, ".hidden").mkdirs();
        // The picker starts from the storage root, stored here as the current save path.
        ResultPrefs.setSavePath(app, ext.getPath());

        click(R.string.title_video_directory);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PathSelectActivity.class.getName(), request.intent.getComponent().getClassName());

        PathSelectActivity picker = Robolectric.buildActivity(PathSelectActivity.class, request.intent).setup().get();
        ListView folders = (ListView) picker.findViewById(R.id.lv_paths);
        // Opening Pictures and then Edited goes down two levels. Tapping the current-path row goes
        // back up one level, to Pictures, as the next check shows.
        openFolder(folders, "Pictures");
        openFolder(folders, "Edited");
        picker.findViewById(R.id.layout_current_path).performClick();
        assertEquals(new File(ext, "Pictures").getPath(), ((TextView) picker.findViewById(R.id.tv_current_path)).getText().toString());
        // Edited is opened again so the confirmed folder is target.
        openFolder(folders, "Edited");
        picker.findViewById(R.id.btn_path_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The chosen folder comes back as a file Uri in the result's data.
        assertEquals(Uri.fromFile(target), result.getData());

        // Once the result is delivered back to MainActivity, its folder is stored as the save
        // path.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(target.getPath(), ResultPrefs.getSavePath(app));
    }

    private static void openFolder(ListView folders, String name) {
        // Every entry is a File, and each one checked before the match must not be hidden.
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            File dir = (File) folders.getAdapter().getItem(i);
            assertFalse(dir.isHidden());
            if (dir.getName().equals(name)) {
                folders.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no folder " + name);
    }

    @Test
    public void rate_opensTheStorePage() {
        click(R.string.menu_rate);
        // The item opens the store page for this app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());
    }

    @Test
    public void feedback_writesAMail() {
        click(R.string.btn_about_us);
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(app.getString(R.string.feedback_email), mail.getData().getSchemeSpecificPart());
        assertEquals("Feedback  NoCrop", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareApp_sendsText_orTellsWhenNoAppTakesIt() {
        click(R.string.share);
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));

        // With checkActivities on, starting an intent that no activity resolves fails. The second
        // share click therefore shows the have_no_app toast instead.
        shadowOf(app).checkActivities(true);
        click(R.string.share);
        assertEquals(app.getString(R.string.have_no_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPolicy_showsThePolicyPage() throws Exception {
        click(R.string.privacy_policy);
        Intent open = next();
        assertEquals(PrivacyPolicyActivity.class.getName(), open.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, open).setup().get();
        // The WebView is the first child of the content frame.
        WebView web = (WebView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://privacy.example/policy/privacy.html", shadowOf(web).getLastLoadedUrl());
        // The page is there to load.
        ContentServer.ensureRunning();
        // The loaded URL is fetched over HTTP from ContentServer and must answer 200.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        assertEquals(200, page.getResponseCode());
    }

    @Test
    public void removeAds_purchaseAttemptKeepsTheAppUnpaid() {
        click(R.string.remove_ads);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RemoveAdActivity.class.getName(), request.intent.getComponent().getClassName());
        RemoveAdActivity removeAd = Robolectric.buildActivity(RemoveAdActivity.class, request.intent).setup().get();
        removeAd.findViewById(R.id.btn_remove_ad).performClick();
        // No Play services here: their error dialog shows and no purchase starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After the failed attempt the ad state stays 0 and RemoveAdActivity stays open.
        assertEquals(0, AdDisplayUtil.getAdState(app));
        assertFalse(removeAd.isFinishing());
    }

    @Test
    public void restorePurchase_keepsTheAppUnpaid() {
        click(R.string.buy_ad);
        // Clicking the item first shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The restore broadcast, as the item sends it where Play services exist.
        main.sendBroadcast(new Intent("intent.nocrop.bkbuy.ad").putExtra("tag", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AdDisplayUtil.getAdState(app));
        // layout_extra_card stays visible, together with an ad state of 0.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_extra_card).getVisibility());
    }

    @Test
    public void instagramLogout_removesTheStoredUser() {
        // A stored user JSON with an access token and a username, kept under the userInfo key.
        String user = "{\"access_token\":\"t\",\"user\":{\"id\":\"1\",\"username\":\"ann\"}}";
        ConfigStore.getInstance(app).putValue("userInfo", user);
        // Sent after the user is stored and run through the main looper before the click, so the
        // item works from the stored user.
        main.sendBroadcast(new Intent("intent.nocrop.setting.fragment.action"));
        shadowOf(Looper.getMainLooper()).idle();
        click(R.string.item_title_instagram);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.clear_cache_message), shadowOf(confirm).getMessage().toString());
        // Confirming the dialog runs the logout.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Afterwards userInfo reads back as an empty string.
        assertEquals("", ConfigStore.getInstance(app).getValue("userInfo"));
        // The list then holds 8 items.
        assertEquals(8, list.getAdapter().getCount());
    }
}
