/*
 * Holds what DownloadManager needs to cancel one download: the request handle to stop and the
 * target file path to delete.
 */
package com.nordetix.nocrop.manager;

import com.loopj.android.http.RequestHandle;

public class DownloadHandle {
	final DownloadManager manager;
	RequestHandle requestHandle;
	String filePath;

	public DownloadHandle(DownloadManager manager, RequestHandle requestHandle, String filePath) {
		this.manager = manager;
		this.requestHandle = requestHandle;
		this.filePath = filePath;
	}

}
