/*
 * Hosts a style panel with three tab buttons over one content area. Each tab click swaps a child
 * fragment (font grid, colour picker or gravity picker) into fm_style_content through the child
 * fragment manager, and the buttons' selected states follow the last tab chosen. Clicks on the
 * text, colour and gravity buttons are also forwarded to the host activity when it implements
 * EditActionCallback. The activity can push state in through showColorPicker and applyGravity,
 * which act on the child recorded in currentFragment. onAttach must run before the views are
 * built, because initViews relies on the child fragment manager it stores.
 */
package com.nordetix.rcfont.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nordetix.rcfont.R;
import com.nordetix.rcfont.download.DensityUtil;
import com.nordetix.nocrop.widget.CenteredRadioImageButton;

/**
 * 编辑样式菜单页面
 */
public class EditFontStyleFragment extends Fragment implements OnClickListener {
	/**
	 * Captured in onAttach; isFragmentVisible treats a null manager as visible, so onClick then
	 * starts no transaction.
	 */
	private FragmentManager childFragmentManager;
	private CenteredRadioImageButton fontButton;
	private CenteredRadioImageButton colorButton;
	private CenteredRadioImageButton gravityButton;
	/**
	 * Last fragment handed to a replace transaction, and the one applyGravity acts on; it becomes
	 * null if showFragment gets a class it does not handle.
	 */
	private Fragment currentFragment;
	/**
	 * Null when the host activity does not implement EditActionCallback; every forward checks for
	 * that.
	 */
	private EditActionCallback listener;
	private int styleIndex = 0;
	/**
	 * Opaque white (ARGB 0xffffffff) until showColorPicker supplies a colour; it is passed to
	 * TextColorPickFragment.newInstance.
	 */
	private int selectedColor = 0xffffffff;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof EditActionCallback) {
			listener = (EditActionCallback) activity;
		}
		childFragmentManager = getChildFragmentManager();
		styleIndex = DensityUtil.getDensityDpi(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.activity_edit_fontlib_style, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View parent) {
		parent.findViewById(R.id.btn_edit_text).setOnClickListener(this);
		fontButton = (CenteredRadioImageButton) parent.findViewById(R.id.btn_edit_font);
		fontButton.setOnClickListener(this);
		colorButton = (CenteredRadioImageButton) parent.findViewById(R.id.btn_edit_color);
		colorButton.setOnClickListener(this);
		gravityButton = (CenteredRadioImageButton) parent.findViewById(R.id.btn_text_gravity);
		gravityButton.setOnClickListener(this);

		LinearLayout wrapLayout = (LinearLayout) parent.findViewById(R.id.ll_font_style);
		/**
		 * 适配
		 */
		int statusbarHeight = DensityUtil.getStatusBarHeight(parent.getContext());
		ViewGroup.LayoutParams params = wrapLayout.getLayoutParams();
		params.width = DensityUtil.getScreenWidth(parent.getContext());
		// The panel gets the screen height minus 0.8 of the screen width and the status bar. For
		// example, 1920 - 0.8 * 1080 - 60 = 996 px.
		params.height = (int) (DensityUtil.getScreenHeight(parent.getContext()) - params.width * 0.8 - statusbarHeight);
		wrapLayout.setLayoutParams(params);

		// Each new view opens on the font tab with its button selected.
		showFragment(SwitchFontFragment.class);
		updateSelection(true, false, false);
	}

	/**
	 * Replaces the content area with a new instance of the requested class, tagged so
	 * isFragmentVisible can find it. commitAllowingStateLoss lets the swap run even after state
	 * was saved, but such a change is not kept on restore.
	 */
	private void showFragment(Class<? extends Fragment> fragmentClass) {
		Fragment fragment = null;
		if (fragmentClass == SwitchFontFragment.class) {
			fragment = new SwitchFontFragment();
			childFragmentManager.beginTransaction().replace(R.id.fm_style_content, fragment, "font_tag")
					.commitAllowingStateLoss();
		} else if (fragmentClass == TextColorPickFragment.class) {
			// The picker is rebuilt with the latest selectedColor, so each time it opens at the
			// current colour.
			fragment = TextColorPickFragment.newInstance(selectedColor);
			childFragmentManager.beginTransaction().replace(R.id.fm_style_content, fragment, "color_tag")
					.commitAllowingStateLoss();
		} else if (fragmentClass == EditGravityFragment.class) {
			fragment = new EditGravityFragment();
			childFragmentManager.beginTransaction().replace(R.id.fm_style_content, fragment, "gravity_tag")
					.commitAllowingStateLoss();
		}
		currentFragment = fragment;
	}

	/**
	 * Records the colour first so showFragment can pass it to the new picker. It always replaces
	 * the content, even when a colour picker is already shown.
	 */
	public void showColorPicker(int color) {
		selectedColor = color;
		showFragment(TextColorPickFragment.class);
	}

	/**
	 * Has effect only while the current child is the gravity fragment; otherwise the value is
	 * dropped.
	 */
	public void applyGravity(int gravity) {
		if (currentFragment != null) {
			if (currentFragment instanceof EditGravityFragment) {
				((EditGravityFragment) currentFragment).setGravity(gravity);
			}
		}
	}

	/**
	 * Looks up the child by the tag that showFragment used.
	 */
	private boolean isFragmentVisible(String fragmentTag) {
		if (childFragmentManager != null) {
			Fragment fragment = childFragmentManager.findFragmentByTag(fragmentTag);
			return fragment != null && fragment.isVisible();
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.btn_edit_text) {
			if (listener != null) {
				listener.onUndo();
			}
		} else if (viewId == R.id.btn_edit_font) {
			// Each tab click first updates the button states, then rebuilds the content only when
			// its fragment is not visible, so repeated clicks keep the existing child.
			updateSelection(true, false, false);
			if (!isFragmentVisible("font_tag")) {
				showFragment(SwitchFontFragment.class);
			}
		} else if (viewId == R.id.btn_edit_color) {
			updateSelection(false, true, false);
			// This tab calls onApply on the activity instead of showFragment; showColorPicker is
			// the public entry point that opens the picker.
			if (!isFragmentVisible("color_tag")) {
				if (listener != null) {
					listener.onApply();
				}
			}
		} else if (viewId == R.id.btn_text_gravity){
			updateSelection(false, false, true);
			if (!isFragmentVisible("gravity_tag")) {
				showFragment(EditGravityFragment.class);
			}
			// onRedo is called on every gravity tab click, whether or not the fragment was
			// swapped.
			if(listener != null){
				listener.onRedo();
			}
		}
	}

	/**
	 * 更新当前选择
	 */
	private void updateSelection(boolean font, boolean color, boolean gravity) {
		// Every call site passes exactly one true flag, so one tab stays highlighted.
		fontButton.setSelected(font);
		colorButton.setSelected(color);
		gravityButton.setSelected(gravity);
	}
}
