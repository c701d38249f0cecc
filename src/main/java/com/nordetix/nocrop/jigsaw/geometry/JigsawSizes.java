/*
 * Maps a canvas size to a block size and padding. AppConfig.fullSize gets 700x700 blocks and 60
 * padding; AppConfig.previewSize, and any size that matches neither, gets 500x500 and 40. Sizes
 * are compared with equals.
 */
package com.nordetix.nocrop.jigsaw.geometry;

import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.bean.Size;

/**
 * Shared layout defaults for jigsaw blocks: block sizes and padding per canvas size.
 */
public class JigsawSizes {
    public static final float[] defaultRatios = {0.3333f, 0.3333f, 0.6667f, 0.6667f};

    public static Size getBlockSize(Size canvasSize) {
        if (canvasSize.equals(AppConfig.previewSize)) {
            return new Size(500, 500);
        }
        if (canvasSize.equals(AppConfig.fullSize)) {
            return new Size(700, 700);
        }
        return new Size(500, 500);
    }

    public static int getBlockPadding(Size canvasSize) {
        if (canvasSize.equals(AppConfig.previewSize)) {
            return 40;
        }
        if (canvasSize.equals(AppConfig.fullSize)) {
            return 60;
        }
        return 40;
    }
}
