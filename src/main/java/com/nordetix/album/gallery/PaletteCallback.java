/*
 * Receives the extracted palette for one folder cell. If the cell still shows the same position,
 * it stores the swatch colors in that position's FolderStyle and animates the header to them.
 */
package com.nordetix.album.gallery;

import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.TextView;

import com.nordetix.nocrop.R;

class PaletteCallback implements Palette.PaletteAsyncListener {
    final PaletteImageListener imageListener;
    private View itemView;
    private int position;

    PaletteCallback(PaletteImageListener paletteImageListener, View view, int position) {
        this.imageListener=paletteImageListener;
        this.itemView=view;
        this.position=position;
    }

    @Override
    public void onGenerated(Palette palette) {
        try {
            Palette.Swatch swatch= PaletteUtils.pickSwatch(palette);
            int bodyColor=swatch!=null?swatch.getBodyTextColor():0;
            int background=swatch!=null?swatch.getRgb():0;
            // The row may have been recycled for another folder while the palette was computed;
            // its tag, set in getView, must still equal position.
            if(swatch!=null&&((Integer)itemView.getTag())==position){
                TextView nameView=(TextView) itemView.findViewById(R.id.folder_item_name);
                TextView countView=(TextView) itemView.findViewById(R.id.folder_item_count);
                View headerView=itemView.findViewById(R.id.folder_item_header);
                FolderStyle style= imageListener.adapter.styles.get(position);
                style.titleColor=bodyColor;
                style.bodyColor=bodyColor;
                style.backgroundColor=background;
                // Marking the style stops further palette requests and lets later getView calls
                // bind these colors directly.
                style.paletteApplied=true;
                imageListener.adapter.applyStyle(nameView,countView,headerView,style,true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
