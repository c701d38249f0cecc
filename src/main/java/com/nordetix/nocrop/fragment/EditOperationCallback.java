/*
 * Implemented by the activity hosting EditOperationFragment, to receive chosen operations or ones
 * synthesized by the toggle.
 */
package com.nordetix.nocrop.fragment;

import com.nordetix.nocrop.bean.EditOperation;

public interface EditOperationCallback {
	
	public void onOperationSelected(EditOperation operation);

}
