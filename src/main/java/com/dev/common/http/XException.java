package com.dev.common.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dev.common.R;
import com.dev.common.util.Constant;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * A response whose code is not "200", and the shared handling of request errors.
 */
public class XException extends RuntimeException {
    private final String code;

    public XException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    /**
     * Server errors show their msg, and "-2" (session lost) also logs the user off; transport
     * errors show a network or server message.
     */
    public static void requestHandle(Context context, Throwable throwable) {
        Log.e("XException", "requestHandle: ", throwable);
        if (throwable instanceof XException) {
            if (!TextUtils.isEmpty(throwable.getMessage())) {
                XToastUtils.show(throwable.getMessage());
            }
            if (Constant.LOGIN_LOSE_EFFICACY.equals(((XException) throwable).code)) {
                XUtils.logoff(context);
            }
        } else if (throwable instanceof IOException) {
            XToastUtils.show(context.getString(R.string.connection_failed_please_check_the_network));
        } else if (throwable instanceof HttpException) {
            XToastUtils.show(context.getString(R.string.server_error_please_try_again_later));
        } else {
            XToastUtils.show(context.getString(R.string.access_error_please_try_again_later));
        }
    }
}
