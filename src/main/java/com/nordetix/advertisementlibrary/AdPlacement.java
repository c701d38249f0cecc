/*
 * Pairs a location ID with the ViewGroup an ad goes into. getWeight feeds the weighted random
 * choice among placements and always returns 1, since nothing changes the weight.
 */
package com.nordetix.advertisementlibrary;

import android.view.ViewGroup;

public class AdPlacement {
    public final int location;
    private int weight = 1;
    public final ViewGroup container;

    public AdPlacement(int location, ViewGroup container) {
        this.location = location;
        this.container = container;
    }

    public int getWeight() {
        return weight;
    }
}
