/*
 * Supplies the category list for the scene page. getPipList builds a new list of four entries on
 * each call: Building, Tree, Scenery and Color, with request type ids 16 to 19. getType names the
 * page's theme style.
 */
package com.nordetix.doubleexposurelib.ui.template;

import android.content.Context;

import com.nordetix.doubleexposurelib.R;
import com.nordetix.doubleexposurelib.data.ActivityLauncher;
import com.nordetix.layoutlib.bean.PipType;
import com.nordetix.layoutlib.provider.PipProvider;

import java.util.ArrayList;
import java.util.List;

public class SceneCategoryGroup implements PipProvider {

    private ArrayList<PipType> createSceneCategories() {
        ArrayList<PipType> types = new ArrayList<PipType>();
        types.add(new PipType(R.drawable.dp_category_building_16, "Building", typeId16, 0));
        types.add(new PipType(R.drawable.dp_category_tree_17, "Tree", typeId17, 0));
        types.add(new PipType(R.drawable.dp_category_scenery_18, "Scenery", typeId18, 0));
        types.add(new PipType(R.drawable.dp_category_color_19, "Color", typeId19, 0));
        return types;
    }


    @Override
    public List<PipType> getPipList() {
        return createSceneCategories();
    }

    /**
     * Ignores the tapped type: every call launches ActivityLauncher with code 103 and returns
     * false. DiyCategoryGroup, by contrast, opens its DIY screen for id -520.
     */
    @Override
    public boolean isPipUnlocked(Context context, PipType type) {
        ActivityLauncher.launch(context, 103);
        return false;
    }

    @Override
    public int getType() {
        return R.style.Dp3CategoryImTheme;
    }

    /**
     * Same id table as DiyCategoryGroup; the category list above draws on typeId16 to typeId19.
     */
    protected final int diyTypeId = -520;
    protected final int typeId8 = 8;
    protected final int typeId9 = 9;
    protected final int typeId10 = 10;
    protected final int typeId11 = 11;
    protected final int typeId12 = 12;
    protected final int typeId13 = 13;
    protected final int typeId14 = 14;
    protected final int typeId15 = 15;
    protected final int typeId16 = 16;
    protected final int typeId17 = 17;
    protected final int typeId18 = 18;
    protected final int typeId19 = 19;
}
