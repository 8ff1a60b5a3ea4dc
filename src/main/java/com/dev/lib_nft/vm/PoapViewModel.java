/*
 * Requests one page of Poap data from NftApiService with a page size fixed at 20. It publishes the
 * resulting PoapBean through a new MutableLiveData, using the same loading(),
 * XSchedulers.getResultData() and getFailure chain as the other view model in this package.
 */
package com.dev.lib_nft.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.util.XUtils;
import com.dev.lib_nft.api.NftApiService;
import com.dev.lib_nft.entity.PoapBean;

import java.util.HashMap;
import java.util.Map;

public class PoapViewModel extends BaseViewModel {
    public PoapViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call returns its own LiveData, and the whole PoapBean is delivered rather than a list,
     * so the caller keeps track of paging.
     */
    public MutableLiveData<PoapBean> getPoapList(int pageNo) {
        MutableLiveData<PoapBean> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        addSubscribe(AppNetworkApi.getInstance().getApiService(NftApiService.class)
                .getPoapList(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

}
