/*
 * Restyles a TabLayout tab label in place. The current text is read, trimmed and wrapped in a new
 * SpannableString that carries bold or normal weight, a 15dip size and a text color over its whole
 * length, then written back to the tab. Both overloads share this path and return unchanged when
 * the tab or its text is null; they differ only in how the color is picked.
 */
package com.dev.common.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;

import com.google.android.material.tabs.TabLayout;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

public class TabUtils {

    /**
     * 设置TabLayout选中和非选中的显示
     * @param tab
     * @param enabled
     * @param selectedColor
     */
    public static void changeTab(TabLayout.Tab tab, boolean enabled, @ColorInt int selectedColor) {
        // A null tab, or a tab with no text, is left untouched.
        if (tab==null || tab.getText()==null){
            return;
        }
        // toString drops any spans left by an earlier call, so repeated calls replace the styling
        // instead of stacking it. Because of trim, the written-back label can be shorter than the
        // one read.
        String tabText = tab.getText().toString().trim();
        final SpannableString spannableString = new SpannableString(tabText);
        // 设置粗体
        StyleSpan styleSpan;
        // Only the weight follows enabled; this overload applies selectedColor in both states.
        if (enabled) {
            styleSpan = new StyleSpan(Typeface.BOLD);
        } else {
            styleSpan = new StyleSpan(Typeface.NORMAL);
        }
        // 设置大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
        // 设置颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(selectedColor);
        // Each span runs from 0 to the trimmed length, so it covers the whole label. The true flag
        // given to AbsoluteSizeSpan makes 15 a dip value rather than pixels.
        spannableString.setSpan(styleSpan, 0, tabText.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan,0,tabText.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan,0,tabText.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);
    }

    /**
     * 设置TabLayout选中和非选中的显示
     * @param tab
     * @param enabled
     * @param selectedColor
     * @param normalColor
     */
    public static void changeTab(TabLayout.Tab tab, boolean enabled, @ColorInt int selectedColor, @ColorInt int normalColor) {
        if (tab==null || tab.getText()==null){
            return;
        }
        String tabText = tab.getText().toString().trim();
        final SpannableString spannableString = new SpannableString(tabText);
        // 设置粗体和大小
        StyleSpan styleSpan;
        AbsoluteSizeSpan sizeSpan;
        // 设置颜色
        ForegroundColorSpan foregroundColorSpan;
        // Selected tabs get bold with selectedColor, and the others get normal weight with
        // normalColor. The size is 15dip either way, so only weight and color tell the two states
        // apart.
        if (enabled) {
            styleSpan = new StyleSpan(Typeface.BOLD);
            sizeSpan = new AbsoluteSizeSpan(15, true);
            foregroundColorSpan = new ForegroundColorSpan(selectedColor);
        } else {
            styleSpan = new StyleSpan(Typeface.NORMAL);
            sizeSpan = new AbsoluteSizeSpan(15, true);
            foregroundColorSpan = new ForegroundColorSpan(normalColor);
        }
        spannableString.setSpan(styleSpan, 0, tabText.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan,0,tabText.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan,0,tabText.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);
    }
}
