/*
 * Bottom popup that edits the user's nickname. onCreate prefills the field with the nickname
 * passed in, shows a length counter out of 10 and puts the cursor at the end. Confirm rejects an
 * empty entry and otherwise sends the new name through the view model. The returned name is then
 * stored locally, broadcast on the mine_change_nickname event and passed to the listener, and the
 * popup closes.
 */
package com.dev.lib_mine.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.dev.common.entity.UserInfoBean;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.EditTextUtils;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.vm.SetUpViewModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * @description :修改昵称弹窗
 */
public class ChangeNicknamePopup extends BottomPopupView implements View.OnClickListener {
    private EditText et_nickname;
    /**
     * Must be non-null, because onCreate reads its length. The one-argument constructor leaves it
     * null and the three-argument constructor leaves viewModel null, so confirm needs the
     * four-argument constructor.
     */
    private String nickname;
    private SetUpViewModel viewModel;
    private OnChangeNicknameListener listener;

    public ChangeNicknamePopup(@NonNull Context context) {
        super(context);
    }

    public ChangeNicknamePopup(@NonNull Context context, String nickname, OnChangeNicknameListener listener) {
        super(context);
        this.nickname = nickname;
        this.listener = listener;
    }

    public ChangeNicknamePopup(@NonNull Context context, String nickname, SetUpViewModel viewModel, OnChangeNicknameListener listener) {
        super(context);
        this.nickname = nickname;
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 63% of the screen height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .63f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        et_nickname = (EditText) findViewById(R.id.et_nickname);
        TextView tvCount = (TextView) findViewById(R.id.tv_count);
        TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        ivClose.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        et_nickname.setText(nickname);
        // The counter starts from the passed nickname: "Tom" shows 3/10 with the cursor after the
        // third character. EditTextUtils.getCount then keeps the counter updated with a limit of
        // 10.
        tvCount.setText(nickname.length() + "/10");
        et_nickname.setSelection(nickname.length());
        EditTextUtils.getCount(et_nickname, tvCount, 10);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_change_nickname;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {//关闭
            dismiss();
        } else if (id == R.id.tv_confirm) {
            if (XStringUtils.isEmpty(et_nickname.getText().toString())) {
                XToastUtils.show("请输入昵称");
                return;
            }
            viewModel.getChangeNickName(et_nickname.getText().toString()).observe(this, new Observer<UserInfoBean>() {
                @Override
                public void onChanged(UserInfoBean bean) {
                    // The stored, broadcast and returned name all come from the server reply, not
                    // from the typed text.
                    UserInfoUtils.enCodeString("usrNickname",bean.getUsrNickname());
                    LiveEventUtils.post("mine_change_nickname",bean.getUsrNickname());
                    listener.onResult(bean.getUsrNickname());
                    dismiss();
                }
            });
        }
    }


    public interface OnChangeNicknameListener {
        void onResult(String nickName);
    }
}
