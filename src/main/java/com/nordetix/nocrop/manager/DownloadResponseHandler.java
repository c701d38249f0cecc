/*
 * Receives the result of one DownloadManager request, which the library writes straight into the
 * target file, and turns each event into a Message carrying an MDownInfo with the download id and
 * a status code. Every message goes to the manager's handler with the manager's messageWhat. All
 * downloads therefore share one message code and are told apart by id.
 */
package com.nordetix.nocrop.manager;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.nordetix.nocrop.bean.MDownInfo;

import java.io.File;

import org.apache.http.Header;

class DownloadResponseHandler extends FileAsyncHttpResponseHandler {
	final DownloadManager manager;
	private String downloadId;

	public DownloadResponseHandler(DownloadManager manager, File file, String id) {
		super(file);
		this.manager = manager;
		this.downloadId = id;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
		// Failure posts status 10002 with no path or progress. The partial file is neither deleted
		// nor untracked here.
		manager.handler.sendMessage(manager.handler.obtainMessage(manager.messageWhat, new MDownInfo(downloadId,
				10002)));
	}

	/**
	 * Posts status 10000 with the percentage received so far.
	 */
	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		MDownInfo info = new MDownInfo(downloadId, 10000);
		// The product is computed in long, so large byte counts do not overflow before dividing;
		// e.g. 512 of 2048 bytes gives 25. An unknown or zero total reports 0.
		info.progress = totalSize > 0 ? (int) (bytesWritten * 100 / totalSize) : 0;
		manager.handler.sendMessage(manager.handler.obtainMessage(manager.messageWhat, info));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		// On success posts code 10001 with the file's absolute path. The id stays tracked until
		// removeTask is called.
		manager.handler.sendMessage(manager.handler.obtainMessage(manager.messageWhat, new MDownInfo(downloadId,
				10001, file.getAbsolutePath())));
	}
}
