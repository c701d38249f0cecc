/*
 * Supplies five category entries like Font1CategoryConfig, but with ids 301 to 305, a colour
 * resource per entry, and its own category theme style.
 */
package com.nordetix.rcfont.config;

import android.content.Context;

import com.nordetix.layoutlib.config.CategoryTheme;
import com.nordetix.layoutlib.bean.PipType;
import com.nordetix.rcfont.R;

import java.util.ArrayList;
import java.util.List;

public class FontCategoryConfig implements CategoryTheme {

    private ArrayList<PipType> createPipTypes() {
        ArrayList<PipType> types = new ArrayList<PipType>();
        types.add(new PipType(R.mipmap.font_home1, "Chrismas", 301, R.color.font_title_christmas));
        types.add(new PipType(R.mipmap.font_home2, "Nature", 304, R.color.font_title_nature));
        types.add(new PipType(R.mipmap.font_home3, "Free Time", 303, R.color.font_title_freetime));
        types.add(new PipType(R.mipmap.font_home4, "Slogan", 305, R.color.font_title_slogan));
        types.add(new PipType(R.mipmap.font_home5, "Feeling", 302, R.color.font_title_feeling));
        return types;
    }

    @Override
    public List<PipType> getPipTypes() {
        // Builds a fresh list on each call. Its order, Chrismas, Nature, Free Time, Slogan,
        // Feeling, does not follow the ids 301, 304, 303, 305, 302.
        return this.createPipTypes();
    }

    @Override
    public boolean onPipClick(Context context, PipType type) {
        // Returns false for every type without acting on it.
        return false;
    }

    @Override
    public int getThemeStyle() {
        return R.style.CategoryImTheme_fontlib;
    }
}
