/*
 * Category provider: supplies the pip type list and whether each type is unlocked.
 */
package com.nordetix.layoutlib.provider;

import android.content.Context;

import com.nordetix.layoutlib.bean.PipType;

import java.util.List;

public interface PipProvider extends PipBaseProvider {
    boolean isPipUnlocked(Context context, PipType pipType);

    List<PipType> getPipList();
}
