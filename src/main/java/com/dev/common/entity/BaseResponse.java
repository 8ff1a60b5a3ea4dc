package com.dev.common.entity;

import com.dev.common.util.Constant;

/**
 * Envelope of every server answer: code "200" is success, msg the message, data the payload.
 */
public class BaseResponse<T> {

    private String code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return Constant.SUCCESS_CODE.equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
