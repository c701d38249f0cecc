/*
 * Holds one int constant, the ID named file_paths, and no other state.
 */
package com.nordetix.nocrop;

public final class R$xml
{
    public static final int file_paths = 2131230720;
    
    public R$xml() {
    }
}
