/*
 * Pairs an edit-operation id with a label and an icon resource, and supplies two fixed six-entry
 * arrays of operations. Both arrays hold the same ids in the same order: layout, rotate,
 * horizontal mirror, vertical flip, crop and edge. They differ only in the icons used for rotate
 * and edge.
 */
package com.nordetix.nocrop.bean;

import com.nordetix.nocrop.R;

/**
 * 编辑操作 1. 居中 2. 铺满 3. 旋转 4. 水平镜像 5. 垂直镜像 6. 裁剪
 *
 */
public class EditOperation {

	/**
	 * ID_SCALE_TYPE heads both arrays with the layout label. ID_CENTER and ID_FULL appear in
	 * neither array.
	 */
	public static final int ID_SCALE_TYPE = -1;
    public static final int ID_CENTER = 0;
    public static final int ID_FULL = 1;
    public static final int ID_ROTATE_90 = 2;
    public static final int ID_MIRROR_HOR = 3;
    public static final int ID_MIRROR_VER = 4;
    public static final int ID_CROP = 5;
    public static final int ID_EDGE = 6;

    /**
     * All three are set only by the constructor and have no setters.
     */
    private int operationNameResId, operationIconResId, operationId;

    public EditOperation(int operationId, int operationNameResId, int operationIconResId) {
        this.operationId = operationId;
        this.operationNameResId = operationNameResId;
        this.operationIconResId = operationIconResId;
    }

    public int getOperationId() {
        return operationId;
    }

    public int getOperationNameResId() {
        return operationNameResId;
    }

    public int getOperationIconResId() {
        return operationIconResId;
    }

    /**
     * Returns a fresh array on each call, so a caller that changes it does not affect later calls.
     */
    public static EditOperation[] getEditOperations() {
        EditOperation[] operations = {
        		new EditOperation(ID_SCALE_TYPE, R.string.label_op_layout, R.drawable.ic_edit_op_original),
        		new EditOperation(ID_ROTATE_90, R.string.label_op_rotate, R.drawable.ic_edit_op_rotate),
                new EditOperation(ID_MIRROR_HOR, R.string.label_op_mirror, R.drawable.ic_edit_op_flip_h),
                new EditOperation(ID_MIRROR_VER, R.string.label_op_flip, R.drawable.ic_edit_op_flip_v),
                new EditOperation(ID_CROP, R.string.label_op_crop, R.drawable.ic_edit_op_crop),
                new EditOperation(ID_EDGE, R.string.label_op_edge, R.drawable.ic_edit_op_corner) };
        return operations;
    }
    
    /**
     * Has the same six ids and labels as getEditOperations, but rotate and edge use the "_off"
     * icon resources. The ids are unchanged, so the two arrays differ only in what is drawn.
     */
    public static EditOperation[] getNoMatrixEditOperations() {
        EditOperation[] operations = {
        		new EditOperation(ID_SCALE_TYPE, R.string.label_op_layout, R.drawable.ic_edit_op_original),
        		new EditOperation(ID_ROTATE_90, R.string.label_op_rotate, R.drawable.ic_edit_op_rotate_off),
                new EditOperation(ID_MIRROR_HOR, R.string.label_op_mirror, R.drawable.ic_edit_op_flip_h),
                new EditOperation(ID_MIRROR_VER, R.string.label_op_flip, R.drawable.ic_edit_op_flip_v),
                new EditOperation(ID_CROP, R.string.label_op_crop, R.drawable.ic_edit_op_crop),
                new EditOperation(ID_EDGE, R.string.label_op_edge, R.drawable.ic_edit_op_corner_off) };
        return operations;
    }
}
