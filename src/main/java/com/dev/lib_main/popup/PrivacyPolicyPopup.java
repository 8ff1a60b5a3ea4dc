/*
 * Shows a centered privacy-consent popup whose text embeds two clickable links, one for the user
 * agreement and one for the privacy policy, and whose two buttons report disagree or agree. All
 * four actions go to an optional OnPrivacyPolicyClickListener given at construction; without one,
 * the links and the disagree button do nothing. Agreeing dismisses the popup first and notifies
 * only after dismissal, while disagreeing leaves the popup open.
 */
package com.dev.lib_main.popup;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.dev.lib_main.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyPolicyPopup extends CenterPopupView implements View.OnClickListener {

    private PrivacyPolicyPopup.OnPrivacyPolicyClickListener policyClickListener;

    public PrivacyPolicyPopup(@NonNull Context context) {
        super(context);
    }

    public PrivacyPolicyPopup(@NonNull Context context, PrivacyPolicyPopup.OnPrivacyPolicyClickListener policyClick) {
        super(context);
        this.policyClickListener = policyClick;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvDisAgreement = findViewById(R.id.tv_disagree);
        TextView tvAgreement = findViewById(R.id.tv_agreement);
        tvDisAgreement.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);

        // The text is five concatenated strings, and the span offsets below are derived from their
        // lengths, so the strings must stay in the order they are appended.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String str1 = getContext().getString(com.dev.common.R.string.compliance_tips);
        spannableStringBuilder.append(str1);
        String str2 = getContext().getString(com.dev.common.R.string.user_agreement);
        spannableStringBuilder.append(str2);
        String str3 = getContext().getString(com.dev.common.R.string.comma);
        spannableStringBuilder.append(str3);
        String str4 = getContext().getString(com.dev.common.R.string.privacy_policy);
        spannableStringBuilder.append(str4);
        String str5 = getContext().getString(com.dev.common.R.string.compliance_tips2);
        spannableStringBuilder.append(str5);
        // The end is the total length minus the last three parts, which equals str1 plus str2, so
        // the span covers exactly str2; with lengths 10, 4, 1, 4 and 6 the total is 25 and the
        // span runs from 10 to 14.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clearing the highlight color on each tap keeps the tapped link from showing a
                // selection background.
                avoidHintColor(widget);
                if (policyClickListener != null)
                    policyClickListener.onUserAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ColorUtils.getColor(com.dev.common.R.color.color_0E0C36));
                // Overrides the default link look with a fixed color, no underline and no shadow.
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, str1.length(), spannableStringBuilder.toString().length() - str3.length() - str4.length() - str5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Starts after str1, str2 and str3 and ends before str5, so it covers str4; with the same
        // lengths it runs from 15 to 19.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                avoidHintColor(widget);
                if (policyClickListener != null)
                    policyClickListener.onPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ColorUtils.getColor(com.dev.common.R.color.color_0E0C36));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, str1.length() + str2.length() + str3.length(), spannableStringBuilder.toString().length() - str5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the text view would not route touches to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        avoidHintColor(tvContent);
    }

    private void avoidHintColor(View view) {
        if (view instanceof TextView)
            ((TextView) view).setHighlightColor(ColorUtils.getColor(android.R.color.transparent));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_privacy_policy;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_disagree) {
            if (policyClickListener != null)
                policyClickListener.onDisagree();
        } else if (id == R.id.tv_agreement) {
            // onAgreement runs in the callback after the popup has been dismissed, not
            // immediately.
            dismissWith(() -> {
                if (policyClickListener != null)
                    policyClickListener.onAgreement();
            });
        }
    }

    public interface OnPrivacyPolicyClickListener {
        void onDisagree();

        void onAgreement();

        void onUserAgreement();

        void onPrivacyPolicy();
    }
}
