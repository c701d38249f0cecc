/*
 * Fragment holding the current image selection as a horizontal strip of thumbnails with a count
 * and a confirm button. The selection list and the strip's child views change together: addImage
 * adds an image only after a thumbnail bitmap is obtained, and RemoveImageListener removes both.
 * Selections passed in the arguments are rebuilt in initViews, so addImage and updateCount need
 * onCreateView to have run. Confirming, by button or by confirmSelection, hands the list and the
 * container to the host activity when it implements SelectedImagesListener.
 */
package com.nordetix.album.gallery;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nordetix.apps.bean.MediaData;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.manager.ImageLoaderManager;
import com.nordetix.nocrop.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectedImagesFragment extends Fragment implements View.OnClickListener {
    /**
     * -1 means no limit; it is also the argument default.
     */
    private int maxCount =-1;
    /**
     * These package-visible fields are read by the helper listeners in this package.
     */
    HorizontalScrollView scrollView;
    LinearLayout  container;
    ArrayList<MediaData> selectedImages =new ArrayList<>();
    private TextView countText;
    int thumbSpacing;
    int thumbWidth;
    private int thumbHeight;
    SelectedImagesListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof SelectedImagesListener){
            listener=(SelectedImagesListener) getActivity();
        }
        Bundle args=getArguments();
        if (args != null) {
            maxCount =args.getInt("argument_key_max_count",-1);
            if(args.containsKey("argument_key_selected_images")){
                // Raw cast: the argument must be a list of MediaData.
                ArrayList list=(ArrayList) args.getSerializable("argument_key_selected_images");
                selectedImages.addAll(list);
            }
        }
        thumbWidth=getActivity().getResources().getDimensionPixelSize(R.dimen.thumbnail_width);
        thumbHeight=getActivity().getResources().getDimensionPixelSize(R.dimen.thumbnail_height);
        // The width and margin also set the scroll step in ScrollOnLayoutListener.
        thumbSpacing=getActivity().getResources().getDimensionPixelSize(R.dimen.thumbnail_margin_right);
        
    }
    public void addImage(MediaData mediaData){
        // The limit is checked before any bitmap is loaded.
        if(!isFull()){
            if(addThumbnail(mediaData)){
                selectedImages.add(mediaData);
                updateCount(selectedImages.size());
            }
        }else{
            ToastUtils.show(getActivity(),getString(R.string.selecta_images_maxFormat,maxCount),Toast.LENGTH_SHORT);
        }

    }

    private boolean addThumbnail(MediaData mediaData) {
        boolean flag=true;
        Bitmap bitmap= ImageLoaderManager.getInstance().loadBitmap(mediaData.getPath(),new ImageSize(thumbWidth,thumbHeight));
        // A null bitmap counts as failure: an error toast is shown and the caller skips the image.
        if(bitmap!=null){
            View thumbView=createThumbView(mediaData,bitmap);
            container.addView(thumbView);
            // Registers a listener so that the strip scrolls toward the new thumbnail when it next
            // lays out.
            scrollView.addOnLayoutChangeListener(new ScrollOnLayoutListener(this));
            scrollView.setSmoothScrollingEnabled(true);
        }else{
            ToastUtils.show(getActivity(),R.string.select_image_error,Toast.LENGTH_SHORT);
            flag=false;
        }
        return flag;
    }

    private View createThumbView(MediaData mediaData, Bitmap bitmap) {
        View convertView= LayoutInflater.from(getActivity()).inflate(R.layout.view_image_thumb,container,false);
        ImageView thumb=(ImageView) convertView.findViewById(R.id.image_thumb);
        thumb.setImageBitmap(bitmap);
        ImageButton removeImageView=(ImageButton) convertView.findViewById(R.id.imageRemoveImage);
        removeImageView.setOnClickListener(new RemoveImageListener(this,convertView,mediaData));
        return convertView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view=inflater.inflate(R.layout.fragment_selected_images, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        container = (LinearLayout) view.findViewById(R.id.thumbContainer);
        scrollView=(HorizontalScrollView) view.findViewById(R.id.imageThumbScrollView);
        view.findViewById(R.id.imageConfirmButton).setOnClickListener(new ConfirmClickListener(this));
        countText=(TextView) view.findViewById(R.id.selectedCount);
        if(selectedImages.size()>0){
            // Restored images whose thumbnail fails are removed through the iterator, keeping the
            // list equal to the strip.
            for(Iterator<MediaData> it=selectedImages.iterator(); it.hasNext();){
                if(!addThumbnail(it.next())){
                    it.remove();
                }
            }
            updateCount(selectedImages.size());
        }else{
            updateCount(0);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Gives the same result as the confirm button's ConfirmClickListener.
     */
    public void confirmSelection(){
        if(listener!=null){
            listener.onImagesConfirmed(selectedImages, container);
        }
    }
    /**
     * Needs countText, so it must run after initViews.
     */
    void updateCount(int selectedCount){
        // -1 is no maximum, so no maximum is shown.
        countText.setText(maxCount == -1 ? getString(R.string.selected_images_count_no_max, selectedCount)
                : getString(R.string.selected_images_count, selectedCount, maxCount));
    }
    private boolean isFull(){
        // For example, a limit of 3 is full at 3 selected; with -1 it is never full.
        return maxCount!=-1&&selectedImages.size()>=maxCount;
    }
}
