package com.dev.common.base;

import com.dev.common.entity.BaseResponse;
import com.dev.common.http.XException;
import com.dev.common.util.Constant;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

public class XSchedulers {

    /**
     * Unwraps data of a "200" response; any other code becomes an XException. A success without
     * data arrives here already filled with an empty value of its type (XGsonResponseBodyConverter),
     * since RxJava cannot emit null.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> getResultData() {
        return upstream -> upstream.flatMap(response -> Constant.SUCCESS_CODE.equals(response.getCode()) && response.getData() != null
                ? Observable.just(response.getData())
                : Observable.error(new XException(response.getCode(), response.getMsg())));
    }

    /**
     * Same check, but keeps the whole response.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> getResultData2() {
        return upstream -> upstream.flatMap(response -> Constant.SUCCESS_CODE.equals(response.getCode())
                ? Observable.just(response)
                : Observable.error(new XException(response.getCode(), response.getMsg())));
    }
}
