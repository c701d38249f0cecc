/*
 * Option built from a string array of 3 or 5 entries, where element 0 is the name. With 3 entries,
 * elements 1 and 2 serve as both the labels and the paths. With 5 entries, elements 1 and 2 are
 * labels and 3 and 4 are paths. Any other length leaves variant at 0 and all four fields null.
 */
package com.nordetix.nocrop.option;

public class PatternOption extends ResourceOption {
	private int variant;
	private String normalLabel, pressedLabel;
	private String normalPath, pressedPath;
	// 取值数组有3项
	private static final int VARIANT_3 = 1;
	// 取值数组有5项
	private static final int VARIANT_5 = 2;

	public PatternOption(int optionId, String[] values, boolean enabled) {
		super(optionId, values, enabled);
		resolveVariant(values);
		setName(values[0]);
		if (variant == VARIANT_3) {
			normalLabel = values[1];
			pressedLabel = values[2];
			normalPath = values[1];
			pressedPath = values[2];
		} else if (variant == VARIANT_5) {
			normalLabel = values[1];
			pressedLabel = values[2];
			normalPath = values[3];
			pressedPath = values[4];
		}

	}

	private void resolveVariant(String[] values) {
		int len = values.length;
		if (len == 3) {
			variant = VARIANT_3;
		} else if (len == 5) {
			variant = VARIANT_5;
		}
	}
}
