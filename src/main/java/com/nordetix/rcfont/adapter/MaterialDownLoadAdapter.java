/*
 * Shows downloadable materials as a grid of square cells in a RecyclerView, using the font item
 * layout. setMaterials replaces the whole list and refreshes it. Each bind sizes the cell from the
 * screen width, fixes the preview to a 66 dp square stretched to fit, and shows the not-downloaded
 * marker only for materials not yet downloaded. Taps reach the listener set with
 * setOnItemClickListener.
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
import android.widget.ImageView;

import com.nordetix.rcfont.R;
import com.nordetix.rcfont.bean.MaterialBean;
import com.nordetix.rcfont.download.DensityUtil;
import com.nordetix.rcfont.download.ImageLoaderHelper;
import com.nordetix.rcfont.fragment.listener.FontItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MaterialDownLoadAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<MaterialBean> materials = new ArrayList<>();
    private final Resources resources;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((MaterialDownloadViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MaterialDownLoadAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        resources = this.context.getResources();
    }

    /**
     * This field is read when a holder is created. Holders made before setOnItemClickListener is
     * called keep a null listener.
     */
    private FontItemClickListener itemClickListener;

    public MaterialDownloadViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.font_download_itemlib, parent, false);
        return new MaterialDownloadViewHolder(this, v, itemClickListener);
    }

    public void bindItemViewHolder(MaterialDownloadViewHolder holder, int position) {
        // three square items per row, separated by four gaps
        float padding = resources.getDimension(R.dimen.font_store_item_clearance);
        // With a 720-pixel screen and an 8-pixel gap: (720 - 32) / 3 = 229.33, truncated to 229
        // pixels per side.
        int itemWidth = (int) ((getScreenWidth() - padding * 4) / 3f);

        ViewGroup.LayoutParams p = holder.itemLayout.getLayoutParams();
        p.width = itemWidth;
        p.height = itemWidth;
        holder.itemLayout.setLayoutParams(p);

        ViewGroup.LayoutParams pItem = holder.downloadItemIcon.getLayoutParams();
        // The preview icon is a 66 dp square whatever the cell width is.
        pItem.width = DensityUtil.dpToPx(holder.downloadItemIcon.getContext(), 66.0F);
        pItem.height = pItem.width;


        holder.downloadItemIcon.setLayoutParams(pItem);


        MaterialBean bean = materials.get(position);
        // FIT_XY stretches the preview to fill that square and ignores its aspect ratio.
        holder.downloadItemIcon.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageLoaderHelper.getInstance().display(bean.getPreviewUrl(), holder.downloadItemIcon);
        // Both branches set visibility because holders are recycled. Otherwise a marker from an
        // earlier material would stay as it was.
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
        // The id is the position, so it does not follow a material when the list changes.
        return position;
    }


    public MaterialBean getMaterial(int position) {
        return materials.get(position);
    }


    @Override
    public int getItemCount() {
        return materials.size();
    }

    public void setOnItemClickListener(FontItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setMaterials(List<MaterialBean> Materials) {
        this.materials.clear();
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter.
        this.materials.addAll(Materials);
        notifyDataSetChanged();
    }

}
