/*
 * Fetches compound data over the network for the screens that observe this view model. Each of the
 * three request methods puts its parameters in a map and turns the map into a request body with
 * XUtils.getRequestBody. It then calls the matching CompoundApiService endpoint and passes the
 * stream through loading() and XSchedulers.getResultData(). The resulting value goes into that
 * request's own LiveData, which observers reach through the getters. Errors go to the inherited
 * getFailure, and each subscription is handed to addSubscribe.
 */
package com.dev.lib_compound.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.util.XUtils;
import com.dev.lib_compound.api.CompoundApiService;
import com.dev.lib_compound.entity.CompoundDetailsBean;
import com.dev.lib_compound.entity.CompoundListBean;
import com.dev.lib_compound.entity.CompoundSuccessBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompoundViewModel extends BaseViewModel {

    /**
     * Has no value, so it reads as null, until getCompoundList succeeds; each later success
     * replaces the stored list.
     */
    private MutableLiveData<List<CompoundListBean>> compoundListLiveData = new MutableLiveData<>();

    private MutableLiveData<CompoundDetailsBean> compoundDetailsLiveData = new MutableLiveData<>();

    private MutableLiveData<CompoundSuccessBean> compoundLiveData = new MutableLiveData<>();

    public CompoundViewModel(Application application) {
        super(application);
    }

    public void getCompoundList() {
        // The list request sends an empty map, so its body carries no fields.
        HashMap<String, Object> map = new HashMap<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(CompoundApiService.class)
                .getCompoundList(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result -> {
                    // setValue must run on the main thread, and observers see only the latest
                    // list.
                    compoundListLiveData.setValue(result);
                }, this::getFailure));
    }

    public void getCompoundDetails(String id) {
        Map<String,Object> map = new HashMap<>();
        // The id is put into the map unchecked; HashMap accepts a null id and stores it as a null
        // value.
        map.put("id", id);
        addSubscribe(AppNetworkApi.getInstance().getApiService(CompoundApiService.class)
                .getCompoundDetails(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result -> {
                    compoundDetailsLiveData.setValue(result);
                }, this::getFailure));
    }

    /**
     * Same request shape as getCompoundDetails but against the getCompound endpoint, with its
     * result landing in compoundLiveData.
     */
    public void getCompound(String id) {
        Map<String,Object> map = new HashMap<>();
        map.put("id", id);
        addSubscribe(AppNetworkApi.getInstance().getApiService(CompoundApiService.class)
                .getCompound(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result -> {
                    compoundLiveData.setValue(result);
                }, this::getFailure));
    }

    /**
     * The mutable holder itself is returned, so callers can also set values on it, not only
     * observe it.
     */
    public MutableLiveData<List<CompoundListBean>> getCompoundListLiveData() {
        return compoundListLiveData;
    }

    public MutableLiveData<CompoundDetailsBean> getCompoundDetailsLiveData() {
        return compoundDetailsLiveData;
    }

    public MutableLiveData<CompoundSuccessBean> getCompoundLiveData() {
        return compoundLiveData;
    }
}
