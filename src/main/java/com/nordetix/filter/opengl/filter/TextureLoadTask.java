/*
 * Uploads each bitmap whose slot in owner.textureIds is still -1 and stores the returned texture
 * ID. Because filled slots are skipped, running it again only fills the empty ones. bitmaps[i]
 * pairs with textureIds[i].
 */
package com.nordetix.filter.opengl.filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.nordetix.filter.opengl.utils.TextureUtils;

class TextureLoadTask implements Runnable {
	final MultiTextureFilter owner;
	private final Bitmap[] bitmaps;
	TextureLoadTask(MultiTextureFilter filter, Bitmap[] bitmaps){
		this.owner=filter;
		this.bitmaps=bitmaps;
	}
	@Override
	public void run() {
		for(int i=0;i<owner.textureIds.length;i++){
			if(owner.textureIds[i]==-1){
				Bitmap bitmap=bitmaps[i];
				Matrix matrix=new Matrix();
				matrix.postRotate(owner.rotation);
				// Rotation is skipped when the angle is 0 or the bitmap is 3 pixels tall or less.
				if(owner.rotation != 0 && bitmap.getHeight()>3){
					bitmap=Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				}
				owner.textureIds[i]=TextureUtils.loadTexture(bitmap,owner.textureIds[i]);
			}
		}
	}

}
