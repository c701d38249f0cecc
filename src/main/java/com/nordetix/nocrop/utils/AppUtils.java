/*
 * Static helpers for the editing screens, sharing no state: looking up a typeface only for an
 * enabled font, copying a MagicTextView's styling into a TextStickerInfo, picking a background
 * image path, checking Google Play services, testing whether a package is installed, and turning
 * Base64 text into a string through TeaCipher.
 */
package com.nordetix.nocrop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.nordetix.nocrop.activity.TextEditActivity;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.manager.FontManager;
import com.nordetix.nocrop.manager.FontRepository;
import com.nordetix.nocrop.utils.crypto.Base64Codec;
import com.nordetix.nocrop.utils.crypto.TeaCipher;
import com.nordetix.nocrop.widget.FullImageBackgroundView;
import com.nordetix.nocrop.widget.MagicTextView;

public class AppUtils {

	/**
	 * Returns null unless the repository knows fileName, its status is 0, and fontPath is
	 * non-null; only then does FontManager supply the typeface. A font with any other status
	 * yields null even when its path is given.
	 */
	public static Typeface loadTypeface(String fileName, String fontPath) {
		FontBean fb = FontRepository.getInstance().getFontByName(fileName);
		boolean enable = (fb != null) && (fb.getStatus() == 0);
		Typeface typeface = null;
		if (enable && fileName != null) {
			if (fontPath != null) {
				typeface = FontManager.getInstance().getTypeface(fontPath);
			}
		}
		return typeface;
	}

	/**
	 * Empty text leaves the info's text field at its default. The background is copied only when
	 * it is a plain ColorDrawable, so image or other drawable backgrounds are not carried over.
	 */
	public static TextEditActivity.TextStickerInfo buildTextStickerInfo(MagicTextView mMagicView) {
		TextEditActivity.TextStickerInfo textStickerInfo = new TextEditActivity.TextStickerInfo();
		String text = mMagicView.getText().toString();
		if (!TextUtils.isEmpty(text)) {
			textStickerInfo.text = text;
		}
		textStickerInfo.textColor = mMagicView.getTextColor();
		textStickerInfo.strokeColor = mMagicView.getStrokeColor();
		Drawable drawable = mMagicView.getBackground();
		if (drawable != null && drawable instanceof ColorDrawable) {
			textStickerInfo.background = ((ColorDrawable) drawable).getColor();
		}
		textStickerInfo.fontName = mMagicView.getTypefaceName();
		textStickerInfo.fontPath = mMagicView.getTypefacePath();
		textStickerInfo.gravity = mMagicView.getGravity();
		return textStickerInfo;
	}

	public static String getImagePathOrDefault(FullImageBackgroundView view, String defaultImagePath) {
		String path = view.getImagePath();
		// Images stored under ".nordetix/store" are treated as absent and replaced by the
		// default path.
		if (TextUtils.isEmpty(path) || path.contains(".nordetix/store"))
			path = defaultImagePath;
		return path;
	}

	/**
	 * Returns true only on SUCCESS. A user-recoverable error shows the system dialog with request
	 * code 101, so the outcome arrives in the activity's onActivityResult. Any other failure
	 * finishes the activity. In both failure cases the caller gets false.
	 */
	public static boolean checkGooglePlayServices(final Activity context) {
		int googlePlayServicesCheck = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context.getApplicationContext());
		boolean requirementSatisfied = googlePlayServicesCheck == ConnectionResult.SUCCESS;
		if (!requirementSatisfied) {
			if (GooglePlayServicesUtil.isUserRecoverableError(googlePlayServicesCheck)) {
				GooglePlayServicesUtil.getErrorDialog(googlePlayServicesCheck,
						context, 101).show();
			} else {
				context.finish();
			}
		}
		return requirementSatisfied;
	}

	/**
	 * A NameNotFoundException is logged and leaves pi null, so an unknown package returns false.
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean installed = false;
		PackageInfo pi = null;
		try {
			pi = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (pi != null) {
			installed = true;
		}
		return installed;
	}

	/**
	 * Base64-decodes the input, decrypts it with TeaCipher using the fixed key bytes and 10, and
	 * builds the String with the platform default charset.
	 */
	public static String decryptString(String base64Cipher){
		byte[] data = TeaCipher.decrypt(Base64Codec.decode(base64Cipher),"&-*)Wb5_U,[^!9'+".getBytes(), 10);
		String decrytString = new String(data);
		return decrytString;
	}
}
