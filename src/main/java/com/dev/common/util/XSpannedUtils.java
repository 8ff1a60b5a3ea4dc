/*
 * Builds styled text for TextViews. getSpannableStringBuild joins three string resources, turns
 * the second and third into tappable spans that open a web page through an ARouter path, and
 * installs LinkMovementMethod so those spans receive taps. avoidHintColor sets the highlight to
 * transparent at setup and on every tap. setSpannableHint wraps one whole string in size, style
 * and color spans. All spans take index 0 of SPAN_FLAGS.
 */
package com.dev.common.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.R;

public class XSpannedUtils {
    //标志表示一个变化不应该扩展到字符开始的地方发生
    public static final int[] SPAN_FLAGS = new int[]{Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, Spanned.SPAN_INCLUSIVE_EXCLUSIVE, Spanned.SPAN_EXCLUSIVE_INCLUSIVE, Spanned.SPAN_INCLUSIVE_INCLUSIVE};

    //拼接文本
    public static void getSpannableStringBuild(final Context context, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String content = context.getString(R.string.content);
        builder.append(content);

        String user_agreement = context.getString(R.string.user_agreement);
        builder.append(user_agreement);

        String privacy_policy = context.getString(R.string.privacy_policy);
        builder.append(privacy_policy);

        // The offsets come from the lengths of the appended parts. Example: content 10 chars,
        // agreement 6, privacy 4 gives a builder of 20, so the agreement span is [10,16) and the
        // privacy span is [16,20).
        int user_agreementFirst = content.length();
        int user_agreementEnd = builder.toString().length() - privacy_policy.length();

        int privacy_policyFirst = content.length() + user_agreement.length();
        int privacy_policyEnd = builder.toString().length();


        // The span sits only over the agreement text. Taps elsewhere in the TextView reach no
        // span.
        ClickableSpan clickableSpan4User = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 去除字符串被点击后的颜色变化
                avoidHintColor(context, widget);
                // The target page URL travels to the routed activity as the "webUrl" extra.
                ARouter.getInstance().build("/lib_mine/WebViewActivity").withString("webUrl", "https://h5.app.example/agreement").navigation();
            }

            // Runs each time the span is drawn and replaces the default link look (theme color
            // plus underline) with a fixed color and no underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getColor(R.color.color_0E0C36));       // 设置文字颜色
                ds.setUnderlineText(false);      // 设置去除下滑线
                ds.clearShadowLayer(); //去除样式
            }
        };
        // Exclusive on both ends, so text added right after the agreement text does not become
        // clickable.
        builder.setSpan(clickableSpan4User, user_agreementFirst, user_agreementEnd, XSpannedUtils.SPAN_FLAGS[0]);

        // Same setup as the agreement span, but it opens the privacy page and covers the last part
        // of the text.
        ClickableSpan clickableSpan4Privice = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 去除字符串被点击后的颜色变化
                avoidHintColor(context, widget);
                ARouter.getInstance().build("/lib_mine/WebViewActivity").withString("webUrl", "https://h5.app.example/privicy").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getColor(R.color.color_0E0C36));       // 设置文字颜色
                ds.setUnderlineText(false);      // 设置去除下滑线
                ds.clearShadowLayer(); //去除样式
            }
        };
        builder.setSpan(clickableSpan4Privice, privacy_policyFirst, privacy_policyEnd, XSpannedUtils.SPAN_FLAGS[0]);

        // The text must be set and the movement method installed, or ClickableSpan.onClick is
        // never called.
        textView.setText(builder);
        //设置点击事件
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // 去除字符串被点击后的颜色变化
        avoidHintColor(context, textView);
    }

    //去除字符串被点击后的颜色变化
    private static void avoidHintColor(Context context, View view) {
        // onClick only receives a plain View, so the cast is guarded. Any view that is not a
        // TextView is left unchanged.
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(context.getColor(android.R.color.transparent));
    }

    /**
     * 指定文字字号和字体颜色
     */
    public static SpannableString setSpannableHint(String contentCountStr, int contentSize, int contentTypeFace, int contentColor) {
        // An empty string gives zero-length spans and no visible styling.
        SpannableString spanString = new SpannableString(contentCountStr);
        //设置字号
        AbsoluteSizeSpan contentSpan = new AbsoluteSizeSpan(contentSize, true);
        // With the second argument true, contentSize is read in dp, not pixels. contentTypeFace is
        // a Typeface style constant such as Typeface.BOLD, and contentColor is a color int, not a
        // resource id.
        spanString.setSpan(contentSpan, 0, spanString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置字体
        spanString.setSpan(new StyleSpan(contentTypeFace), 0, spanString.length(), XSpannedUtils.SPAN_FLAGS[0]);
        // 设置颜色
        spanString.setSpan(new ForegroundColorSpan(contentColor), 0, spanString.length(), XSpannedUtils.SPAN_FLAGS[0]);
        return spanString;
    }

}
