/*
 * Fragment showing one folder's images in a grid. onCreate reads the image list from the arguments
 * and builds the adapter. A tap passes the image and its cell view to the host activity, and the
 * home item calls onBack. Both happen only when the activity implements ImageGridListener.
 */
package com.nordetix.album.gallery;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.nordetix.apps.bean.MediaData;
import com.nordetix.nocrop.R;

import java.util.ArrayList;

public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ImageGridAdapter adapter;
    private ImageGridListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof ImageGridListener){
            listener=(ImageGridListener) getActivity();
        }
        // Arguments are required: they are dereferenced directly and must hold an ArrayList of
        // MediaData under key_images.
        Bundle args=getArguments();
        ArrayList<MediaData> localImages=(ArrayList<MediaData>) args.getSerializable("key_images");
        args.getString("key_dirname");
        adapter=new ImageGridAdapter(this,getActivity(),localImages);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The listener check comes first, so without a host listener the item just falls through
        // to the default handling.
        if(listener!=null&&item.getItemId()==android.R.id.home){
            listener.onBack();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView=(GridView) inflater.inflate(R.layout.fragment_images_grid, container, false);
        // Loading pauses on flings only, as in the folder list.
        gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),false,true));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        return gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            MediaData mediaData=adapter.getImageAt(position);
            listener.onImageSelected(mediaData,view);
        }
    }
}
