/*
 * Contract for a placed watermark: its category and id, the view added to the container, optional
 * delete, edit and rotate views that the manager wires only when non-null, and decoration
 * visibility.
 */
package com.nordetix.nocrop.manager;

import android.graphics.Rect;
import android.view.View;

import com.nordetix.nocrop.manager.WatermarkWrapperGenerator.Category;

public interface WatermarkWrapper {

    public Category getCategoryId();
    public int getWatermarkId();

    /**
     * the sticker wrapper is add when add or restore
     */
    public View getWrapperView();

    public Rect getLineBound();

    public View getDeleteView();

    public View getEditView();

    public View getRotateView();

    public void setDecorViewVisible(boolean visibility);

    public boolean isEditable();
}
