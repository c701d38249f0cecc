/*
 * Background category for a downloaded sticker set. It takes its id and name from the StickerCate,
 * with kind BACKGROUND_DOWNLOADED_HUGE_IMAGE and isPackaged set to false.
 */
package com.nordetix.nocrop.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.nordetix.nocrop.R;
import com.nordetix.sticker.bean.StickerCate;

import java.io.File;

public class FullImageBgCate extends BackgroundCategory {
	private StickerCate mCate;

	public FullImageBgCate(StickerCate stickerCate) {
		super(BACKGROUND_DOWNLOADED_HUGE_IMAGE, stickerCate.getId(), stickerCate.getName(), null, false, 0);
		this.mCate = stickerCate;
	}

	/**
	 * Uses the set's local preview when there is one, and otherwise a bundled icon.
	 */
	@Override
	public Drawable getIconDrawable(Context context) {
		// 优先使用本地预览图
		Drawable preview = mCate.getLocalPreview(context);
		if (preview != null)
			return preview;
		return context.getResources().getDrawable(R.drawable.ic_bg_downloaded);
	}

	/**
	 * Points at the set's sticker directory path.
	 */
	public File getLocalDir() {
		return new File(mCate.getStickerDirPath());
	}
}
