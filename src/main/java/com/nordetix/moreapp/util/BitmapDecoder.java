/*
 * Copies an image from a content or file Uri, a web address or a plain file path into a
 * destination file on a background thread, and can also decode that copy into a Bitmap that fits
 * given bounds. Both async entry points follow the same path: openUri picks the source stream,
 * copyFile reads it fully and writes it out, and loadBitmap decodes the file just written. Results
 * reach the caller only as messages on the Handler passed to the constructor. Each message carries
 * one of the two 'what' codes that the caller also supplies.
 */
package com.nordetix.moreapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapDecoder {
	/**
	 * Message.what codes chosen by the caller; failure messages always leave obj null.
	 */
	int					mMsgWhatSuccess;
	int					mMsgWhatFailed;
	Context				mContext;
	/**
	 * Receives every result message; which thread handles them depends on the Looper this Handler
	 * was built on.
	 */
	Handler				mHandler;

	/**
	 * Timeouts for web sources, in milliseconds as HttpURLConnection expects: ten seconds to
	 * connect and ten for each read.
	 */
	private static final int	CONNECTION_TIME_OUT	= 10000;
	private static final int	READ_TIME_OUT		= 10000;

	public BitmapDecoder(Context context, Handler handler, int success, int failed) {
		mContext = context;
		mMsgWhatFailed = failed;
		mMsgWhatSuccess = success;
		mHandler = handler;
	}

	/**
	 * On success the message's obj is destPath, not a Bitmap. A null uri fails at once on the
	 * calling thread, before any thread starts; otherwise each call starts a new thread of its
	 * own.
	 */
	public void copyBitmapFromUriAsync(final Uri uri, final String destPath) {
		if (null != uri) {
			new Thread() {
				@Override
				public void run() {
					try {
						InputStream inputStream = openUri(uri);
						copyFile(inputStream, destPath);
						Message message = mHandler.obtainMessage();
						message.what = mMsgWhatSuccess;
						message.obj = destPath;
						mHandler.sendMessage(message);
					} catch (IOException e) {
						e.printStackTrace();
						Message message = mHandler.obtainMessage();
						message.what = mMsgWhatFailed;
						mHandler.sendMessage(message);
					}
				}
			}.start();
		} else {
			Message message = mHandler.obtainMessage();
			message.what = mMsgWhatFailed;
			mHandler.sendMessage(message);
		}
	}

	/**
	 * Does the same copy as copyBitmapFromUriAsync, then decodes destPath within maxWidth by
	 * maxHeight; on success obj is the Bitmap.
	 */
	public void decoderBitmapFromUriAsync(final Uri uri, final String destPath, final int maxWidth,
			final int maxHeight) {
		if (null != uri) {
			new Thread() {
				@Override
				public void run() {
					try {
						InputStream inputStream = openUri(uri);
						copyFile(inputStream, destPath);

						// The decode reads the file just written, so the copy must finish first; a
						// null Bitmap is sent with the failure code.
						Bitmap bitmap = loadBitmap(destPath, maxWidth, maxHeight);
						Message message = mHandler.obtainMessage();
						message.what = mMsgWhatSuccess;
						message.obj = bitmap;
						if (null == bitmap)
							message.what = mMsgWhatFailed;
						mHandler.sendMessage(message);
					} catch (IOException e) {
						e.printStackTrace();
						Message message = mHandler.obtainMessage();
						message.what = mMsgWhatFailed;
						mHandler.sendMessage(message);
					}
				}
			}.start();
		} else {
			Message message = mHandler.obtainMessage();
			message.what = mMsgWhatFailed;
			mHandler.sendMessage(message);
		}
	}

	/**
	 * Reads the whole source into memory before writing anything. The destination is created or
	 * truncated when opened, so a failed read leaves it empty. Both streams are closed on every
	 * path.
	 */
	final void copyFile(InputStream arg_srcStream, String arg_destFile) throws IOException {
		File destFile = new File(arg_destFile);
		FileOutputStream destfileOutputStream = new FileOutputStream(destFile);
		try {
			ByteArrayOutputStream tmpByteOutputStream = new ByteArrayOutputStream();
			byte[] buff = new byte[1048576];
			int len;
			// A read may return fewer bytes than the 1 MiB buffer holds, so only len bytes are
			// kept each pass.
			while ((len = arg_srcStream.read(buff)) != -1) {
				tmpByteOutputStream.write(buff, 0, len);
			}
			tmpByteOutputStream.flush();
			tmpByteOutputStream.close();

			arg_srcStream.close();

			// toByteArray returns a copy of the buffered data, so a large image briefly occupies
			// memory twice.
			byte[] dataByte = tmpByteOutputStream.toByteArray();
			destfileOutputStream.write(dataByte);
			destfileOutputStream.flush();
			destfileOutputStream.close();
		} finally {
			// The nested finally still closes the destination when closing the source throws.
			try {
				arg_srcStream.close();
			} finally {
				destfileOutputStream.close();
			}
		}
	}

	/**
	 * Reads the file's angle through RCImageUtils and passes it, with the bounds, to the sampled
	 * decode. The result may be null, which the caller reports as a failure.
	 */
	final Bitmap loadBitmap(String arg_path, int arg_maxWidth, int arg_maxHeight) {
		int angle = RCImageUtils.getImageAngle(arg_path);
		Bitmap bitmap = RCImageUtils.decodeSampledBitmapFromFile(arg_path, arg_maxWidth, arg_maxHeight, angle);
		return bitmap;
	}

	/**
	 * A gallery's content or file Uri is read through the content resolver; a Uri's text is not a
	 * file path. Other Uris go to openInputStream.
	 */
	final InputStream openUri(Uri uri) throws IOException {
		String scheme = uri.getScheme();
		if ("content".equals(scheme) || "file".equals(scheme)) {
			return mContext.getContentResolver().openInputStream(uri);
		}
		return openInputStream(uri.toString());
	}

	final InputStream openInputStream(String arg_url) throws IOException {
		if (arg_url.startsWith("https://") || arg_url.startsWith("http://")) {
			URL url = new URL(arg_url);
			HttpURLConnection client = (HttpURLConnection) url.openConnection();

			client.setReadTimeout(READ_TIME_OUT);
			client.setConnectTimeout(CONNECTION_TIME_OUT);
			// getInputStream performs the request; a connect or read that outlasts its timeout
			// throws an IOException, which the async callers turn into a failure message.
			return client.getInputStream();
		} else {
			File file = new File(arg_url);
			return (new FileInputStream(file));
		}
	}

}
