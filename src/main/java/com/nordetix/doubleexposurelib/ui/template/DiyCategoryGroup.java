/*
 * Supplies the picture categories for one category page and decides what tapping one does.
 * getPipList builds a new list on each call with five entries in fixed order: City, Christmas,
 * Nature, Sky and DIY. Each entry carries a drawable, a label and a request type id. isPipUnlocked
 * always calls ActivityLauncher.launch with code 101 first, then starts
 * DiyExposureTemplateActivity only for the DIY entry.
 */
package com.nordetix.doubleexposurelib.ui.template;

import android.content.Context;
import android.content.Intent;

import com.nordetix.doubleexposurelib.R;
import com.nordetix.doubleexposurelib.data.ActivityLauncher;
import com.nordetix.doubleexposurelib.ui.DiyExposureTemplateActivity;
import com.nordetix.layoutlib.bean.PipType;
import com.nordetix.layoutlib.provider.PipProvider;

import java.util.ArrayList;
import java.util.List;

public class DiyCategoryGroup implements PipProvider {

    private ArrayList<PipType> buildCategories() {
        ArrayList<PipType> types = new ArrayList<PipType>();
        types.add(new PipType(R.drawable.dp_category_city_9, "City", typeId9, 0));
        types.add(new PipType(R.drawable.dp_category_christmas, "Christmas", typeId8, 0));
        types.add(new PipType(R.drawable.dp_category_nature_10, "Nature", typeId10, 0));
        types.add(new PipType(R.drawable.dp_category_sky, "Sky", typeId11, 0));
        types.add(new PipType(R.drawable.dp_category_diy1, "DIY", diyTypeId, 0));
        return types;
    }

    @Override
    public List<PipType> getPipList() {
        return buildCategories();
    }

    private void launchDiyTemplate(Context context) {
        context.startActivity(new Intent(context, DiyExposureTemplateActivity.class));
    }

    @Override
    public boolean isPipUnlocked(Context context, PipType type) {
        ActivityLauncher.launch(context, 101);
        boolean isLaunched;
        // Returns true only for request type -520, the DIY entry. The four photo categories, ids 8
        // to 11, fall through to false.
        switch (type.getRequestType()) {
            case diyTypeId:
                launchDiyTemplate(context);
                isLaunched = true;
                break;
            default:

                isLaunched = false;
                break;
        }

        return isLaunched;
    }

    /**
     * These final fields have constant initializers, which makes them compile-time constants and
     * lets diyTypeId serve as a case label in the switch above.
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

    @Override
    public int getType() {
        return R.style.Dp1CategoryImTheme;
    }

}
