/*
 * Shows a centred dialog for entering a redemption code. Confirming checks that the trimmed code
 * is not empty. It then posts the code with the current user id to exchangeByCode on the io
 * scheduler and handles the reply on the main thread. The server's message is always toasted, and
 * the dialog closes only when the reply data is true. The request subscription is kept in a
 * CompositeDisposable that is cleared on dismiss.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.dev.common.R;
import com.dev.common.api.ApiService;
import com.dev.common.entity.BaseResponse;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class YaoQingPopup extends CenterPopupView implements View.OnClickListener, Consumer<Disposable> {
    private ImageView tv_cancel;
    private TextView tvOk;
    private EditText editText;


    private CompositeDisposable mCompositeDisposable;

    public interface OnClickOk{
        void onclick(String type);
    }

    public YaoQingPopup(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_cancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_btn);
        // Source of the code sent to the server; read only when the confirm button is tapped.
        editText = findViewById(R.id.et_code);
        tv_cancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_app_yaoqing;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_btn) {
            // Trimming makes a whitespace-only entry count as empty; for example "  " becomes ""
            // and shows the empty-code toast without any request.
            String s = editText.getText().toString().trim();
            if(TextUtils.isEmpty(s)) {
                XToastUtils.show("兑换码不能为空");
                return;
            }
            checkCode(s);
        }
    }

    private void checkCode(String code) {
        Map<String,String> map = new HashMap<>();
        // The request body carries exactly two keys: the code and the stored user id.
        map.put("code",code);
        map.put("userId", UserInfoUtils.getUsrId());
        addSubscribe(AppNetworkApi.getInstance()
                .getApiService(ApiService.class)
                .exchangeByCode(XUtils.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<Boolean>>() {
                    @Override
                    public void accept(BaseResponse<Boolean> response) throws Throwable {
                        XToastUtils.show(response.getMsg());
                        // A false result leaves the dialog open so the user can correct the code;
                        // the message was already shown either way.
                        if(response.getData()) {
                            dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Network or parsing failures show only the throwable's message, and the
                        // dialog stays open.
                        XToastUtils.show(throwable.getMessage());
                    }
                }));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Disposes a request still in flight, so its toast or dismiss does not run after the
        // dialog has closed.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    protected int getMaxWidth() {
        // With no maxWidth configured (0), the dialog takes 80% of the screen width; for example,
        // a 1080 px screen gives 864 px.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getScreenWidth(getContext()) * 0.8f) : popupInfo.maxWidth;
    }

    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
    /**
     * 保存订阅后的监听
     */
    public void addSubscribe(Disposable disposable) {
        // Lazily created on the first subscription.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

}
