/*
 * Starts HTTP GET downloads into local files and reports their progress through an Android
 * Handler. download prepares the target file, starts the request with a DownloadResponseHandler,
 * and records a DownloadHandle under a random id in activeDownloads. cancel, cancelAll, hasTask
 * and removeTask all work on that map. Cancelling stops the request and deletes the partial file
 * on a separate thread.
 */
package com.nordetix.nocrop.manager;

import android.os.Handler;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

public class DownloadManager {
	/**
	 * Handler and message code that DownloadResponseHandler uses for every progress, success and
	 * failure message.
	 */
	Handler handler;
	int messageWhat;
	private AsyncHttpClient httpClient;
	private HashMap<String, DownloadHandle> activeDownloads;

	public DownloadManager(Handler handler, int messageWhat) {
		this.handler = handler;
		this.messageWhat = messageWhat;
		httpClient = new AsyncHttpClient();
		activeDownloads = new HashMap<String, DownloadHandle>();
	}

	/**
	 * Creates parent folders and an empty target file first. Returns null if the file cannot be
	 * created; otherwise returns a random UUID string that keys cancel and hasTask.
	 */
	public String download(String url, String toPath) {
		File file = new File(toPath);
		// Parent directories are created first so that createNewFile does not fail on a missing
		// folder. An existing file is kept, and createNewFile just returns false for it.
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		try {
			file.createNewFile();
		} catch (IOException e) {
			return null;
		}
		String id = generateId().toString();
		RequestHandle reHandle = httpClient.get(url, new DownloadResponseHandler(this, file, id));
		activeDownloads.put(id, new DownloadHandle(this, reHandle, toPath));
		return id;
	}

	public boolean cancel(String id) {
		// remove both looks up and untracks the id, so a second cancel of the same id returns
		// false.
		DownloadHandle handle = activeDownloads.remove(id);
		if (handle == null) {
			return false;
		} else {
			handle.requestHandle.cancel(true);
			deleteFile(new File(handle.filePath));
			return true;
		}
	}

	public void cancelAll() {
		DownloadHandle handle;
		// Removing through the iterator avoids the ConcurrentModificationException that calling
		// activeDownloads.remove inside the loop would throw.
		for (Iterator<String> iterator = activeDownloads.keySet().iterator(); iterator.hasNext();) {
			String id = iterator.next();
			handle = activeDownloads.get(id);
			if (handle != null) {
				handle.requestHandle.cancel(true);
				deleteFile(new File(handle.filePath));
			}
			iterator.remove();
		}
	}

	public void deleteFile(File file) {
		// Deletion runs on a new thread so the caller is not blocked by disk I/O, and its result
		// is not reported back.
		new FileDeleteThread(this, file).start();

	}

	public boolean hasActiveDownloads() {
		return !activeDownloads.isEmpty();
	}

	private UUID generateId() {
		return UUID.randomUUID();
	}

	public boolean hasTask(String id) {
		return activeDownloads.containsKey(id);
	}

	/**
	 * Untracks an id without cancelling its request or deleting its file, unlike cancel.
	 */
	public DownloadHandle removeTask(String id) {
		return activeDownloads.remove(id);
	}
}
