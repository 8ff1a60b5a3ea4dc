package com.dev.common.decoration.utils;

/**
 * Collects the side lines of one item. Each setter takes whether the line is drawn, its color, its
 * width and the paddings at its start and end (top/left first), all in dp.
 */
public class Y_DividerBuilder {

    private final Y_Divider.SideLine[] lines = new Y_Divider.SideLine[4];

    public Y_DividerBuilder setLeftSideLine(boolean isHave, int color, float width, float startPadding, float endPadding) {
        return set(0, isHave, color, width, startPadding, endPadding);
    }

    public Y_DividerBuilder setTopSideLine(boolean isHave, int color, float width, float startPadding, float endPadding) {
        return set(1, isHave, color, width, startPadding, endPadding);
    }

    public Y_DividerBuilder setRightSideLine(boolean isHave, int color, float width, float startPadding, float endPadding) {
        return set(2, isHave, color, width, startPadding, endPadding);
    }

    public Y_DividerBuilder setBottomSideLine(boolean isHave, int color, float width, float startPadding, float endPadding) {
        return set(3, isHave, color, width, startPadding, endPadding);
    }

    private Y_DividerBuilder set(int side, boolean isHave, int color, float width, float startPadding, float endPadding) {
        lines[side] = isHave ? new Y_Divider.SideLine(color, width, startPadding, endPadding) : null;
        return this;
    }

    public Y_Divider create() {
        return new Y_Divider(lines.clone());
    }
}
