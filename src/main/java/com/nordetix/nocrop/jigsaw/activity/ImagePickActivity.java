/*
 * Hosts a two-pane image picker: the pick fragment in the upper pane gets the intent's preselected
 * media and maximum count, and the lower pane switches between a placeholder and an image list for
 * one directory. Fragments report back through the listener interfaces: each picked item goes to
 * the pick fragment, and a confirmed selection is either forwarded to a target activity named in
 * the intent or returned as this activity's result. Back press first swaps the image list back to
 * the placeholder before leaving.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.nordetix.apps.model.MediaItem;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.BaseActivity;
import com.nordetix.nocrop.jigsaw.fragment.CloseListener;
import com.nordetix.nocrop.jigsaw.fragment.ConfirmListener;
import com.nordetix.nocrop.jigsaw.fragment.ImageListFragment;
import com.nordetix.nocrop.jigsaw.fragment.ImagePickFragment;
import com.nordetix.nocrop.jigsaw.fragment.PickerListener;
import com.nordetix.nocrop.jigsaw.fragment.PlaceholderFragment;
import com.nordetix.nocrop.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;

public class ImagePickActivity extends BaseActivity implements
		PickerListener, ConfirmListener, CloseListener {

	/**
	 * Set in initFragments during onCreate; onMediaSelected depends on it already existing.
	 */
	private ImagePickFragment pickFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pick);
		initFragments();
		setAdmobLayout(findViewById(R.id.admob_layout));
	}

	private void initFragments() {
		pickFragment = new ImagePickFragment();
		Bundle bundle = new Bundle();
		// Intent extras are copied under the fragment's own argument keys; arguments are set only
		// if at least one was present.
		if(getIntent().hasExtra("param_key_selected_media")) {
			bundle.putSerializable("argument_key_selected_images", (ArrayList)getIntent().getSerializableExtra("param_key_selected_media"));
		}
		if(getIntent().hasExtra("param_key_max_count")) {
			// The default 0 is never used, because the extra's presence is checked first.
			bundle.putInt("argument_key_max_count", getIntent().getIntExtra("param_key_max_count", 0));
		}
		if(bundle.size() > 0) {
			pickFragment.setArguments(bundle);
		}
		getFragmentManager().beginTransaction()
				.add(R.id.upper_layout, pickFragment)
				.add(R.id.lower_layout, new PlaceholderFragment()).commit();
	}

	

	@Override
	public void onMediaSelected(MediaItem imageItem) {
		// Items picked in the lower list are collected by the upper pick fragment.
		pickFragment.addMedia(imageItem);
	}

	@Override
	public void onReturnToPicker() {
		showPicker();
	}

	@Override
	public void showImageList(ArrayList images,
			File representativeFile) {
		Fragment fragment = new ImageListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_images", images);
		// Only the directory's name is passed, not its full path.
		bundle.putString("key_dirname", representativeFile.getName());
		fragment.setArguments(bundle);
		getFragmentManager().beginTransaction()
				.replace(R.id.lower_layout, fragment).commit();
	}

	@Override
	public void onImagesConfirmed(ArrayList confirmItems) {
		// A null or empty selection shows a hint and keeps the picker open.
		if(confirmItems == null || confirmItems.size() == 0) {
			ToastUtil.show(getApplicationContext(), R.string.pick_hint, Toast.LENGTH_SHORT);
		} else {
			// With a target activity, this picker closes unless the keep flag is set, then
			// launches the target; without one, the selection goes back to the caller as an OK
			// result.
			if(hasTargetActivity()) {
				if(!isKeepActivity()) {
					finish();
				}
				startTargetActivity(confirmItems);
			} else {
				Intent data = new Intent(); 
				data.putExtra("result_key_select_images", confirmItems);
				setResult(Activity.RESULT_OK, data);
				finish();
			}
		}
	}

	// Forwards the original intent to the requested target activity, adding the selection under the given key.
	private void startTargetActivity(ArrayList<MediaItem> results) {
		// Both values are read from the launching intent, so the caller chooses the key the target
		// reads the results from.
		String resultsKey = getIntent().getStringExtra("param_key_target_activity_images_param");
		String activityName = getIntent().getStringExtra("param_key_target_activity_name");
		Intent intent = getIntent();
		intent.setClassName(this, activityName);
		intent.putExtra(resultsKey, results);
		startActivity(intent);
	}
	
	private boolean hasTargetActivity() {
		// Only the presence of the name decides forwarding; the key extra is not checked.
		return getIntent().hasExtra("param_key_target_activity_name");
	}
	
	private boolean isKeepActivity() {
		// An absent flag counts as false, so by default the picker finishes before the target
		// starts.
		return getIntent().getBooleanExtra("param_key_is_keep_activity", false);
	}
	
	@Override
	public void onClose() {
		finish();
	}

	@Override
	public void onBackPressed() {
		// Only the lower pane is checked; when it shows an image list, back returns to the
		// placeholder instead of closing.
		if(getFragmentManager().findFragmentById(R.id.lower_layout) instanceof ImageListFragment) {
			showPicker();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Replaces whatever the lower pane holds; the upper pick fragment and its selection stay
	 * unchanged.
	 */
	private void showPicker() {
		getFragmentManager().beginTransaction()
				.replace(R.id.lower_layout, new PlaceholderFragment()).commit();
	}
}
