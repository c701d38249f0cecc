/*
 * Describes one image sticker placed on a template: its size, its top-left position, its image
 * path and two optional flags.
 */
package com.nordetix.rcfont.bean;

public class SmallArrayItem {
    /**
     * Size and position are doubles copied unchanged from small_w, small_h, x_left and y_top.
     */
    private double smallWidth;
    private double smallHeight;
    private double xLeft;
    private double yTop;
    private String imagePath;

    /**
     * Stays false unless the template JSON carries has_category.
     */
    private boolean hasCategory;

    /**
     * Set from the optional has_tintcolor key; stays false when the key is absent.
     */
    public void setHasTintColor(boolean hasTintColor) {
        this.hasTintColor = hasTintColor;
    }

    /**
     * set this sticker can change color
     */
    private boolean hasTintColor;

    public boolean isHasCategory() {
        return hasCategory;
    }

    public void setHasCategory(boolean hasCategory) {
        this.hasCategory = hasCategory;
    }

    public double getSmallWidth() {
        return smallWidth;
    }

    public void setSmallWidth(double smallWidth) {
        this.smallWidth = smallWidth;
    }

    public double getSmallHeight() {
        return smallHeight;
    }

    public void setSmallHeight(double smallHeight) {
        this.smallHeight = smallHeight;
    }

    public double getXLeft() {
        return xLeft;
    }

    public void setXLeft(double xLeft) {
        this.xLeft = xLeft;
    }

    public double getYTop() {
        return yTop;
    }

    public void setYTop(double yTop) {
        this.yTop = yTop;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }


}
