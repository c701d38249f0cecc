/*
 * Shows one image in a FilterImageView with an OpenGL adjust filter, takes slider changes through
 * ImageAdjustListener and passes them to that filter by method name. On confirm it renders the
 * adjusted image and hands it to FilterResultHandler. The source is decoded from the intent's path
 * at a size capped at 720 pixels, both when the screen opens and again when the result is
 * rendered, so the preview and the output start from the same dimensions. The view is resumed in
 * onResume and released in onDestroy.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.nordetix.filter.opengl.Filter;
import com.nordetix.filter.opengl.widget.FilterImageView;
import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.ProgressAttentionActivity;
import com.nordetix.nocrop.bean.ImageAdjust;
import com.nordetix.nocrop.bean.NoCropFilter;
import com.nordetix.nocrop.filter.OpenGLImageAdjustFilter;
import com.nordetix.nocrop.fragment.ImageAdjustListener;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class ImageAjustActivity extends ProgressAttentionActivity implements ImageAdjustListener {

	private FilterImageView imageView;
	private int targetWidth;
	private int targetHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NoCropApplication.getInstance().addActivity(this);
		this.setContentView(R.layout.activity_image_adjust);
		// Any failure while decoding or wiring the filter closes the screen instead of leaving an
		// empty view, including the exception loadSourceBitmap throws when no image path was
		// passed.
		try {
			this.setupFilter(loadSourceBitmap());
			this.setupActionBar(R.string.image_adjust);
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}

	private Bitmap loadSourceBitmap() {
		Bitmap bitmap = null;
		if(getIntent().getExtras().containsKey("param_key_image_path")){
			String sourcePath = getIntent().getStringExtra("param_key_image_path");
			// The default target side is the screen width capped at 720, e.g. a 1080-pixel-wide
			// screen gives 720 and a 480-pixel one gives 480; the width and height extras then
			// override it independently.
			int maxScreenWidth = getResources().getDisplayMetrics().widthPixels <= 720? getResources().getDisplayMetrics().widthPixels : 720;
			targetWidth = maxScreenWidth;
			targetHeight = maxScreenWidth;
			if (getIntent().getExtras().containsKey("param_key_image_width")) {
				targetWidth = getIntent().getIntExtra("param_key_image_width", maxScreenWidth);
			}
			if (getIntent().getExtras().containsKey("param_key_image_height")) {
				targetHeight = getIntent().getIntExtra("param_key_image_height", maxScreenWidth);
			}
			bitmap = RCImageUtils.decodeSampledBitmapFromFile(sourcePath, targetWidth, targetHeight,
					RCImageUtils.getImageAngle(sourcePath));
			// Sampled decoding only approximates the requested size, so the result is rescaled to
			// exactly targetWidth by targetHeight.
			if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
				bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
			}
		}
		// Still null when the intent has no image path; onCreate then closes the screen, and
		// getProcessArgs logs the failure and leaves the screen open.
		if (bitmap == null) {
			throw new NullPointerException();
		}
		return bitmap;
	}

	private void setupFilter(Bitmap bitmap) throws IOException, IllegalAccessException, InstantiationException,
			NoSuchMethodException, InvocationTargetException {
		imageView = (FilterImageView) findViewById(R.id.freecollage_image_filter_view);
		imageView.setImageBitmap(bitmap);
		OpenGLImageAdjustFilter filter = new OpenGLImageAdjustFilter(NoCropFilter.OPTS);
		imageView.setFilter(filter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.image_adjust_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		// Confirm always reports the item as handled, even if rendering fails and the screen stays
		// open.
		case R.id.image_adjust_confirm_menu_item:
			getProcessArgs();
			break;
		// Up navigation closes the screen but still lets the superclass see the event.
		case android.R.id.home:
			finish();
			handled = super.onOptionsItemSelected(item);
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	/**
	 * Renders the current filter settings onto a freshly decoded copy of the source rather than
	 * onto the preview, sends it as a non-light-filter result and closes; if anything throws, the
	 * screen stays open and the error is only logged.
	 */
	private void getProcessArgs() {
		try {
			Bitmap bitmap = imageView.filterBitmap(this, loadSourceBitmap());
			if (bitmap != null) {
				FilterResultHandler.getInstance().sendFilterResult(bitmap, false);
			}
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFilterChanged(ImageAdjust filterAdjust, Filter filter) {
	}

	@Override
	public void onAdjustChanged(int type, ImageAdjust filterAdjust) {
		String setter = null;
		String getter = null;
		// The filter is driven by reflection: the same slider value is passed both as an int and
		// as a float fraction, and FilterImageView looks the named methods up with these parameter
		// types.
		Class<?>[] paramTypes = new Class[] { int.class };
		Class<?>[] param2Types = new Class[] { float.class };
		Object[] params = new Object[1];
		Object[] params2 = new Object[1];
		switch (type) {
		case 0:
			getter = "setBrightness";
			setter = "setBrightness";
			params[0] = filterAdjust.getBrightness();
			break;
		case 1:
			getter = "setContrast";
			setter = "setContrast";
			params[0] = filterAdjust.getContrast();
			break;
		case 2:
			getter = "setSaturation";
			setter = "setSaturation";
			params[0] = filterAdjust.getSaturation();
			break;
		case 3:
			getter = "setTemperature";
			setter = "setTemperature";
			params[0] = filterAdjust.getTemperature();
			break;
		case 4:
			getter = "setSharpen";
			setter = "setSharpen";
			params[0] = filterAdjust.getSharpen();
			break;
		case 5:
			getter = "setBlur";
			setter = "setBlur";
			params[0] = filterAdjust.getBlur();
			break;
		case 6:
			getter = "setVignette";
			setter = "setVignette";
			params[0] = filterAdjust.getVignette();
			break;
		}
		// Slider values arrive as whole percentages, so 50 becomes 0.5f for the float variant.
		params2[0] = ((Integer) params[0]) / 100.0f;
		try {
			imageView.invokeFilterMethods(getter, setter, paramTypes, param2Types, params, params2);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The view is only assigned in setupFilter, so it is null if onCreate failed before that
		// step.
		if (imageView != null) {
			imageView.release();
		}
		
		NoCropApplication.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (imageView != null) {
			imageView.onResume();
		}
	}
}
