package com.nordetix.nocrop.bean;

import java.util.ArrayList;

/**
 * The fonts the text panel lists, and whether the store has fonts newer than the user has seen.
 */
public class FontList {
    private final ArrayList<FontBean> list;
    private final boolean showNew;

    public FontList(ArrayList<FontBean> list, boolean showNew) {
        this.list = list;
        this.showNew = showNew;
    }

    public ArrayList<FontBean> getList() {
        return list;
    }

    public boolean isShowNew() {
        return showNew;
    }
}
