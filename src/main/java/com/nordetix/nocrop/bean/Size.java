package com.nordetix.nocrop.bean;

import java.io.Serializable;

/**
 * A width and height in pixels; AppConfig changes its sizes in place.
 */
public class Size implements Serializable {
    private int width;
    private int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A copy, so changing it leaves the original alone. */
    public Size(Size size) {
        this(size.getWidth(), size.getHeight());
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** As the settings list shows it, e.g. "1080x1080". */
    @Override
    public String toString() {
        return width + "x" + height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
