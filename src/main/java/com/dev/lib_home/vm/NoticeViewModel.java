/*
 * Loads notices: getNoticeTypeList fetches the categories, getNoticeList fetches the notices of
 * one category by its type, and getNoticeDetail fetches a single notice by id. Each call builds a
 * map body, sends it through HomeApiService and registers the subscription with addSubscribe. It
 * then returns a new LiveData that receives the unwrapped result, and errors go to getFailure.
 */
package com.dev.lib_home.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.entity.NoticeListBean;
import com.dev.common.entity.NoticeTypeListBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.util.XUtils;
import com.dev.lib_home.api.HomeApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeViewModel extends BaseViewModel {

    public NoticeViewModel(Application application) {
        super(application);
    }

    /**
     * Only this call composes loading(); the list and detail requests use noLoading.
     */
    public MutableLiveData<List<NoticeTypeListBean>> getNoticeTypeList() {
        MutableLiveData<List<NoticeTypeListBean>> noticeTypeListBeans = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class)
                .getNoticeTypeList()
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(noticeTypeListBeans::setValue, this::getFailure));
        return noticeTypeListBeans;
    }

    /**
     * A new holder per call, so each category request has its own LiveData and a late reply cannot
     * overwrite another category's holder.
     */
    public MutableLiveData<List<NoticeListBean>> getNoticeList(String noticeType) {
        Map<String, Object> body = new HashMap<>();
        body.put("noticeType", noticeType);
        MutableLiveData<List<NoticeListBean>> noticeListBeans = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class)
                .getNoticeList(XUtils.getRequestBody(body))
                .compose(noLoading())
                .compose(XSchedulers.getResultData())
                .subscribe(noticeListBeans::setValue, this::getFailure));
        return noticeListBeans;
    }

    /**
     * The detail reuses NoticeListBean, so a single notice and a list entry share a type; the body
     * carries only noticeId.
     */
    public MutableLiveData<NoticeListBean> getNoticeDetail(String noticeId) {
        Map<String, Object> body = new HashMap<>();
        body.put("noticeId", noticeId);
        MutableLiveData<NoticeListBean> noticeListBeans = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class)
                .getNoticeDetail(XUtils.getRequestBody(body))
                .compose(noLoading())
                .compose(XSchedulers.getResultData())
                .subscribe(noticeListBeans::setValue, this::getFailure));
        return noticeListBeans;
    }

}
