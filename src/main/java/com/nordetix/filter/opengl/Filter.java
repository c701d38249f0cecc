package com.nordetix.filter.opengl;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * A filter the app can apply to a bitmap, known by its index. OpenGL filters are described in the
 * asset filter_config.json, one object per index.
 */
public abstract class Filter implements Serializable {

	private static final long serialVersionUID = 1L;

	static final String CONFIG_ASSET = "filter_config.json";

	private final int filterIndex;

	public Filter(int filterIndex) {
		this.filterIndex = filterIndex;
	}

	public int getFilterIndex() {
		return filterIndex;
	}

	/**
	 * Returns a new bitmap; the source is left as it is.
	 */
	public abstract Bitmap filterBitmap(Context context, Bitmap source, boolean fromCopy);

	public static Filter getFilterByIndex(Context context, int index) throws IOException, JSONException {
		return getFilterByIndex(context, index, null);
	}

	/**
	 * @throws JSONException when the configuration has no entry for the index
	 */
	public static Filter getFilterByIndex(Context context, int index, FilterResources resources)
			throws IOException, JSONException {
		JSONObject config = readConfig(context).getJSONObject(String.valueOf(index));
		OpenGLFilter filter = new ConfiguredFilter(index, resources);
		filter.onConfig(context, config);
		return filter;
	}

	private static JSONObject readConfig(Context context) throws IOException, JSONException {
		InputStream in = context.getAssets().open(CONFIG_ASSET);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return new JSONObject(out.toString("UTF-8"));
		} finally {
			in.close();
		}
	}
}
