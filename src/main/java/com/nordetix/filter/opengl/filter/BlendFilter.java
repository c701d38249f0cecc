package com.nordetix.filter.opengl.filter;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordetix.filter.opengl.OpenGLFilter;

import org.json.JSONObject;

/**
 * Blends a second bitmap (inputImageTexture2) into the source with a blend-mode fragment shader.
 */
public abstract class BlendFilter extends OpenGLFilter {

	private static final long serialVersionUID = 1L;

	private transient Bitmap blendBitmap;

	protected BlendFilter() {
		super(0, false);
	}

	/**
	 * The fragment shader; it samples the source as inputImageTexture and the blend bitmap as
	 * inputImageTexture2 at textureCoordinate.
	 */
	protected abstract String getFragmentShader();

	public void setBlendBitmap(Bitmap blendBitmap) {
		this.blendBitmap = blendBitmap;
	}

	@Override
	protected void onConfig(Context context, JSONObject config) {
	}

	@Override
	public boolean isFilterProgressAble() {
		return false;
	}

	@Override
	public Filter2 getOpenGLFilter(Context context) {
		MultiTextureFilter filter = new MultiTextureFilter(AbstractGlFilter.NO_FILTER_VERTEX_SHADER, getFragmentShader());
		filter.setTextures(new String[]{"inputImageTexture2"}, new Bitmap[]{blendBitmap});
		return filter;
	}

	/**
	 * With fitBlend and a blend bitmap of another size, the source is cut to the blend bitmap's
	 * shape around its centre and the blend bitmap is scaled to that cut: both are centre-cropped
	 * alike, as a preview shows them, and the result has the blend bitmap's shape.
	 */
	public Bitmap filterBitmap(Context context, Bitmap source, boolean fromCopy, boolean fitBlend) {
		Bitmap original = blendBitmap;
		Bitmap cut = source;
		if (fitBlend && original != null
				&& (original.getWidth() != source.getWidth() || original.getHeight() != source.getHeight())) {
			float scale = Math.min((float) source.getWidth() / original.getWidth(),
					(float) source.getHeight() / original.getHeight());
			int width = Math.max(1, Math.round(original.getWidth() * scale));
			int height = Math.max(1, Math.round(original.getHeight() * scale));
			cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
					width, height);
			blendBitmap = Bitmap.createScaledBitmap(original, width, height, true);
		}
		try {
			return filterBitmap(context, cut, fromCopy);
		} finally {
			if (cut != source) {
				cut.recycle();
			}
			if (blendBitmap != original) {
				blendBitmap.recycle();
				blendBitmap = original;
			}
		}
	}

	static String blendShader(String mode) {
		return "varying highp vec2 textureCoordinate;\n"
				+ "uniform sampler2D inputImageTexture;\n"
				+ "uniform sampler2D inputImageTexture2;\n"
				+ "void main()\n"
				+ "{\n"
				+ "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n"
				+ "    lowp vec4 blend = texture2D(inputImageTexture2, textureCoordinate);\n"
				+ "    " + mode + "\n"
				+ "}";
	}
}
