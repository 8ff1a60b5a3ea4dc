/*
 * Fetches the invite-friends summary and the invite ranking as two independent requests. Each
 * getter sends an empty map through XUtils.getRequestBody and returns a new LiveData that is
 * filled on success, so calling a getter twice starts two requests with separate results. Each
 * call is wrapped by the loading() transformer, and failures go to the base class's getFailure.
 */
package com.dev.lib_mine.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.api.MineApiService;
import com.dev.lib_mine.entity.InviteFriendsBean;
import com.dev.lib_mine.entity.InviteRankBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteFriendsViewModel extends BaseViewModel {

    public InviteFriendsViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<InviteFriendsBean> getInviteFriends() {
        MutableLiveData<InviteFriendsBean> liveData = new MutableLiveData<>();
        // The map stays empty, so this model adds no fields to the request body.
        Map<String, Object> params = new HashMap<>();
        addSubscribe(
                AppNetworkApi.getInstance().getApiService(MineApiService.class).
                        getInviteFriends(XUtils.getRequestBody(params))
                        .compose(loading())
                        .compose(XSchedulers.getResultData())
                        .subscribe(liveData::setValue, this::getFailure)
        );
        return liveData;
    }

    public MutableLiveData<List<InviteRankBean>> getInviteRank() {
        MutableLiveData<List<InviteRankBean>> liveData = new MutableLiveData<>();
        // Same empty-body pattern as getInviteFriends, but the response is a list of rank entries.
        Map<String, Object> params = new HashMap<>();
        addSubscribe(
                AppNetworkApi.getInstance().getApiService(MineApiService.class).
                        getInviteRank(XUtils.getRequestBody(params))
                        .compose(loading())
                        .compose(XSchedulers.getResultData())
                        .subscribe(liveData::setValue, this::getFailure)
        );
        return liveData;
    }


}
