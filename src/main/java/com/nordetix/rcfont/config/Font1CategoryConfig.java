/*
 * Supplies five category entries for a CategoryTheme, each a PipType built from a mipmap, a name
 * and a numeric id, with 0 as the last argument. Clicks get no handling here.
 */
package com.nordetix.rcfont.config;

import android.content.Context;

import com.nordetix.layoutlib.config.CategoryTheme;
import com.nordetix.layoutlib.bean.PipType;
import com.nordetix.rcfont.R;

import java.util.ArrayList;
import java.util.List;

public class Font1CategoryConfig implements CategoryTheme {

    private ArrayList<PipType> createPipTypes() {
        ArrayList<PipType> types = new ArrayList<PipType>();
        types.add(new PipType(R.mipmap.font1_home5, "Food", 205, 0));
        types.add(new PipType(R.mipmap.font1_home3, "Emotion", 204, 0));
        types.add(new PipType(R.mipmap.font1_home2, "Invitation", 201, 0));
        types.add(new PipType(R.mipmap.font1_home4, "Scenes", 202, 0));
        types.add(new PipType(R.mipmap.font1_home1, "Website", 203, 0));
        return types;
    }

    @Override
    public List<PipType> getPipTypes() {
        // Builds a fresh list on each call, in the order Food, Emotion, Invitation, Scenes,
        // Website, which does not follow the ids 201 to 205.
        return this.createPipTypes();
    }

    @Override
    public boolean onPipClick(Context context, PipType type) {
        // Returns false for every type without acting on it.
        return false;
    }

    @Override
    public int getThemeStyle() {
        return R.style.CategoryImTheme_font1lib;
    }
}
