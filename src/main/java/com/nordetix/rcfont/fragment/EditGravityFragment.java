/*
 * Shows left, centre and right alignment choices as icon and label pairs, marking the chosen one
 * by setting both views selected. A click on an icon moves the highlight and reports the matching
 * Gravity constant through the activity's ColorChangeListener.onColorChanged. setGravity lets the
 * owner set the highlight from outside without reporting back.
 */
package com.nordetix.rcfont.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordetix.rcfont.R;

/**
 * 文本对齐方式
 */
public class EditGravityFragment extends Fragment implements OnClickListener {

	/**
	 * Assigned in initViews; until the view exists they are null and updateSelection does nothing.
	 */
	private ImageView leftIcon, centerIcon, rightIcon;
	private TextView leftText, centerText, rightText;
	/**
	 * Set only if the host activity implements ColorChangeListener; here it carries a gravity
	 * value.
	 */
	private ColorChangeListener listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof ColorChangeListener) {
			this.listener = (ColorChangeListener) activity;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.activity_gravity_infolib, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		leftIcon = (ImageView) view.findViewById(R.id.iv_gravity_left);
		centerIcon = (ImageView) view.findViewById(R.id.iv_gravity_center);
		rightIcon = (ImageView) view.findViewById(R.id.iv_gravity_right);
		leftIcon.setOnClickListener(this);
		centerIcon.setOnClickListener(this);
		rightIcon.setOnClickListener(this);

		leftText = (TextView) view.findViewById(R.id.tv_left);
		centerText = (TextView) view.findViewById(R.id.tv_center);
		rightText = (TextView) view.findViewById(R.id.tv_right);

	}

	/**
	 * Matching is by equality, so a value such as Gravity.START or CENTER_HORIZONTAL clears all
	 * three highlights.
	 */
	public void setGravity(int gravity) {
		updateSelection(gravity == Gravity.LEFT, gravity == Gravity.CENTER, gravity == Gravity.RIGHT);
	}

	private void updateSelection(boolean left, boolean center, boolean right) {
		try {
			// Only leftIcon is checked for null. A NullPointerException from any other view is
			// caught with no action, and the setSelected calls made before it stay applied.
			if (leftIcon != null) {
				leftIcon.setSelected(left);
				leftText.setSelected(left);
				centerIcon.setSelected(center);
				centerText.setSelected(center);
				rightIcon.setSelected(right);
				rightText.setSelected(right);
			}
		} catch (NullPointerException e) {
		}
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// The highlight changes before the listener is told, so the panel updates even with no
		// listener.
		if (viewId == R.id.iv_gravity_left) {
			updateSelection(true, false, false);
			if (listener != null) {
				listener.onColorChanged(Gravity.LEFT);
			}
		} else if (viewId == R.id.iv_gravity_center) {
			updateSelection(false, true, false);
			if (listener != null) {
				listener.onColorChanged(Gravity.CENTER);
			}
		} else if (viewId == R.id.iv_gravity_right) {
			updateSelection(false, false, true);
			if (listener != null) {
				listener.onColorChanged(Gravity.RIGHT);
			}
		}
	}
}
