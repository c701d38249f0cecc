/*
 * Fills the tone-curve lookup texture that ToneCurveFilter owns, bound on texture unit 3, from its
 * four per-entry curves. It is a Runnable, so it must run where a GL context is current.
 */
package com.nordetix.filter.opengl.filter;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

class CurveTextureTask implements Runnable {
	final ToneCurveFilter curve;
	CurveTextureTask(ToneCurveFilter filter){
		this.curve=filter;
	}
	@Override
	public void run() {
		GLES20.glActiveTexture(GLES20.GL_TEXTURE3); 
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curve.toneCurveTextureId[0]); 
		// If any curve has fewer than 256 entries, nothing is uploaded and the texture keeps its
		// previous contents.
		if(curve.redCurve.size() >= 256 && curve.greenCurve.size() >= 256 && curve.blueCurve.size() >= 256 && curve.rgbCompositeCurve.size() >= 256){
			// 256x1 RGBA lookup texture: each channel offset plus the composite offset, clamped to 0..255
			byte[] bytes=new byte[256 * 4];
			for(int i=0;i<256;i++){
				// For example, at i=100 with a blue offset of 20 and a composite offset of -30,
				// the blue byte is 90. At i=250 with offsets of 10 and 5, the sum is 265 and is
				// clamped to 255.
				float b=i + curve.blueCurve.get(i);
				
				bytes[i * 4 + 2] = (byte) (((int) Math.min(Math.max( curve.rgbCompositeCurve.get(i)+ b ,0),255)) & 0xff);
				float g=i+curve.greenCurve.get(i);
				
				bytes[i * 4 + 1] = (byte) (((int) Math.min(Math.max( curve.rgbCompositeCurve.get(i)+ g,0), 255)) & 0xff);
				float r=i+curve.redCurve.get(i);
				
				bytes[i * 4] = (byte) (((int) Math.min(Math.max( curve.rgbCompositeCurve.get(i)+ r,0), 255)) & 0xff);
				// Alpha is always fully opaque.
				bytes[i*4+3]=(byte) 255;
			}
			
			GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D,0,GLES20.GL_RGBA,256,1,0,GLES20.GL_RGBA,GLES20.GL_UNSIGNED_BYTE,ByteBuffer.wrap(bytes));
			
		}
	}

}
