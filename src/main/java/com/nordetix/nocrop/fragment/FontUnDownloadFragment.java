/*
 * Lists the fonts that can still be downloaded and tracks each one's download state. On attach it
 * registers with FontActivity under slot 0 and subscribes to FontGalleryManager. onCreate retains
 * the instance, creates the DownloadManager on the fragment's handler and flags a load that
 * onActivityCreated performs once. Gallery callbacks reach the views through runOnUiThread
 * runnables. Per-font state lives in MDownloadKeeping under the font id as a string;
 * refreshItemState reads it to set the buttons of one visible cell.
 */
package com.nordetix.nocrop.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.FontActivity;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.bean.MDownInfo;
import com.nordetix.nocrop.listener.FontChangeListener;
import com.nordetix.nocrop.manager.DownloadListener;
import com.nordetix.nocrop.manager.DownloadManager;
import com.nordetix.nocrop.manager.DownloadRecord;
import com.nordetix.nocrop.manager.FontGalleryManager;
import com.nordetix.nocrop.manager.FontRepository;
import com.nordetix.nocrop.manager.ImageLoaderManager;
import com.nordetix.nocrop.manager.MDownloadKeeping;
import com.nordetix.nocrop.manager.MDownloadKeeping.DownMode;
import com.nordetix.nocrop.utils.Md5Util;
import com.nordetix.nocrop.widget.ProgressDialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FontUnDownloadFragment extends WatermarkGalleryFragment implements
		FontChangeListener {

	private GridView gridView;
	ArrayList<FontBean> fontList = new ArrayList<FontBean>();
	FontListAdapter adapter;
	DownloadManager downloader;
	/**
	 * Keyed by string; findTaskById scans the values by font id rather than using the key.
	 */
	Map<String, FontDownloadTask> downloadTasks = new HashMap<String, FontDownloadTask>();

	/**
	 * Set only in onCreate, which a retained fragment does not run again, so recreating the view
	 * does not reload the fonts.
	 */
	private boolean pendingLoad = false;

	/**
	 * These two flags remember the empty and loading views' visibility so onCreateView can restore
	 * them on a new view.
	 */
	boolean emptyVisible = false;
	boolean loadingVisible = false;

	ProgressDialogHelper progressDialog = new ProgressDialogHelper();

	Handler handler = new FontUnDownloadHandler(this);

	DownloadListener downloadListener = new DownloadProgressListener(this);

	/**
	 * Accepts the file only if its MD5 equals the font's stored MD5; getMd5 must not return null.
	 * On a match the font is marked downloaded, stamped with the current time, given status 0 and
	 * the file path, and saved. On a mismatch nothing changes and false is returned.
	 */
	boolean checkFontFile(FontBean font, MDownInfo down) {
		boolean rt = false;
		String md5 = Md5Util.computeFileMd5ByPath(down.filePath);
		if (font.getMd5().equals(md5)) {
			font.setDownload(true);
			font.setDownloadTime(System.currentTimeMillis());
			font.setTextFont(true);
			font.setStatus(0);
			font.setFilePath(down.filePath);
			FontRepository.getInstance().saveFont(font);
			rt = true;
		}
		return rt;
	}

	void onFontDownloaded(FontDownloadTask task) {
		task.unregister();
		final String taskKey = String.valueOf(task.font.getId());
		// The record for this font becomes DOWNOK at progress 100 before the font is handed to the
		// activity.
		MDownloadKeeping.getInstance().updateDownload(taskKey,
				MDownloadKeeping.DownMode.DOWNOK, 100, downloadListener);
		((FontActivity) activity).addDownloadedFont(task.font);
	}

	protected void onFontDownloadFailed(FontDownloadTask task,
			boolean isFileCheckError) {
		task.unregister();
		final String taskKey = String.valueOf(task.font.getId());
		MDownloadKeeping.getInstance().updateDownload(taskKey,
				MDownloadKeeping.DownMode.DOWNFAIL, 0, downloadListener);
		// Only checksum failures show a toast; any other failure just sets the record to DOWNFAIL
		// with progress 0.
		if (isFileCheckError) {
			Toast.makeText(activity, getResources().getString(R.string.font_download_error),
					Toast.LENGTH_SHORT).show();
		}
	}

	public boolean isDownloaderBusy() {
		return downloader.hasActiveDownloads();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		FontActivity mActivity = (FontActivity) this.activity;
		mActivity.registerFragment(0,
				this);
		FontGalleryManager.getInstance().addListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining keeps the downloader, task map and font list alive across configuration
		// changes.
		setRetainInstance(true);
		pendingLoad = true;

		// Download results come back through the fragment's FontUnDownloadHandler.
		downloader = new DownloadManager(handler, 1);

		adapter = new FontListAdapter(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rt = inflater.inflate(R.layout.fragment_fontchoose_download,
				container, false);
		initViews(rt);
		initToolbar(rt);
		((TextView) toolbarLayout.findViewById(R.id.topbar_title_tv))
				.setText(getString(R.string.font_undownload));
		
		// Reapplies the remembered loading and empty visibility to the new view.
		if(loadingVisible){
			titleBar.setVisibility(View.VISIBLE);
		}
		if(emptyVisible){
			toolbarLayout.setVisibility(View.VISIBLE);
		}
		
		gridView = (GridView) rt.findViewById(R.id.download_gridview);
		gridView.setAdapter(adapter);
		// With pauseOnScroll false and pauseOnFling true, image loading pauses only during a
		// fling.
		gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoaderManager
				.getInstance().getImageLoader(), false, true));
		return rt;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (pendingLoad) {
			loadFonts();
			pendingLoad = false;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Pairs with addListener in onAttach, so a detached fragment gets no gallery callbacks.
		FontGalleryManager.getInstance().removeListener(this);
	}

	private void loadFonts() {
		// The dialog is shown before the network check, so the no-network path goes through
		// onLoadError on the same dialog.
		progressDialog.show(activity, true);
		if (checkNetwork()) {
			FontGalleryManager.getInstance().refresh();
		} else {
			onLoadError();
		}
	}

	@Override
	public void onFontsLoaded(ArrayList<FontBean> fonts) {
		updateFontList(fonts);
		// Both runnables go through runOnUiThread, so the list update from updateFontList runs
		// before this refresh.
		activity.runOnUiThread(new RefreshListRunnable(this));
	}

	@Override
	public void onLoadError() {
		activity.runOnUiThread(new ShowLoadingRunnable(this));
	}

	@Override
	protected void onContentReady() {
		loadFonts();
	}

	private void updateFontList(ArrayList<FontBean> fonts) {
		activity.runOnUiThread(new ShowFontsRunnable(this, fonts));
	}

	@Override
	public void onFontsRefreshed(ArrayList<FontBean> fonts) {
		updateFontList(fonts);
		activity.runOnUiThread(new RefreshAdapterRunnable(this));
	}
	
	/**
	 * Linear scan; returns null when no task matches the id.
	 */
	FontDownloadTask findTaskById(int id) {
		FontDownloadTask t = null;
		Iterator<String> iter = downloadTasks.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			FontDownloadTask task = downloadTasks.get(key);
			if (task.font.getId() == id) {
				t = task;
				break;
			}
		}
		return t;
	}
	
	
	 /**
	  * Only cells currently on screen are touched. With first visible 10, last 15 and i=12, the
	  * offset is -3 and child index 2 is updated. With i=8 the index is -2, and with i=20 the
	  * offset is 5, so both are skipped.
	  */
	 void refreshItemState(int i) {
        int visiblePosfirst = gridView.getFirstVisiblePosition();
        int visiblePosLast = gridView.getLastVisiblePosition();
        System.out.println("visiblePosfirst:"+visiblePosfirst+",visiblePosLast:"+visiblePosLast+",index:"+i);
        int offset = i - visiblePosLast;
        if (offset <= 0) {
            int i2 = i - visiblePosfirst;
            if (i2 >= 0) {
                ViewHolder holder = (ViewHolder) gridView.getChildAt(i2).getTag();
                final String taskKey = String.valueOf(fontList.get(i).getId());
                DownloadRecord d = MDownloadKeeping.getInstance().getDownloadInfo(taskKey);
                // A font with no record is treated as not downloaded.
                if (d == null || d.state == DownMode.UNDOWN
                        || d.state == DownMode.DOWNFAIL) {
                    holder.downloadButton
                            .setVisibility(View.VISIBLE);
                    holder.cancelButton.setVisibility(View.GONE);
                    holder.doneButton.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                } else if (d.state == DownMode.DOWNING) {
                    holder.downloadButton
                            .setVisibility(View.GONE);
                    holder.cancelButton
                            .setVisibility(View.VISIBLE);
                    holder.doneButton.setVisibility(View.GONE);
                    holder.progressBar
                            .setVisibility(View.VISIBLE);
                    holder.progressBar
                            .setProgress(d.progress);
                } else if (d.state == DownMode.DOWNOK) {
                    holder.downloadButton
                            .setVisibility(View.GONE);
                    holder.cancelButton
                            .setVisibility(View.GONE);
                    holder.doneButton.setVisibility(View.VISIBLE);
                    holder.progressBar
                            .setVisibility(View.GONE);
                }
            }
        }
	 }
	
	public void showConfirmDialog(){
		String msg =  getString(R.string.font_clear_message);
		String confirmStr = getString(R.string.ok);
		String cancelStr = getString(R.string.cancel);
		AlertDialog dialog = new AlertDialog.Builder(activity,
				R.style.AppCompatAlertDialogStyle).setMessage(msg)
				.setPositiveButton(confirmStr, new ConfirmClearListener(this))
				.setNegativeButton(cancelStr, new NoOpDialogListener(this)).create();
		dialog.show();
	}
	


	/**
	 * 清空所有请求队列
	 */
	final void clearTasks() {
		// Tasks still DOWNING are reset to UNDOWN with progress 0, any other state is left alone,
		// and then every task is dropped from the map.
		Iterator<String> iter = downloadTasks.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			FontDownloadTask task = downloadTasks.get(key);
			String itemKey = String.valueOf(task.font.getId());
			DownloadRecord down = MDownloadKeeping.getInstance()
					.getDownloadInfo(itemKey);
			if (down != null && down.state == MDownloadKeeping.DownMode.DOWNING) {
				MDownloadKeeping.getInstance().updateDownload(itemKey,
						MDownloadKeeping.DownMode.UNDOWN, 0, downloadListener);

			}
		}
		downloadTasks.clear();
	}

	public void addFont(FontBean font) {
		final String taskKey = String.valueOf(font.getId());
		// The record is reset to UNDOWN even when the font is already in the list.
		MDownloadKeeping.getInstance().updateDownload(taskKey,
				MDownloadKeeping.DownMode.UNDOWN, 0, downloadListener);
		if (!fontList.contains(font)) {
			fontList.add(font);
			adapter.notifyDataSetChanged();
			// Clearing the flag keeps onCreateView from showing the empty view again after
			// recreation.
			emptyVisible = false;
			toolbarLayout.setVisibility(View.GONE);
		}

	}

}
