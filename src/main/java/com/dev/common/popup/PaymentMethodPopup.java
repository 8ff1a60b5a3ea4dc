/*
 * Bottom sheet that shows an amount and lets the user pick one payment method from a list returned
 * by the server. The constructors only store their arguments. onCreate binds the views, builds the
 * PayAdapter and then requests the method list, choosing the endpoint from paymentItemType. The
 * response fills the adapter and preselects its first entry, and item clicks then move the
 * selection and keep payType in step with it. Each request goes into a lazily created
 * CompositeDisposable that onDestroy clears, so a response that arrives after teardown is not
 * delivered.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.OnPaymentMethodListener;
import com.dev.common.R;
import com.dev.common.adapter.PayAdapter;
import com.dev.common.api.ApiService;
import com.dev.common.base.XSchedulers;
import com.dev.common.entity.BaseResponse;
import com.dev.common.entity.PaymentBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.http.XException;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XUtils;
import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentMethodPopup extends BottomPopupView implements View.OnClickListener, Consumer<Disposable> {
    private int paymentItemType;//支付方式
    private int paymentIntentType;
    private Map<String, Object> param;
    private String orderId;//订单编号
    private String sellerId;//卖家id
    private String paymentAmount;//支付金额
    private OnPaymentMethodListener onPaymentMethodListener;
    /**
     * Index of the row currently marked selected. It starts at 0 to match the first entry that
     * getPaymentMethod preselects. It must stay a valid index into the adapter list, because the
     * click handler deselects the row at this index.
     */
    private int selectedPosition = 0;
    private RecyclerView recyclerView;
    private PayAdapter payAdapter;
    /**
     * Pay type of the selected entry. It stays null until the list loads with at least one item or
     * the user taps a row.
     */
    private String payType;
    /**
     * Created on the first addSubscribe and holds every request this popup starts.
     */
    private CompositeDisposable mCompositeDisposable;

    public PaymentMethodPopup(Context context) {
        super(context);
    }

    /**
     * 付款弹窗
     *
     * @param context             上下文
     * @param paymentItemType     支付方式
     * @param paymentIntentType   支付意图类型
     * @param orderId             订单编号
     * @param paymentAmount       支付金额
     * @param onPaymentMethodListener 付款结果监听
     */
    public PaymentMethodPopup(Context context, int paymentItemType, int paymentIntentType, String orderId, String paymentAmount,OnPaymentMethodListener onPaymentMethodListener) {
        super(context);
        this.paymentItemType = paymentItemType;
        this.paymentIntentType = paymentIntentType;
        this.orderId = orderId;
        this.paymentAmount = paymentAmount;
        this.onPaymentMethodListener = onPaymentMethodListener;
    }

    /**
     * 付款弹窗(转售)
     *
     * @param context             上下文
     * @param paymentItemType     支付方式
     * @param paymentIntentType   支付意图类型
     * @param orderId             订单编号
     * @param sellerId            卖家id
     * @param paymentAmount       支付金额
     * @param onPaymentMethodListener 付款结果监听
     */
    public PaymentMethodPopup(Context context, int paymentItemType, int paymentIntentType, String orderId, String sellerId, String paymentAmount,OnPaymentMethodListener onPaymentMethodListener) {
        super(context);
        this.paymentItemType = paymentItemType;
        this.paymentIntentType = paymentIntentType;
        this.orderId = orderId;
        // sellerId is read only by getPaymentMethod when paymentItemType is 2. With the
        // constructors that omit it, it stays null.
        this.sellerId = sellerId;
        this.paymentAmount = paymentAmount;
        this.onPaymentMethodListener = onPaymentMethodListener;
    }

    /**
     * 付款弹窗
     *
     * @param context             上下文
     * @param paymentItemType     支付方式
     * @param paymentIntentType   支付意图类型
     * @param param               参数
     * @param paymentAmount       支付金额
     * @param onPaymentMethodListener 付款结果监听
     */
    public PaymentMethodPopup(Context context, int paymentItemType, int paymentIntentType, Map<String, Object> param, String paymentAmount,OnPaymentMethodListener onPaymentMethodListener) {
        super(context);
        this.paymentItemType = paymentItemType;
        this.paymentIntentType = paymentIntentType;
        this.param = param;
        this.paymentAmount = paymentAmount;
        this.onPaymentMethodListener = onPaymentMethodListener;
    }

    /**
     * 付款弹窗(转售)
     *
     * @param context             上下文
     * @param paymentItemType     支付方式
     * @param paymentIntentType   支付意图类型
     * @param param               参数
     * @param sellerId            卖家id
     * @param paymentAmount       支付金额
     * @param onPaymentMethodListener 付款结果监听
     */
    public PaymentMethodPopup(Context context, int paymentItemType, int paymentIntentType, Map<String, Object> param, String sellerId, String paymentAmount,OnPaymentMethodListener onPaymentMethodListener) {
        super(context);
        this.paymentItemType = paymentItemType;
        this.paymentIntentType = paymentIntentType;
        this.param = param;
        this.sellerId = sellerId;
        this.paymentAmount = paymentAmount;
        this.onPaymentMethodListener = onPaymentMethodListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_payment_method;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        // A RecyclerView lays out no rows without a layout manager, so this is set before the
        // adapter is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        XRecyclerviewUtils.setNoFlicker(recyclerView);

        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        TextView tv_amount = findViewById(R.id.tv_amount);
        tv_amount.setText(XNumberUtils.getCnyPrice(paymentAmount));
        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        // The adapter is created before the request starts, because the result callback calls
        // payAdapter.setList on it.
        initAdapter();
        getPaymentMethod();
    }

    private void initAdapter() {
        payAdapter = new PayAdapter();
        recyclerView.setAdapter(payAdapter);
        // Marks the tapped row selected and, when it differs from the previous row, clears the old
        // mark. Example: with row 0 selected, tapping row 2 marks row 2, unmarks row 0 and moves
        // selectedPosition to 2. Tapping row 2 again only re-marks it. Every tap, repeated or not,
        // logs a "pay" event with type "choice" through UmImpl.
        payAdapter.setOnItemClickListener((adapter, view, position) -> {
            Map<String, Object> objectMapUm = new HashMap<>();
            objectMapUm.put("type", "choice");
            UmImpl.getInstance().onEventObject(getContext(), "pay", objectMapUm);
            payAdapter.getItem(position).setSelected(true);
            payAdapter.notifyItemChanged(position);
            // Taken from the item as is, unlike the initial selection, which passes through
            // XStringUtils.getStrEmpty.
            payType = payAdapter.getItem(position).getPayType();
            if (selectedPosition != position) {
                payAdapter.getItem(selectedPosition).setSelected(false);
                payAdapter.notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
        });
    }

    private void getPaymentMethod() {
        Observable<BaseResponse<List<PaymentBean>>> observable = null;
        // paymentItemType picks the endpoint: 0 and 1 share getPayment, and 2 asks
        // getResalePaymentMethod for sellerId. Any other value leaves observable null, so no
        // request is made, the list stays empty and payType stays null.
        if (paymentItemType == 0 || paymentItemType == 1) {
            observable = AppNetworkApi.getInstance().getApiService(ApiService.class).getPayment();
        } else if (paymentItemType == 2) {
            //转售
            Map<String, Object> map = new HashMap<>();
            map.put("sellerId", sellerId);
            // The seller id travels in a request body that XUtils.getRequestBody builds from the
            // map.
            observable = AppNetworkApi.getInstance().getApiService(ApiService.class).getResalePaymentMethod(XUtils.getRequestBody(map));
        }
        if (observable != null) {
            // XUtils.loading and XSchedulers.getResultData are applied in that order, and the
            // success lambda receives the list payload, as its use of setList and size() shows.
            // Failures go to XException.requestHandle with this popup's context.
            addSubscribe(observable
                    .compose(XUtils.loading(getContext()))
                    .compose(XSchedulers.getResultData())
                    .subscribe(result -> {
                        payAdapter.setList(result);
                        // With an empty list nothing is selected and payType stays null. Otherwise
                        // row 0 is preselected, matching selectedPosition's initial 0, and a
                        // "choice" event is logged just as for a tap.
                        if (result.size() > 0) {
                            Map<String, Object> objectMapUm = new HashMap<>();
                            objectMapUm.put("type", "choice");
                            UmImpl.getInstance().onEventObject(getContext(), "pay", objectMapUm);
                            payAdapter.getItem(0).setSelected(true);
                            payType = XStringUtils.getStrEmpty(payAdapter.getItem(0).getPayType());
                        }
                    }, throwable -> XException.requestHandle(getContext(), throwable)));
        }
    }

    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Creates the container on first use. onDestroy uses clear rather than dispose, so the
     * container stays usable and anything added later still runs.
     */
    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the base class runs its teardown.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {

        } else if (id == R.id.tv_confirm) {

        }
    }

}
