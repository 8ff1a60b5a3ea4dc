/*
 * Builds and sends the market module's network requests and hands each result back as LiveData.
 * Every public method fills a fresh HashMap of request fields, turns it into a body with
 * XUtils.getRequestBody, and runs the call through the loading() and XSchedulers.getResultData()
 * transformers. It registers the subscription with addSubscribe and returns a new MutableLiveData
 * at once. That LiveData only gets a value when a response arrives, and a failure goes to
 * getFailure instead, so callers must observe the returned object rather than reuse one from an
 * earlier call.
 */
package com.dev.module_market.vm;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dev.common.api.ApiService;
import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.bean.TreeMapDataBean;
import com.dev.common.bean.WalletBottomTabBean;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.ConsignmentDetailBean;
import com.dev.common.entity.CreateOrderBean;
import com.dev.common.entity.MLabelEntity;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;
import com.dev.module_market.api.MarketApiService;
import com.dev.module_market.entity.FilterMultiBean;
import com.dev.module_market.entity.StarterListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketViewModel extends BaseViewModel {
    /**
     * Bindable share and collect state for the view; none of the request methods in this class
     * read or write these four fields.
     */
    public ObservableField<Integer> shareImg = new ObservableField<>();
    public ObservableField<Integer> collectImg = new ObservableField<>();
    public ObservableField<Boolean> isShare = new ObservableField<>();
    public ObservableField<Boolean> isCollect = new ObservableField<>();

    public MarketViewModel(Application application) {
        super(application);
    }

    /**
     * Pages through starter entries with a fixed page size of 20, so page N covers items from
     * (N-1)*20 or N*20 onward depending on whether the server counts pageNo from 1 or 0.
     */
    public MutableLiveData<List<StarterListBean>> getStarterList(int page){
        MutableLiveData<List<StarterListBean>>  result = new MutableLiveData<>();
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo",page);
        map.put("pageSize", 20);
        addSubscribe(AppNetworkApi.getInstance().getApiService(MarketApiService.class)
                .getStarterList(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result::setValue,this::getFailure));
        return result;
    }

    public MutableLiveData<List<CollectionBean>> getConsignmentList(int page, String orderType, List<String> artIds){
        MutableLiveData<List<CollectionBean>>  result = new MutableLiveData<>();
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo",page);
        map.put("pageSize", 20);
        // An empty orderType is sent as the integer 0, while any other value goes as the caller's
        // string, so "" becomes 0 and "2" stays "2".
        map.put("orderType", XStringUtils.isEmpty(orderType) ? 0 : orderType);
        // Both a null and an empty artIds list leave the artsIds key out entirely, so the server
        // receives no id filter rather than an empty one.
        if(artIds != null && artIds.size() > 0){
            map.put("artsIds",artIds);
        }
        addSubscribe(AppNetworkApi.getInstance().getApiService(MarketApiService.class)
                .getConsignmentList(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result::setValue,this::getFailure));
        return result;
    }


    /**
     * Same consignment endpoint as getConsignmentList, but its filter comes from a label entity.
     * checked must be non-null because it is dereferenced without a check.
     */
    public MutableLiveData<List<CollectionBean>> getConsignmentList2(int page, String orderType, MLabelEntity checked){
        MutableLiveData<List<CollectionBean>> result = new MutableLiveData<>();
        Map<String,Object> map = new HashMap<>();
        map.put("pageNo",page);
        map.put("pageSize", 20);
        map.put("orderType", XStringUtils.isEmpty(orderType) ? 0 : orderType);
        // Unlike getConsignmentList, these three keys are always put, even when a getter returns
        // null or an empty list.
        map.put("artsIds",checked.getArtsIds());
        map.put("artsLabels",checked.getArtsLabels());
        map.put("artsTypes",checked.getArtsTypes());
        addSubscribe(AppNetworkApi.getInstance().getApiService(MarketApiService.class)
                .getConsignmentList(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result::setValue,this::getFailure));
        return result;
    }

    @Deprecated
    public MutableLiveData<FilterMultiBean> getLabelData(){
        MutableLiveData<FilterMultiBean>  result = new MutableLiveData<>();
        Map<String,Object> map = new HashMap<>();
        // Sends an empty body, so the request carries no filter fields.
        addSubscribe(AppNetworkApi.getInstance().getApiService(MarketApiService.class)
                .getLabel(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result::setValue,this::getFailure));
        return result;
    }

    public MutableLiveData<FilterMultiBean> getLabelDataV2(){
        MutableLiveData<FilterMultiBean>  result = new MutableLiveData<>();
        Map<String,Object> map = new HashMap<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(MarketApiService.class)
                .getLabelV2(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result::setValue,this::getFailure));
        return result;
    }

    public MutableLiveData<ConsignmentDetailBean> getConsignmentDetail(String id){
        MutableLiveData<ConsignmentDetailBean>  result = new MutableLiveData<>();
        Map<String,Object> map = new HashMap<>();
        // The detail is looked up by this single id field.
        map.put("id",id);
        addSubscribe(AppNetworkApi.getInstance().getApiService(MarketApiService.class)
                .getConsignmentDetail(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result::setValue,this::getFailure));
        return result;
    }

    /**
     * Starts a resale order through the shared ApiService rather than MarketApiService. The
     * nftArtsDraftId argument is sent under the sellerId key.
     */
    public MutableLiveData<CreateOrderBean> getResaleCreateOrder(String id, String nftArtsDraftId,String validate){
        MutableLiveData<CreateOrderBean> result = new MutableLiveData<>();
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("sellerId",nftArtsDraftId);

        // validate is expected to be a JSON object string; when it is empty, no captcha fields are
        // added and the order request goes out with only id and sellerId.
        if(!XStringUtils.isEmpty(validate)){
            try {
                JSONObject js = new JSONObject(validate);

                // All five values are read before any is put, so if getString throws for any
                // missing key, none of the captcha fields reach the map.
                String captcha_id =  XStringUtils.getStrEmpty(js.getString("captcha_id"));
                String lot_number =  XStringUtils.getStrEmpty(js.getString("lot_number"));
                String pass_token =  XStringUtils.getStrEmpty(js.getString("pass_token"));
                String gen_time =  XStringUtils.getStrEmpty(js.getString("gen_time"));
                String captcha_output =  XStringUtils.getStrEmpty(js.getString("captcha_output"));

                map.put("captcha_id",captcha_id);
                map.put("lot_number",lot_number);
                map.put("pass_token",pass_token);
                map.put("gen_time",gen_time);
                map.put("captcha_output",captcha_output);
            } catch (JSONException e) {
                // A parse failure is only logged, and the request below is still sent without
                // captcha fields.
                e.printStackTrace();
            }

        }

        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getResaleCreateOrder(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result::setValue,this::getFailure));
        return result;
    }

    /**
     * Takes no request body; the tab list comes back exactly as the server returns it.
     */
    public MutableLiveData<List<WalletBottomTabBean>> listTabs(){
        MutableLiveData<List<WalletBottomTabBean>> result = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(MarketApiService.class)
                .listTabs()
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result::setValue,this::getFailure));
        return result;
    }

    public MutableLiveData<List<TreeMapDataBean>> listFilters(int type){
        MutableLiveData<List<TreeMapDataBean>> result = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        // type chooses which filter tree the server returns and is sent as an integer.
        map.put("type", type);

        addSubscribe(AppNetworkApi.getInstance().getApiService(MarketApiService.class)
                .listFilters(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(result::setValue,this::getFailure));
        return result;
    }
}
