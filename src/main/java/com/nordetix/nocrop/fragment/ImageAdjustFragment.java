/*
 * Lets the user tune seven image adjustments with one seek bar, with a radio group choosing which
 * one. The ImageAdjust comes from the arguments set by newInstance, or is a new default. User
 * drags write the percent into it and tell the listener which page changed. Releasing the bar
 * copies all seven values into an OpenGLImageAdjustFilter and passes it to the listener with the
 * adjustment. Switching type moves the bar to that setting's stored percent.
 */
package com.nordetix.nocrop.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.ImageAdjust;
import com.nordetix.nocrop.bean.NoCropFilter;
import com.nordetix.nocrop.filter.OpenGLImageAdjustFilter;
import com.nordetix.nocrop.widget.ToastAttentionSeekBar;

public class ImageAdjustFragment extends Fragment implements RadioGroup.OnCheckedChangeListener,SeekBar.OnSeekBarChangeListener {
	
	private ToastAttentionSeekBar seekBar;
	private ImageAdjust adjust;
	private ImageAdjustListener listener;
	/**
	 * Holds 0 until the first radio check; initViews checks brightness after registering the
	 * listener, so onCheckedChanged sets it right away.
	 */
	private int checkedId;
	/**
	 * One filter instance is reused; each release overwrites all seven of its values.
	 */
	private OpenGLImageAdjustFilter filter=new OpenGLImageAdjustFilter(NoCropFilter.OPTS);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getArguments()!=null){
			adjust=(ImageAdjust) getArguments().getSerializable("image_adjust");
		}
		// Covers both missing arguments and a null serialized value.
		if(adjust==null){
			adjust=new ImageAdjust();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if(getActivity() instanceof ImageAdjustListener){
			listener=(ImageAdjustListener) getActivity();
			// Without an ImageAdjustListener host, no listener is set and changes are never
			// reported. seekBar is already set, since onCreateView runs first.
			this.seekBar.setOnProgressChangeListener(listener);
		}
	}
	public static final Fragment newInstance(ImageAdjust adjust){
		Bundle args=new Bundle();
		args.putSerializable("image_adjust", adjust);
		Fragment fragment=new ImageAdjustFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contentView=inflater.inflate(R.layout.fragment_image_adjust, container,false);
		initViews(contentView);
		return contentView;
	}

	private void initViews(View contentView) {
		this.seekBar=(ToastAttentionSeekBar) contentView.findViewById(R.id.adjust_seekbar);
		// A maximum of 100 makes progress/100f a fraction from 0 to 1; progress 75 gives 0.75.
		seekBar.setMax(100);
		seekBar.setOnSeekBarChangeListener(this);
		RadioGroup gpAdjustType=(RadioGroup) contentView.findViewById(R.id.adjust_type);
		gpAdjustType.setOnCheckedChangeListener(this);
		gpAdjustType.check(R.id.adjust_type_brightness);
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The setProgress call in onCheckedChanged is not from the user, so switching type does
		// not write back into adjust.
		if(fromUser){
			float progressPercent=progress/100f;
			int currentPage=-1;	
			switch(checkedId){
			case R.id.adjust_type_brightness:
				adjust.setBrightnessPercent(progressPercent);
				currentPage=0;
				break;
			case R.id.adjust_type_contrast:
				adjust.setContrastPercent(progressPercent);
				currentPage=1;
				break;
			case R.id.adjust_type_saturation:
				adjust.setSaturationPercent(progressPercent);
				currentPage=2;
				break;
			case R.id.adjust_type_temperature:
				adjust.setTemperaturePercent(progressPercent);
				currentPage=3;
				break;
			case R.id.adjust_type_sharpen:
				adjust.setSharpenPercent(progressPercent);
				currentPage=4;
				break;
			case R.id.adjust_type_blur:
				adjust.setBlurPercent(progressPercent);
				currentPage=5;
				break;
			case R.id.adjust_type_vignette:
				adjust.setVigenttePercent(progressPercent);
				currentPage=6;
				break;
			}
			// An unmatched checkedId leaves the page at -1, and then the listener is not called.
			if(currentPage!=-1&&listener!=null){
				listener.onAdjustChanged(currentPage, adjust);
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// All seven values are copied, not only the active one, so the filter always matches
		// adjust.
		filter.setBlur(adjust.getBlur());
		filter.setBrightness(adjust.getBrightness());
		filter.setContrast(adjust.getContrast());
		filter.setSaturation(adjust.getSaturation());
		filter.setSharpen(adjust.getSharpen());
		filter.setTemperature(adjust.getTemperature());
		filter.setVignette(adjust.getVignette());
		if(listener!=null){
			listener.onFilterChanged(adjust,filter);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		this.checkedId=checkedId;
		float scalePercent=0;
		// Brightness, contrast, saturation and temperature keep 50, which gives an attention
		// offset of -50; sharpen, blur, vignette and unknown ids use 0.
		int originStart=50;	
		switch(checkedId){
		case R.id.adjust_type_brightness:
			scalePercent=adjust.getBrightnessPercent();
			break;
		case R.id.adjust_type_contrast:
			scalePercent=adjust.getContrastPercent();
			break;
		case R.id.adjust_type_saturation:
			scalePercent=adjust.getSaturationPercent();
			break;
		case R.id.adjust_type_temperature:
			scalePercent=adjust.getTemperaturePercent();
			break;
		case R.id.adjust_type_sharpen:
			scalePercent=adjust.getSharpenPercent();
			originStart=0;
			break;
		case R.id.adjust_type_blur:
			scalePercent=adjust.getBlurPercent();
			originStart=0;
			break;
		case R.id.adjust_type_vignette:
			scalePercent=adjust.getVigenttePercent();
			originStart=0;
			break;
		default:
			originStart=0;
			break;
		}
		seekBar.setAttentionNumberOffset(-originStart);
		// The stored percent is truncated to an int: 0.5 gives progress 50 and 0.333 gives 33.
		seekBar.setProgress((int) (scalePercent*100));
	}

}
