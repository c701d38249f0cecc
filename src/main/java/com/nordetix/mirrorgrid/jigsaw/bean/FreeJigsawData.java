/*
 * Template with no fixed layout: it reports nine images and the shared preview drawable, while its
 * list-of-paths createJigsawTemplate returns null, so callers get no group from it.
 */
package com.nordetix.mirrorgrid.jigsaw.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.example.rcplatform.library_mirror.R;

import java.util.List;

public class FreeJigsawData extends AbsJigsawData
{
	private static final long serialVersionUID = 1L;

	public FreeJigsawData(int id)
	{
		super(id);
	}

	@Override
	public Drawable getPreviewDrawable(Context context)
	{
		return context.getResources().getDrawable(R.drawable.com_nordetix_jigsaw_ic_jigsaw_preview);
	}

	@Override
	public JigsawBlockGroup createJigsawTemplate(Context context, List<String> paths)
	{
		return null;
	}

	@Override
	public int getImageCount()
	{
		return 9;
	}

}
