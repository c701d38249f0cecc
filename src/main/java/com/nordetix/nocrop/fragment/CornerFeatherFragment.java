/*
 * Lets the user tune a round-corner amount and a feather amount with two seek bars. The values
 * arrive in the arguments as fractions from 0 to 1 and are held as whole percentages for the bars.
 * Each user drag sends both current values back as fractions, but only if the activity implements
 * CornerFeatherCallback. The confirm button reaches the same callback through
 * CornerFeatherClickListener.
 */
package com.nordetix.nocrop.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.nordetix.nocrop.R;

public class CornerFeatherFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {

	public static final Fragment newInstance(float roundCornerPercent,
			float featherPercent) {
		Bundle arguments = new Bundle();
		arguments.putFloat("feather_percent", featherPercent);
		arguments.putFloat("round_corner_percent", roundCornerPercent);
		Fragment fragment = new CornerFeatherFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Null when the activity does not implement the interface; changes and confirmations are then
	 * dropped.
	 */
	CornerFeatherCallback callback;
	
	/**
	 * Starting percentages, used only to place the bars; the current fields below track later
	 * changes.
	 */
	private int roundCornerPercent;
	private int featherPercent;
	
	private int currentRoundCorner;
	private int currentFeather;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Truncates to a whole percent: 0.5 becomes 50, and 0.257 becomes 25.
		roundCornerPercent = (int) (bundle.getFloat("round_corner_percent") * 100);
		featherPercent = (int) (bundle.getFloat("feather_percent") * 100);
		
		currentRoundCorner = roundCornerPercent;
		currentFeather = featherPercent;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The instanceof check keeps an activity that does not implement the interface from
		// raising a ClassCastException.
		if (getActivity() instanceof CornerFeatherCallback) {
			callback = (CornerFeatherCallback) getActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_corner_feather,
				container, false);
		setUpViews(view);
		return view;
	}

	private void setUpViews(View view) {
		view.findViewById(R.id.btn_option).setOnClickListener(new CornerFeatherClickListener(this));
		SeekBar roundCornerBar = (SeekBar) view.findViewById(R.id.bar_round_corner);
		SeekBar featherBar = (SeekBar) view.findViewById(R.id.bar_feather);
		// Bars run from 0 to 100, matching the integer percent fields.
		roundCornerBar.setMax(100);
		featherBar.setMax(100);
		roundCornerBar.setProgress(roundCornerPercent);
		featherBar.setProgress(featherPercent);
		// The listeners are attached after setProgress, so the starting positions are not reported
		// back.
		roundCornerBar.setOnSeekBarChangeListener(this);
		featherBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Both bars share this listener, so the view id picks which value to update.
		int id = seekBar.getId();
		if (id == R.id.bar_round_corner) {
			currentRoundCorner = progress;
		} else if (id == R.id.bar_feather) {
			currentFeather = progress;
		}
		// Programmatic changes only update the fields. A user drag reports both values divided by
		// 100, so progress 25 becomes 0.25.
		if (fromUser && callback != null) {
			callback.onCornerFeatherChanged(currentRoundCorner / 100f, currentFeather / 100f);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

}
