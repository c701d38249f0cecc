/*
 * Handles taps in the edit-operation strip and forwards the chosen operation to the activity as
 * EditOperationCallback. Tapping the toggle entry (id -1) switches the fragment between its two
 * operation sets. In that case a synthesized operation is sent instead of the toggle itself.
 */
package com.nordetix.nocrop.fragment;

import android.view.View;
import android.widget.ImageView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.bean.EditOperation;

import it.sephiroth.android.library.widget.AdapterView;

class EditOperationClickListener implements AdapterView.OnItemClickListener {

	final EditOperationFragment fragment;
	
	EditOperationClickListener(EditOperationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EditOperation op = (EditOperation) parent.getAdapter().getItem(position);
		if(op.getOperationId() == -1) {//切换
			// With centerInside true, the list switches to the no-matrix set and operation 0 is
			// sent; otherwise the full set is shown and operation 1 is sent. After the flip below,
			// the list matches what setUpList builds for the new flag.
			if (fragment.centerInside) {
				op = new EditOperation(0, R.string.label_op_original,
						R.drawable.ic_edit_op_square);
				fragment.adapter.setOperations(EditOperation.getNoMatrixEditOperations());
				fragment.adapter.notifyDataSetChanged();
			} else {
				fragment.adapter.setOperations(EditOperation.getEditOperations());
				fragment.adapter.notifyDataSetChanged();
				op = new EditOperation(1, R.string.label_op_square,
						R.drawable.ic_edit_op_original);
			}
			// Flipped before the icon update so getToggleIconResId reflects the new state; going
			// from true to false gives the square icon.
			fragment.centerInside = !fragment.centerInside;
			ImageView button = (ImageView) view.findViewById(R.id.button);
			// The tapped row may have no button view, hence the null check.
			if (button != null) {
				button.setImageResource(fragment.getToggleIconResId());
			}
		}
		((EditOperationCallback) fragment.getActivity()).
			onOperationSelected(op);
	}

}
