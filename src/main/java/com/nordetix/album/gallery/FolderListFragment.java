/*
 * Fragment listing image folders in a grid. onCreate creates the adapter and starts a
 * FolderScanThread under a progress dialog; the scan result reaches the adapter on the UI thread,
 * and the dialog is hidden then. Tapping a folder hands its images and directory to the host
 * activity, and the home item calls getProcessArgs. Both happen only when the activity implements
 * FolderSelectListener.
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
import com.nordetix.nocrop.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FolderListFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Package-visible so that the scan callback can add results to it.
     */
    FolderAdapter folderAdapter;
    private FolderSelectListener callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof FolderSelectListener){
            callback=(FolderSelectListener) getActivity();
        }
        folderAdapter=new FolderAdapter(getActivity());
        // The adapter exists before the scan starts, so results may arrive before or after the
        // grid view is created.
        loadFolders();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home&&callback!=null){
            callback.getProcessArgs();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The host activity must be a BaseActivity for the cast below; the dialog shown here is hidden
     * by FolderScanCallback.
     */
    private void loadFolders() {
        ((BaseActivity) getActivity()).showProgressDialog();
        FolderScanThread thread=new FolderScanThread(this);
        thread.start();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView= (GridView) inflater.inflate(R.layout.fragment_folder_list, container, false);
        // Image loading pauses during flings but not during ordinary scrolls.
        gridView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),false,true));
        gridView.setAdapter(folderAdapter);
        gridView.setOnItemClickListener(this);
        return gridView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (callback != null) {
            List<MediaData> localImages=folderAdapter.getImagesAt(position);
            // The scan stores each folder's images in an ArrayList, so the raw cast holds for
            // lists that come from it.
            callback.onFolderConfirmed((ArrayList) localImages, folderAdapter.getFolderAt(position));
        }

    }
}
