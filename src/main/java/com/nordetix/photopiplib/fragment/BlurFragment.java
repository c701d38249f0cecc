/*
 * Shows a slider that starts at the value given under progressKey and hands each change to the
 * host activity through BlurCallback, using a BlurSeekListener bound in onCreateView. The callback
 * is set only when the activity implements BlurCallback.
 */
package com.nordetix.photopiplib.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.nordetix.photopiplib.R;

public class BlurFragment extends BaseFragment {
	public static String progressKey = "brightnessProgress";
	private SeekBar seekBar;
	BlurCallback callback;
	int progress = 100;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must be set before the fragment is created; if progressKey is missing, getInt
		// returns 0, which replaces the default of 100.
		progress = getArguments().getInt(progressKey);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof BlurCallback)
			callback = (BlurCallback) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_blur, container, false);
		initSeekBar(view);
		bindListener();
		return view;
	}

	private void initSeekBar(View view) {
		seekBar = (SeekBar) view.findViewById(R.id.sb_light_adjust);
		seekBar.setProgress(progress);
	}

	private void bindListener() {
		seekBar.setOnSeekBarChangeListener(new BlurSeekListener(this));
	}


}
