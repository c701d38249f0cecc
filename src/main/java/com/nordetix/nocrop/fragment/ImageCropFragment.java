/*
 * Lets the user place a crop window over an image and writes the chosen region out as a PNG. On
 * attach it takes its arguments from the host callback, copies the image URI into a temp file,
 * reads the EXIF rotation and records the source size as displayed after that rotation. On
 * confirm, the window goes from the view's bitmap pixels to rotated source pixels in getCropRect,
 * then back to stored, unrotated pixels in rotateRect. Only that region is decoded, at a sample
 * size chosen against the target size, then turned upright and saved. onResume starts a worker
 * thread behind a progress dialog, and the confirm menu action starts another worker thread.
 */
package com.nordetix.nocrop.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.edmodo.cropper.CropImageView;
import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.BaseActivity;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.prefs.ResultPrefs;
import com.nordetix.nocrop.utils.FileUtil;
import com.nordetix.nocrop.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCropFragment extends Fragment {
	/**
	 * Set only when the attaching activity implements ImageCropCallback and cleared in onDetach,
	 * so it can be null.
	 */
	ImageCropCallback cropCallback;

	CropImageView cropImageView;
	String imagePath;
	/**
	 * getCropRect divides the rotated source size by this bitmap's width and height.
	 */
	Bitmap bitmap;
	/**
	 * EXIF rotation in degrees, always 0, 90, 180 or 270 as produced by readExifRotation.
	 */
	int rotation;
	private ProgressDialog progressDialog;
	Handler handler = new ImageCropHandler(this);
	private ExifInterface exifInterface;
	/**
	 * Source width as seen after EXIF rotation; for 90 or 270 it holds the stored height.
	 */
	private int rotatedWidth;
	private int rotatedHeight;
	private Uri imageUri;
	private String resultSavePath;
	private Size resultSize;
	int maxSize;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof ImageCropCallback) {
			cropCallback = (ImageCropCallback) activity;
		}
		// Runs before onCreateView, so imagePath, rotation and the rotated size are ready before
		// any view exists.
		loadArguments();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_imagecrop_layout, container, false);
		initViews(view);
		setupActionBar();
		return view;
	}
	private void setupActionBar() {
		setHasOptionsMenu(true);
		// The title and home settings are the same in both branches; only the action bar type
		// differs, support or framework.
		if(getActivity() instanceof AppCompatActivity) {
			ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setTitle(R.string.imagecrop_title);
		} else {
			android.app.ActionBar actionBar = getActivity().getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setTitle(R.string.imagecrop_title);
		}
	}
	private void initViews(View view) {
		initCropView(view);
	}
	private void initCropView(View view) {
		cropImageView = (CropImageView) view.findViewById(R.id.cropView);
		// The served cropper (1.0.1) has no setEdgeKeep; its crop window already stays inside the
		// image.
	}
	private void loadArguments() {
		Bundle bundle = cropCallback.getProcessArgs();
		resultSavePath = bundle.getString("result_save_path");
		resultSize = (Size) bundle.getSerializable("result_size");
		// Falls back to the resolution saved in preferences when the caller passed no size.
		if(resultSize == null) {
			resultSize = new Size(ResultPrefs.getResolution(getActivity()));
		}
		imageUri = (Uri) bundle.getParcelable("uri");
		// The URI content is copied to a plain temp file because the region decoder and
		// ExifInterface below take a file path.
		imagePath = FileUtils.copyUriToFile(getActivity(), imageUri, new File(FileUtil.createTempFilePath()));
		imagePath = normalizePath(imagePath);
		// A null path means the input was empty or a GIF or BMP; rotation and sizes then stay 0.
		if (imagePath != null) {
			try {
				rotation = readExifRotation(imagePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			BitmapFactory.Options options = RCImageUtils.getImageSourceOptions(new BitmapFactory.Options(), new File(imagePath));
			// Example: a 4000x3000 stored image with rotation 90 gives rotatedWidth 3000 and
			// rotatedHeight 4000.
			if (rotation == 90 || rotation == 270) {
				rotatedWidth = options.outHeight;
				rotatedHeight = options.outWidth;
			} else {
				rotatedWidth = options.outWidth;
				rotatedHeight = options.outHeight;
			}
			// Screen width capped at 720, so a 1080 px wide screen gives 720 and a 600 px one
			// keeps 600.
			maxSize = getScreenSize()[0];
			if (maxSize > 720) {
				maxSize = 720;
			}
		}
	}
	private int readExifRotation(String path) {
		int rotation = 0;
		try {
			exifInterface = new ExifInterface(imagePath);
			// Orientation values other than the three plain rotations, including flips and
			// undefined, fall to the default and count as 0.
			rotation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
			switch (rotation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			default:
				rotation = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rotation;
	}
	private void startSaveThread() {
		new Thread(new ImageCropLoader(this)).start();
	}
	private String normalizePath(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		} else {
			if (path.startsWith("file://")) {
				path = path.substring("file://".length());
			} else if (path.startsWith("content://")) {
				path = path.substring("content://".length());
			}
			if (imagePath.toLowerCase().endsWith(".gif") || imagePath.toLowerCase().endsWith(".bmp")) {
				return null;
			}
			return path;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// The dialog is shown before the thread starts; if starting it throws, the host is told
		// through onProcessFailed.
		showProgress();
		try {
			startSaveThread();
		} catch (Exception e) {
			e.printStackTrace();
			if (cropCallback != null) {
				cropCallback.onProcessFailed();
			}
		}
	}
	public void showProgress() {
		// The dialog is built once and reused; later calls only show it again.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity(),
					R.style.ProgressStyle);
			progressDialog.setCancelable(false);
			progressDialog.show();
			progressDialog.setContentView(LayoutInflater.from(getActivity())
					.inflate(R.layout.view_progress, null));
		}
		progressDialog.show();
	}
	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		bitmap = null;
		// Drops the bitmap reference and asks for garbage collection while the fragment is paused.
		System.gc();
	}

	private int[] getScreenSize() {
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return new int[]{metrics.widthPixels, metrics.heightPixels};
	}

	private void confirmCrop() {
		// Skipped when detached; the host must be a BaseActivity, and its orientation is locked
		// while the crop thread runs.
		if (getActivity() != null) {
			((BaseActivity) getActivity()).lockOrientation();
			((BaseActivity) getActivity()).showProgressDialog();
			startCropThread();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_image_crop, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * View rect to rotated source rect, then to stored source rect, then a sampled region decode,
	 * an upright rotation and a PNG write. A null path from saveBitmap becomes an IOException.
	 */
	final String cropAndSave() throws IOException {
		Bitmap cropped;
		Rect sourceRect = rotateRect(getCropRect(), rotation);
		cropped = decodeCroppedBitmap(resultSize, sourceRect);
		String result = saveBitmap(cropped, true);
		if (result != null) {
			return result;
		} else {
			throw new IOException();
		}
	}

	private String saveBitmap(Bitmap bitmap, boolean recycle) throws IOException {
		String savePath = getSavePath();
		if (savePath != null) {
			File file = new File(savePath);
			ensureFile(file);
			FileOutputStream outputStream = new FileOutputStream(file);
			try {
				// PNG is lossless, so the quality value of 100 has no effect. The stream is closed
				// in finally even when compress throws.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
				outputStream.flush();
			} finally {
				outputStream.close();
			}
			// Recycled only after a successful write, so the caller must not use the bitmap
			// afterwards.
			if (recycle) {
				bitmap.recycle();
			}
		}
		return savePath;
	}

	private String getSavePath() {
		// Uses the path passed in the arguments, else a fresh temp file path.
		return (resultSavePath == null ? FileUtil.createTempFilePath() : resultSavePath);
	}

	private void ensureFile(File file) throws IOException {
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}
		// The result of createNewFile is ignored; an existing file is simply overwritten by the
		// output stream.
		file.createNewFile();
	}

	// Maps a crop rect given in the rotated (displayed) orientation back onto the unrotated source image.
	private Rect rotateRect(Rect cropRect, int rotation) {
		// Both 0 and 360 mean no change. Any value outside 90, 180 and 270 would yield an empty
		// Rect, but readExifRotation never produces one.
		if (rotation != 0 && rotation != 360) {
			int left = cropRect.left;
			int right = cropRect.right;
			int top = cropRect.top;
			int bottom = cropRect.bottom;
			cropRect = new Rect();

			switch (rotation) {
				case 90:
					// Example: a 4000x3000 stored image at 90 has rotatedWidth 3000. Displayed
					// rect (100,200)-(1100,1200) maps to left 200, right 1200, top 3000-1100=1900
					// and bottom 3000-100=2900.
					cropRect.top = rotatedWidth - right;
					cropRect.bottom = rotatedWidth - left;
					cropRect.left = top;
					cropRect.right = bottom;
					break;
				case 180:
					cropRect.top = rotatedHeight - bottom;
					cropRect.bottom = rotatedHeight - top;
					cropRect.left = rotatedWidth - right;
					cropRect.right = rotatedWidth - left;
					break;
				case 270:
					cropRect.top = left;
					cropRect.bottom = right;
					cropRect.left = rotatedHeight - bottom;
					cropRect.right = rotatedHeight - top;
					break;
			}
		}

		return cropRect;
	}

	private Bitmap decodeCroppedBitmap(Size destSize, Rect cropRect) throws IOException {
		// Decodes only the crop region from the file instead of the whole image.
		BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(imagePath, false);
		int sample = calcSampleSize(destSize, cropRect);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		Bitmap cropped;
		try {
			cropped = decoder.decodeRegion(cropRect, options);
		} finally {
			// The decoder is freed in finally, even if decodeRegion throws.
			decoder.recycle();
		}
		// The region comes out in stored orientation, so it is turned upright; the unrotated copy
		// is recycled once the rotated one exists.
		if (rotation != 0) {
			Bitmap bitmap1 = rotateBitmap(cropped);
			cropped.recycle();
			cropped = bitmap1;
			System.gc();
		}
		return cropped;
	}


	private Bitmap rotateBitmap(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		// createBitmap with a rotating matrix sizes the result to the rotated bounds, so 90 and
		// 270 swap width and height.
		matrix.postRotate(rotation, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
	}


	private int calcSampleSize(Size size, Rect cropRect) {
		int width;
		int height;
		// cropRect is in stored orientation while the target size is upright, so for 90 and 270
		// the sides are swapped before comparing.
		if (rotation == 90 || rotation == 270) {
			width = cropRect.height();
			height = cropRect.width();
		} else {
			width = cropRect.width();
			height = cropRect.height();
		}
		int scaleX = (int) Math.ceil(width / (float) size.getWidth());
		int scaleY = (int) Math.ceil(height / (float) size.getHeight());
		// Example: a 2000x1000 stored region at rotation 90 is compared as 1000x2000; against a
		// 1080x1080 target, scaleX = ceil(0.93) = 1 and scaleY = ceil(1.85) = 2, giving a sample
		// of 2.
		int sample = scaleX > scaleY ? scaleX : scaleY;
		// Never below 1, so a crop smaller than the target is decoded at full resolution.
		return sample < 1 ? 1 : sample;
	}

	private Rect getCropRect() {
		// Ratio of source pixels to displayed bitmap pixels; a 3000 px wide source shown as a 750
		// px bitmap gives 4.
		float scaleWidth = rotatedWidth / (float) bitmap.getWidth();
		float scaleHeight = rotatedHeight / (float) bitmap.getHeight();
		RectF rectF = cropImageView.getActualCropRect();
		int l = (int) (rectF.left * scaleWidth);
		// Right and bottom are built from the already scaled left and top plus the scaled size.
		// With scale 4, left 100 and width 250, this gives l = 400 and r = 1400.
		int r = (int) (scaleWidth * rectF.width() + l);
		int t = (int) (rectF.top * scaleHeight);
		int b = (int) (scaleHeight * rectF.height() + t);
		return new Rect(l, t, r, b);
	}

	private void startCropThread() {
		new ImageCropSaveThread(this).start();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_confirm_crop) {
			confirmCrop();
		} else if (item.getItemId() == android.R.id.home) {
			// Home/up only notifies the host through onProcessStart; nothing is saved.
			if (cropCallback != null) {
				cropCallback.onProcessStart();
			}
		}
		// Returns true for every item, so the host never sees any menu selection, handled or not.
		return true;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		cropCallback = null;
	}
}
