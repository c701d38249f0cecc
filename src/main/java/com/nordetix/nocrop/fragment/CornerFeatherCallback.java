package com.nordetix.nocrop.fragment;

/**
 * Both values are fractions from 0 to 1, taken from slider steps of 0 to 100.
 */
public interface CornerFeatherCallback {
	
	/**
	 * @param newCornerPercent 类型0-1
	 * @param newFeatherPercent 类型0-1
	 */
	public void onCornerFeatherChanged(float newCornerPercent, float newFeatherPercent);
	
	/**
	 * 确定调节
	 */
	public void onCornerFeatherConfirmed();
}
