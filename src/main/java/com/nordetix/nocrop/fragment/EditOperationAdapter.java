/*
 * Backs the edit-operation strip with an EditOperation array, which EditOperationFragment and its
 * click listener replace through setOperations. Labels come from each operation's string resource,
 * and no bitmap is supplied. The operation with id -1 shows an icon that follows the fragment's
 * toggle state instead of its own icon.
 */
package com.nordetix.nocrop.fragment;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.adapter.ThumbnailBaseAdapter;
import com.nordetix.nocrop.bean.EditOperation;

class EditOperationAdapter extends ThumbnailBaseAdapter {
	
	private EditOperation[] operations;
	
	final EditOperationFragment fragment;
	
	@Override
	public Object getItem(int position) {
		return getOperation(position);
	}

	public EditOperationAdapter(EditOperationFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
		setItemLayoutRes(R.layout.item_edit_operation);
		setBackgroundRes(R.drawable.bg_edit_op_cell);
	}
	
	/**
	 * Must be called before the list asks for its count, because getCount reads this array's
	 * length.
	 */
	public void setOperations(EditOperation[] operations) {
		this.operations = operations;
	}

	@Override
	public int getCount() {
		return operations.length;
	}

	public EditOperation getOperation(int position) {
		return operations[position];
	}

	@Override
	public long getItemId(int position) {
		return operations[position].getOperationId();
	}

	@Override
	public String getItemText(int position) {
		return fragment.getResources().getString(
				operations[position].getOperationNameResId());
	}

	@Override
	public Bitmap getItemBitmap(int position) {
		return null;
	}

	@Override
	public int getImageResId(int position) {
		EditOperation op = getOperation(position);
		// Id -1 marks the toggle entry, whose icon changes with the fragment's centerInside flag.
		return op.getOperationId() == -1 ? 
				fragment.getToggleIconResId() : op.getOperationIconResId();
	}

}
