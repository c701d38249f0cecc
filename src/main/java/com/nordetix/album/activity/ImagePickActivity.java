/*
 * Hosts the picker as fragments that call back into this activity. The selected-images fragment
 * stays in the upper slot; the lower slot starts with the folder list and is replaced by an image
 * grid for a chosen folder, pushed on the back stack. Taps in the grid add to the upper fragment,
 * and its confirm callback decides the outcome: a hint for an empty pick, a start of the target
 * activity, or a result intent.
 */
package com.nordetix.album.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nordetix.album.bean.ImageMediaData;
import com.nordetix.album.gallery.FolderListFragment;
import com.nordetix.album.gallery.FolderSelectListener;
import com.nordetix.album.gallery.ImageGridFragment;
import com.nordetix.album.gallery.ImageGridListener;
import com.nordetix.album.gallery.SelectedImagesFragment;
import com.nordetix.album.gallery.SelectedImagesListener;
import com.nordetix.apps.bean.MediaData;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.BaseActivity;
import com.nordetix.nocrop.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks images from the device: folders, then a folder's images, each tap adding to the selected
 * strip, which confirms. With a target activity it starts that activity with the caller's extras
 * plus the picks; without one it returns them as its result.
 */
public class ImagePickActivity extends BaseActivity implements
        FolderSelectListener, ImageGridListener, SelectedImagesListener {

    private SelectedImagesFragment selectedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pick);
        initFragments();
    }

    private void initFragments() {
        selectedFragment = new SelectedImagesFragment();
        Bundle bundle = new Bundle();
        // Earlier picks and the limit are copied only when the caller supplied them, under the
        // fragment's own argument keys.
        if (getIntent().hasExtra("param_key_selected_media")) {
            bundle.putSerializable("argument_key_selected_images", (ArrayList) getIntent().getSerializableExtra("param_key_selected_media"));
        }
        if (getIntent().hasExtra("param_key_max_count")) {
            bundle.putInt("argument_key_max_count", getIntent().getIntExtra("param_key_max_count", 0));
        }
        selectedFragment.setArguments(bundle);
        getFragmentManager().beginTransaction()
                .add(R.id.upper_layout, selectedFragment)
                .add(R.id.lower_layout, new FolderListFragment()).commit();
    }

    @Override
    public void onFolderConfirmed(ArrayList<MediaData> list, File dir) {
        Fragment fragment = new ImageGridFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_images", list);
        // The grid gets the folder's name only, not its path.
        bundle.putString("key_dirname", dir.getName());
        fragment.setArguments(bundle);
        // Back returns to the folder grid, which keeps its scanned folders.
        getFragmentManager().beginTransaction()
                .replace(R.id.lower_layout, fragment).addToBackStack(null).commit();
    }

    /**
     * Finishes without setting a result in this method.
     */
    @Override
    public void getProcessArgs() {
        finish();
    }

    @Override
    public void onImageSelected(MediaData mediaData, View view) {
        // The grid stays open, so several taps add several images.
        selectedFragment.addImage(mediaData);
    }

    @Override
    public void onBack() {
        // Returns from the grid to the folder list; on an empty back stack nothing is popped.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onImagesConfirmed(ArrayList<MediaData> images, ViewGroup container) {
        // A null or empty pick keeps the picker open with a hint.
        if (images == null || images.size() == 0) {
            ToastUtils.show(getApplicationContext(), R.string.pick_hint, Toast.LENGTH_SHORT);
        } else if (hasTargetActivity()) {
            // Unless asked to stay, the picker finishes before the target starts, so back from the
            // target does not return to it; the start below still runs after finish().
            if (!isKeepActivity()) {
                finish();
            }
            startTargetActivity(images);
        } else {
            // Each pick is wrapped as ImageMediaData so the caller can ask it for a Uri.
            ArrayList<ImageMediaData> results = new ArrayList<>();
            for (MediaData mediaData : images) {
                results.add(new ImageMediaData(mediaData));
            }
            Intent data = new Intent();
            data.putExtra("result_key_select_images", results);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * Forwards the original intent to the target, adding the picks under the given key. A target
     * named without a key (the editor) reads one image, whose Uri goes in EXTRA_STREAM.
     */
    private void startTargetActivity(ArrayList<MediaData> results) {
        String resultsKey = getIntent().getStringExtra("param_key_target_activity_images_param");
        String activityName = getIntent().getStringExtra("param_key_target_activity_name");
        // This is the very intent that started the picker; setClassName retargets it, so every
        // extra the caller sent, including the picker's own parameters, reaches the target.
        Intent intent = getIntent();
        intent.setClassName(this, activityName);
        if (resultsKey != null) {
            // The picks go in as a new list object under the caller-chosen key.
            intent.putExtra(resultsKey, new ArrayList<>(results));
        } else {
            // Only the first pick is sent; onImagesConfirmed has already ruled out an empty list.
            intent.putExtra(Intent.EXTRA_STREAM, new ImageMediaData(results.get(0)).getUri(this));
        }
        startActivity(intent);
    }

    /**
     * The extra's presence decides, whatever its value.
     */
    private boolean hasTargetActivity() {
        return getIntent().hasExtra("param_key_target_activity_name");
    }

    private boolean isKeepActivity() {
        // Defaults to false, so the picker finishes unless told otherwise.
        return getIntent().getBooleanExtra("param_key_is_keep_activity", false);
    }
}
