/*
 * Pointer modes that decide which detector JigsawView feeds touch events to.
 */
package com.nordetix.mirrorgrid.jigsaw.widget;

enum TouchMode {
    NONE, SINGLE, MULTI
}
