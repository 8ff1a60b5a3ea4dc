/*
 * A view model that adds nothing to BaseViewModel and only passes the Application up to it.
 */
package com.dev.lib_main.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dev.common.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {
    public MainViewModel(@NonNull Application application) {
        super(application);
    }
}
