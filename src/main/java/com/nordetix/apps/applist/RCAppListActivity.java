/*
 * Shows a full-screen list of apps read from the local database, with installed apps moved to the
 * end. onCreate builds the image options, marks new apps as seen through RCAppsKeeper and starts
 * getAppList. The background thread in getAppList posts either a success message carrying the list
 * or a failure message to the handler. On the UI thread, the handler creates and attaches the
 * adapter or shows a toast. Tapping a row sends an EventUtil event, queues a click log task and
 * hands the app's download URL and package name to RCAppUtils.
 */
package com.nordetix.apps.applist;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nordetix.apps.R;
import com.nordetix.apps.RCAppsKeeper;
import com.nordetix.apps.bean.AndroidApp;
import com.nordetix.apps.db.DatabaseHelper;
import com.nordetix.apps.tasks.MoreAppClickLogTask;
import com.nordetix.apps.umeng.EventUtil;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.RCThreadPool;

import java.util.ArrayList;
import java.util.List;

public class RCAppListActivity extends Activity {

	ListView mPullRefreshListView;
	AppListAdapter adapter;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	
	public static final int MSG_WHAT_REQUEST_SUCCESS=1;
	public static final int MSG_WHAT_REQUEST_FAIL=2;

	
	/**
	 * Created in a field initializer while the activity is built on the main thread, so it is
	 * bound to the main looper and handleMessage runs where views may be touched.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_WHAT_REQUEST_SUCCESS:
				List<AndroidApp> list = (List<AndroidApp>) msg.obj;
				// An empty list counts as a failed load, so the same toast appears and no adapter
				// is set.
				if (list != null && list.size()>0) {
					adapter = new AppListAdapter(imageLoader, list, RCAppListActivity.this, options);
					mPullRefreshListView.setAdapter(adapter);
				}else {
					Toast.makeText(getApplicationContext(), R.string.applist_loaded_failed, Toast.LENGTH_SHORT).show();
				}
				break;
			case MSG_WHAT_REQUEST_FAIL:
				Toast.makeText(getApplicationContext(), R.string.applist_loaded_failed, Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.com_nordetix_sdk_activity_ptr_list);
		
		RCAppsKeeper.setNewAppSaw(getApplicationContext());
		
		mPullRefreshListView = (ListView) findViewById(R.id.pull_refresh_list);

		findViewById(R.id.iv_main_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RCAppListActivity.this.finish();
			}
		});

		// Built before getAppList starts, because the handler passes these options into the
		// adapter.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.showImageForEmptyUri(android.R.color.transparent).showImageOnFail(android.R.color.transparent)
				.showImageOnLoading(android.R.color.transparent).build();

		getAppList();

		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				AndroidApp androidApp = adapter.getItem(position);
				EventUtil.More.popup(getApplicationContext(),
						androidApp.getAppName());
				RCThreadPool.getInstance().addTask(new MoreAppClickLogTask(RCAppListActivity.this, androidApp.getAppId(), 1));
				RCAppUtils.startApplicationByDownloadUrl(RCAppListActivity.this, androidApp.getDownloadUrl(), androidApp.getPackageName());
			}
		});

	}

	private void getAppList() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					DatabaseHelper databaseHelper = DatabaseHelper.getDatabase(RCAppListActivity.this);
					List<AndroidApp> list = databaseHelper.getApps();
					//判斷是否已經安裝
					List<AndroidApp> list1 = new ArrayList<AndroidApp>();
					// Collects the installed apps, then removes and appends them, so uninstalled
					// apps come first and both groups keep their order. For example, A
					// (installed), B, C (installed) becomes B, A, C.
					if (list.size() > 0) {
						for (AndroidApp app : list) {
							String packageName = app.getPackageName();
							boolean isInstall = RCAppUtils.isApplicationInstalled(RCAppListActivity.this, packageName);
							if (isInstall) {
								list1.add(app);
							}
						}
						//已安裝的應用
						if (list1.size() >0) {
							list.removeAll(list1);
							list.addAll(list1);
						}
					}
					Message message = new Message();
					message.obj = list;
					message.what=MSG_WHAT_REQUEST_SUCCESS;
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(MSG_WHAT_REQUEST_FAIL);
				}
			}
		}).start();
	}

}
