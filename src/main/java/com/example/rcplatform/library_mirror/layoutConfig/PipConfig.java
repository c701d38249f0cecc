/*
 * Describes the four categories shown by the category module, each with an icon, a label, an id
 * and a shared background colour, and gives that module the common theme.
 */
package com.example.rcplatform.library_mirror.layoutConfig;

import android.content.Context;

import com.example.rcplatform.library_mirror.R;
import com.nordetix.layoutlib.bean.PipType;
import com.nordetix.layoutlib.config.CategoryTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * Categories Module Configs
 */
public class PipConfig implements CategoryTheme {

    // Categories ID
    private final int briefId = 13;
    private final int happyId = 12;
    private final int creativeId = 11;
    private final int fashionId = 10;
    /**
     * Builds a new list on each call, so a caller can change it without affecting later results.
     * The list order is Fashion, Brief, Creative, Happy, which does not follow the id order 10,
     * 13, 11, 12.
     */
    private ArrayList<PipType> buildPipTypes() {
        ArrayList<PipType> pipTypes = new ArrayList<>();
        pipTypes.add(new PipType(R.drawable.mg_fashion, "Fashion",fashionId,R.color.categorybg));
        pipTypes.add(new PipType(R.drawable.mg_brief, "Brief", briefId,R.color.categorybg));
        pipTypes.add(new PipType(R.drawable.mg_creative, "Creative", creativeId,R.color.categorybg));
        pipTypes.add(new PipType(R.drawable.mg_happy, "Happy", happyId,R.color.categorybg));
        return pipTypes;
    }

    @Override
    public List<PipType> getPipTypes() {
        return buildPipTypes();
    }

    @Override
    public boolean onPipClick(Context context, PipType category) {
        // Returns false for every category and takes no action of its own.
        return false;
    }

    @Override
    public int getThemeStyle() {
        return R.style.StandardTheme;
    }
}
