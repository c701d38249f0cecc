package com.nordetix.doubleexposurelib.data.filter;

import com.nordetix.filter.opengl.filter.BlendFilter;

/**
 * One entry of the blend list: its filter class, icon and name.
 */
public class BlendFilterItem {
    private final Class<?> filterClass;
    private final int iconResId;
    private final int nameResId;

    public BlendFilterItem(Class<?> filterClass, int iconResId, int nameResId) {
        this.filterClass = filterClass;
        this.iconResId = iconResId;
        this.nameResId = nameResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    /**
     * A new filter of the entry's class.
     */
    public BlendFilter createFilter() {
        try {
            return (BlendFilter) filterClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
