/*
 * Holds integer identifiers for animator resources, one static final int per name, numbered
 * consecutively from fragment_down to photo_lock_fade_out.
 */
package com.nordetix.nocrop;

public final class R$animator {
    public static final int fragment_down = 0x7f060000;
    public static final int fragment_left = 0x7f060001;
    public static final int fragment_right = 0x7f060002;
    public static final int fragment_up = 0x7f060003;
    public static final int photo_lock_fade_out = 0x7f060004;
}
