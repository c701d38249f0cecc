/*
 * Shows recommendation entries in a RecyclerView, each row with a name, an animated or still
 * preview, and a placeholder image. Entries come from the local cache of RecommendDb when the
 * adapter is built, and user photos and bundled placeholder ids are read once at the same time.
 * Network previews go through ImageLoader2 with its cache directory on external storage, while
 * local previews and placeholder images load through Glide. Taps reach the ItemClickListener from
 * BaseRecyclerAdapter via RecommendClickListener.
 */
package com.nordetix.nocrop.adapter;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.RecommendInfo;
import com.nordetix.nocrop.db.RecommendDb;
import com.nordetix.nocrop.utils.ImageLoader2;

import java.io.File;
import java.util.List;

public class RecommendAdapter extends BaseRecyclerAdapter<RecommendInfo>{

    /**
     * Same context as the inherited field, used here for Glide and inflation.
     */
    private Context context2;
    private List<String> photoPaths;
    private List<Integer> placeholderIds;
    private ImageLoader2 imageLoader;

    public RecommendAdapter(Context context) {
        // Shows the locally cached recommendations, read as the editors read them.
        super(context, new RecommendDb(context).getLocalCacheData(3));
        this.context2 = context;
        photoPaths = RecommendInfo.getUserPhoto();
        placeholderIds = RecommendInfo.getNoPictureList();
        // The cache directory set below is applied to the instance returned here.
        imageLoader = ImageLoader2.getInstance(context2);
        // Previews for this adapter are cached under .nordetix/recommend on external storage.
        File cache = new File(Environment.getExternalStorageDirectory(),".nordetix/recommend");
        imageLoader.setCacheDir(cache);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position, RecommendInfo data) {
        if(holder instanceof RecommendViewHolder){
            RecommendViewHolder holder2 = (RecommendViewHolder) holder;
            holder2.nameView.setText(data.getAppName());
            // Recomputed from the holder, so a header does not shift the index used for clicks and
            // photos.
            position = getDataPosition(holder);
            if(listener != null){
                // Without a listener, rows get no click handler at all, so a listener set after
                // binding only reaches rows bound later.
                holder2.contentView.setOnClickListener(new RecommendClickListener(this,position,data));
            }

            String url = data.getPreviewUrl();
            // Entries of type 1 show their GIF address rather than the preview address.
            if(data.getType() == 1){
                url = data.getGifUrl();
            }
            // A null or empty address falls back to the entry's local image.
            if(TextUtils.isEmpty(url)){
                // 加载本地图片
                Glide.with(context2)
                        .load(data.getLocalImage())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .crossFade()
                        .into(holder2.gifView);
            }else{
                // 加载网络图片
                pl.droidsonroids.gif.GifDrawable drawable = holder2.gifView.getDrawable() instanceof pl.droidsonroids.gif.GifDrawable ? (pl.droidsonroids.gif.GifDrawable) holder2.gifView.getDrawable() : null;

                pl.droidsonroids.gif.GifDrawableBuilder options = new pl.droidsonroids.gif.GifDrawableBuilder().with(drawable);

                pl.droidsonroids.gif.GifOptions settings = new pl.droidsonroids.gif.GifOptions();
                // Marks the GIF as possibly transparent, so its clear pixels are not drawn as
                // opaque.
                settings.setInIsOpaque(false);

                options.options(settings);
                // A sample size of 1 decodes frames at full resolution.
                options.sampleSize(1);

                imageLoader.displayGif(url,holder2.gifView,options);
            }

            // A user photo for this position takes precedence over the bundled placeholders.
            if(photoPaths != null && position < photoPaths.size()){
                Glide.with(context2)
                        .load(new File(photoPaths.get(position)))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .placeholder(R.mipmap.default_bg)
                        .crossFade()
                        .into(holder2.placeholderView);
            }else if(position < placeholderIds.size()){
                Glide.with(context2)
                        .load(placeholderIds.get(position))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .placeholder(R.mipmap.default_bg)
                        .crossFade()
                        .into(holder2.placeholderView);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching it, so the RecyclerView can add the row itself.
        View itemView = LayoutInflater.from(context2).inflate(R.layout.recommend_item,parent,false);
        return new RecommendViewHolder(itemView);
    }
}
