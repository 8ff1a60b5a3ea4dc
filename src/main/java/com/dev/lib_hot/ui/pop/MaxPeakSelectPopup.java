/*
 * A bottom popup, capped at 80% of the screen height, for entering how many units to commit to a
 * chart entry, up to the user's available count. The flow runs from onClick to checkInput, then
 * showPayDialog, whose password popup calls pay, which calls paySuccess. isValid on the project
 * bean decides whether input and confirm are enabled. pay sends the activity id and project id
 * from the row bean with the encrypted password and quantity, then shows the returned value in a
 * success popup. Request subscriptions are kept in a CompositeDisposable.
 */
package com.dev.lib_hot.ui.pop;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.common.R;
import com.dev.common.base.XSchedulers;
import com.dev.common.bean.HotActivityProjectBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.http.XException;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.password.PayPasswordPopup;
import com.dev.common.popup.MaxPeakPaySuccessPopup;
import com.dev.common.util.EditTextUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XEncryptionUtils;
import com.dev.common.util.XPopupManageUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_hot.api.HotApiService;
import com.dev.lib_hot.entity.HotMaxPeakBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public class MaxPeakSelectPopup extends BottomPopupView implements View.OnClickListener, Consumer<Disposable> {
    private ImageView ivClose;
    private TextView tvConfirm, tvName, tvNum, tvInfo;
    private TextView tvAll;
    private EditText etVal;
    private LinearLayout layoutTip;
    /**
     * Can be null, and then the input, the fill-all button and confirm are disabled, and no name
     * or count is shown.
     */
    private HotActivityProjectBean hotActivityProjectBean;
    /**
     * Supplies the activity id and project id sent with the pay request.
     */
    private HotMaxPeakBean hotMaxPeakBean;
    /**
     * Created lazily on the first addSubscribe call.
     */
    private CompositeDisposable mCompositeDisposable;

    public MaxPeakSelectPopup(Context context, HotActivityProjectBean hotActivityProjectBean, HotMaxPeakBean hotMaxPeakBean) {
        super(context);
        this.hotActivityProjectBean = hotActivityProjectBean;
        this.hotMaxPeakBean = hotMaxPeakBean;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_max_peak_select;
    }

    @Override
    protected int getMaxHeight() {
        // Example: a 2000 px tall screen caps the popup at 1600 px. The cast truncates any
        // fraction.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .8f);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ivClose = findViewById(R.id.iv_close);
        etVal = findViewById(R.id.et_val);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvAll = findViewById(R.id.tv_all);
        layoutTip = findViewById(R.id.layout_info);
        tvName = findViewById(R.id.tv_name);
        tvNum = findViewById(R.id.tv_num);
        tvInfo = findViewById(R.id.tv_info);

        tvConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        initSelect();
        // A null bean or one that is not valid disables the controls.
        if (hotActivityProjectBean != null && hotActivityProjectBean.isValid()) {
            updateView(true);
        } else {
            updateView(false);
        }
        updateViewData();
    }

    /**
     * Enables or disables the input, the fill-all button and confirm together, and swaps their
     * background or text colour. The tip layout uses INVISIBLE, not GONE, so it keeps its space in
     * the layout.
     */
    public void updateView(boolean mBuy) {
        etVal.setEnabled(mBuy);
        tvAll.setEnabled(mBuy);
        tvConfirm.setEnabled(mBuy);

        layoutTip.setVisibility(mBuy ? VISIBLE : INVISIBLE);
        if (mBuy) {
            tvConfirm.setBackgroundResource(R.drawable.rectangle_solid_radius5_10);
            tvAll.setTextColor(getContext().getColor(R.color.color_245CE9));
        } else {
            tvConfirm.setBackgroundResource(R.drawable.rectangle_solid_radius5_10_01);
            tvAll.setTextColor(getContext().getColor(R.color.color_D5D4D7));
        }
    }

    public void updateViewData() {
        // The tip text is set only when non-empty, and otherwise the layout's text stays.
        if (hotActivityProjectBean != null && !TextUtils.isEmpty(hotActivityProjectBean.getDoTip())) {
            tvInfo.setText(hotActivityProjectBean.getDoTip());
        }
        // Picks the button label in order: the bean's own button text, then a confirm label if the
        // bean is valid, then a not-eligible label.
        if (hotActivityProjectBean != null && !TextUtils.isEmpty(hotActivityProjectBean.getBtnTxt())) {
            tvConfirm.setText(hotActivityProjectBean.getBtnTxt());
        } else {
            if (hotActivityProjectBean != null && hotActivityProjectBean.isValid()) {
                tvConfirm.setText("确认");
            } else {
                tvConfirm.setText("暂无资格参与");
            }
        }
        // With no bean, the name and count keep whatever the layout defines.
        if (hotActivityProjectBean == null) {
            return;
        }

        tvName.setText(hotActivityProjectBean.getGasName());
        // The count is concatenated to a String so that it matches the %s placeholder.
        String string = String.format("我的数量：总%s个", hotActivityProjectBean.getUserGasNum() + "");
        tvNum.setText(string);
    }


    private void initSelect() {
        // Puts the cursor at the end of the trimmed text, so an empty or blank field is left
        // untouched.
        if (!TextUtils.isEmpty(etVal.getText().toString().trim())) {
            etVal.setSelection(etVal.getText().toString().trim().length());
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ivClose.getId()) {
            dismiss();
        } else if (id == tvConfirm.getId()) {
            checkInput();
        } else if (id == tvAll.getId()) {
            // Fills the field with the full available count. This button is enabled only when the
            // bean is valid, so the bean is non-null here.
            etVal.setText(hotActivityProjectBean.getUserGasNum() + "");
            initSelect();
        }
    }

    /**
     * Empty or non-numeric text makes parseInt throw, which is caught and shows a generic
     * input-error toast. Example with 5 available: "0" is rejected as below 1, "6" is rejected as
     * above the available total, and "3" hides the keyboard and opens the password dialog for 3.
     */
    private void checkInput() {
        String sNum = etVal.getText().toString().trim();
        try {
            int iNum = Integer.parseInt(sNum);
            if (iNum <= 0) {
                XToastUtils.show("输入错误，数量必须大于等于1");
            } else if (iNum > hotActivityProjectBean.getUserGasNum()) {
                XToastUtils.show("输入错误，数量不能大于可用总数");
            } else {
                EditTextUtils.hideKeyboard(getContext(), etVal);
                showPayDialog(iNum);
            }
        } catch (Exception e) {
            XToastUtils.show("输入错误");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * clear disposes every subscription added through addSubscribe and leaves the container usable
     * for later ones.
     */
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

    private void showPayDialog(int number) {
        // A user with no pay password gets the reset prompt instead of the password dialog.
        if (!UserInfoUtils.isSetPayPassword()) {
            XPopupManageUtils.getResetPayPopup(getContext());
            return;
        }
        new XPopup.Builder(getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new PayPasswordPopup(getContext(), new PayPasswordPopup.OnPayPasswordClickListener() {
                    @Override
                    public void inputFinish(String pass) {
                        pay(number, pass);
                        dismiss();
                    }

                    @Override
                    public void forgetPwd() {
                        XPopupManageUtils.getResetPayPopup(getContext());
                    }
                })).show();
    }


    public void pay(int num, String password) {
        // Holds exactly five entries. The password is RSA-encrypted first and passed through
        // getStrEmpty.
        Map<String, Object> map = new ArrayMap<>(5);
        map.put("hotActivityId", hotMaxPeakBean.getActivityId());
        map.put("hotActivityProjectId", hotMaxPeakBean.getId());
        map.put("password", XStringUtils.getStrEmpty(XEncryptionUtils.encryptRSA2String(password)));
        map.put("userId", UserInfoUtils.getUsrId());
        map.put("num", num);
        // The loading transformer wraps the request with a progress indicator. getResultData
        // unwraps the server result to the string that paySuccess shows. Errors go to
        // XException.requestHandle, and the popup stays open.
        Disposable disposable = AppNetworkApi.getInstance().getApiService(HotApiService.class)
                .doHotActivity(map)
                .compose(XUtils.loading(getContext()))
                .compose(XSchedulers.getResultData())
                .subscribe(s -> {
                    dismiss();
                    paySuccess(s);
                }, throwable -> {
                    XException.requestHandle(getContext(), throwable);
                });
        // Storing the disposable lets accept dispose it later.
        addSubscribe(disposable);
    }

    private void paySuccess(String value) {
        // The returned value is appended to the heat label, so "10" gives "热度值+10". The success
        // popup can be closed neither by Back nor by an outside touch.
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new MaxPeakPaySuccessPopup(getContext(), "打榜成功", "热度值+" + value, 1, () -> {

                })).show();
    }
}
