/*
 * Shows one category of tiled pattern backgrounds built from drawable resources and sends the
 * chosen one, optionally blurred, to the host activity. newInstance stores the category's packaged
 * flag and id in the arguments. onCreate reads them, and loadBackgrounds decodes every resource
 * named in the category's string array into a repeating BitmapDrawable. Tapping a thumbnail
 * records it as the selection and passes a fresh tiled drawable to the activity, which must
 * implement FragmentListener because it is cast without a check. Moving the seek bar afterwards
 * re-sends the selection blurred by the new progress; before any tap it does nothing.
 */
package com.nordetix.nocrop.fragment;

import android.app.Fragment;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.blur.util.BlurUtil;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.analytics.EditLogger;
import com.nordetix.nocrop.bean.Background;
import com.nordetix.nocrop.bean.BackgroundCategory;
import com.nordetix.nocrop.listener.FragmentListener;
import com.nordetix.nocrop.widget.ToastAttentionSeekBar;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

public class BackgroundListFragment extends Fragment implements
		View.OnClickListener, SeekBar.OnSeekBarChangeListener, AdapterView.OnItemClickListener {

	private List<Background> backgrounds;

	private int categoryId;

	/**
	 * Package-visible so BackgroundListAdapter can read it. It is set from the arguments in
	 * onCreate.
	 */
	boolean isPackaged = false;
	private ToastAttentionSeekBar seekBar;
	private View seekBarContainer;

	/**
	 * Null until the first thumbnail tap. onProgressChanged ignores seek bar moves while it is
	 * null.
	 */
	private Background selectedBackground;

	public static Fragment newInstance(BackgroundCategory category) {
		boolean isPackaged = category.isPackaged();
		int categoryId = category.getCateId();
		Fragment f = new BackgroundListFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("is_packaged", isPackaged);
		bundle.putInt("cate_id", categoryId);
		f.setArguments(bundle);

		return f;
	}

	/**
	 * The list is created once per instance here. loadBackgrounds fills it and onDestroyView
	 * empties it.
	 */
	public BackgroundListFragment() {
		backgrounds = new ArrayList<Background>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		categoryId = bundle.getInt("cate_id");
		isPackaged = bundle.getBoolean("is_packaged");
		loadBackgrounds();
	}

	/**
	 * Each name is resolved to a drawable id in the app package at run time with getIdentifier,
	 * which returns 0 for a name that has no drawable. The resource is then decoded at full size.
	 */
	private void loadBackgrounds() {
		Resources resources = getResources();
		String[] imgNames = getBackgroundNames(categoryId, resources);
		String pkgName = getActivity().getPackageName();

		for (String name : imgNames) {
			Bitmap bitmap = BitmapFactory.decodeResource(resources, resources
					.getIdentifier(name, "drawable", pkgName));
			BitmapDrawable bd = new BitmapDrawable(resources, bitmap);
			// REPEAT on both axes tiles the small pattern across the whole area instead of
			// stretching it.
			bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			Background bg = new Background(null, 0, null, R.drawable.ic_bg_preview,
					bd);
			backgrounds.add(bg);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_background_list, container, false);

		initViews(v);

		return v;
	}

	private void initViews(View v) {

		HListView grid = (HListView) v.findViewById(R.id.background_gridview);

		grid.setAdapter(new BackgroundListAdapter(this, getActivity(),
				backgrounds));
		grid.setOnItemClickListener(this);

		v.findViewById(R.id.mosaic_btn).setOnClickListener(this);

		seekBarContainer = v.findViewById(R.id.bottom_seekbar_container);
		seekBar = (ToastAttentionSeekBar) seekBarContainer
				.findViewById(R.id.blur_seekbar);
		seekBar.setMax(25);
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onItemClick(
			it.sephiroth.android.library.widget.AdapterView<?> parent,
			View v, int position, long id) {

		// Kept so later seek bar changes can blur the same background.
		selectedBackground = (Background) parent.getAdapter().getItem(position);
		FragmentListener fmp = (FragmentListener) getActivity();
		// A new drawable is built from the stored bitmap on each tap, so the activity never
		// receives the thumbnail's own drawable instance.
		fmp.onBackgroundSelected(isPackaged, getBackgroundDrawable(selectedBackground));

		// Logs the category id together with the tapped position.
		EditLogger.logEditBackgroundSubcategory(getActivity(), categoryId, position);
	}

	private BitmapDrawable getBackgroundDrawable(Background bg) {
		// The cast relies on every stored background being a BitmapDrawable, which holds because
		// loadBackgrounds is the only place that adds to the list.
		return createTiledDrawable(((BitmapDrawable) bg.getBackground())
				.getBitmap());
	}

	private BitmapDrawable createTiledDrawable(Bitmap bitmap) {
		final Resources resources = getResources();
		BitmapDrawable bg = new BitmapDrawable(resources, bitmap);
		bg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

		return bg;
	}

	private BitmapDrawable createBlurredDrawable(Background bg, int radius) {
		Bitmap bmp = ((BitmapDrawable) bg.getBackground()).getBitmap();
		// Radius 0 skips BlurUtil and reuses the unblurred bitmap, so dragging back to 0 restores
		// the plain pattern. For example, progress 10 passes radius 10 to BlurUtil, and the
		// returned bitmap is tiled like the original.
		if (radius > 0) {
			bmp = BlurUtil.blur(getActivity(), bmp, radius);
		}
		return createTiledDrawable(bmp);
	}

	@Override
	public void onClick(View v) {
		// The mosaic button sends the activity back to its menu.
		final FragmentListener fl = (FragmentListener) getActivity();
		fl.backToMenu();
	}

	@Override
	public void onDestroyView() {
		// Empties the list that the adapter also reads, dropping the list's references to the
		// decoded backgrounds before the view goes away.
		backgrounds.clear();
		super.onDestroyView();
	}

	private String[] getBackgroundNames(int cateId, Resources resources) {
		String[] result = null;
		// Maps category ids 0 to 10 to their string arrays of drawable names. Any other id falls
		// back to the same array as id 3.
		switch (cateId) {
		case 0:
			result = resources.getStringArray(R.array.cate_bg_dot);
			break;
		case 1:
			result = resources.getStringArray(R.array.cate_bg_rect);
			break;
		case 2:
			result = resources.getStringArray(R.array.cate_bg_rule);
			break;
		case 3:
			result = resources.getStringArray(R.array.cate_bg_carton);
			break;
		case 4:
			result = resources.getStringArray(R.array.cate_bg_stripe);
			break;
		case 5:
			result = resources.getStringArray(R.array.cate_bg_fresh);
			break;
		case 6:
			result = resources.getStringArray(R.array.cate_bg_truth);
			break;
		case 7:
			result = resources.getStringArray(R.array.cate_bg_classical);
			break;
		case 8:
			result = resources.getStringArray(R.array.cate_bg_pink);
			break;
		case 9:
			result = resources.getStringArray(R.array.cate_bg_paint);
			break;
		case 10:
			result = resources.getStringArray(R.array.cate_bg_navy);
			break;
		default:
			result = resources.getStringArray(R.array.cate_bg_carton);
		}
		return result;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (selectedBackground == null) {
			return;
		}
		FragmentListener fl = (FragmentListener) getActivity();

		// Runs on every progress change, whether made by the user or not, and builds a new blurred
		// drawable each time.
		fl.onBackgroundSelected(isPackaged, createBlurredDrawable(selectedBackground, progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
