/*
 * Lets the user set a collage border width and corner rounding with two sliders and confirm with a
 * button. Each change goes to the activity if it implements BorderAdjustListener. Width is passed
 * as raw progress together with its maximum, and rounding as a 0 to 1 fraction. The confirm button
 * tracks whether the border width is above zero.
 */
package com.nordetix.nocrop.jigsaw.adjust;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.analytics.FreecollageEditLogger;

public class BorderAdjustFragment extends Fragment implements OnClickListener,
		OnSeekBarChangeListener {

	private int maxBorderWidth;
	private int currentBorderWidth;
	private int currentRoundCorner;

	private BorderAdjustListener listener;

	private ImageButton confirmButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		// Missing arguments fall back to a maximum width of 40, no border and no rounding; the
		// stored rounding fraction becomes a 0 to 100 progress, e.g. 0.25 becomes 25.
		maxBorderWidth = bundle.getInt("param_key_max_boarder_width", 40);
		currentBorderWidth = bundle.getInt("param_key_current_boarder_width", 0);
		currentRoundCorner = (int) (bundle.getFloat("param_key_current_round_corner", 0) * 100);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof BorderAdjustListener) {
			listener = (BorderAdjustListener) getActivity();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_jigsaw_border_adjust,
				container, false);
		this.initViews(view);
		return view;
	}

	private void initViews(View view) {
		SeekBar borderBar = (SeekBar) view.findViewById(R.id.border_width_bar);
		borderBar.setMax(maxBorderWidth);
		borderBar.setProgress(currentBorderWidth);
		borderBar.setOnSeekBarChangeListener(this);

		SeekBar roundBar = (SeekBar) view.findViewById(R.id.round_alpha_bar);
		roundBar.setProgress(currentRoundCorner);
		roundBar.setOnSeekBarChangeListener(this);

		confirmButton = (ImageButton) view.findViewById(R.id.confirm);
		confirmButton.setOnClickListener(this);

		// A zero-width border cannot be confirmed from the start.
		confirmButton.setEnabled(currentBorderWidth > 0 ? true : false);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (listener != null) {
			switch (seekBar.getId()) {
			case R.id.border_width_bar:
				// The button follows the width only when a listener is attached, since this toggle
				// sits inside the listener check.
				if (progress > 0 && !confirmButton.isEnabled()) {
					confirmButton.setEnabled(true);
				} else if (progress == 0 && confirmButton.isEnabled()) {
					confirmButton.setEnabled(false);
				}

				// A NullPointerException from the host while applying the border is logged and
				// swallowed, so dragging the slider continues.
				try {
					listener.onBorderChanged(progress, maxBorderWidth);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				break;

			case R.id.round_alpha_bar:
				// The rounding bar keeps the default maximum of 100, so progress 40 reports 0.4.
				listener.onRoundCornerChanged(progress / 100.0f);
				break;

			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		switch (seekBar.getId()) {
		case R.id.border_width_bar:
			FreecollageEditLogger.logBorderOuterLine(getActivity());
			break;
		case R.id.round_alpha_bar:
			FreecollageEditLogger.logBorderRoundCorner(getActivity());
			break;
		}

	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			listener.onConfirm();
		}
	}

}
