package com.nordetix.nocrop.jigsaw.adjust;

/**
 * Callback for BorderAdjustFragment: border width with its maximum, corner rounding as a fraction,
 * and confirmation.
 */
public interface BorderAdjustListener {

	public abstract void onBorderChanged(int currentBorderWidth, int maxBorderWidth);

	public abstract void onRoundCornerChanged(float round);

	public abstract void onConfirm();

}
