package com.dev.common.decoration.utils;

/**
 * The lines around one item, indexed left, top, right, bottom; null where the item has none.
 * Widths and paddings are in dp.
 */
public class Y_Divider {

    final SideLine[] lines;

    Y_Divider(SideLine[] lines) {
        this.lines = lines;
    }

    static class SideLine {
        final int color;
        final float width;
        final float startPadding;
        final float endPadding;

        SideLine(int color, float width, float startPadding, float endPadding) {
            this.color = color;
            this.width = width;
            this.startPadding = startPadding;
            this.endPadding = endPadding;
        }
    }
}
