/*
 * Runs a free-form collage editor. The editor takes the media list from the launching intent,
 * decodes each image into JigsawView2 with a preset placement for its count, and stacks a sticker
 * layer above it inside JigsawLayout, with a full-image background view behind both. The bottom
 * radio group swaps filter, background and border fragments into one container, and those
 * fragments call back through the listener interfaces to change the background, the border or the
 * filters. Tapping an image opens a popup to replace, remove, filter or adjust it, and pickMode
 * tells onImageUriReady whether a picked image replaces the selected one or is appended.
 * renderBitmap draws the background and then the layout's children into one bitmap at the
 * configured output resolution.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.nordetix.advertisementlibrary.AdManagerFactory;
import com.nordetix.advertisementlibrary.AdPlacement;
import com.nordetix.album.activity.ImagePickActivity;
import com.nordetix.apps.bean.MediaData;
import com.nordetix.filter.opengl.Filter;
import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.MainActivity;
import com.nordetix.nocrop.activity.OperationActivity;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.nordetix.nocrop.analytics.FreecollageEditLogger;
import com.nordetix.nocrop.analytics.ShareLogger;
import com.nordetix.nocrop.bean.BackgroundCategory;
import com.nordetix.nocrop.bean.FullImageBgCate;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.exception.UnSupportImageException;
import com.nordetix.nocrop.fragment.BackgroundBlurFragment;
import com.nordetix.nocrop.fragment.BackgroundFragment;
import com.nordetix.nocrop.fragment.BackgroundListFragment;
import com.nordetix.nocrop.fragment.BackgroundPickerListener;
import com.nordetix.nocrop.fragment.BlurFragmentListener;
import com.nordetix.nocrop.fragment.ColorPickCallback;
import com.nordetix.nocrop.fragment.ColorPickFragment;
import com.nordetix.nocrop.fragment.FilterListFragment;
import com.nordetix.nocrop.fragment.LightFilterHost;
import com.nordetix.nocrop.jigsaw.bean.CropRect;
import com.nordetix.nocrop.jigsaw.adjust.BorderAdjustFragment;
import com.nordetix.nocrop.jigsaw.adjust.BorderAdjustListener;
import com.nordetix.nocrop.jigsaw.geometry.JigsawSizes;
import com.nordetix.nocrop.jigsaw.widget.FreeImage;
import com.nordetix.nocrop.jigsaw.widget.ImageItem;
import com.nordetix.nocrop.jigsaw.widget.JigsawLayout;
import com.nordetix.nocrop.jigsaw.widget.JigsawPopupWindow;
import com.nordetix.nocrop.jigsaw.widget.JigsawView2;
import com.nordetix.nocrop.jigsaw.widget.LoadCallback;
import com.nordetix.nocrop.jigsaw.widget.OnFreeImageClickListener;
import com.nordetix.nocrop.listener.FragmentListener;
import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.prefs.ResultPrefs;
import com.nordetix.nocrop.sticker.view.StickerView;
import com.nordetix.nocrop.utils.AppUtils;
import com.nordetix.nocrop.utils.ClickThrottleListener;
import com.nordetix.nocrop.utils.FileUtil;
import com.nordetix.nocrop.utils.FileUtils;
import com.nordetix.nocrop.utils.PrefUtils;
import com.nordetix.nocrop.utils.ToastUtils;
import com.nordetix.nocrop.widget.CenteredRadioImageButton;
import com.nordetix.nocrop.widget.FullImageBackgroundView;
import com.nordetix.nocrop.widget.OnImageBackgroundChangeListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FreeJigsawActivity extends OperationActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, FragmentListener,
		BlurFragmentListener, LightFilterHost, BackgroundPickerListener, ColorPickCallback, BorderAdjustListener,
		FilterResultListener, OnFreeImageClickListener, LoadCallback, OnImageBackgroundChangeListener {

	/**
	 * Media from the intent extra. The first entry's path is the default background image, and the
	 * whole list is handed back to the picker when it is reopened.
	 */
	private ArrayList<MediaData> selectedMedia;
	private ViewGroup popupAnchor;
	JigsawView2 jigsawView;

	private JigsawLayout jigsawLayout;

	RadioGroup optionGroup;
	private CenteredRadioImageButton backgroundButton;
	private CenteredRadioImageButton stickerButton;
	private AdPlacement firstAdPlacement;
	private AdPlacement secondAdPlacement;
	/**
	 * resolution is the output size read from prefs. blockSize is derived from it and is the
	 * requested decode size for every image.
	 */
	private Size resolution, blockSize;
	private FullImageBackgroundView backgroundView;
	/**
	 * pickMode is 1 to replace the selected image and 2 to append one. It is set before the picker
	 * or camera opens and read in onImageUriReady. A filterIndex of -1 means no filter was chosen,
	 * so logShareEvents skips the filter index.
	 */
	private int pickMode, filterIndex = -1;
	private ViewGroup rootContainer;

	boolean skipCheckChange = false;
	/**
	 * Badge flags for the background and sticker buttons. They default to true from prefs and are
	 * written false once the user opens each option.
	 */
	private boolean bgCircle = false, stickerCircle = false;
	/**
	 * Wraps this activity's onClick for the sticker and text buttons.
	 */
	private ClickThrottleListener clickThrottle = new ClickThrottleListener(this);
	private JigsawPopupWindow menuPopup;
	/**
	 * Handles the border, background and filter option buttons instead of this activity's onClick.
	 */
	private View.OnClickListener clickListener = new FreeJigsawClickListener(this);
	private StickerView stickerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On a restore from saved state the activity finishes at once, because the collage and its
		// images are never saved to or rebuilt from the bundle.
		if (savedInstanceState != null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_free_jigsaw);
		// loadSettings must run before initViews, because initViews reads resolution for the view
		// sizes and blockSize for decoding.
		loadSettings();
		initViews();
		setupActionBar();
		bindStickerView(stickerView);
		// Registers for filter results from the shared handler. onDestroy releases it.
		FilterResultHandler.getInstance().setListener(this);
		rootContainer = (ViewGroup) findViewById(R.id.most_outer_container);
	}

	private void loadSettings() {
		resolution = ResultPrefs.getResolution(getApplicationContext());
		blockSize = JigsawSizes.getBlockSize(resolution);
		bgCircle = PrefUtils.getBoolean(this, "pic_options", "bg_circle", true);
		stickerCircle = PrefUtils.getBoolean(this, "pic_options", "sticker_circle", true);
	}

	private void initViews() {
		ViewGroup topAdView = (ViewGroup) findViewById(R.id.header_ad_view);
		firstAdPlacement = new AdPlacement(1, topAdView);
		ViewGroup adContainer = (ViewGroup) findViewById(R.id.bottom_ad_view);
		secondAdPlacement = new AdPlacement(1, adContainer);
		// The on-screen editing area is a square whose side is the screen width. The background
		// view and the collage container both use width × width.
		int imageAreaWidth = getResources().getDisplayMetrics().widthPixels;
		backgroundView = (FullImageBackgroundView) findViewById(R.id.img_background);
		backgroundView.setOnImageBackgroundChangeListener(this);
		ViewGroup.LayoutParams backgroundLp = backgroundView.getLayoutParams();
		backgroundLp.width = imageAreaWidth;
		backgroundLp.height = imageAreaWidth;
		backgroundView.setLayoutParams(backgroundLp);
		jigsawLayout = (JigsawLayout) findViewById(R.id.jigsaw_container);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageAreaWidth, imageAreaWidth);
		jigsawLayout.setLayoutParams(lp);
		// The collage and sticker views are sized in output pixels (resolution), not screen
		// pixels, so that drawChildren renders them at full size.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(resolution.getWidth(), resolution.getHeight());
		jigsawView = new JigsawView2(this);
		jigsawView.setLayoutParams(layoutParams);
		jigsawLayout.addView(jigsawView);
		stickerView = new StickerView(this);
		stickerView.setLayoutParams(layoutParams);
		// The sticker view is added after the collage view so it draws above it on screen and in
		// renderBitmap.
		jigsawLayout.addView(stickerView);
		// Needs jigsawView to exist, because onColorPicked sets its background color. It starts
		// the collage on plain white with the image background hidden.
		resetBackground();
		jigsawView.setOnFreeImageClickListener(this);

		popupAnchor = (ViewGroup) findViewById(R.id.menu_popup_anchor);

		optionGroup = (RadioGroup) findViewById(R.id.pic_option_group);
		optionGroup.setOnCheckedChangeListener(this);
		findViewById(R.id.pic_option_border).setOnClickListener(clickListener);
		backgroundButton = (CenteredRadioImageButton) findViewById(R.id.pic_option_background);
		backgroundButton.setOnClickListener(clickListener);
		stickerButton = (CenteredRadioImageButton) findViewById(R.id.pic_option_sticker);
		findViewById(R.id.pic_option_filter).setOnClickListener(clickListener);
		stickerButton.setOnClickListener(clickThrottle);
		findViewById(R.id.pic_option_text).setOnClickListener(clickThrottle);
		backgroundButton.setShowBadge(bgCircle);
		stickerButton.setShowBadge(stickerCircle);
		initPopupMenu();
		// Runs last because it needs both jigsawView and blockSize ready.
		loadSelectedImages();
	}

	@SuppressWarnings("unchecked")
	private void loadSelectedImages() {

		// The extra must hold a non-null list; the loop below dereferences it directly.
		selectedMedia = (ArrayList<MediaData>) getIntent().getSerializableExtra("param_key_images");
		List<String> paths = new ArrayList<String>();
		for (MediaData data : selectedMedia) {
			paths.add(data.getPath());
		}

		// One placement per image. buildCropRects only fills counts 1 to 9, matching the cap of 9
		// used by startAddImage and reopenImagePicker.
		CropRect[] cropRects = buildCropRects(paths.size());
		List<ImageItem> items = new ArrayList<ImageItem>();
		for (int i = 0; i < cropRects.length; i++) {
			items.add(new ImageItem(paths.get(i), cropRects[i]));
		}

		final int reqWidth = blockSize.getWidth();
		final int reqHeight = blockSize.getHeight();
		// Passing this as the LoadCallback makes onLoadStart and onLoadFinished show and hide the
		// progress dialog around decoding.
		jigsawView.addImages(items, reqWidth, reqHeight, this);
	}

	private void initPopupMenu() {
		// Every item routes to this activity's onClick, which dismisses the popup after acting.
		View popupContent = getLayoutInflater().inflate(R.layout.jigsaw_menu, null);
		popupContent.findViewById(R.id.menu_popup_add_from_gallery).setOnClickListener(this);
		popupContent.findViewById(R.id.menu_popup_add_from_camera).setOnClickListener(this);
		popupContent.findViewById(R.id.menu_popup_remove).setOnClickListener(this);
		popupContent.findViewById(R.id.menu_popup_filter).setOnClickListener(this);
		popupContent.findViewById(R.id.menu_popup_adjust).setOnClickListener(this);

		menuPopup = new JigsawPopupWindow(this, popupAnchor, popupContent,
				getResources().getDimensionPixelSize(R.dimen.popup_window_width),
				getResources().getDimensionPixelSize(R.dimen.popup_window_height));
	}

	private void startAddImage() {
		// Caps the collage at nine images, the largest count that buildCropRects lays out.
		if (jigsawView.getFreeImageCount() >= 9) {
			ToastUtils.show(getApplicationContext(), getString(R.string.max_image_count, 9), Toast.LENGTH_SHORT);
		} else {
			// 2: append a new image
			pickMode = 2;
			openImagePicker();
		}
	}

	@Override
	protected void exitEditMode() {
		// Leaving edit mode reloads the ads, because loadAds skips them while edit mode is on.
		super.exitEditMode();
		loadAds();
	}


	/**
	 * Each array holds four fractions in 0..1, with the third above the first and the fourth above
	 * the second. The trailing int is a signed value: ±20 or ±15 here, −20 for a single image, and
	 * 0 for images appended later.
	 */
	private CropRect[] buildCropRects(int count) {
		CropRect[] rects = new CropRect[count];
		if (count == 1) {
			rects[0] = new CropRect(resolution, JigsawSizes.defaultRatios, -20);
		} else if (count == 2) {
			// Two images overlap in a band. The first spans 0.3815..1 and the second 0..0.6185,
			// and 0.3815 + 0.6185 = 1, so the pair is symmetric.
			rects[0] = new CropRect(resolution, new float[] { 0.3815f, 0f, 1f, 0.6185f }, 20);
			rects[1] = new CropRect(resolution, new float[] { 0f, 0.3815f, 0.6185f, 1f }, -20);
		} else if (count == 3) {
			rects[0] = new CropRect(resolution, new float[] { 0.25f, 0f, 0.75f, 0.5f }, -15);
			rects[1] = new CropRect(resolution, new float[] { 0f, 0.5f, 0.5f, 1f }, -20);
			rects[2] = new CropRect(resolution, new float[] { 0.5f, 0.5f, 1f, 1f }, 20);
		} else if (count == 4) {
			// Four images fill a 2×2 grid of halves, and their signs alternate between neighbours.
			rects[0] = new CropRect(resolution, new float[] { 0f, 0f, 0.5f, 0.5f }, -20);
			rects[1] = new CropRect(resolution, new float[] { 0.5f, 0f, 1f, 0.5f }, 20);
			rects[2] = new CropRect(resolution, new float[] { 0f, 0.5f, 0.5f, 1f }, -20);
			rects[3] = new CropRect(resolution, new float[] { 0.5f, 0.5f, 1f, 1f }, 20);
		} else if (count == 5) {
			// Four corner squares of side 0.4167, plus a fifth square centered at 0.5
			// (0.2917..0.7083, also 0.4166 wide) overlapping them.
			rects[0] = new CropRect(resolution, new float[] { 0f, 0f, 0.4167f, 0.4167f }, 20);
			rects[1] = new CropRect(resolution, new float[] { 0.5833f, 0f, 1f, 0.4167f }, -20);
			rects[2] = new CropRect(resolution, new float[] { 0f, 0.5833f, 0.4167f, 1f }, -20);
			rects[3] = new CropRect(resolution, new float[] { 0.5833f, 0.5833f, 1f, 1f }, 20);
			rects[4] = new CropRect(resolution, new float[] { 0.2917f, 0.2917f, 0.7083f, 0.7083f }, -20);
		} else if (count == 6) {
			rects[0] = new CropRect(resolution, new float[] { 0f, 0f, 0.3333f, 0.5f }, 20);
			rects[1] = new CropRect(resolution, new float[] { 0.3333f, 0f, 0.6944f, 0.5f }, -20);
			rects[2] = new CropRect(resolution, new float[] { 0.6667f, 0f, 1f, 0.5f }, 20);
			rects[3] = new CropRect(resolution, new float[] { 0f, 0.5f, 0.3333f, 1f }, -20);
			rects[4] = new CropRect(resolution, new float[] { 0.3333f, 0.5f, 0.6667f, 1f }, 20);
			rects[5] = new CropRect(resolution, new float[] { 0.6667f, 0.5f, 1f, 1f }, -20);
		} else if (count == 7) {
			// The same grid as six images, with a seventh wide tile over the middle spanning
			// 0.1667..0.8333 across and 0.3333..0.6667 down.
			rects[0] = new CropRect(resolution, new float[] { 0f, 0f, 0.3333f, 0.5f }, 20);
			rects[1] = new CropRect(resolution, new float[] { 0.3333f, 0f, 0.6944f, 0.5f }, -20);
			rects[2] = new CropRect(resolution, new float[] { 0.6667f, 0f, 1f, 0.5f }, -20);
			rects[3] = new CropRect(resolution, new float[] { 0f, 0.5f, 0.3333f, 1f }, -20);
			rects[4] = new CropRect(resolution, new float[] { 0.3333f, 0.5f, 0.6667f, 1f }, 20);
			rects[5] = new CropRect(resolution, new float[] { 0.6667f, 0.5f, 1f, 1f }, 20);
			rects[6] = new CropRect(resolution, new float[] { 0.1667f, 0.3333f, 0.8333f, 0.6667f }, -20);
		} else if (count == 8) {

			// Four corner squares of side 0.3704. Four edge tiles of the same side are centered at
			// 0.5, since 0.3148 + 0.3704 = 0.6852.
			rects[0] = new CropRect(resolution, new float[] { 0f, 0f, 0.3704f, 0.3704f }, 20);
			rects[1] = new CropRect(resolution, new float[] { 0.6296f, 0f, 1f, 0.3704f }, 15);
			rects[2] = new CropRect(resolution, new float[] { 0f, 0.6296f, 0.3704f, 1f }, -20);
			rects[3] = new CropRect(resolution, new float[] { 0.6296f, 0.6296f, 1f, 1f }, -20);
			rects[4] = new CropRect(resolution, new float[] { 0.3148f, 0.0648f, 0.6852f, 0.4352f }, -20);
			rects[5] = new CropRect(resolution, new float[] { 0.3148f, 0.5648f, 0.6852f, 0.9351f }, 20);
			rects[6] = new CropRect(resolution, new float[] { 0f, 0.3148f, 0.3704f, 0.6852f }, -20);
			rects[7] = new CropRect(resolution, new float[] { 0.6296f, 0.3148f, 1f, 0.6852f }, 20);
		} else if (count == 9) {
			// Nine images fill a 3×3 grid of thirds.
			rects[0] = new CropRect(resolution, new float[] { 0f, 0f, 0.3333f, 0.3333f }, 20);
			rects[1] = new CropRect(resolution, new float[] { 0.3333f, 0f, 0.6666f, 0.3333f }, -20);
			rects[2] = new CropRect(resolution, new float[] { 0.6666f, 0f, 1f, 0.3333f }, 15);
			rects[3] = new CropRect(resolution, new float[] { 0f, 0.3333f, 0.3333f, 0.6666f }, -20);
			rects[4] = new CropRect(resolution, new float[] { 0.3333f, 0.3333f, 0.6666f, 0.6666f }, 20);
			rects[5] = new CropRect(resolution, new float[] { 0.6666f, 0.3333f, 1f, 0.6666f }, -20);
			rects[6] = new CropRect(resolution, new float[] { 0f, 0.6666f, 0.3333f, 1f }, 20);
			rects[7] = new CropRect(resolution, new float[] { 0.3333f, 0.6666f, 0.6666f, 1f }, -20);
			rects[8] = new CropRect(resolution, new float[] { 0.6666f, 0.6666f, 1f, 1f }, 20);
		}
		return rects;
	}

	@Override
	public void onFilterComplete(Bitmap bitmap, boolean isFinal) {
		// 替换当前编辑的图片，如果是预览图，还需要替换Mask Bitmap
		jigsawView.replaceBitmap(bitmap, isFinal);
		if (!isFinal) {
			// The preview bitmap is kept as the mask, and openFilterActivity writes it to a temp
			// file on the next filter request.
			jigsawView.getSelectedFreeImage().setMaskBitmap(bitmap);
		}
	}

	@Override
	protected void onDestroy() {
		// Drops the listener and deletes the temp files that openFilterActivity wrote into the
		// filter temp dir.
		FilterResultHandler.getInstance().release();
		FileUtil.deleteFilesIn(new File(AppConfig.filterTempDir));
		super.onDestroy();
	}

	@Override
	public void onFreeImageClick(String type, Bitmap largeBitmap, float tapX, float tapY) {
		// 显示菜单
		menuPopup.showAt(tapX, tapY);
	}

	@Override
	public void onClick(View v) {
		// The base activity sees every click first, then the ids below are handled here.
		super.onClick(v);
		switch (v.getId()) {

		case R.id.pic_option_sticker:
			// The badge is hidden and the pref persisted, so it stays hidden on later launches.
			stickerButton.setShowBadge(false);
			stickerButton.setChecked(false);
			PrefUtils.putBoolean(this, "pic_options", "sticker_circle", false);
			FreecollageEditLogger.logStickers(getApplicationContext());
			// An open option fragment is closed before the sticker or text editor starts, so the
			// two panels do not overlap.
			removeOptionFragment();
			onStickerAction();
			break;
		case R.id.pic_option_text:
			FreecollageEditLogger.logText(getApplicationContext());
			removeOptionFragment();
			openTextEditor();
			break;

		case R.id.menu_popup_remove:
			FreecollageEditLogger.logPicRemove(getApplicationContext());
			removeFreeImage(jigsawView.getSelectedFreeImage());
			break;
		case R.id.menu_popup_filter:
			FreecollageEditLogger.logPicFilter(getApplicationContext());
			// false asks for the regular filter screen rather than the light-filter variant.
			openFilterActivity(false);
			break;
		case R.id.menu_popup_adjust:
			openImageAdjust();
			break;
		case R.id.menu_popup_add_from_camera:
			FreecollageEditLogger.logPicCamera(getApplicationContext());
			// 1: replace the selected image
			pickMode = 1;
			takePhoto();
			break;
		case R.id.menu_popup_add_from_gallery:
			FreecollageEditLogger.logPicGallery(getApplicationContext());
			// Picking from the gallery in the popup also replaces the selected image.
			pickMode = 1;
			openImagePicker();
			break;
		default:
			break;
		}
		// Runs for every click handled here, including the option buttons, so the popup never
		// stays open after an action.
		menuPopup.dismiss();
	}

	private void removeOptionFragment() {
		Fragment fragment = getFragmentManager().findFragmentById(R.id.option_fragment_container);
		if (fragment != null) {
			getFragmentManager().beginTransaction().remove(fragment).commit();
			// The radio group is cleared without firing onCheckedChanged, so no fragment is
			// re-shown.
			resetOptionGroup();
		}
	}

	private void removeFreeImage(FreeImage image) {
		jigsawView.removeFreeImage(image);
	}

	private void openFilterActivity(boolean light) {
		Bitmap imageBitmap = jigsawView.getSelectedImageBitmap();
		String path = jigsawView.getSelectedImagePath();

		// Assumes an image is selected, which holds when this is reached from the popup opened by
		// an image tap.
		Bitmap maskBitmap = jigsawView.getSelectedFreeImage().getMaskBitmap();

		long t = System.currentTimeMillis();
		// The temp name is the filter dir, the current millis, "_" and the file name after the
		// last slash. For example, "/a/b/pic.jpg" at millis 1000 gives dir + "1000_pic.jpg".
		String filterTmp = AppConfig.filterTempDir + t + "_" + path.substring(path.lastIndexOf("/") + 1);
		// The file is only written when a preview mask exists. The path is passed to the filter
		// screen either way.
		if (maskBitmap != null) {
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(new File(filterTmp));
				// JPEG at quality 100 keeps the preview as close to lossless as JPEG allows.
				maskBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

		// Nothing is launched without a bitmap and a path, although the mask file may already have
		// been written.
		if (imageBitmap != null && !TextUtils.isEmpty(path)) {
			Intent intent = new Intent(this, JigsawFilterActivity.class);
			intent.putExtra("param_key_image_height", imageBitmap.getHeight());
			intent.putExtra("param_key_image_width", imageBitmap.getWidth());
			intent.putExtra("param_key_image_path", path);
			intent.putExtra("param_key_image_light_filter", light);
			intent.putExtra("param_key_image_filter", filterTmp);
			startActivity(intent);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Ads are shown on every start and removed in onStop, so they only live while the activity
		// is visible.
		loadAds();
	}

	private void loadAds() {
		if (!isInEditMode()) {
			AdManagerFactory.getAdManager().showAd(secondAdPlacement, firstAdPlacement);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdManagerFactory.getAdManager().removeAd(firstAdPlacement, secondAdPlacement);
	}

	@Override
	protected void onImageUriReady(Uri uri) {
		// The picked URI is copied into a temp file first, because the collage view loads images
		// from file paths.
		String path = FileUtils.copyUriToFile(getApplicationContext(), uri,
				new File(FileUtil.createTempFilePath()));
		if (!TextUtils.isEmpty(path)) {
			try {
				if (pickMode == 2) {
					// An appended image gets the default ratios with a signed value of 0, so it is
					// placed untilted.
					jigsawView.addImage(new ImageItem(path, new CropRect(resolution, JigsawSizes.defaultRatios, 0)),
							blockSize.getWidth(), blockSize.getHeight());
				} else if (pickMode == 1) {
					jigsawView.replaceSelectedImage(path, blockSize.getWidth(), blockSize.getHeight());
				}
			} catch (UnSupportImageException e) {
				e.printStackTrace();
				// The exception from an unreadable image becomes a toast, and the collage keeps
				// its current images.
				ToastUtils.show(getApplicationContext(), R.string.image_not_found, Toast.LENGTH_SHORT);
			}
		} else {
			// An empty path means the copy failed. Here initEditorView only shows the not-found
			// toast.
			initEditorView();
		}
	}

	@Override
	protected void initEditorView() {
		ToastUtils.show(getApplicationContext(), R.string.image_not_found, Toast.LENGTH_SHORT);
	}

	@Override
	public void onLoadFinished() {
		hideProgressDialog();
	}

	@Override
	public void onLoadStart() {
		showProgressDialog();
	}

	private void showOptionFragment(int buttonId) {
		Fragment fragment = null;
		// Maps a radio id to its fragment. Any other id, such as −1 when nothing is checked,
		// leaves the fragment null, and nothing is shown.
		switch (buttonId) {
		case R.id.pic_option_filter:
			FreecollageEditLogger.logFilter(getApplicationContext());
			fragment = new FilterListFragment();
			break;
		case R.id.pic_option_background:
			// Opening the background option clears its badge for good, the same way the sticker
			// option clears its own.
			backgroundButton.setShowBadge(false);
			PrefUtils.putBoolean(this, "pic_options", "bg_circle", false);
			// The fragment gets the current background image path, or the first selected image
			// when the background view has none.
			fragment = BackgroundFragment.newInstance(getBackgroundImagePath(), 18);
			break;
		case R.id.pic_option_border:
			FreecollageEditLogger.logBorder(getApplicationContext());
			fragment = new BorderAdjustFragment();
			Bundle args = new Bundle();
			// The border slider's maximum is the block padding for the output resolution. The
			// current width and corner percent let the sliders start at the collage's present
			// values.
			args.putInt("param_key_max_boarder_width",
					JigsawSizes.getBlockPadding(resolution));
			args.putInt("param_key_current_boarder_width",
					jigsawView.getBoarderWidth());
			args.putFloat("param_key_current_round_corner",
					jigsawView.getImageRoundPercent());
			fragment.setArguments(args);
			break;
		}

		if (fragment != null) {
			// replace keeps at most one option fragment in the container.
			getFragmentManager().beginTransaction().replace(R.id.option_fragment_container, fragment).commit();
		}
	}

	final void clearOptionFragment() {
		// Like removeOptionFragment, but the radio selection is left as it is.
		Fragment fragment = getFragmentManager().findFragmentById(R.id.option_fragment_container);
		if (fragment != null) {
			getFragmentManager().beginTransaction().remove(fragment).commit();
		}
	}

	@Override
	public void onCategorySelected(BackgroundCategory category) {
		// The category codes are −1 to reset to white, 0 to pick a solid color for the background
		// (target 1), 1 for a list of backgrounds and −3 for a full-image background. Any other
		// code is ignored.
		switch (category.getBackgroundCategory()) {
		case -1:
			resetBackground();
			break;
		case 0:
			showColorPickFragment(1);
			break;
		case 1:
			showBackgroundList(category);
			break;
		case -3:
			showFullImageBgFragment((FullImageBgCate) category);
			break;
		}
	}

	private void showFullImageBgFragment(FullImageBgCate category) {
		Fragment fragment = BackgroundBlurFragment.newInstance(category, 0);
		// A null fragment is reported as a network error. This path commits with state loss
		// allowed, unlike the other fragment swaps.
		if (fragment != null)
			getFragmentManager().beginTransaction().replace(R.id.option_fragment_container, fragment)
					.commitAllowingStateLoss();
		else
			ToastUtils.show(getApplicationContext(), R.string.network_error, Toast.LENGTH_SHORT);
	}

	private void resetBackground() {
		onColorPicked(1, Color.WHITE);
	}

	private String getBackgroundImagePath() {
		// Requires at least one selected image.
		return AppUtils.getImagePathOrDefault(backgroundView, selectedMedia.get(0).getPath());
	}

	private void showColorPickFragment(int target) {
		getFragmentManager().beginTransaction()
				.replace(R.id.option_fragment_container, ColorPickFragment.newInstance(target)).commit();
	}

	// 颜色选择返回
	@Override
	public void onColorPickClosed(int target) {
		// Returns to the menu that opened the color picker: 1 for the background menu, or 2 for
		// the border menu opened from onConfirm.
		switch (target) {
		case 1:
			showOptionFragment(R.id.pic_option_background);
			break;
		case 2:
			showOptionFragment(R.id.pic_option_border);
			break;
		default:
			break;
		}
	}

	// target 1: background, 2: border
	@Override
	public void onColorPicked(int target, int color) {
		switch (target) {
		case 1:
			// A solid color clears and hides the image background, so color and image backgrounds
			// never show together, and renderBitmap skips the hidden view.
			backgroundView.clearImage();
			backgroundView.setVisibility(View.INVISIBLE);
			jigsawView.setBackgroundColor(color);
			break;
		case 2:
			jigsawView.setBoarderColor(color);
			break;
		}
	}

	private void showBackgroundList(BackgroundCategory cate) {
		getFragmentManager().beginTransaction()
				.replace(R.id.option_fragment_container, BackgroundListFragment.newInstance(cate)).commit();
	}

	@Override
	public void backToMenu() {
		showOptionFragment(R.id.pic_option_background);
	}

	@Override
	public void onBackgroundSelected(boolean closeAfterSelected, Drawable background) {
		// Hides the image background as a solid color does. closeAfterSelected is not used.
		backgroundView.clearImage();
		backgroundView.setVisibility(View.INVISIBLE);
		jigsawView.setBackgroundDrawable(background);
	}

	private void reopenImagePicker() {
		Intent intent = new Intent(this, ImagePickActivity.class);
		// Reopens the picker with the current selection and this class as the target, under the
		// same extra key that loadSelectedImages reads.
		intent.putExtra("param_key_max_count", 9);
		intent.putExtra("param_key_target_activity_images_param", "param_key_images");
		intent.putExtra("param_key_target_activity_name", FreeJigsawActivity.class.getName());
		intent.putExtra("param_key_selected_media", selectedMedia);
		startActivity(intent);
		// This editor closes, and the collage's edits are not passed on.
		finish();
	}

	/**
	 * 界面首页固定显示了背景、边框等fragment，
	 * 颜色选择、背景列表、和背景模糊之间切换时需要展示这些固定的fragment
	 * 需要在退出按钮之前了解点击的状态是哪一个
	 */
	private boolean dismissTopFragment() {

		// Returns true when a fragment was closed or swapped, so a back press only peels one
		// panel. The sub-screens return to the menu for the checked radio button; any other
		// fragment is removed and the radio group cleared.
		Fragment fragment = getFragmentManager().findFragmentById(R.id.option_fragment_container);
		if (fragment != null) {
			int buttonCheckId = optionGroup.getCheckedRadioButtonId();
			boolean needReopen = (fragment instanceof ColorPickFragment)
					|| (fragment instanceof BackgroundListFragment)
					|| (fragment instanceof BackgroundBlurFragment);
			if (needReopen) {
				showOptionFragment(buttonCheckId);
			} else {
				getFragmentManager().beginTransaction().remove(fragment).commit();
				resetOptionGroup();
			}

			return true;
		}
		return false;
	}

	final void resetOptionGroup() {
		// The listener is detached so that clearCheck does not call onCheckedChanged, which would
		// try to show a fragment for id −1.
		optionGroup.setOnCheckedChangeListener(null);
		optionGroup.clearCheck();
		optionGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onBorderChanged(int width, int progress) {
		try {
			// A NullPointerException from setting the width is reported as the picture-too-small
			// toast. The progress value is not used.
			jigsawView.setBoarderWidth(width);
		} catch (NullPointerException e) {
			e.printStackTrace();
			ToastUtils.show(this, R.string.pic_too_small, Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onShareStateChanged() {
		super.onShareStateChanged();
	}

	@Override
	public void refresh() {
		// When the ad state is 0, an interstitial is shown before returning home.
		if (AdDisplayUtil.getAdState(this) == 0) {
			Log.e("NoCrop", "广告 分享到回首 房子 operration action_home +isMenuShown:");
			AdManagerFactory.getInterstitialLoader().showAd();
		}

		// 回到首页
		Intent home = new Intent(this, MainActivity.class);
		// CLEAR_TOP finishes the activities stacked above an existing MainActivity in the task,
		// this editor included.
		home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(home);
	}

	@Override
	protected Bitmap renderBitmap(boolean surfaceView) {
		Bitmap bitmap = null;
		try {
			// ARGB_8888 costs 4 bytes per pixel, so 1080×1080 needs 4,665,600 bytes. On
			// OutOfMemoryError it retries with RGB_565 at 2 bytes per pixel (2,332,800 bytes),
			// which drops alpha. If both fail, null is returned.
			bitmap = Bitmap.createBitmap(resolution.getWidth(), resolution.getHeight(), Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			try {
				System.gc();
				bitmap = Bitmap.createBitmap(resolution.getWidth(), resolution.getHeight(), Bitmap.Config.RGB_565);
			} catch (OutOfMemoryError e2) {
			}
		}
		if (bitmap != null) {
			Canvas canvas = new Canvas(bitmap);

			// The image background is drawn first, and only when visible. The collage and then the
			// stickers are drawn over it.
			if (backgroundView.getVisibility() == View.VISIBLE)
				backgroundView.drawBackground(canvas);
			
			jigsawLayout.drawChildren(canvas);
			// Detaches the canvas so it no longer references the returned bitmap. The surfaceView
			// flag is not used.
			canvas.setBitmap(null);
		}

		return bitmap;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		showOptionFragment(checkedId);
		skipCheckChange = false;
	}

	/**
	 * 图片边框圆角
	 */
	@Override
	public void onRoundCornerChanged(float percent) {
		jigsawView.setImageRoundPercent(percent);
	}

	@Override
	public void applyFilter(Filter filter, boolean hasOriginal) {
		// The index is kept for share logging. The dialog opens before the worker thread starts.
		filterIndex = filter.getFilterIndex();
		showProgressDialog();
		new FilterApplyThread(this, filter).start();
	}

	public void startImageLoad() {
		showProgressDialog();
		// Reloads the selected image without a filter on a background thread, with the progress
		// dialog shown first.
		new FreeImageLoadThread(this).start();
	}

	@Override
	public void onOriginSelected() {
		startImageLoad();
	}

	@Override
	public void previewFilter(Filter filter, boolean hasOriginal) {
		// Same as applyFilter, but runs the preview thread. Its result reaches onFilterComplete
		// through the shared handler.
		filterIndex = filter.getFilterIndex();
		showProgressDialog();
		new FreeImageFilterThread(this, filter).start();
	}

	@Override
	public Bitmap getSourceBitmap() {
		return null;
	}

	/**
	 * 边框颜色选择
	 */
	@Override
	public void onConfirm() {
		FreecollageEditLogger.logBorderColor(getApplicationContext());
		// Target 2 sends the chosen color to the border, and closing the picker returns to the
		// border menu.
		showColorPickFragment(2);
	}

	@Override
	public void onEditorShown() {
		reopenImagePicker();
	}

	@Override
	public void populateMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_jigsaw, menu);
	}

	@Override
	public void onBackToHome() {
		// Back first closes the top option panel. Only when no fragment is open does it set the
		// exit type and ask for confirmation.
		if (!dismissTopFragment()) {
			operationType = 2;
			confirmExit();
		}
	}

	@Override
	protected void onMenuItemChosen(MenuItem menuItem) {
		switch (menuItem.getItemId()) {

		case R.id.menu_item_add:
			FreecollageEditLogger.logAdd(getApplicationContext());
			// The nine-image cap is checked before the picker opens.
			startAddImage();
			break;
		case R.id.menu_item_share:

			logShareEvents();
			startEditSession();

			// When the ad state is 0, an interstitial follows the share flow.
			if (AdDisplayUtil.getAdState(this) == 0) {
				Log.e("NoCrop", "广告 编辑到分享 operration action_home +isMenuShown:");
				AdManagerFactory.getInterstitialLoader().showAd();
			}
			break;
		case android.R.id.home:
			Log.e("NoCrop", "FreejigsawActivity android.R.id.home");
			// The toolbar home button skips the fragment peeling in onBackToHome and goes straight
			// to the exit confirmation.
			operationType = 2;
			Log.e("NoCrop", "type:" + operationType);
			confirmExit();
			break;
		}
	}

	private void logShareEvents() {
		ShareLogger.logSharePage(getApplicationContext());
		FreecollageEditLogger.logShare(getApplicationContext());
		if (filterIndex != -1)
			FreecollageEditLogger.logFilterIndex(getApplicationContext(), filterIndex);
		// Background photo events are logged only when an image background is set, and the blur
		// event only when its blur is non-zero.
		if (!TextUtils.isEmpty(backgroundView.getImagePath())) {
			FreecollageEditLogger.logBackgroundPhoto(getApplicationContext());
			if (backgroundView.getBlur() != 0)
				FreecollageEditLogger.logBackgroundPhotoBlur(getApplicationContext());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A down touch that reaches the activity, meaning no view consumed it, clears the current
		// selection.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			clearSelection();
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void applyBlurBackground(String imagePath, int process) {
		try {
			// Shows the image background with the mosaic level and the file's rotation angle. The
			// collage background goes transparent so the image shows through, and any exception is
			// only printed.
			backgroundView.setVisibility(View.VISIBLE);
			backgroundView.setMosaicProcess(process);
			backgroundView.setImage(imagePath, true, RCImageUtils.getImageAngle(imagePath));
			jigsawView.setBackgroundColor(Color.TRANSPARENT);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void updateBlurBackground(int position) {
		// Only the mosaic level changes; the image is not reloaded.
		backgroundView.setMosaicProcess(position);
	}

	@Override
	public void updateImageBackground(int value) {
		// Only the blur changes; the image is not reloaded.
		backgroundView.setBlur(value);
	}

	@Override
	public void applyImageBackground(String removedImagePath, int blur) {
		try {
			backgroundView.setVisibility(View.VISIBLE);
			backgroundView.setBlur(blur);
			// An IOException goes to onImageUnsupported, which restores the white background and
			// closes the dialog.
			backgroundView.setImage(removedImagePath, RCImageUtils.getImageAngle(removedImagePath));
			jigsawView.setBackgroundColor(Color.TRANSPARENT);
		} catch (IOException e) {
			e.printStackTrace();
			onImageUnsupported();
		}
	}

	@Override
	public void onImageUnsupported() {
		ToastUtils.show(getApplicationContext(), R.string.image_not_found, Toast.LENGTH_SHORT);
		// Error path: the background falls back to white and the loading dialog opened by
		// onProcessStarted is closed.
		resetBackground();
		hideProgressDialog();
	}

	private void openImageAdjust() {
		Bitmap bitmap = jigsawView.getSelectedImageBitmap();
		String imagePath = jigsawView.getSelectedImagePath();
		// Same preconditions as the filter screen. The adjust screen gets the path and the bitmap
		// size.
		if (!TextUtils.isEmpty(imagePath) && bitmap != null) {
			Intent intent = new Intent(this, ImageAjustActivity.class);
			intent.putExtra("param_key_image_height", bitmap.getHeight());
			intent.putExtra("param_key_image_width", bitmap.getWidth());
			intent.putExtra("param_key_image_path", imagePath);
			startActivity(intent);
		}
	}

	@Override
	public void onProcessStarted() {
		showProgressDialog();
	}

	@Override
	public void onProcessFinished() {
		hideProgressDialog();
	}

	@Override
	public void setupMenu() {
		// Re-shows the fragment for the checked option; nothing is shown when no button is
		// checked.
		showOptionFragment(optionGroup.getCheckedRadioButtonId());
	}
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Requests a garbage collection after the system's low-memory callback.
		System.gc();
	}
	@Override
	public void onTrimMemory(int level) {
		// Requests a garbage collection at every trim level, after the base handling.
		super.onTrimMemory(level);
		System.gc();
	}
}
