/*
 * Shows downloadable fonts as a grid of square cells in a RecyclerView. setFonts replaces the
 * whole list and refreshes it. Each bind sizes the cell from the screen width, loads the font's
 * preview image and shows the not-downloaded marker only for fonts not yet downloaded. Taps go
 * through the view holder to the listener set with setOnItemClickListener.
 */
package com.nordetix.rcfont.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.rcfont.R;
import com.nordetix.rcfont.bean.FontBean;
import com.nordetix.rcfont.download.ImageLoaderHelper;
import com.nordetix.rcfont.fragment.listener.FontItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FontDownLoadAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<FontBean> fonts = new ArrayList<>();
    private final Resources resources;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((FontDownLoadViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public FontDownLoadAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        resources = this.context.getResources();
    }

    /**
     * This field is read when a holder is created. Holders made before setOnItemClickListener is
     * called keep a null listener and ignore taps.
     */
    private FontItemClickListener itemClickListener;

    public FontDownLoadViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.font_download_itemlib, parent, false);
        return new FontDownLoadViewHolder(this, v, itemClickListener);
    }

    public void bindItemViewHolder(FontDownLoadViewHolder holder, int position) {
        // three square items per row, separated by four gaps
        float padding = resources.getDimension(R.dimen.font_store_item_clearance);
        // With a 1080-pixel screen and a 12-pixel gap: (1080 - 48) / 3 = 344 pixels per side.
        int itemWidth = (int) ((getScreenWidth() - padding * 4) / 3f);

        ViewGroup.LayoutParams p = holder.itemLayout.getLayoutParams();
        p.width = itemWidth;
        // Setting the height equal to the width makes each cell square.
        p.height = itemWidth;
        holder.itemLayout.setLayoutParams(p);

        FontBean bean = fonts.get(position);

        ImageLoaderHelper.getInstance().display(bean.getPreviewUrl(), holder.icon);
        // Both branches set visibility because holders are recycled. Otherwise a marker from an
        // earlier font would stay as it was.
        if (bean.isDownload()) {
            holder.undownloadIcon.setVisibility(View.GONE);
        } else {
            holder.undownloadIcon.setVisibility(View.VISIBLE);
        }
    }

    public int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;
    }


    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever setFonts reorders the list.
        return position;
    }


    public FontBean getFont(int position) {
        return fonts.get(position);
    }


    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public void setOnItemClickListener(FontItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setFonts(List<FontBean> fonts) {
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter.
        this.fonts.clear();
        this.fonts.addAll(fonts);
        notifyDataSetChanged();
    }
}
