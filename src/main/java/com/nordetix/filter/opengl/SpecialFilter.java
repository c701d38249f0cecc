package com.nordetix.filter.opengl;

import com.nordetix.filter.opengl.filter.Filter2;
import com.nordetix.filter.opengl.filter.SharpenFilter;

/**
 * Filters that are built in code rather than from the filter configuration.
 */
public enum SpecialFilter {
	SHARPEN;

	/**
	 * A new render filter on every call.
	 */
	public Filter2 getFilter() {
		switch (this) {
		case SHARPEN:
		default:
			return new SharpenFilter();
		}
	}
}
