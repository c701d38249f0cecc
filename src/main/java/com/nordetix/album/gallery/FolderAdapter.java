/*
 * Grid adapter for image folders: each cell shows the folder name, its image count and a preview
 * of its first image, with header colors taken from the preview. Folders arrive in bulk through
 * addFolders, which fills a map of images and an ordered list used for positional lookup. The
 * FolderStyle for each position in styles starts with default colors. While it has no palette
 * colors, the preview is loaded with a PaletteImageListener, whose PaletteCallback later writes
 * the colors back and re-applies them through applyStyle.
 */
package com.nordetix.album.gallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nordetix.apps.bean.MediaData;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.manager.ImageLoaderManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FolderAdapter extends BaseAdapter {
    private final int transitionDuration=300;
    /**
     * Keyed by adapter position and created lazily in getView; positions stay valid because
     * addFolders only appends.
     */
    SparseArray<FolderStyle> styles=new SparseArray<>();
    private Context context;
    private LayoutInflater inflater;

    private Map<File,List<MediaData>> folderMap;
    /**
     * Folder order for positional access, following the iteration order of each map passed to
     * addFolders.
     */
    private List<File> folders;
    @Override
    public Object getItem(int position) {
        return getImagesAt(position);
    }

    public FolderAdapter(Context context){
        folderMap=new LinkedHashMap<>();
        folders=new ArrayList<>();
        this.context=context;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return folders.size();
    }
    public List<MediaData> getImagesAt(int position){return folderMap.get(folders.get(position));}
    public File getFolderAt(int position){
        return folders.get(position);
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView=inflater.inflate(R.layout.view_folder_item,parent,false);
        }
        File folder=folders.get(position);
        List<MediaData> images=folderMap.get(folder);
        FolderStyle style=styles.get(position);
        ImageView imageView= (ImageView) convertView.findViewById(R.id.folder_preview);
        ImageSize imageSize=new ImageSize(200,200);
        // The first image is the preview; folders from the scan hold at least one image, since
        // empty ones are dropped before they reach the adapter.
        String imagePath=images.get(0).getPath();
        // Both views carry the position so that the asynchronous image and palette callbacks can
        // tell whether the recycled row still shows this folder.
        imageView.setTag(position);
        convertView.setTag(position);
        if(style==null){
            style=new FolderStyle();
            style.path=imagePath;
            styles.put(position,style);
        }
        bindFolderHeader(convertView,style,folder,images.size());
        // Only rows without palette colors get the palette listener, so extraction stops once a
        // palette has been applied for that position.
        if(!style.paletteApplied){
            ImageLoaderManager.getInstance().displayImageWithSizeAndListener(imagePath, imageView, imageSize, R.drawable.error, R.drawable.default_bg, imageLoadingListener);
        }else{
            ImageLoaderManager.getInstance().displayImageWithSize(imagePath, imageView, imageSize, R.drawable.error, R.drawable.default_bg);
        }
        return convertView;
    }

    private void bindFolderHeader(View convertView,FolderStyle style,File folder,int count) {
        TextView nameView=(TextView)convertView.findViewById(R.id.folder_item_name);
        TextView countView=(TextView) convertView.findViewById(R.id.folder_item_count);
        nameView.setText(folder.getName());
        countView.setText(context.getString(R.string.folder_count_format, count));
        applyStyle(nameView,countView,convertView.findViewById(R.id.folder_item_header),style,false);
    }

    /**
     * With animate set, the header cross-fades from its current background to the style color over
     * 300 ms; otherwise the color is set at once, as when binding a recycled row.
     */
    final void applyStyle(TextView nameView,TextView countView,View headerView,FolderStyle style,boolean animate){
        nameView.setTextColor(style.titleColor);
        countView.setTextColor(style.bodyColor);
        if(animate){
            TransitionDrawable transitionDrawable=new TransitionDrawable(new Drawable[]{headerView.getBackground(),new ColorDrawable(style.backgroundColor)});
            headerView.setBackgroundDrawable(transitionDrawable);
            transitionDrawable.startTransition(transitionDuration);
        }else{
            headerView.setBackgroundColor(style.backgroundColor);
        }

    }

    private ImageLoadingListener imageLoadingListener=new PaletteImageListener(this);

    public void addFolders(Map<File, List<MediaData>> map) {
        folderMap.putAll(map);
        folders.addAll(map.keySet());
        notifyDataSetChanged();
    }
}
