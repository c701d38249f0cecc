package com.nordetix.nocrop.fragment;

/**
 * One row of the settings list. type selects what a click does; title and icon are resources and
 * subtitle is an optional second line.
 */
class SettingItem {
    final int type;
    final int id;
    final int title;
    String subtitle;
    final int iconResId;

    SettingItem(int type, int title, String subtitle, int iconResId) {
        this.type = type;
        this.id = type;
        this.title = title;
        this.subtitle = subtitle;
        this.iconResId = iconResId;
    }
}
