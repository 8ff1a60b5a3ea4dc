/*
 * Shows a start image for a short countdown, then opens the main screen if a user is logged in, or
 * the login screen if not, and finishes itself. initParam reads the login state and the stored
 * "startPage" value. initData loads that value into the background image and starts an RxJava
 * timer. The timer's last tick and a tap on the countdown text both lead to skip. The timer's
 * Disposable is shared state: skip and onDestroy dispose it and null it, and the tick handler
 * checks it for null.
 */
package com.dev.lib_main.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XMMKVUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.lib_main.BR;
import com.dev.lib_main.R;
import com.dev.lib_main.databinding.ActivityAdBinding;
import com.dev.lib_main.vm.MainViewModel;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/lib_main/AdActivity")
public class AdActivity extends BaseActivity<ActivityAdBinding, MainViewModel> implements IDataBindingListener {

    private boolean isLogin;
    private String startPage;
    private Disposable disposable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ad;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.view)
                .transparentStatusBar()
                .navigationBarColorInt(Color.BLACK)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    protected void initParam() {
        // skip routes on this snapshot, so a login change while the ad is showing does not change
        // where the user goes.
        isLogin = UserInfoUtils.isLogin();
        startPage = XMMKVUtils.getInstance().decodeString("startPage");
    }

    @Override
    protected void initData() {
        // Makes this activity the binding's click listener, so taps on bound views arrive in
        // onClick.
        binding.setListener(this);
        XImageLoaderUtils.loadImageView(binding.ivBg, startPage);
        onTimer();
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
        super.onDestroy();
    }

    // Counts down 3, 2, 1 and leaves the ad page when it reaches 1
    private void onTimer() {
        // Ticks 0, 1 and 2 fire at 0 s, 1 s and 2 s and map to 3, 2 and 1, so navigation happens
        // about two seconds after start.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(3)
                .map(aLong -> 3 - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Drops ticks that were already queued when skip or onDestroy nulled the
                    // field. The first tick still finds the field set, because it is posted to the
                    // main thread, where this assignment runs first.
                    if (disposable == null) return;
                    binding.tvTime.setText(String.format(getString(com.dev.common.R.string.jump_over), aLong));
                    if (aLong == 1) {
                        skip();
                    }
                });
    }

    private void skip() {
        // Disposing here keeps a queued tick from calling skip a second time after a manual tap.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        if (isLogin) {
            ARouter.getInstance().build("/lib_main/MainActivity").navigation(this);
        } else {
            ARouter.getInstance().build("/lib_login/LoginActivity").navigation(this);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the countdown text works as a skip button.
        if (v.getId() == R.id.tv_time) {
            skip();
        }
    }
}
