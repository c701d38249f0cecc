/*
 * Copies content into local files from a File, an InputStream or a content Uri. copyUriToFile
 * first asks RCImageUtils for a real path and copies that file. Failing that, it reads through a
 * file descriptor opened by the content resolver. Both routes end in copyStreamToFile, which
 * prepares the destination with createFileIfMissing and moves the bytes with copyStream.
 */
package com.nordetix.nocrop.utils;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.nordetix.moreapp.util.RCImageUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
	/**
	 * Every failure, including a missing source, is swallowed, so the caller cannot tell whether
	 * the target was written.
	 */
	public static void copyFile(File src, File target) {
		try {
			FileInputStream fileInputStream = new FileInputStream(src);
			copyStreamToFile(fileInputStream, target);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Closes inputStream in all cases, even when copying throws, along with the output stream. A
	 * null destination throws IOException before anything is opened.
	 */
	public static void copyStreamToFile(InputStream inputStream, File destFile) throws IOException {
		if (destFile == null)
			throw new IOException();
		
		// The result is ignored; FileOutputStream below creates or truncates the file either way.
		// This call mainly ensures the parent directories exist.
		createFileIfMissing(destFile);
		FileOutputStream fileOutputStream = new FileOutputStream(destFile);
		try {
			copyStream(inputStream, fileOutputStream);
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			try {
				fileOutputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static String copyUriToFile(Context context, Uri sourceUri,
			File destFile) {
		String sourcePath = null;
		try {
			sourcePath = RCImageUtils.getRealPath(context, sourceUri);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty or unresolvable path falls back to reading the Uri through the content
		// resolver.
		if (!TextUtils.isEmpty(sourcePath)) {
			copyFile(new File(sourcePath), destFile);
		} else {
			InputStream inputStream = null;
			ParcelFileDescriptor parcelFileDescriptor = null;
			try {
				parcelFileDescriptor = context.getContentResolver().openFileDescriptor(sourceUri, "r");
				if (parcelFileDescriptor != null) {
					FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
					inputStream = new FileInputStream(fileDescriptor);
					copyStreamToFile(inputStream, destFile);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (parcelFileDescriptor != null) {
					try {
						parcelFileDescriptor.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// The destination path is returned whether or not the copy succeeded.
		return destFile.getAbsolutePath();
	}
	
	/**
	 * Returns true only when this call created the file. An existing regular file gives false and
	 * is left alone. A missing parent is created with mkdirs first.
	 */
	public static boolean createFileIfMissing(File file) {
		boolean created = false;
		if (!file.exists() || file.isDirectory()) {
			boolean parentMadeSuccessfully = false;
			File parent = file.getParentFile();
			if (parent.exists() && parent.isDirectory()) {
				parentMadeSuccessfully = true;
			}
			if (!parentMadeSuccessfully) {
				parentMadeSuccessfully = parent.mkdirs();
			}
			if (parentMadeSuccessfully) {
				try {
					created = file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return created;
	}
	
	/**
	 * Copies 1024 bytes at a time until read returns -1 and flushes. Neither stream is closed
	 * here.
	 */
	public static void copyStream(InputStream inputStream, FileOutputStream fileOutputStream) throws IOException {
		final int BUFFER_SIZE = 1024;
        byte[] buf = new byte[BUFFER_SIZE];
        int len = 0;
        while ((len = inputStream.read(buf)) != -1) {
        	fileOutputStream.write(buf, 0, len);
        }
        fileOutputStream.flush();
	}
}
