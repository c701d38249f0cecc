/*
 * Hosts the template collage editor. It reads a template and the selected images from the
 * launching intent, builds a square JigsawLayout holding a JigsawView with a StickerView above it,
 * and loads the images on a worker thread behind a progress dialog. Option buttons swap panels
 * into the option container, and the panels' callbacks for background color, image and blur,
 * border and roundness, and filters are applied to the jigsaw view or the full background view.
 * When the jigsaw view reports a block at a point, a popup bottom menu of photo, adjust, filter
 * and swap actions appears there. Back first cancels swap mode, then closes or steps back from a
 * panel, and only then asks to exit. Output is rendered by drawing the background view and the
 * layout's children onto a screen-size bitmap.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.widget.ImageButton;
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
import com.nordetix.nocrop.analytics.ShareLogger;
import com.nordetix.nocrop.analytics.TemplateEditLogger;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.nordetix.nocrop.bean.BackgroundCategory;
import com.nordetix.nocrop.bean.FullImageBgCate;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.fragment.BackgroundBlurFragment;
import com.nordetix.nocrop.fragment.BackgroundPickerListener;
import com.nordetix.nocrop.fragment.BackgroundFragment;
import com.nordetix.nocrop.fragment.BackgroundListFragment;
import com.nordetix.nocrop.fragment.BlurFragmentListener;
import com.nordetix.nocrop.fragment.ColorPickCallback;
import com.nordetix.nocrop.fragment.ColorPickFragment;
import com.nordetix.nocrop.fragment.FilterListFragment;
import com.nordetix.nocrop.fragment.LightFilterHost;
import com.nordetix.nocrop.jigsaw.bean.AbsJigsawBlock;
import com.nordetix.nocrop.jigsaw.bean.AbsJigsawData;
import com.nordetix.nocrop.jigsaw.adjust.BlockAdjustFragment;
import com.nordetix.nocrop.jigsaw.adjust.BlockAdjustListener;
import com.nordetix.nocrop.jigsaw.widget.JigsawLayout;
import com.nordetix.nocrop.jigsaw.widget.JigsawPopupWindow;
import com.nordetix.nocrop.jigsaw.widget.JigsawView;
import com.nordetix.nocrop.jigsaw.widget.JigsawView.JigsawState;
import com.nordetix.nocrop.jigsaw.widget.OnBlockMoveListener;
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

public class TemplateJigsawActivity extends OperationActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, BackgroundPickerListener, BlurFragmentListener, LightFilterHost,
		ColorPickCallback, BlockAdjustListener,
		FilterResultListener, OnBlockMoveListener, OnImageBackgroundChangeListener, FragmentListener {

	/**
	 * Resolution read from ResultPrefs. It sizes the jigsaw and sticker views and the bitmap built
	 * in renderBitmap, separately from the square layout that holds them.
	 */
	private Size screenSize;
	RadioGroup modeRadioGroup;
	/**
	 * Reset to false after every checked-change callback; nothing in this class sets it to true.
	 */
	boolean ignoreCheckChange = false;
	JigsawView jigsawView;
	AbsJigsawData templateData;
	/**
	 * Images passed in by the launching intent. The first one's path feeds getDefaultImagePath,
	 * and the whole list goes back to the picker in returnToImagePicker.
	 */
	private ArrayList<MediaData> selectedImages;

	private JigsawLayout jigsawLayout;
	private ViewGroup container;

	private StickerView stickerView;
	private FullImageBackgroundView backgroundView;
	private CenteredRadioImageButton bgOptionButton;
	private CenteredRadioImageButton stickerOptionButton;
	private JigsawPopupWindow bottomMenu;
	/**
	 * Wraps this activity's onClick; the sticker and text buttons are routed through it rather
	 * than registered directly.
	 */
	private ClickThrottleListener helper = new ClickThrottleListener(this);
	/**
	 * Toggled by the flip button: while false the next flip calls saveJigsaw, while true it calls
	 * resetJigsaw. logExportStats logs full when false and fill when true.
	 */
	private boolean flipped;
	private View bottomBarView;
	private View rotateButton;
	private View adjustButton;
	private View switchButton;
	private View saveButton;
	/**
	 * -1 means none; logExportStats logs a filter index only for other values.
	 */
	private int selectedStyleId = -1;
	/**
	 * Badge flags read from the pic_options preferences in onCreate, defaulting to true. Each is
	 * cleared and persisted as false once its option is used.
	 */
	private boolean bgCircleEnabled = false;
	private boolean stickerCircleEnabled = false;
	/**
	 * Click listener shared by the border, background and filter option buttons.
	 */
	private View.OnClickListener buttonClickListener = new TemplateRadioClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated instance finishes at once instead of rebuilding the editor from saved state,
		// because the template and images are read only from the launching intent.
		if (savedInstanceState != null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_template_jigsaw);
		screenSize = ResultPrefs.getResolution(getApplicationContext());

		// Registers for filter results; the registration is released in onDestroy.
		FilterResultHandler.getInstance().setListener(this);

		bgCircleEnabled = PrefUtils.getBoolean(this, "pic_options", "bg_circle", true);
		stickerCircleEnabled = PrefUtils.getBoolean(this, "pic_options", "sticker_circle", true);

		// Order matters: onLoadStart creates the views, including the sticker view bound on the
		// last line and the container the bottom menu is anchored to, before the images start
		// loading.
		onLoadStart();
		incrementShareCount();
		initBottomMenu();
		setupActionBar();
		bindStickerView(stickerView);
	}

	@Override
	protected void onDestroy() {
		// Empties the temp filter directory that shareToInstagram writes overlay JPEGs into.
		FileUtil.deleteFilesIn(new File(AppConfig.filterTempDir));
		super.onDestroy();
		FilterResultHandler.getInstance().release();
	}

	private void initJigsawLayout(int imageSize) {
		// Builds a square layout of imageSize pixels, for example 1080 by 1080 on a
		// 1080-pixel-wide screen. It adds the jigsaw view and then the sticker view, so stickers
		// draw on top, and sizes both to screenSize, so they may extend past the layout.
		jigsawLayout = (JigsawLayout) findViewById(R.id.jigsaw_layout);

		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(imageSize,
				imageSize);
		params1.topMargin = getResources().getDimensionPixelSize(
				R.dimen.template_drawer_top_position);
		jigsawLayout.setLayoutParams(params1);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenSize.getWidth(), screenSize.getHeight());

		jigsawView = new JigsawView(this);
		jigsawView.setLayoutParams(params);
		jigsawLayout.addView(jigsawView);

		stickerView = new StickerView(this);
		stickerView.setLayoutParams(params);
		jigsawLayout.addView(stickerView);

		// Block clicks arrive in onBlockMove, which shows the bottom menu at the reported point.
		jigsawView.setOnJigsawBlockClickListener(this);
	}

	private AdPlacement topAdBanner;
	private AdPlacement bottomAdBanner;

	private void onLoadStart() {
		// The two ad slots are shown in onStart and exitEditMode and removed in onStop.
		ViewGroup topAd = (ViewGroup) findViewById(R.id.common_ad_layout);
		topAdBanner = new AdPlacement(1, topAd);

		ViewGroup bottomAd = (ViewGroup) findViewById(R.id.bottom_bar_panel);
		bottomAdBanner = new AdPlacement(1, bottomAd);

		int screenWidth = getResources().getDisplayMetrics().widthPixels;

		container = (ViewGroup) findViewById(R.id.puzzle_container);
		backgroundView = (FullImageBackgroundView) findViewById(R.id.full_background);
		backgroundView.setOnImageBackgroundChangeListener(this);

		// The full background view is forced to a screen-width square so it lines up with the
		// jigsaw layout built next.
		ViewGroup.LayoutParams params = backgroundView.getLayoutParams();
		params.width = screenWidth;
		params.height = screenWidth;
		backgroundView.setLayoutParams(params);

		initJigsawLayout(screenWidth);

		modeRadioGroup = (RadioGroup) findViewById(R.id.mode_radio_group);
		modeRadioGroup.setOnCheckedChangeListener(this);

		bgOptionButton = (CenteredRadioImageButton) findViewById(R.id.bg_option_button);
		stickerOptionButton = (CenteredRadioImageButton) findViewById(R.id.sticker_option_button);
		// Border, background and filter buttons go through buttonClickListener, the flip button
		// goes to this onClick, and sticker and text go through helper.
		findViewById(R.id.border_option_button).setOnClickListener(buttonClickListener);
		bgOptionButton.setOnClickListener(buttonClickListener);
		findViewById(R.id.filter_option_button).setOnClickListener(buttonClickListener);
		findViewById(R.id.flip_view_button).setOnClickListener(this);
		stickerOptionButton.setOnClickListener(helper);
		findViewById(R.id.text_option_button).setOnClickListener(helper);

		bgOptionButton.setShowBadge(bgCircleEnabled);
		stickerOptionButton.setShowBadge(stickerCircleEnabled);

		// Starts from the default background. jigsawView must exist by now, because onColorPicked
		// sets its color.
		applyDefaultBackground();
	}

	private void incrementShareCount() {

		templateData = (AbsJigsawData) getIntent().getSerializableExtra(
                "param_key_template");
		selectedImages = (ArrayList<MediaData>) getIntent().getSerializableExtra(
                "param_key_images");

		List<String> pathList = new ArrayList<>();
		for (MediaData data : selectedImages) {
			pathList.add(data.getPath());
		}
		loadImages(pathList);
	}

	private void loadImages(List<String> imagePathList) {
		// The progress dialog is shown before the worker starts; hiding it is left to code outside
		// this method.
		showProgressDialog();
		new TemplateCreateThread(this, imagePathList).start();
	}

	@Override
	protected void onImageUriReady(Uri uri) {
		// Copies the picked content into a new temp file and puts that file into the selected
		// block. An empty result path shows an error toast and leaves the block unchanged.
		String destImagePath = FileUtils.copyUriToFile(getApplicationContext(), uri, new File(
				FileUtil.createTempFilePath()));
		if (!TextUtils.isEmpty(destImagePath)) {
			jigsawView.setSelectedJigsawImage(destImagePath);
		} else {
			ToastUtils.show(getApplicationContext(), R.string.change_photo_error,
					Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected void initEditorView() {
	}

	@Override
	protected Bitmap renderBitmap(boolean forSaving) {
		// Tries a full ARGB_8888 bitmap first. After an out-of-memory error it collects garbage
		// and retries with RGB_565, which takes half the bytes: 1080 by 1920 needs about 8.3 MB
		// versus 4.1 MB. If both fail it returns null and draws nothing; forSaving is not used.
		Bitmap result = null;
		try {
			result = Bitmap.createBitmap(screenSize.getWidth(),
					screenSize.getHeight(), Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			try {
				System.gc();
				result = Bitmap.createBitmap(screenSize.getWidth(),
						screenSize.getHeight(), Bitmap.Config.RGB_565);
			} catch (OutOfMemoryError e2) {
			}
		}
		if (result != null) {
			Canvas canvas = new Canvas(result);
			// Only drawn when visible, because color and drawable backgrounds hide this view and
			// are set on the jigsaw view instead.
			if (backgroundView.getVisibility() == View.VISIBLE) {
				backgroundView.drawBackground(canvas);
			}
			jigsawLayout.drawChildren(canvas);
			// Detaches the result bitmap from the canvas before it is returned.
			canvas.setBitmap(null);
		}
		return result;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Opens the panel for the newly checked option, then clears ignoreCheckChange.
		showOptionFragment(checkedId);
		ignoreCheckChange = false;
	}

	private void returnToImagePicker() {
		// Reopens the picker with the current template and selection, limited to the template's
		// image count. It tells the picker to relaunch this activity under the same images key
		// that incrementShareCount reads, and this instance then finishes.
		Intent intent = new Intent(this, ImagePickActivity.class);
		intent.putExtra("param_key_max_count", templateData.getImageCount());
		intent.putExtra("param_key_template", templateData);
        intent.putExtra("param_key_target_activity_images_param", "param_key_images");
		intent.putExtra("param_key_target_activity_name", TemplateJigsawActivity.class.getName());
		intent.putExtra("param_key_selected_media", selectedImages);
		startActivity(intent);
        finish();
	}

    private boolean cancelJigsawSwitch() {
        // Returns true only when it took the view out of SWITCH state, so a back press consumes
        // that step.
        boolean handled = false;
		if (jigsawView.getJigsawState() == JigsawState.SWITCH) {
			jigsawView.setJigsawState(JigsawState.NORMAL);
            handled = true;
		}
        return handled;
	}

	private boolean dismissOptionFragment() {
        // Background sub-panels step back to the background panel; any other panel is removed and
        // the group unchecked. Returns true whenever a panel was showing.
        boolean handled = false;
        Fragment f = getFragmentManager().findFragmentById(R.id.option_container_view);
        if (f != null) {
            if (f instanceof BackgroundListFragment || f instanceof ColorPickFragment
                    || f instanceof BackgroundBlurFragment) {
                showOptionFragment(R.id.bg_option_button);
            } else {
                getFragmentManager().beginTransaction().remove(f).commit();
                resetModeRadioGroup();
            }
            handled = true;
        }
        return handled;
	}

	private void clearFragmentAndCheck() {
		// Unlike dismissOptionFragment, this always unchecks the group, even when no panel is
		// showing.
		Fragment f = getFragmentManager().findFragmentById(R.id.option_container_view);
		if (f != null) {
			getFragmentManager().beginTransaction().remove(f)
					.commit();
		}
		resetModeRadioGroup();
	}

	private void showOptionFragment(int checkedId) {
		// Only the filter, background and border ids produce a panel. Any other id, including -1
		// from an unchecked group, changes nothing. commitAllowingStateLoss lets the replace run
		// after state is saved, where commit would throw.
		Fragment fragment = null;
		switch (checkedId) {
		case R.id.filter_option_button:
			TemplateEditLogger.logFilter(getApplicationContext());
			fragment = new FilterListFragment();
			break;
		case R.id.bg_option_button:
			TemplateEditLogger.logBackground(getApplicationContext());
			// Opening the background panel clears its badge for good by persisting false.
			bgOptionButton.setShowBadge(false);
			PrefUtils.putBoolean(this, "pic_options", "bg_circle", false);

			fragment = BackgroundFragment.newInstance(getDefaultImagePath(), 0x12);
			break;
		case R.id.border_option_button:
			TemplateEditLogger.logBorder(getApplicationContext());
			fragment = BlockAdjustFragment.newInstance(jigsawView.getBlockRectRound(), jigsawView.getImageRound(),
					jigsawView.getBlockScale());
			break;
		default:
			break;
		}
		if (fragment != null) {
			getFragmentManager().beginTransaction()
					.replace(R.id.option_container_view, fragment)
					.commitAllowingStateLoss();
		}
	}

	private String getDefaultImagePath() {
		// The first selected image's path is read before the call, so selectedImages must not be
		// empty.
		return AppUtils.getImagePathOrDefault(backgroundView, selectedImages.get(0).getPath());
	}

	@Override
	public void onCategorySelected(BackgroundCategory category) {
		// Category codes: -3 opens the blur panel and requires a FullImageBgCate, -1 restores the
		// default background, 0 opens the color picker, and 1 opens the category list. Other codes
		// are ignored.
		switch (category.getBackgroundCategory()) {
		case -3:
			showFullImageBgFragment((FullImageBgCate) category);
			break;

		case -1:
			applyDefaultBackground();
			break;

		case 0:
			showBackgroundPicker();
			break;
		case 1:
			showCategoryFragment(category);
			break;
		default:
			break;
		}
	}

	private void showFullImageBgFragment(FullImageBgCate category) {
		Fragment f;
		// A null panel shows a loading-error toast instead.
		if (null != (f = BackgroundBlurFragment.newInstance(category, 0))) {
			getFragmentManager().beginTransaction()
					.replace(R.id.option_container_view, f)
					.commitAllowingStateLoss();
		} else {
			ToastUtils.show(getApplicationContext(), R.string.aviary_error_loading_out_filters_packs,
					Toast.LENGTH_SHORT);
		}
	}

	private void applyDefaultBackground() {
		// Passes -1 as the color, which as an ARGB int is 0xFFFFFFFF.
		onColorPicked(1, -1);
	}

	private void showBackgroundPicker() {
		getFragmentManager().beginTransaction()
				.replace(R.id.option_container_view, ColorPickFragment.newInstance(1))
				.commit();
	}

	private void showCategoryFragment(BackgroundCategory category) {
		getFragmentManager().beginTransaction()
				.replace(R.id.option_container_view, BackgroundListFragment.newInstance(category))
				.commit();
	}

	@Override
	public void onColorPickClosed(int colorId) {
		// Closing the color picker returns to the background panel; colorId is not used.
		showOptionFragment(R.id.bg_option_button);
	}

	@Override
	public void onColorPicked(int colorId, int color) {
		// Clears and hides the image background so renderBitmap skips it, then puts the color on
		// the jigsaw view; colorId is not used.
		backgroundView.clearImage();
		backgroundView.setVisibility(View.INVISIBLE);
		jigsawView.setBackgroundColor(color);
	}

	@Override
	public void setupMenu() {
		showOptionFragment(R.id.bg_option_button);
	}

	@Override
	public void onBackgroundSelected(boolean colored, Drawable drawable) {
		// Same pattern as onColorPicked, but with a drawable; colored is not used.
		backgroundView.clearImage();
		backgroundView.setVisibility(View.INVISIBLE);
		jigsawView.setBackgroundDrawable(drawable);
	}

	@Override
	public void onBlockScaleChanged(float changedProgress) {
		// Adjust callbacks are ignored while jigsawView is null.
		if (jigsawView != null) {
			jigsawView.setBlockScale(changedProgress);
		}
	}

	@Override
	public void onBlockRoundChanged(float changedProgress) {
		if (jigsawView != null) {
			jigsawView.setBlockRectRound(changedProgress);
		}
	}

	private void initBottomMenu() {
		// Inflated without a parent and wrapped in a popup anchored to container, so onLoadStart
		// must have set container first.
		bottomBarView = getLayoutInflater().inflate(R.layout.jigsaw_bottom_menu, null);
		bottomBarView.findViewById(R.id.camera_menu_item).setOnClickListener(this);
		bottomBarView.findViewById(R.id.gallery_menu_item).setOnClickListener(this);
		adjustButton = bottomBarView.findViewById(R.id.adjust_menu_item);
		adjustButton.setOnClickListener(this);
		rotateButton = bottomBarView.findViewById(R.id.rotate_menu_item);
		rotateButton.setOnClickListener(this);
		switchButton = bottomBarView.findViewById(R.id.switch_menu_item);
		switchButton.setOnClickListener(this);
		saveButton = bottomBarView.findViewById(R.id.save_menu_item);
		saveButton.setOnClickListener(this);

		bottomMenu = new JigsawPopupWindow(
				this,
				container,
				bottomBarView,
				getResources().getDimensionPixelSize(R.dimen.jigsaw_menu_popup_window_width),
				getResources().getDimensionPixelSize(R.dimen.jigsaw_menu_popup_window_height));
	}

	@Override
	public void onClick(View v) {
		// Every click, including flip, sticker and text, ends by dismissing the bottom menu.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.flip_view_button:
			// The first flip calls saveJigsaw and sets flipped; the next calls resetJigsaw and
			// clears it. The icon follows the new state.
			if (flipped) {
				jigsawView.resetJigsaw();
			} else {
			    jigsawView.saveJigsaw();
			}
			flipped = !flipped;
			((ImageButton) v).setImageResource(flipped ? R.drawable.full_sc : R.drawable.full_my);
			break;

		case R.id.gallery_menu_item:
			TemplateEditLogger.logPicGallery(getApplicationContext());
			openImagePicker();
			break;
		case R.id.camera_menu_item:
			TemplateEditLogger.logPicCamera(getApplicationContext());
			takePhoto();
			break;
		case R.id.adjust_menu_item:
			openImageAdjust();
			break;
		case R.id.rotate_menu_item:
			TemplateEditLogger.logPicRemove(getApplicationContext());
            rotateSelectedBlock();
			break;
		case R.id.switch_menu_item:
			TemplateEditLogger.logPicSwitch(getApplicationContext());
			jigsawView.setJigsawState(JigsawState.SWITCH);
			break;
		// The save item opens the filter screen for the selected block.
		case R.id.save_menu_item:
			TemplateEditLogger.logPicFilter(getApplicationContext());
			shareToInstagram(false);
			break;
		case R.id.sticker_option_button:
			TemplateEditLogger.logStickers(getApplicationContext());
			// Clears and persists the sticker badge, and closes any panel and unchecks the group
			// before the sticker action starts.
			stickerOptionButton.setShowBadge(false);
			stickerOptionButton.setSelected(false);
			PrefUtils.putBoolean(this, "pic_options", "sticker_circle", false);

			clearFragmentAndCheck();
			onStickerAction();
			break;
		case R.id.text_option_button:
			TemplateEditLogger.logText(getApplicationContext());
			clearFragmentAndCheck();
			openTextEditor();
			break;
		default:
			break;
		}
		bottomMenu.dismiss();
	}

	private void rotateSelectedBlock() {
		jigsawView.fitJigsaw();
	}

	private void shareToInstagram(boolean lightFilterAttached) {
		// If the selected block has an overlay bitmap, this writes it as a quality-100 JPEG into
		// filterTempDir under the block image's file name. The substring from the last slash keeps
		// the slash, so /x/a.jpg becomes filterTempDir plus /a.jpg. The filter screen then opens
		// with the block size, original path, light-filter flag and that temp path, but only when
		// the path is non-empty and the block has a bitmap.
		Bitmap bitmap = jigsawView.getSelectedJigsawBlockBitmap();
		final String imagePath = jigsawView.getSelectedJigsawBlockImagePath();
		Bitmap srcBitmap = jigsawView.getJigsawTemplate().getSelectedBlock().getOverlayBitmap();
		if (srcBitmap != null) {
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(
						new File(AppConfig.filterTempDir
								+ imagePath.substring(imagePath
										.lastIndexOf("/"))));
				srcBitmap.compress(Bitmap.CompressFormat.JPEG,
						100, out);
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
		if (!TextUtils.isEmpty(imagePath)) {
			if (bitmap != null) {
				Intent intent = new Intent(this, JigsawFilterActivity.class);
				intent.putExtra("param_key_image_height", bitmap.getHeight());
				intent.putExtra("param_key_image_width", bitmap.getWidth());
				intent.putExtra("param_key_image_path", imagePath);
				intent.putExtra("param_key_image_light_filter",
						lightFilterAttached);
				// This temp path is passed whether or not an overlay file was written above.
				intent.putExtra(
						"param_key_image_filter",
						AppConfig.filterTempDir
								+ imagePath.substring(imagePath
										.lastIndexOf("/")));
				startActivity(intent);
			}
		}
	}

	private void openImageAdjust() {
		// Opens the adjust screen only when the selected block has both an image path and a
		// bitmap.
		Bitmap bitmap = jigsawView.getSelectedJigsawBlockBitmap();
		String imagePath = jigsawView.getSelectedJigsawBlockImagePath();
		if (!TextUtils.isEmpty(imagePath)) {
			if (bitmap != null) {
				Intent intent = new Intent(this, ImageAjustActivity.class);
				intent.putExtra("param_key_image_height", bitmap.getHeight());
				intent.putExtra("param_key_image_width", bitmap.getWidth());
				intent.putExtra("param_key_image_path", imagePath);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onBlockMove(AbsJigsawBlock block, float x, float y) {
		// Enables adjust, save, rotate and switch only for a non-empty block. Camera and gallery
		// stay enabled, so an empty block can still be filled.
		shareGeneric(!block.isEmpty());
		bottomMenu.showAt(x, y);
	}

	private void shareGeneric(boolean enable) {
		adjustButton.setEnabled(enable);
		saveButton.setEnabled(enable);
		rotateButton.setEnabled(enable);
		switchButton.setEnabled(enable);
	}

	@Override
	public void onFilterComplete(Bitmap bitmap, boolean isOriginSrc) {
		jigsawView.setSelectedJigsawBitmap(bitmap, isOriginSrc);
		if (isOriginSrc == false) {
			jigsawView.getJigsawTemplate().getSelectedBlock().setOverlayBitmap(bitmap);
		}
	}

	@Override
	public void onShareStateChanged() {
		// Returns the view to NORMAL from the SAVE state that is set when sharing starts.
		super.onShareStateChanged();
		jigsawView.setJigsawState(JigsawView.JigsawState.NORMAL);
	}

	@Override
	public void refresh() {
		// Shows an interstitial when the ad state is 0, then returns to MainActivity. CLEAR_TOP
		// closes the activities above an existing MainActivity in the task.
		int homeInt = AdDisplayUtil.getAdState(this);
		if (homeInt == 0) {
			Log.e("NoCrop",
					"广告 分享到回首 房子 operration action_home +isMenuShown:");
			AdManagerFactory.getInterstitialLoader().showAd();
		}
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	final void resetModeRadioGroup() {
		// The listener is detached because clearCheck would otherwise fire onCheckedChanged with
		// -1 and reset ignoreCheckChange.
		modeRadioGroup.setOnCheckedChangeListener(null);
		modeRadioGroup.clearCheck();
		modeRadioGroup.setOnCheckedChangeListener(this);
	}

	final void removeOptionFragment() {
		// Removes the panel but leaves the group's check untouched.
		Fragment fragment = getFragmentManager().findFragmentById(R.id.option_container_view);
		if (fragment != null) {
			getFragmentManager().beginTransaction().remove(fragment).commit();
		}
	}

	@Override
	public void onImageRoundChanged(float borderSize) {
		if (jigsawView != null) {
			jigsawView.setImageRound(borderSize);
		}
	}

	@Override
	public void applyFilter(Filter filter, boolean apply) {
		// apply is not used; the block filter runs on a worker behind the progress dialog.
		showProgressDialog();
		new TemplateBlockFilterThread(this, filter).start();
	}

	public void onLoadFinished() {
		// Reloads the blocks on a worker behind the progress dialog; onOriginSelected also routes
		// here.
		showProgressDialog();
		new TemplateBlockLoadThread(this).start();
	}

	@Override
	public void onOriginSelected() {
		onLoadFinished();
	}

	@Override
	public void previewFilter(Filter filter, boolean src) {
		// src is not used; the preview runs on a worker behind the progress dialog.
		showProgressDialog();
		new TemplatePreviewFilterThread(this, filter).start();
	}

	@Override
	public Bitmap getSourceBitmap() {
		return null;
	}

	@Override
	public void onEditorShown() {
		returnToImagePicker();
	}

	@Override
	public void populateMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.nocrop_template, menu);
	}

	@Override
	public void onBackToHome() {
        // Back first leaves swap mode, then closes or steps back from a panel. Only when neither
        // applies does it set operationType to 2 and confirm exit.
        if (!cancelJigsawSwitch() && !dismissOptionFragment()) {
            operationType = 2;
		    confirmExit();
        }
	}

	@Override
	protected void onMenuItemChosen(MenuItem item) {
		// The home item skips the swap and panel steps that onBackToHome takes.
		switch (item.getItemId()) {
            case android.R.id.home:
                Log.e("NoCrop", "templateActivity android.R.id.home");
                operationType = 2;
                Log.e("NoCrop", "type:" + operationType);
                confirmExit();
                break;
            case R.id.menu_share:
                // Sharing logs stats, puts the view in SAVE state and starts the edit session,
                // then shows an interstitial when the ad state is 0.
                logExportStats();
                jigsawView.setJigsawState(JigsawState.SAVE);
                startEditSession();
                int homeInt = AdDisplayUtil.getAdState(this);
                if (homeInt == 0) {
                    Log.e("NoCrop", "广告 编辑到分享 operration action_home +isMenuShown:");
                    AdManagerFactory.getInterstitialLoader().showAd();
                }
                break;
            default:
                break;
        }
	}

	private void logExportStats() {
		// For example, an image background with blur 5 logs both photo and blur, and an unflipped
		// view logs full.
		ShareLogger.logSharePage(getApplicationContext());
		TemplateEditLogger.logShare(getApplicationContext());
		if (selectedStyleId != -1) {
			TemplateEditLogger.logFilterIndex(getApplicationContext(), selectedStyleId);
		}
		if (!TextUtils.isEmpty(backgroundView.getImagePath())) {
			TemplateEditLogger.logBackgroundPhoto(getApplicationContext());
			if (backgroundView.getBlur() != 0) {
				TemplateEditLogger.logBackgroundPhotoBlur(getApplicationContext());
			}
		}

		if (!flipped) {
			TemplateEditLogger.logFull(getApplicationContext());
		} else {
			TemplateEditLogger.logFill(getApplicationContext());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches no child view consumed. Each new press clears the sticker
        // selection.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clearSelection();
        }
		return super.onTouchEvent(event);
	}

	@Override
	public void applyBlurBackground(String imagePath, int process) {
		// Shows the background view with the mosaic level and image, and sets the jigsaw
		// background to 0, fully transparent, so the image shows through. Exceptions are only
		// printed.
		try {
			backgroundView.setVisibility(View.VISIBLE);
			backgroundView.setMosaicProcess(process);
			backgroundView.setImage(imagePath, true, RCImageUtils.getImageAngle(imagePath));
			jigsawView.setBackgroundColor(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void updateBlurBackground(int process) {
		backgroundView.setMosaicProcess(process);

	}

	@Override
	public void updateImageBackground(int blur) {
		backgroundView.setBlur(blur);
	}

	@Override
	public void onProcessFinished() {
		hideProgressDialog();
	}

	@Override
	public void onProcessStarted() {
		showProgressDialog();
	}

	@Override
	public void backToMenu() {
		showOptionFragment(modeRadioGroup.getCheckedRadioButtonId());
	}

	@Override
	public void applyImageBackground(String imagePath, int blur) {
		// An IOException while loading falls back to onImageUnsupported, which restores the
		// default background.
		try {
			backgroundView.setVisibility(View.VISIBLE);
			backgroundView.setBlur(blur);
			backgroundView.setImage(imagePath, RCImageUtils.getImageAngle(imagePath));
			jigsawView.setBackgroundColor(0);
		} catch (IOException e) {
			e.printStackTrace();
			onImageUnsupported();
		}
	}

	@Override
	public void onImageUnsupported() {
		// Also hides the progress dialog, so it ends any load that showed one.
		ToastUtils.show(getApplicationContext(), R.string.change_photo_error, Toast.LENGTH_SHORT);
		applyDefaultBackground();
		hideProgressDialog();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Requests garbage collection on each low-memory and trim-memory callback.
		System.gc();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		System.gc();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Ads are shown on start unless in edit mode, shown again on leaving edit mode, and
		// removed on stop.
		refreshAds();
	}

	private void refreshAds() {
		if (!isInEditMode()) {
			AdManagerFactory.getAdManager().showAd(topAdBanner, bottomAdBanner);
		}
	}

	@Override
	protected void exitEditMode() {
		super.exitEditMode();
		refreshAds();
	}

	@Override
	protected void onStop() {
		super.onStop();
		AdManagerFactory.getAdManager().removeAd(topAdBanner, bottomAdBanner);
	}
}
