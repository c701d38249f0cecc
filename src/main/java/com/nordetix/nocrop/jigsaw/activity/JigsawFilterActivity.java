/*
 * Previews a filter on a collage image and, when the user confirms, sends the held filtered bitmap
 * to FilterResultHandler. The image path, target size and a light-filter flag come from the
 * intent. In light-filter mode a second image is decoded from another path, shown in place of the
 * source and made the base for later filters. Filtering runs on a JigsawFilterThread started by
 * applyFilter, and a JigsawFilterHandler is built around this activity. The LightFilterHost
 * methods let the host reset the preview or request a new filter.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.nordetix.filter.opengl.Filter;
import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.BaseActivity;
import com.nordetix.nocrop.fragment.LightFilterHost;
import com.nordetix.nocrop.utils.FileUtil;
import com.nordetix.nocrop.utils.ToastUtils;

public class JigsawFilterActivity extends BaseActivity implements LightFilterHost {

	private int targetWidth;
	private int targetHeight;

	ImageView imageView;

	/**
	 * bitmap is the base that every filter starts from; filterBitmap is the result to send on
	 * confirm and is cleared whenever the preview is reset.
	 */
	Bitmap bitmap = null;
	Bitmap filterBitmap = null;

	private FrameLayout lightLayout;
	private FrameLayout normalLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NoCropApplication.getInstance().addActivity(this);

		setContentView(R.layout.activity_jigsaw_filter);
		try {
			getProcessArgs();
			loadImages();

			if (lightFilter) {
				setupActionBar(R.string.light_filter);
			} else {
				setupActionBar(R.string.filter);
			}
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(getApplicationContext(), R.string.error_occurred, Toast.LENGTH_SHORT);
			finish();
		}
	}

	private void getProcessArgs() {
		imageView = (ImageView) findViewById(R.id.source_image_view);
		normalLayout = (FrameLayout) findViewById(R.id.normal_filter_layout);
		lightLayout = (FrameLayout) findViewById(R.id.light_filter_layout);
	}

	/**
	 * Set by loadImages from the intent and read afterwards by onCreate and the confirm action;
	 * stays false when no image path was passed.
	 */
	private boolean lightFilter;

	private void loadImages() {
		String imagePath;

		if (getIntent().getExtras().containsKey("param_key_image_path")) {
			imagePath = getIntent().getStringExtra("param_key_image_path");
			// Both target sides default to the screen width capped at 720, e.g. 1080 gives 720,
			// unless the width or height extras override them.
			int maxScreenWidth = getResources().getDisplayMetrics().widthPixels <= 720? getResources().getDisplayMetrics().widthPixels : 720;

			targetWidth = maxScreenWidth;
			targetHeight = maxScreenWidth;
			if (getIntent().getExtras().containsKey("param_key_image_width")) {
				targetWidth = getIntent().getIntExtra("param_key_image_width", maxScreenWidth);
			}
			if (getIntent().getExtras().containsKey("param_key_image_height")) {
				targetHeight = getIntent().getIntExtra("param_key_image_height", maxScreenWidth);
			}

			lightFilter = getIntent().getBooleanExtra("param_key_image_light_filter", false);

			String filterPath = null;
			if (lightFilter) {
				filterPath = getIntent().getStringExtra("param_key_image_filter");
				// A missing filter file leaves filterBitmap null, so the plain source is shown
				// while the light layout is still made visible.
				if (FileUtil.fileExists(filterPath)) {
					filterBitmap = RCImageUtils.decodeSampledBitmapFromFile(filterPath, targetWidth, targetHeight,
							RCImageUtils.getImageAngle(filterPath));
				}

				lightLayout.setVisibility(View.VISIBLE);
				normalLayout.setVisibility(View.INVISIBLE);
			} else {
				lightLayout.setVisibility(View.INVISIBLE);
				normalLayout.setVisibility(View.VISIBLE);
			}

			bitmap = RCImageUtils.decodeSampledBitmapFromFile(imagePath, targetWidth, targetHeight,
					RCImageUtils.getImageAngle(imagePath));
			bitmap = scaleBitmap(bitmap);
			// When the light-filter image loaded, it replaces the source as the base bitmap, so
			// filters apply on top of it and confirming straight away sends it unchanged.
			if (filterBitmap != null && lightFilter) {
				filterBitmap = scaleBitmap(filterBitmap);
				imageView.setImageBitmap(filterBitmap);
				bitmap = filterBitmap;
			} else {
				imageView.setImageBitmap(bitmap);
			}
		}
	}

	private Bitmap scaleBitmap(Bitmap bitmap) {
		if (bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
			bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
		}
		return bitmap;
	}

	@Override
	public void applyFilter(Filter filter, boolean lightFilter) {
		imageView.setImageBitmap(bitmap);
		filterBitmap = null;

		showProgressDialog();
		applyFilter(filter);
	}

	public void resetPreview() {
		imageView.setImageBitmap(bitmap);
		filterBitmap = null;
	}

	@Override
	public void onOriginSelected() {
		resetPreview();
	}

	@Override
	public void previewFilter(Filter filter, boolean lightFilter) {
		applyFilter(filter, lightFilter);
	}

	private void applyFilter(Filter filter) {
		JigsawFilterThread thread = new JigsawFilterThread(this, filter);
		thread.start();
	}

	@Override
	public Bitmap getSourceBitmap() {
		return bitmap;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.jigsaw_filter_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		// Confirm drops the references to the base image and the preview before sending, and sends
		// nothing when no filtered result is held.
		if (itemId == R.id.light_filter_confirm_menu_item) {
			bitmap = null;
			imageView.setImageBitmap(null);

			if (filterBitmap != null) {
				FilterResultHandler.getInstance().sendFilterResult(filterBitmap, lightFilter);
			}
			finish();
		} else if (itemId == android.R.id.home) {
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NoCropApplication.getInstance().removeActivity(this);
	}

	/**
	 * Created when the activity is constructed; JigsawFilterHandler receives this activity.
	 */
	Handler handler = new JigsawFilterHandler(this);

}
