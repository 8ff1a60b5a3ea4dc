/*
 * Attaches input filters and text watchers to EditText fields: an amount pattern with two
 * decimals, a live fee-deducted amount shown in another TextView with an optional cap, and a
 * character counter. setEditText builds on afterDotTwo, and each watcher extends AfterTextWatcher
 * so only afterTextChanged is written.
 */
package com.dev.common.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dev.common.library.utils.XNumberUtils;

public class EditTextUtils {

    /**
     * Amount input: at most intDigits digits before the point and two after it.
     */
    public static void afterDotTwo(EditText editText, int intDigits) {
        // Whole-string pattern whose outer optional group allows empty text; with intDigits 3,
        // "123.45" and "12." pass while "1234" and ".5" fail.
        String regex = "(\\d{1," + intDigits + "}(\\.\\d{0,2})?)?";
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // The text as it would read after the edit; returning null keeps the edit, "" drops
            // it.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            return result.matches(regex) ? null : "";
        }});
    }

    /**
     * Amount input (afterDotTwo) whose view shows what is left after the fee at rate, e.g. "¥95.00"
     * for 100 at "0.05".
     */
    public static void setEditText(EditText editText, int intDigits, TextView amountView, String rate) {
        setEditText(editText, intDigits, amountView, rate, null);
    }

    /**
     * The same, and an input above max is replaced by max.
     */
    public static void setEditText(EditText editText, int intDigits, TextView amountView, String rate, String max) {
        afterDotTwo(editText, intDigits);
        editText.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (max != null && XNumberUtils.isCompareSize(s.toString(), max)) {
                    editText.setText(max);
                    // The cursor is put after the new text, and return skips the amount update for
                    // the over-limit input.
                    editText.setSelection(editText.length());
                    return;
                }
                amountView.setText(XNumberUtils.getSpanStringCNY2Scale(XNumberUtils.getArrivalAmount(s.toString(), rate)));
            }
        });
    }

    /**
     * Limits the input to max characters and shows "length/max" in countView.
     */
    public static void getCount(EditText editText, TextView countView, int max) {
        // setFilters replaces any filters already set, so calling this on a field set up by
        // afterDotTwo drops the amount pattern.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        editText.addTextChangedListener(new AfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters, so with max 100 and "abc" it shows "3/100".
                countView.setText(s.length() + "/" + max);
            }
        });
    }

    public static void hideKeyboard(Context context, EditText editText) {
        KeyboardUtils.hideSoftInput(editText);
    }

    private abstract static class AfterTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
