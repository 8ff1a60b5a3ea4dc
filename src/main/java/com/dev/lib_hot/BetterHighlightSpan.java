/*
 * Paints a coloured box behind a run of text, then draws the text over it in its own colour.
 * Layout sees only the plain measured text width, so the box is drawn offset by fixed dp amounts
 * without changing the line's size.
 */
package com.dev.lib_hot;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

public class BetterHighlightSpan extends ReplacementSpan {

    private int backgroundColor;
    private int lineSpacingExtra;
    private int topSpacingExtra;

    public BetterHighlightSpan(int backgroundColor) {
        this(backgroundColor, 0);
    }

    public BetterHighlightSpan(int backgroundColor, int lineSpacingExtra) {
        this(backgroundColor, lineSpacingExtra, 10);
    }

    public BetterHighlightSpan(int backgroundColor, int lineSpacingExtra, int topSpacingExtra) {
        this.backgroundColor = backgroundColor;
        this.lineSpacingExtra = lineSpacingExtra;
        this.topSpacingExtra = topSpacingExtra;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int textColor = paint.getColor();
        // The box runs from x+22dp to 16dp past the text end, so it is 6dp narrower than the text,
        // and both top and bottom edges drop 18dp. With text 100px wide, dp2px(22)=44 and
        // dp2px(16)=32, it spans x+44 to x+132. The spacing values are raw pixels.
        RectF rectF = new RectF(x + SizeUtils.dp2px(22), top + topSpacingExtra + SizeUtils.dp2px(18), x + paint.measureText(text, start, end) + SizeUtils.dp2px(16), bottom - lineSpacingExtra + SizeUtils.dp2px(18));
        paint.setColor(backgroundColor);
        canvas.drawRect(rectF, paint);
        // The same paint also draws the text, so its colour must be restored first or the text
        // would take the box colour.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }
}
