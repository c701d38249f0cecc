package com.nordetix.layoutlib.config;

import android.content.Context;

import com.nordetix.layoutlib.bean.PipType;
import com.nordetix.layoutlib.provider.PipProvider;

import java.util.List;

/**
 * The category provider in the form the config classes implement. onPipClick returns true when
 * the host has handled the click itself.
 */
public interface CategoryTheme extends PipProvider {
    List<PipType> getPipTypes();

    boolean onPipClick(Context context, PipType type);

    int getThemeStyle();

    @Override
    default List<PipType> getPipList() {
        return getPipTypes();
    }

    @Override
    default boolean isPipUnlocked(Context context, PipType pipType) {
        return onPipClick(context, pipType);
    }

    @Override
    default int getType() {
        return getThemeStyle();
    }
}
