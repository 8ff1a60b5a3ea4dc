/*
 * Supplies per-item side lines for a grid list shown three items per row. The divider for each
 * adapter position is chosen by its column (position % 3) and by whether it sits in the first row.
 * The color and padding fields are set by the constructor overloads and then read in getDivider;
 * every side width is fixed in the code.
 */
package com.dev.lib_nft;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class NftDecoration extends Y_DividerItemDecoration {
    /**
     * 默认颜色
     */
    private int color = Color.WHITE;
    /**
     * getDivider does not read this field; its line widths are the literals 22, 11 and 14.
     */
    private int width = 10;
    /**
     * The padding is passed twice to every side line built in getDivider. It defaults to 0 with
     * the shorter constructors.
     */
    private int padding = 0;

    public NftDecoration(Context context) {
        super(context);

    }
    public NftDecoration(Context context,int color) {
        super(context);
        this.color = color;

    }
    public NftDecoration(Context context,int color,int width) {
        super(context);
        this.color = color;
        this.width = width;

    }
    public NftDecoration(Context context,int color,int width,int padding) {
        super(context);
        this.color = color;
        this.width = width;
        this.padding = padding;
    }

    // Three-column grid: outer columns get a wider side line, and only the first row gets a top line.
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // For a negative position the remainder is negative, so no case matches and the method
        // returns null. Example: position 4 gives 1, a middle column that is not in the first row,
        // so it gets left 11, right 11 and bottom 14, with no top line.
        switch (itemPosition%3){
            case 0:
                // In column 0 only position 0 lies in the first row, so only it gets a top line.
                if(itemPosition==0) {
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, color, 22, padding, padding)
                            .setTopSideLine(true, color, 14, padding, padding)
                            .setRightSideLine(true, color, 11, padding, padding)
                            .setBottomSideLine(true, color, 14, padding, padding)
                            .create();
                }else {
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, color, 22, padding, padding)
                            .setRightSideLine(true, color, 11, padding, padding)
                            .setBottomSideLine(true, color, 14, padding, padding)
                            .create();
                }
                break;
            case 1:
                // In this case only position 1 can match, since 0 and 2 never give a remainder of
                // 1. The first-row test therefore reduces to itemPosition == 1.
                if(itemPosition==0||itemPosition==1||itemPosition==2) {
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, color, 11, padding, padding)
                            .setTopSideLine(true, color, 14, padding, padding)
                            .setRightSideLine(true, color, 11, padding, padding)
                            .setBottomSideLine(true, color, 14, padding, padding)
                            .create();
                }else {
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, color, 11, padding, padding)
                            .setRightSideLine(true, color, 11, padding, padding)
                            .setBottomSideLine(true, color, 14, padding, padding)
                            .create();
                }
                break;
            case 2:
                // Likewise only position 2 can match here, so the top line goes to position 2
                // alone in this column.
                if(itemPosition==0||itemPosition==1||itemPosition==2) {
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, color, 11, padding, padding)
                            .setTopSideLine(true, color, 14, padding, padding)
                            .setRightSideLine(true, color, 22, padding, padding)
                            .setBottomSideLine(true, color, 14, padding, padding)
                            .create();
                }else {
                    // The right column mirrors the left one: the outer right line is 22 and the
                    // inner left line is 11. Two neighbouring inner lines of 11 add up to the 22
                    // of each outer edge.
                    divider = new Y_DividerBuilder()
                            .setLeftSideLine(true, color, 11, padding, padding)
                            .setRightSideLine(true, color, 22, padding, padding)
                            .setBottomSideLine(true, color, 14, padding, padding)
                            .create();
                }
                break;
                default:
                    break;
        }
        return divider;
    }
}
