/*
 * Builds one TextView per step, each with a round dot drawn at its start. setStepViewTexts reads
 * the completing position and the text size when it builds the rows. Set both first, because
 * changing them later does not restyle rows that already exist.
 */
package com.dev.common.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.bean.DetailSellCalendar;
import com.dev.common.library.utils.XStringUtils;

import java.util.List;

/**
 * The sell calendar's steps, one row each (a dot, the title and the time), top to bottom. Rows from
 * the completing position on are the reached steps and are highlighted; the others stay grey.
 */
public class VerticalStepView extends LinearLayout {

    /**
     * Defaults to 0, so every row is highlighted until a position is set.
     */
    private int complectingPosition;
    private int textSize = 14;

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public VerticalStepView setStepsViewIndicatorComplectingPosition(int complectingPosition) {
        this.complectingPosition = complectingPosition;
        return this;
    }

    /**
     * In sp.
     */
    public VerticalStepView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public VerticalStepView setStepViewTexts(List<DetailSellCalendar.ArrageListBean> steps) {
        // Every call rebuilds all rows, so calling again replaces the list rather than appending
        // to it.
        removeAllViews();
        for (int i = 0; i < steps.size(); i++) {
            // With position 2 and four steps, rows 0 and 1 are grey and rows 2 and 3 are
            // highlighted.
            int color = Color.parseColor(i >= complectingPosition ? "#ffe7358d" : "#747474");
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            dot.setSize(SizeUtils.dp2px(8), SizeUtils.dp2px(8));
            TextView step = new TextView(getContext());
            // TextView.setTextSize(float) treats the value as sp.
            step.setTextSize(textSize);
            step.setTextColor(color);
            step.setText(XStringUtils.getStrEmpty(steps.get(i).getTitle()) + "  " + XStringUtils.getStrEmpty(steps.get(i).getTime()));
            // Relative placement puts the dot at the start, which is the right-hand side in
            // right-to-left layouts.
            step.setCompoundDrawablesRelativeWithIntrinsicBounds(dot, null, null, null);
            step.setCompoundDrawablePadding(SizeUtils.dp2px(8));
            step.setPadding(0, SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6));
            addView(step);
        }
        return this;
    }
}
