/*
 * Deletes one file on its own thread and ignores whether File.delete succeeded.
 * DownloadManager.deleteFile starts it.
 */
package com.nordetix.nocrop.manager;

import java.io.File;

class FileDeleteThread extends Thread {
	final DownloadManager manager;
	final File file;

	FileDeleteThread(DownloadManager manager, File file) {
		super();
		this.manager = manager;
		this.file = file;
	}

	@Override
	public void run() {
		file.delete();
	}
}
