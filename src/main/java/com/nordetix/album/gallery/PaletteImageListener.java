/*
 * Image-load listener for folder previews that starts palette extraction once the preview has
 * loaded for a cell without palette colors.
 */
package com.nordetix.album.gallery;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PaletteImageListener implements ImageLoadingListener {
    final FolderAdapter adapter;

    PaletteImageListener(FolderAdapter folderAdapter) {
        this.adapter=folderAdapter;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if(view!=null){
            int currentPosition = (Integer) view.getTag();
            FolderStyle style = adapter.styles.get(currentPosition);
            if (style != null&&!style.paletteApplied) {
                // endsWith lets a URI with a scheme prefix match the stored preview path, and
                // rejects a stale load of another folder's image.
                if (imageUri != null && imageUri.endsWith(style.path)) {
                    // Two parents up from the preview image is the row view whose tag and child
                    // views PaletteCallback reads.
                    generatePalette((View) view.getParent().getParent(), currentPosition, loadedImage);
                }
            }
        }

    }

    private void generatePalette(View view, int position, Bitmap bitmap) {
        Palette.generateAsync(bitmap, new PaletteCallback(this,view,position));
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
