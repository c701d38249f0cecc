/*
 * Settings screen whose rows are SettingItem entries; onItemClick acts on each row's type number,
 * not its position. Two row arrays share one pathItem instance, so a new save path shows in
 * either; the logged-in array adds a type 9 row. An empty jsonToken selects the logged-out rows,
 * and onActivityResult switches to the logged-in rows once a token arrives. A receiver is
 * registered on the activity in onCreate and unregistered in onDestroy.
 */
package com.nordetix.nocrop.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.PathSelectActivity;
import com.nordetix.nocrop.activity.PrivacyPolicyActivity;
import com.nordetix.nocrop.activity.RemoveAdActivity;
import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.analytics.HomeLogger;
import com.nordetix.nocrop.bean.InstagramUserInfo;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.prefs.ResultPrefs;
import com.nordetix.nocrop.utils.AppUtils;
import com.nordetix.nocrop.utils.ShareHelper;

import org.json.JSONException;

public class SettingFragment extends Fragment implements AdapterView.OnItemClickListener {
	
	/**
	 * Request codes used to tell results apart in onActivityResult.
	 */
	private final int requestPathSelect = 10000;
	private final int requestRemoveAd = 10010;
	
	/**
	 * Time of the last accepted type 8 click, used to ignore repeats within 500 ms.
	 */
	private long lastClickTime = 0;
	private SettingItem pathItem;
	SettingItemAdapter adapter;
	/**
	 * Holds the confirmation dialog for type 9 rows; it is built once and reused.
	 */
	private AlertDialog sizeDialog;
	private SettingItem[] visibleItems = null;
	private SettingItem[] loggedOutItems = null;
	SettingItem[] loggedInItems = null;
	String jsonToken = "";
	private SettingUserInfoReceiver settingReceiver;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pathItem = new SettingItem(1, R.string.title_video_directory,
				ResultPrefs.getSavePath(getActivity()),
				R.drawable.vector_sdcard);
		loggedOutItems = new SettingItem[]{
				new SettingItem(0, R.string.txt_quality,
						null, R.drawable.vector_resolution),
				pathItem,
				new SettingItem(3, R.string.menu_rate,
						null, R.drawable.vector_rate),
				new SettingItem(4, R.string.btn_about_us, null,
						R.drawable.icon_about_us),
				new SettingItem(10, R.string.privacy_policy, null,
						R.drawable.stat_info),
				new SettingItem(5, R.string.share, null, R.drawable.vector_share),
				new SettingItem(7, R.string.remove_ads, null, R.drawable.vector_ads),
				new SettingItem(8, R.string.buy_ad,
						null, R.drawable.vector_cash)
		};
		loggedInItems = new SettingItem[]{
				new SettingItem(0, R.string.txt_quality,
						null, R.drawable.vector_resolution),
				pathItem,
				new SettingItem(3, R.string.menu_rate,
						null, R.drawable.vector_rate),
				new SettingItem(4, R.string.btn_about_us, null,
						R.drawable.icon_about_us),
				new SettingItem(10, R.string.privacy_policy, null,
						R.drawable.stat_info),
				new SettingItem(5, R.string.share, null, R.drawable.vector_share),
				new SettingItem(7, R.string.remove_ads, null, R.drawable.vector_ads),
				new SettingItem(8, R.string.buy_ad,
						null, R.drawable.vector_cash),
				new SettingItem(9, R.string.item_title_instagram,
						null, R.drawable.vector_instagram)
		};
		// An empty or null token shows the logged-out rows.
		if(TextUtils.isEmpty(jsonToken)) {
			visibleItems = loggedOutItems;
		} else {
			visibleItems = loggedInItems;
		}
		adapter = new SettingItemAdapter(getActivity(), visibleItems);
		settingReceiver = new SettingUserInfoReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("intent.nocrop.setting.fragment.action");
		// Registered on the activity rather than the fragment; onDestroy unregisters it from the
		// same activity.
		getActivity().registerReceiver(settingReceiver, filter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_setting_layout,
				container, false);
		initList(rootView);
		return rootView;
	}

	private void initList(View rootView) {
		ListView listView = (ListView) rootView.findViewById(R.id.lv_content);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// When a token is already present, it is stored again when the list is built.
		if (!TextUtils.isEmpty(jsonToken)) {
			saveUserInfo(jsonToken);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Clicks are ignored when the fragment is detached or the activity is finishing.
		if (getActivity() == null || getActivity().isFinishing()) {
			return ;
		}
		switch (((SettingItem) parent.getAdapter().getItem(position)).type) {
		case 0:// quality
			showSizeChooser();
			break;
		case 1:// save path
			openPathSelect();
			break;
		case 2:
			// dwonload_more_apps
			ShareHelper.openGooglePlayPage(getActivity());
			break;
		case 3:
			// rate app
			ShareHelper.rateApp(getActivity());
			break;
		case 4:
			ShareHelper.sendFeedbackEmail(getActivity());
			break;
		case 5:
			// send to friend
			ShareHelper.shareText(getActivity());
			break;
		case 6:
			ShareHelper.openVipPage(getActivity());
			break;
		case 7:
			// remove ad
			HomeLogger.logMenuNoAds(getActivity());
			openRemoveAd();
			break;
		case 8:
			// Example: clicks at 1000, 1300 and 1600 ms; 1300 is ignored without moving
			// lastClickTime, so 1600 is 600 ms after 1000 and is accepted.
			long clickTime = System.currentTimeMillis();
			if (clickTime - lastClickTime > 500) {
				lastClickTime = clickTime;
			} else {
				break;
			}
			if(AppUtils.checkGooglePlayServices(getActivity())) {
				ShareHelper.sendBuyAdBroadcast(getActivity());
			}
			break;
		case 9:
			AlertDialog.Builder builder = RCAppUtils.getAlertDialogBuilder(getActivity());
			builder.setCancelable(true);
			builder.setMessage(getResources().getString(R.string.clear_cache_message));
            builder.setPositiveButton(getResources().getString(R.string.yes), new ClearCacheConfirmListener(this));
            builder.setNegativeButton(getResources().getString(R.string.no), new DialogDismissListener(this));
			// Only the first builder is turned into a dialog; builders made on later clicks are
			// discarded.
			if (sizeDialog == null) {
				sizeDialog = builder.create();
			}
			sizeDialog.show();
			break;
		case 10:
			startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
			break;
		}
	}

	final void logout() {
		// Clears the token, shows the logged-out rows and removes the stored userInfo and WebView
		// cookies. Any exception from the cleanup is swallowed.
		jsonToken = "";
		adapter.setItems(loggedOutItems);
		adapter.notifyDataSetChanged();
		try {
			com.nordetix.nocrop.utils.ConfigStore.getInstance(getActivity()).removeKeys(new String[]{"userInfo"});
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeSessionCookie();
			cookieManager.removeAllCookie();
		} catch (Exception e) {
		}
	}

	private void openPathSelect() {
		Intent intent = new Intent(getActivity(), PathSelectActivity.class);
		startActivityForResult(intent, requestPathSelect);
	}
	private void openRemoveAd() {
		startActivityForResult(new Intent(getActivity(), RemoveAdActivity.class), requestRemoveAd);
	}

	/**
	 * Handles the choice made in the resolution dialog.
	 */
	private DialogInterface.OnClickListener choiceListener = new SizeSelectListener(this);

	private void showSizeChooser() {
        Size[] sizes = AppConfig.getSizes();
        String[] items = new String[sizes.length];
        for (int i = 0; i < sizes.length; i++) {
            items[i] = sizes[i].toString();
        }
		Size curSize = ResultPrefs.getResolution(getActivity().getApplicationContext());
		// Preselects the saved resolution; indexOfSize returns 0 when it is not in the list, so
		// the first entry is checked.
		int selection = indexOfSize(curSize, AppConfig.getSizes());
		AlertDialog.Builder builder = RCAppUtils.getAlertDialogBuilder(getActivity());
		builder.setSingleChoiceItems(items, selection, choiceListener);
		builder.create().show();
	}

	private int indexOfSize(Size size, Size[] sizes) {
		for (int i = 0; i < sizes.length; i++) {
			if (size.equals(sizes[i])) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 is Activity.RESULT_OK; cancelled results are ignored.
		if (-1 == resultCode) {
			if (requestPathSelect == requestCode) {
				Uri uri = data.getData();
				if (null != uri) {
					// Only the URI's path part is stored as the save directory.
					String path = uri.getPath();
					applySavePath(path);
				}
			} else if(1101 == requestCode) {
				jsonToken = data.getStringExtra("jsonToken");
				saveUserInfo(jsonToken);
				adapter.setItems(loggedInItems);
				adapter.notifyDataSetChanged();
			}
		}
	}

	final void saveUserInfo(String jsonToken) {
		try {
		// Parsing first means an invalid token throws JSONException before anything is stored.
		InstagramUserInfo.parseUserInfo(jsonToken);
		com.nordetix.nocrop.utils.ConfigStore.getInstance(getActivity()).putValue("userInfo", jsonToken);
		} catch(JSONException e) {
			e.printStackTrace();
		}
	}

	private void applySavePath(String path) {
		// Persists the path, then updates the shared pathItem so whichever row array is shown
		// reflects it.
		ResultPrefs.setSavePath(getActivity(), path);
		if (null != pathItem) {
			pathItem.subtitle = path;
			if (null != adapter) {
				adapter.notifyDataSetChanged();
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(settingReceiver != null) {
			getActivity().unregisterReceiver(settingReceiver);
		}
	}
}
