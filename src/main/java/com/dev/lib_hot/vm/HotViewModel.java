/*
 * Each method makes a new MutableLiveData, starts one network request through AppNetworkApi's
 * service proxy and returns the LiveData at once, before any value has arrived. The response is
 * delivered later through data::setValue. Every chain composes loading() and then
 * XSchedulers.getResultData(), registers the subscription with addSubscribe and sends errors to
 * getFailure, so a failed request sets no value on its LiveData. Because each call creates its own
 * LiveData, callers must observe the instance they got back, and calling the method again does not
 * update earlier observers. Most requests go through HotApiService, while the two collect calls
 * use the shared ApiService.
 */
package com.dev.lib_hot.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dev.common.api.ApiService;
import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.bean.GasRecordBean;
import com.dev.common.bean.HotActivityProjectBean;
import com.dev.common.bean.HotListRankingBean;
import com.dev.common.entity.CommonBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_hot.api.HotApiService;
import com.dev.lib_hot.entity.HotBean;
import com.dev.lib_hot.entity.HotDetailsBean;
import com.dev.lib_hot.entity.HotMaxPeakBean;
import com.dev.lib_hot.entity.HotTabLayoutBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotViewModel extends BaseViewModel {
    public HotViewModel(Application application) {
        super(application);
    }

    /**
     * Sends no parameters to the tab request and simply passes back the list of tabs it yields.
     */
    public MutableLiveData<List<HotTabLayoutBean>> getHotTab() {
        MutableLiveData<List<HotTabLayoutBean>> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(HotApiService.class).getHotTabNew()
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    /**
     * Paging values go into a map that XUtils.getRequestBody wraps as a request body, rather than
     * being sent as separate arguments.
     */
    public MutableLiveData<List<HotBean>> getHotList(int pageNo, int pageSize) {
        MutableLiveData<List<HotBean>> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // loading() is composed before getResultData, and this order is repeated unchanged in
        // every method of the class, so the chains stay consistent.
        addSubscribe(AppNetworkApi.getInstance().getApiService(HotApiService.class).getHotList(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    /**
     * 巅峰人物列表
     */
    public MutableLiveData<List<HotMaxPeakBean>> getMaxPeakList(String activityId) {
        MutableLiveData<List<HotMaxPeakBean>> data = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(HotApiService.class).getMaxPeakList(activityId)
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    /**
     * 巅峰人物详情
     */
    public MutableLiveData<HotActivityProjectBean> getMaxPeakInfo(String activityId, String projectId) {
        MutableLiveData<HotActivityProjectBean> data = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(HotApiService.class).getMaxPeakInfo(activityId, projectId)
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    /**
     * Unlike getHotList, the parameter map is handed to the service as it is, without being
     * wrapped by XUtils.getRequestBody.
     */
    public MutableLiveData<List<HotListRankingBean>> listRanking(int pageNo, int pageSize, String activityId) {
        MutableLiveData<List<HotListRankingBean>> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("activityId", activityId);
        addSubscribe(AppNetworkApi.getInstance().getApiService(HotApiService.class).listRanking(map)
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    public MutableLiveData<List<GasRecordBean>> getGasRecord(int pageNo, int pageSize) {
        MutableLiveData<List<GasRecordBean>> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // The user id is read from UserInfoUtils at the moment of the call, so it reflects
        // whichever user is current when the request is built.
        map.put("userId", UserInfoUtils.getUsrId());
        addSubscribe(AppNetworkApi.getInstance().getApiService(HotApiService.class).getGasRecord(map)
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    public MutableLiveData<String> getDesc(String id) {
        MutableLiveData<String> data = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(HotApiService.class).getDesc(id)
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    /**
     * Only the page number varies between calls, because the page size is fixed at 20 below. For
     * example, pageNo 3 asks for the third block of 20 entries.
     */
    public MutableLiveData<HotDetailsBean> getHotDetails(String id, int pageNo) {
        MutableLiveData<HotDetailsBean> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        // This map is wrapped as a request body, the same way getHotList wraps its map.
        addSubscribe(AppNetworkApi.getInstance().getApiService(HotApiService.class).getHotDetails(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    /**
     * Uses the common ApiService rather than HotApiService. The result is a CommonBean, not a
     * module-specific bean.
     */
    public MutableLiveData<CommonBean> getAddCollect(String id) {
        MutableLiveData<CommonBean> data = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class).getAddCollect(id)
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    /**
     * Mirrors getAddCollect, with the same service, chain and result type, but calls the cancel
     * endpoint instead.
     */
    public MutableLiveData<CommonBean> getCancelCollect(String id) {
        MutableLiveData<CommonBean> data = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class).getCancelCollect(id)
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }
}
