/*
 * Handles taps on the category strip of BackgroundFragment by switching between three modes held
 * in the fragment's flags: photo background, blurred photo and plain category. Each tap first
 * clears both preview images. It then sets ready, blurMode and usingDefault together and updates
 * the check icons and the seek bar. The activity is cast to BackgroundPickerListener without a
 * check.
 */
package com.nordetix.nocrop.fragment;

import android.view.View;
import android.widget.BaseAdapter;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.analytics.EditLogger;
import com.nordetix.nocrop.bean.BackgroundCategory;

import it.sephiroth.android.library.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final BackgroundFragment fragment;
	CategoryItemClickListener(BackgroundFragment fragment){
		this.fragment = fragment;
	}
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			BackgroundPickerListener bpl = (BackgroundPickerListener)fragment.getActivity();
			BackgroundCategory item = (BackgroundCategory)parent.getAdapter().getItem(position);
			fragment.clearImage(fragment.originalView);
			fragment.clearImage(fragment.effectView);
			// Category -2 is photo mode. The first tap applies the photo through applyBlur, and a
			// tap while ready is already set opens the picker for a new image.
			if(item.getBackgroundCategory() == -2){
				EditLogger.logEditBackgroundPhoto(fragment.getActivity());
				
				if (!fragment.ready) {
					fragment.applyBlur(fragment.imagePath);
				} else {
					fragment.pickImage();
				}
				fragment.originalView.setImageResource(R.drawable.ic_bg_photo_checked);
				fragment.usingDefault = false;
				fragment.ready = true;
				fragment.blurMode = false;
				fragment.seekBarContainer.setVisibility(View.VISIBLE);
			}else if(item.getBackgroundCategory() == -4){
				EditLogger.logEditBackgroundPhotoMosaic(fragment.getActivity());
				fragment.originalView.setImageResource(R.drawable.ic_bg_photo_unchecked);
				// Category -4 is blur mode and mirrors the -2 case: applyBlurProgress when blur
				// mode is off, and pickImage when it is already on.
				if (!fragment.blurMode) {
					fragment.applyBlurProgress(fragment.imagePath);
				} else {
					fragment.pickImage();
				}
				fragment.effectView.setVisibility(View.VISIBLE);
				fragment.effectView.setImageResource(R.drawable.ic_bg_photo_checked);
				fragment.blurMode = true;
				fragment.ready = false;
				fragment.usingDefault = true;
				fragment.seekBarContainer.setVisibility(View.VISIBLE);
			}else{
				// Whether a photo mode was on before this tap: "none" then leaves it.
				boolean photoMode = fragment.ready || fragment.blurMode;
				bpl.onCategorySelected(item);
				fragment.ready = false;
				fragment.blurMode = false;
				fragment.usingDefault = true;
				fragment.originalView.setImageResource(R.drawable.ic_bg_photo_unchecked);
				// Only category -1 chosen after a photo mode restores the unmodified source bitmap
				// and hides the seek bar. Other categories leave both unchanged.
				if(item.getBackgroundCategory() == -1 && photoMode){
					fragment.decodedBitmap = fragment.sourceBitmap;
					fragment.seekBarContainer.setVisibility(View.GONE);
				}
				((BaseAdapter) fragment.bgListView.getAdapter()).notifyDataSetChanged();
			}
			
		}
	}
