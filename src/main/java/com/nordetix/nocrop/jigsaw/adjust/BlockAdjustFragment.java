/*
 * Hosts three sliders for collage blocks (block scale, block corner round and image corner round),
 * set from the fragment arguments and reported to the activity as fractions. The host receives
 * changes only if it implements BlockAdjustListener, which is checked in onActivityCreated.
 * onCreate reads the arguments that newInstance stores.
 */
package com.nordetix.nocrop.jigsaw.adjust;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.analytics.TemplateEditLogger;

public class BlockAdjustFragment extends Fragment implements
		OnSeekBarChangeListener {

	private SeekBar blockScaleBar;
	private SeekBar blockRoundBar;
	private SeekBar imageRoundBar;

	private float blockRound;
	private float imageRound;
	private float blockScale;
	private BlockAdjustListener listener;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof BlockAdjustListener) {
			listener = (BlockAdjustListener) getActivity();
		}
	}

	/**
	 * Packs the three current values under the keys onCreate reads back; the parameter order is
	 * block round, image round, then block scale.
	 */
	public static Fragment newInstance(float blockRound, float imageRound,
			float blockScale) {
		Fragment f = new BlockAdjustFragment();
		Bundle bundle = new Bundle();
		bundle.putFloat("param_key_current_block_scale", blockScale);
		bundle.putFloat("param_key_current_block_round", blockRound);
		bundle.putFloat("param_key_current_image_round", imageRound);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		blockRound = bundle.getFloat("param_key_current_block_round");
		imageRound = bundle.getFloat("param_key_current_image_round");
		blockScale = bundle.getFloat("param_key_current_block_scale");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_template_block_adjust,
				container, false);
		this.initViews(view);
		return view;
	}

	private void initViews(View view) {
		blockScaleBar = (SeekBar) view.findViewById(R.id.block_alpha_bar);

		blockRoundBar = (SeekBar) view
				.findViewById(R.id.round_width_bar);

		imageRoundBar = (SeekBar) view.findViewById(R.id.image_round_bar);

		// The scale bar is inverted: progress is 100 minus the scale times 100, so a scale of 0.9
		// shows as 10, and dragging right lowers the reported scale.
		blockScaleBar.setMax(100);
		blockScaleBar
				.setProgress(blockScaleBar.getMax() - (int) (blockScale * 100));

		// The round bars keep the default maximum of 100, so a value of 0.25 maps to progress 25.
		blockRoundBar.setProgress((int) (blockRound * 100));

		imageRoundBar.setProgress((int) (imageRound * 100));

		// Listeners are attached after the initial progress is set, so the starting values are not
		// echoed back to the host.
		blockScaleBar.setOnSeekBarChangeListener(this);
		blockRoundBar.setOnSeekBarChangeListener(this);
		imageRoundBar.setOnSeekBarChangeListener(this);

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (listener != null) {
			switch (seekBar.getId()) {
			case R.id.block_alpha_bar:
				// Inverts the mapping back, e.g. progress 20 reports (100 - 20) / 100 = 0.8; the
				// round bars report progress / 100.
				listener.onBlockScaleChanged((blockScaleBar.getMax() - progress)
						/ 100.0f);
				break;
			case R.id.round_width_bar:
				listener.onBlockRoundChanged(progress / 100.0f);
				break;
			case R.id.image_round_bar:
				listener.onImageRoundChanged(progress / 100.0f);
				break;
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Only the image round and block scale bars are logged when a drag ends; the block round
		// bar is not.
		switch (seekBar.getId()) {
		case R.id.image_round_bar:
			TemplateEditLogger.logBorderRoundCorner(getActivity());
			break;
		case R.id.block_alpha_bar:
			TemplateEditLogger.logBorderInnerWidth(getActivity());
			break;
		}
	}

}
