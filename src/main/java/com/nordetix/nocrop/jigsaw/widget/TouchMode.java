/*
 * Enumerates three touch states named NONE, SINGLE and MULTI.
 */
package com.nordetix.nocrop.jigsaw.widget;

enum TouchMode {
	NONE,
	SINGLE,
	MULTI
}
