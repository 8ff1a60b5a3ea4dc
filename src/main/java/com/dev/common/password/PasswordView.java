/*
 * Collects a six-digit password from a twelve-cell grid pad and shows how many digits are typed as
 * dots in six cells. Each pad cell's click goes to onKey, which edits the shared password buffer,
 * redraws the dots and, on reaching six digits, hands the text to the listener's inputFinish. The
 * close and forgot-password views report cancel and forgetPwd to the same listener.
 */
package com.dev.common.password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.common.R;

/**
 * Six-digit password entry with its own number pad (layout layout_popup_pay_password: iv_close,
 * tv_forgetPwd, tv_pass1..6 and the pad gv_keyBord, whose keys are item_virtual_keyboard cells with
 * btn_keys and imgDelete). The sixth digit reports the password.
 */
public class PasswordView extends LinearLayout {

    /**
     * Pad order 1-9, blank, 0, delete.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};
    /**
     * Its length, six, sets both the password length and the number of dot cells.
     */
    private static final int[] PASS_IDS = {R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3, R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6};

    /**
     * Typed digits, shared by onKey and the dot redraw; nothing here empties it after a report.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] passViews = new TextView[PASS_IDS.length];
    private OnPasswordInputFinish onFinishInput;

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_popup_pay_password, this);
        for (int i = 0; i < PASS_IDS.length; i++) {
            passViews[i] = findViewById(PASS_IDS[i]);
        }
        // Close and forgot-password call the listener with no null check, so setOnFinishInput must
        // be called before either can be tapped.
        findViewById(R.id.iv_close).setOnClickListener(v -> onFinishInput.cancel());
        findViewById(R.id.tv_forgetPwd).setOnClickListener(v -> onFinishInput.forgetPwd());
        GridView keyboard = findViewById(R.id.gv_keyBord);
        keyboard.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return KEYS.length;
            }

            @Override
            public Object getItem(int position) {
                return KEYS[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A reused cell may have shown another key, so its text, visibility and click
                // listener are all set again on every call.
                View key = convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_virtual_keyboard, parent, false);
                TextView keyText = key.findViewById(R.id.btn_keys);
                keyText.setText(KEYS[position]);
                // Only the last position shows the delete icon instead of text; the blank position
                // 9 shows empty text.
                keyText.setVisibility(position == KEYS.length - 1 ? GONE : VISIBLE);
                key.findViewById(R.id.imgDelete).setVisibility(position == KEYS.length - 1 ? VISIBLE : GONE);
                key.setOnClickListener(v -> onKey(position));
                return key;
            }
        });
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    private void onKey(int position) {
        // Three cases: the last key deletes (nothing on an empty buffer, though the dots still
        // redraw), a digit is appended while fewer than six are typed, and the blank key or a
        // digit at six returns with no redraw or report.
        if (position == KEYS.length - 1) {
            if (password.length() > 0) password.deleteCharAt(password.length() - 1);
        } else if (!KEYS[position].isEmpty() && password.length() < PASS_IDS.length) {
            password.append(KEYS[position]);
        } else {
            return;
        }
        for (int i = 0; i < passViews.length; i++) {
            // E.g. after "12" the first two cells show a dot and the other four are empty.
            passViews[i].setText(i < password.length() ? "●" : "");
        }
        // Fires when the sixth digit is appended; since a seventh is refused, it fires again only
        // after a delete and a new digit.
        if (password.length() == PASS_IDS.length) {
            onFinishInput.inputFinish(password.toString());
        }
    }
}
