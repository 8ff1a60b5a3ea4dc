package com.dev.common.library.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dev.common.R;

/**
 * The resend countdown of a get-code button. One timer at a time: a new one stops the last.
 */
public class XCountDown {

    private static CountDownTimer timer;

    public static void setVCode(TextView view, int seconds) {
        setVCode(view, view.getContext().getString(R.string.verification_code_resend), seconds);
    }

    /**
     * Disables the button and shows the seconds left ("59s"); at the end shows finishText and
     * enables it again.
     */
    public static void setVCode(TextView view, String finishText, int seconds) {
        timerClose();
        view.setEnabled(false);
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setText(finishText);
                view.setEnabled(true);
                timer = null;
            }
        }.start();
    }

    /**
     * Stops the countdown and leaves the button as it is.
     */
    public static void timerClose() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
