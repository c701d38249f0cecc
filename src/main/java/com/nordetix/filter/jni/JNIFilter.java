package com.nordetix.filter.jni;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordetix.filter.opengl.Filter;

/**
 * Filters 1000..9999, done in native code on a copy of the bitmap. The native library is not
 * part of these sources and nothing loads it, so a call ends in UnsatisfiedLinkError, which the
 * filter callers catch. No filter list holds such an index.
 */
public class JNIFilter extends Filter {

	private static final long serialVersionUID = 1L;

	public JNIFilter(int filterIndex) {
		super(filterIndex);
	}

	@Override
	public Bitmap filterBitmap(Context context, Bitmap source, boolean fromCopy) {
		Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
		nativeFilter(result, getFilterIndex());
		return result;
	}

	private static native void nativeFilter(Bitmap bitmap, int filterIndex);
}
