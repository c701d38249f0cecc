/*
 * Single-method callback that receives a new grid span count and a force flag.
 */
package com.nordetix.nocrop.bean;

public interface ChangeGridLayoutManagerSpace {
	public void change(int spanCount, boolean force);
}
