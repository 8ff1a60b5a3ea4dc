package com.dev.common.http;

import com.dev.common.entity.BaseResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    protected abstract void onSuccess(T data);

    protected void onSuccess() {
    }

    protected abstract void onFailure(String errMessage);


    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage());
    }

    /**
     * Only success responses are dispatched from here. A null data payload goes to the no-argument
     * onSuccess, and onFailure is called only from onError.
     */
    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()) {
            T data = response.getData();
            if (data != null) {
                onSuccess(data);
                return;
            }
            onSuccess();
        }
    }
}
