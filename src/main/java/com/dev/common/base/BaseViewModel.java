/*
 * View model base that keeps a screen's Rx subscriptions and disposes them when the view model is
 * cleared, and offers loading and no-loading transformers and a shared error handler. create
 * builds the concrete view model for a screen from the second type argument of the screen's
 * generic superclass, through the owner's ViewModelProvider, so the same owner gets the same
 * instance back.
 */
package com.dev.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.dev.common.http.XException;
import com.dev.common.util.XUtils;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseViewModel extends AndroidViewModel {
    /**
     * Gathers every subscription passed to addSubscribe; clear in onCleared disposes them all.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * io/main threads plus the blocking loading dialog on the screen in front.
     */
    public <T> ObservableTransformer<T, T> loading() {
        return XUtils.loading(ActivityUtils.getTopActivity());
    }

    public <T> ObservableTransformer<T, T> noLoading() {
        return XUtils.noLoading();
    }

    public void getFailure(Throwable throwable) {
        XException.requestHandle(getApplication(), throwable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }

    /**
     * The VM class is the second type argument of the screen's generic base; a type variable falls
     * back to BaseViewModel.
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM create(ViewModelStoreOwner owner, Application application) {
        Class<?> cls = owner.getClass();
        // Walks up to the first class whose generic superclass is parameterized; for Foo extends
        // BaseActivity<FooBinding, FooViewModel> it stops at once. If none is found, the walk
        // passes Object, reaches null and throws.
        while (!(cls.getGenericSuperclass() instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
        }
        // Index 1 relies on the view model being the second type argument, as in both base
        // screens.
        Type type = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[1];
        // A parameterized type argument is not a Class either, so it also falls back to
        // BaseViewModel.
        Class<? extends BaseViewModel> vm = type instanceof Class ? (Class<? extends BaseViewModel>) type : BaseViewModel.class;
        return (VM) new ViewModelProvider(owner, new ViewModelProvider.AndroidViewModelFactory(application)).get(vm);
    }
}
