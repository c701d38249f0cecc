/*
 * Declares an empty package-private class with no members.
 */
package com.nordetix.nocrop.sticker.view;

class StickerPlaceholder {
}
