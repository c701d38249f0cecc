/*
 * Holds one int constant, the ID for change_image_transition, and no other state.
 */
package com.nordetix.nocrop;

public final class R$transition
{
    public static final int change_image_transition = 2131165184;
    
    public R$transition() {
    }
}
