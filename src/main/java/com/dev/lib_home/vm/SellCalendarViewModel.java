/*
 * Serves the sales calendar: getSellListPage and drawResultListPage page through calendar entries
 * and draw results, 30 per page, and setReminder sets a reminder on one entry. Every request body
 * is an ArrayMap that includes the user id from UserInfoUtils. Each call returns a new LiveData
 * fed by the unwrapped result, with errors sent to getFailure.
 */
package com.dev.lib_home.vm;

import android.app.Application;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.bean.SellCalendarBean;
import com.dev.common.bean.SellResultBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_home.api.HomeApiService;

import java.util.List;
import java.util.Map;

public class SellCalendarViewModel extends BaseViewModel {

    public SellCalendarViewModel(Application application) {
        super(application);
    }

        /*
     * 销售日历列表
     * */

    public MutableLiveData<List<SellCalendarBean>> getSellListPage(int pageNo) {
        //请求身体集合
        Map<String, Object> body = new ArrayMap<>();
        // Only pageNo varies; pageSize stays 30 and userId is read at call time.
        body.put("pageNo", pageNo);
        body.put("pageSize", 30);
        body.put("userId", UserInfoUtils.getUsrId());
        MutableLiveData<List<SellCalendarBean>> data = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class)
                .getSellListPage(XUtils.getRequestBody(body)).compose(noLoading()).compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    /**
     * 设置提醒
     */
    public MutableLiveData<Boolean> setReminder(String sellCalId) {
        //请求身体集合
        Map<String, Object> body = new ArrayMap<>();
        // The body carries sellCalId and userId, matching HomeViewModel.setReminder.
        body.put("sellCalId", sellCalId);
        body.put("userId", UserInfoUtils.getUsrId());
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // Only this call composes loading(); the two list loaders use noLoading.
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class)
                .setReminder(XUtils.getRequestBody(body)).compose(loading()).compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

        /*
     * 抽签成功列表
     * */

    public MutableLiveData<List<SellResultBean>> drawResultListPage(int pageNo) {
        //请求身体集合
        Map<String, Object> body = new ArrayMap<>();
        // Same body shape as getSellListPage, but sent to drawResultListPage; the holder receives
        // the SellResultBean list.
        body.put("pageNo", pageNo);
        body.put("pageSize", 30);
        body.put("userId", UserInfoUtils.getUsrId());
        MutableLiveData<List<SellResultBean>> data = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class)
                .drawResultListPage(XUtils.getRequestBody(body)).compose(noLoading()).compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }


}
