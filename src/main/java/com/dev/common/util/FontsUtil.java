/*
 * Gives text spans that measure and draw with the app's number typeface, read once from
 * XUtils.getTextViewFont when the single lazily made instance is built.
 */
package com.dev.common.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Spans in the app's number font (XUtils.getTextViewFont), loaded once.
 */
public class FontsUtil {

    private static FontsUtil instance;
    private final Typeface numTypeface = XUtils.getTextViewFont();

    public static FontsUtil getInstance(Context context) {
        if (instance == null) {
            instance = new FontsUtil();
        }
        return instance;
    }

    public MetricAffectingSpan getMyNumTypefaceSpan() {
        // A new span each call, all sharing one Typeface, so several ranges can carry it; setting
        // both measure and draw state keeps layout widths matching the drawn glyphs.
        return new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint textPaint) {
                textPaint.setTypeface(numTypeface);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setTypeface(numTypeface);
            }
        };
    }
}
