/*
 * Loads one page of the user's collection list. Each getCollect call sends pageNo and pageSize as
 * a request body and returns a new LiveData that receives that page's list, so the caller must
 * observe the returned instance. Errors go to getFailure.
 */
package com.dev.lib_mine.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.entity.CollectionBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.api.MineApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectViewModel extends BaseViewModel {

    public CollectViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<CollectionBean>> getCollect(int pageNo, int pageSize) {
        // Each call gets its own LiveData, so results from separate page requests reach separate
        // observers.
        MutableLiveData<List<CollectionBean>> liveData = new MutableLiveData<>();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        addSubscribe(
                AppNetworkApi.getInstance().getApiService(MineApiService.class).
                        getCollect(XUtils.getRequestBody(params))
                        .compose(loading())
                        .compose(XSchedulers.getResultData())
                        .subscribe(liveData::setValue, this::getFailure)
        );
        return liveData;
    }

}
