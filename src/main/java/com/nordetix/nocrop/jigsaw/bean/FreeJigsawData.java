/*
 * Represents the free-form layout: it shows a fixed preview, reports nine images and builds no
 * template, returning null, so callers must handle it apart from the grid layouts.
 */
package com.nordetix.nocrop.jigsaw.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;
import com.nordetix.nocrop.R;

public class FreeJigsawData extends AbsJigsawData {

	public FreeJigsawData(int id) {
		super(id);
	}
	
	@Override
	public Drawable getPreviewDrawable(Context context) {
		return context.getResources().getDrawable(R.drawable.com_nordetix_jigsaw_ic_jigsaw_preview);
	}

	@Override
	public JigsawTemplate createJigsawTemplate(Context context, List<String> pathList) {
		return null;
	}

	@Override
	public int getImageCount() {
		return 9;
	}

}
