/*
 * Bottom sheet where the user enters a resale price. onCreate binds the views, shows the
 * first-sale price and any custom title or button text, and then fetches the resale notice. That
 * response supplies the maximum price and the service rate and fills the fee and notice texts.
 * Only then does it wire the price field to the income view through EditTextUtils. Confirm checks
 * the entered text against zero and against the fetched maximum, then hands the raw text to the
 * listener. All requests share a CompositeDisposable that onDestroy clears.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dev.common.OnResaleResultListener;
import com.dev.common.R;
import com.dev.common.api.ApiService;
import com.dev.common.base.XSchedulers;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.http.XException;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.EditTextUtils;
import com.dev.common.util.XEditTextHelp;
import com.dev.common.util.XSpannedUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;

public class ResalePopup extends BottomPopupView implements Consumer<Disposable>, View.OnClickListener {
    private ImageView iv_close;
    private TextView tv_confirm, tv_serviceCharge, tv_notice, tv_incomePrice;
    private EditText et_conPrice;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Empty until getResaleNotice succeeds. The confirm check compares against whatever value this
     * holds at the moment of the tap.
     */
    private String maxResaleLimit = "";
    /**
     * Rate from the notice response. It is shown as a percentage and passed to EditTextUtils
     * together with tv_incomePrice.
     */
    private String serviceRate = "";
    private String curPrice;
    private String title;
    private String confirm;
    private OnResaleResultListener listener;

    public ResalePopup(Context context) {
        super(context);
    }

    /**
     * 转售页面
     *
     * @param context  上下文
     * @param curPrice 价格
     * @param listener 转售结果监听
     */
    public ResalePopup(Context context, String curPrice, OnResaleResultListener listener) {
        super(context);
        this.curPrice = curPrice;
        this.listener = listener;
    }

    /**
     * 转售页面
     *
     * @param context  上下文
     * @param curPrice 价格
     * @param listener 转售结果监听
     */
    public ResalePopup(Context context, String curPrice,String title,String confirm, OnResaleResultListener listener) {
        super(context);
        this.curPrice = curPrice;
        this.title = title;
        this.confirm = confirm;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_resale;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of screen height. On a 2000 px screen that is (int)(2000 * 0.85f)
        // = 1700 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.85f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        iv_close = findViewById(R.id.iv_close);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_confirm = findViewById(R.id.tv_confirm);
        // The custom title and button text replace the layout's text only when non-empty.
        // Otherwise the layout defaults stay.
        if (!XStringUtils.isEmpty(title)){
            tv_title.setText(title);
        }
        if (!XStringUtils.isEmpty(confirm)){
            tv_confirm.setText(confirm);
        }
        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_serviceCharge = findViewById(R.id.tv_serviceCharge);
        tv_notice = findViewById(R.id.tv_notice);
        tv_incomePrice = findViewById(R.id.tv_incomePrice);
        // Placeholder that remains until the notice loads and the price field is wired to the
        // income view.
        tv_incomePrice.setText("¥--");
        TextView tv_curPrice = findViewById(R.id.tv_curPrice);
        // A curPrice of exactly "-" is shown as is after the ¥ sign ("首发价: ¥-"). Any other value
        // is formatted by XNumberUtils.getCnyPrice.
        if (XStringUtils.isEquals(curPrice, "-")) {
            tv_curPrice.setText("首发价: ¥" + curPrice);
        } else {
            tv_curPrice.setText("首发价: " + XNumberUtils.getCnyPrice(curPrice));
        }

        et_conPrice = findViewById(R.id.et_conPrice);
        CharSequence hint = XSpannedUtils.setSpannableHint("请输入寄售价", 10, 0, getContext().getColor(R.color.color_8B97A1));
        et_conPrice.setHint(hint);
        XEditTextHelp.isInputEmpty(tv_confirm, et_conPrice);

        getResaleNotice();
    }

    private void getResaleNotice() {
        // The notice request carries a body built from an empty map.
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getResaleNotice(XUtils.getRequestBody(new HashMap<>()))
                .compose(XUtils.loading(getContext()))
                .compose(XSchedulers.getResultData())
                .subscribe(result -> {
                    maxResaleLimit = XStringUtils.getStrEmpty(result.getMaxResaleLimit());
                    serviceRate = XStringUtils.getStrEmpty(result.getResaleFee());
                    tv_serviceCharge.setText("每单收入抽取" + XNumberUtils.getStringPercentage(serviceRate) + "系统服务费");
                    tv_notice.setText(XStringUtils.getStrEmpty(result.getResaleNotice()).replaceAll("#", "\n"));

                    // This is the only call that hands tv_incomePrice to the price field. If the
                    // notice request fails, the income view keeps its "¥--" placeholder.
                    EditTextUtils.setEditText(et_conPrice, 9, tv_incomePrice, serviceRate);
                }, throwable -> XException.requestHandle(getContext(), throwable)));
    }

    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        // Here the base teardown runs first, and pending requests are cancelled after it.
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            // Hides the soft keyboard through the close icon's view before dismissing.
            KeyboardUtils.hideSoftInput(iv_close);
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // The checks run in order and stop at the first failure, each with its own toast. They
            // are: empty text, then not passing isCompareSize against "0", then passing
            // isCompareSize against maxResaleLimit.
            if (XStringUtils.isEmpty(et_conPrice.getText().toString())) {
                XToastUtils.show(getContext().getString(R.string.resale_price_cannot_empty));
                return;
            }

            if (!XNumberUtils.isCompareSize(et_conPrice.getText().toString(), "0")) {
                XToastUtils.show(getContext().getString(R.string.resale_price_must_greater_than_zero));
                return;
            }

            if (XNumberUtils.isCompareSize(et_conPrice.getText().toString(), maxResaleLimit)) {
                // The limit is inserted into the localized message with String.format.
                XToastUtils.show(String.format(getContext().getString(R.string.resale_price_exceeds_maximum_limit), maxResaleLimit));
                return;
            }
            KeyboardUtils.hideSoftInput(tv_confirm);
            // The listener gets the raw entered text. The popup does not dismiss itself, so
            // closing it is left to the listener.
            listener.onResult(et_conPrice.getText().toString());
        }
    }
}
