/*
 * Draws white, or custom-coloured, side lines around the cells of a three-column grid. The lines
 * act as spacing: the outer edge of the row is wider than the gap between columns. The column
 * comes from itemPosition % 3. Only the first three positions also get a top line. The padding
 * value is passed to every line's start and end padding.
 */
package com.dev.lib_home.util;

import android.content.Context;
import android.graphics.Color;

import com.dev.common.decoration.utils.Y_Divider;
import com.dev.common.decoration.utils.Y_DividerBuilder;
import com.dev.common.decoration.utils.Y_DividerItemDecoration;

public class HomeDecoration extends Y_DividerItemDecoration {
    /**
     * Defaults give white lines with zero padding when the one-argument constructor is used.
     */
    private int color = Color.WHITE,padding=0;
    private int width = 10;

    //子类构造函数，初始化父类的Context
    public HomeDecoration(Context context) {
        super(context);
    }

    public HomeDecoration(Context context, int color) {
        super(context);
        this.color = color;
    }

    public HomeDecoration(Context context,int color, int width) {
        super(context);
        this.color = color;
        this.width = width;
    }

    public HomeDecoration(Context context,int color, int width, int padding) {
        super(context);
        this.color = color;
        this.width = width;
        this.padding = padding;
    }


    /**
     * For columns 0, 1 and 2 the left/right widths are 22/11, 11/11 and 11/22, so neighbouring
     * cells add up to 22 between columns, matching the outer edges. Every cell gets a 14 bottom
     * line. Example: position 4 gives 4 % 3 = 1, so 11 left, 11 right and 14 bottom, with no top
     * line. A negative position matches no branch and returns null.
     */
    @Override
    public Y_Divider getDivider(int itemPosition) {
        Y_Divider divider = null;
        // Only the first row gets a 14 top line, so later rows are spaced by the bottom line of
        // the row above.
        if (itemPosition == 0 || itemPosition == 1 || itemPosition == 2){
            if(itemPosition % 3 == 0){
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true,color,22.0f,padding,padding)
                        .setTopSideLine(true, color, 14, padding, padding)
                        .setRightSideLine(true,color,11.0f,padding,padding)
                        .setBottomSideLine(true,color,14.0f,padding,padding)
                        .create();
            }else if(itemPosition % 3 == 1){
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true,color,11.0f,padding,padding)
                        .setTopSideLine(true, color, 14, padding, padding)
                        .setRightSideLine(true,color,11.0f,padding,padding)
                        .setBottomSideLine(true,color,14.0f,padding,padding)
                        .create();
            }else if(itemPosition % 3 == 2){
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true,color,11.0f,padding,padding)
                        .setTopSideLine(true, color, 14, padding, padding)
                        .setRightSideLine(true,color,22.0f,padding,padding)
                        .setBottomSideLine(true,color,14.0f,padding,padding)
                        .create();
            }
        } else {
            if(itemPosition % 3 == 0){
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true,color,22.0f,padding,padding)
                        .setRightSideLine(true,color,11.0f,padding,padding)
                        .setBottomSideLine(true,color,14.0f,padding,padding)
                        .create();
            }else if(itemPosition % 3 == 1){
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true,color,11.0f,padding,padding)
                        .setRightSideLine(true,color,11.0f,padding,padding)
                        .setBottomSideLine(true,color,14.0f,padding,padding)
                        .create();
            }else if(itemPosition % 3 == 2){
                divider = new Y_DividerBuilder()
                        .setLeftSideLine(true,color,11.0f,padding,padding)
                        .setRightSideLine(true,color,22.0f,padding,padding)
                        .setBottomSideLine(true,color,14.0f,padding,padding)
                        .create();
            }
        }
        return divider;
    }
}
