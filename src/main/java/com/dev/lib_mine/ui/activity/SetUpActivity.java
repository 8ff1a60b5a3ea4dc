/*
 * Builds the settings screen from the rows that MineUtils.getSetupDataList returns, then sends
 * each tap, chosen by view type and row id, to a popup, a route or an account action. Several
 * flows write back into a row later. selectPosition records the last tapped row, and asynchronous
 * results (nickname, WeChat binding, avatar upload, bank-card events) edit that row's end title or
 * head URL and then call notifyItemChanged. onResume recomputes the cache-size row and remembers
 * its index in cachePosition; deleteCache uses that index after it clears caches on a pool thread.
 * Event-bus observers update the real-name and bank-card rows when other screens post.
 */
package com.dev.lib_mine.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dev.common.IDataBindingListener;
import com.dev.common.ImageCompressEngine;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.manager.CacheDataManager;
import com.dev.common.library.manager.ThreadPoolManager;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.popup.AppUpdatePopup;
import com.dev.common.popup.CustomPopup;
import com.dev.common.popup.CustomerServicePopup;
import com.dev.common.util.GlideEngine;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XPopupManageUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.BR;
import com.dev.lib_mine.R;
import com.dev.lib_mine.adapter.SetUpMultiAdapter;
import com.dev.lib_mine.databinding.ActivitySetUpBinding;
import com.dev.lib_mine.entity.SetupMultiEntity;
import com.dev.lib_mine.popup.ChangeLoginPwdPopup;
import com.dev.lib_mine.popup.ChangeNicknamePopup;
import com.dev.lib_mine.popup.ChangePhonePopup;
import com.dev.lib_mine.popup.LogoutPopup;
import com.dev.lib_mine.popup.ResetLoginPwdPopup;
import com.dev.lib_mine.popup.UnbindBankCardPopup;
import com.dev.lib_mine.util.MineUtils;
import com.dev.lib_mine.vm.SetUpViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Route(path = "/lib_mine/SetUpActivity")
public class SetUpActivity extends BaseActivity<ActivitySetUpBinding, SetUpViewModel> implements IDataBindingListener {
    private static final String TAG = "SetUpActivity";
    private SetUpMultiAdapter setUpMultiAdapter;
    /**
     * Adapter index of the last tapped row, from either an item click or a child click. Async
     * callbacks write to whatever row this holds when they fire, so it must still point at the row
     * that started the flow.
     */
    private int selectPosition;
    /**
     * Refreshed from the installed version name just before each update check.
     */
    private String currentVersion;
    /**
     * Index of the cache-size row. It stays -1 until onResume finds the row, and deleteCache only
     * refreshes the row when the value is greater than 0.
     */
    private int cachePosition = -1;
    /**
     * Index of the real-name row (id 7). It is set when that row is tapped and searched again by
     * the authentication event before use.
     */
    private int pos;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initData() {
        binding.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        XRecyclerviewUtils.setNoFlicker(binding.recyclerView);
        // The adapter must exist before getData, because getData calls setList on it.
        initAdapter();
        getData();
    }

    private void getData() {
        List<SetupMultiEntity> setupDataList = MineUtils.getSetupDataList();
        setUpMultiAdapter.setList(setupDataList);
    }

    private void initAdapter() {
        setUpMultiAdapter = new SetUpMultiAdapter();
        binding.recyclerView.setAdapter(setUpMultiAdapter);
        setUpMultiAdapter.addChildClickViewIds(R.id.iv_avatar);
        // Child clicks react only to the avatar image in view type 1 rows. That tap starts the
        // chain of permission, image pick, upload and head update.
        setUpMultiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectPosition = position;
            if (setUpMultiAdapter.getItemViewType(position) == 1) {
                if (view.getId() == R.id.iv_avatar) {
                    changeAvatar();
                }
            }
        });
        // Item clicks act on view type 3 by the data bean's id, and on view type 4 by calling
        // XUtils.logoff. Ids 6 and unlisted ids do nothing. Example: tapping the type 3 row whose
        // bean id is 9 runs versionUpdate.
        setUpMultiAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectPosition = position;
            if (setUpMultiAdapter.getItemViewType(position) == 3) {
                if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 1) {
                    changeNickname();
                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 3) {
                    changePhoneNumber();
                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 4) {
                    changeLoginPwd();
                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 5) {
                    XPopupManageUtils.getResetPayPopup(this);
                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 6) {

                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 7) {
                    // Routes to authentication only while the user is not yet verified; otherwise
                    // it shows the real_name toast. The row label changes later, through the
                    // mine_authentication event.
                    pos = position;
                    if (!UserInfoUtils.isRealName()) {
                        ARouter.getInstance().build("/lib_mine/AuthenticationActivity")
                                .navigation();
                    } else {
                        XToastUtils.show(getString(com.dev.common.R.string.real_name));
                    }

                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 8) {
                    bindWeChat();
                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 9) {
                    versionUpdate();
                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 10) {
                    customerService();
                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 11) {
                    deleteCache();
                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 12) {
                    // Ids 12 and 13 open fixed pages in WebViewActivity through the webUrl extra.
                    ARouter.getInstance()
                            .build("/lib_mine/WebViewActivity")
                            .withString("webUrl", "https://h5.app.example/agreement")
                            .navigation();
                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 13) {
                    ARouter.getInstance()
                            .build("/lib_mine/WebViewActivity")
                            .withString("webUrl", "https://h5.app.example/privicy")
                            .navigation();
                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 14) {
                    logout();
                } else if (setUpMultiAdapter.getItem(position).getDataBean().getId() == 15) {
                    // Id 15 decides by the stored bank card. An empty value opens the bind popup
                    // from XPopupManageUtils; a stored card opens the unbind popup.
                    if (XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
                        XPopupManageUtils.getBindBankCard(this);
                    } else {
                        unbindBankCard();
                    }
                }
            } else if (setUpMultiAdapter.getItemViewType(position) == 4) {
                XUtils.logoff(this);
            }
        });
    }

    private void unbindBankCard() {
        // Closes only from inside: back presses and outside touches are ignored, and the soft
        // keyboard opens on show.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .asCustom(new UnbindBankCardPopup(this))
                .show();
    }

    private void logout() {
        // The logout and customer-service popups both slide in from the bottom and ignore back
        // presses and outside touches.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new LogoutPopup(this))
                .show();
    }

    private void customerService() {
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new CustomerServicePopup(this))
                .show();
    }

    private void bindWeChat() {
        // Branches on the stored binding flag. When bound, confirming removes the auth through
        // UmImpl and calls the unbind API; its result stores "0" under bindWeixin and labels the
        // selected row to_bind.
        if (UserInfoUtils.isBindingWeChat()) {
            new XPopup.Builder(this)
                    .asCustom(new CustomPopup(this,
                            getString(com.dev.common.R.string.whether_unbind_wechat),
                            getString(com.dev.common.R.string.cancel),
                            getString(com.dev.common.R.string.confirm),
                            () -> {
                                UmImpl.getInstance().umDeleteWeChatAuth(this);
                                viewModel.getUnBindingWechat().observe(this, bean -> {
                                    UserInfoUtils.enCodeString("bindWeixin", "0");
                                    setUpMultiAdapter.getItem(selectPosition).getDataBean().setEndTitle(getString(com.dev.common.R.string.to_bind));
                                    setUpMultiAdapter.notifyItemChanged(selectPosition);
                                });
                            }))
                    .show();
        } else {
            // When not bound, umLogin returns a map whose openid, passed through getStrEmpty, goes
            // to the bind API. The result stores "1" under bindWeixin and labels the selected row
            // bound.
            UmImpl.getInstance().umLogin(this, map -> {
                String openid = XStringUtils.getStrEmpty(map.get("openid"));
                viewModel.getBindingWechat(openid).observe(this, bean -> {
                    UserInfoUtils.enCodeString("bindWeixin", "1");
                    setUpMultiAdapter.getItem(selectPosition).getDataBean().setEndTitle(getString(com.dev.common.R.string.bound));
                    setUpMultiAdapter.notifyItemChanged(selectPosition);
                });
            });

        }
    }

    private void versionUpdate() {
        currentVersion = XStringUtils.getVersionName(this);
        viewModel.getNewVersion().observe(this, bean -> {
            // Only a compare result of exactly 1 opens the AppUpdatePopup, which back presses and
            // outside touches cannot close. Any other result shows already_latest_version.
            if (XStringUtils.getCompareVersion(bean.getVsVersion(), currentVersion) == 1) {
                new XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new AppUpdatePopup(this, bean))
                        .show();
            } else {
                XToastUtils.show(getString(com.dev.common.R.string.already_latest_version));
            }
        });
    }


    @Override
    protected void initViewObservable() {
        // Authentication event: scans every row for view type 3 with id 7, keeps the last match in
        // pos, and sets a fixed label on that row. If no row matches, pos keeps the value it had
        // before.
        LiveEventBus
                .get("mine_authentication", String.class)
                .observe(this, s -> {
                    for (int i = 0; i < setUpMultiAdapter.getData().size(); i++) {
                        if (setUpMultiAdapter.getData().get(i).getItemType() == 3
                                && setUpMultiAdapter.getData().get(i).getDataBean().getId() == 7) {
                            pos = i;
                        }
                    }
                    setUpMultiAdapter.getData().get(pos).getDataBean().setEndTitle("已实名");
                    setUpMultiAdapter.notifyItemChanged(pos);
                    Log.e(TAG, "onChanged: 实名更新");
                });
        // Bank-card event: relabels the row at selectPosition with the posted string, or with a
        // fixed default label when the string is empty. It counts on selectPosition still pointing
        // at the bank-card row that was tapped.
        LiveEventBus.get("update_bind_bank_card", String.class).observe(this, s -> {
            setUpMultiAdapter.getData().get(selectPosition).getDataBean().setEndTitle(XStringUtils.isEmpty(s) ? "绑定银行卡" : s);
            setUpMultiAdapter.notifyItemChanged(selectPosition);
            Log.e(TAG, "onChanged: 银行卡更新");
        });

    }

    @Override
    public void onClick(View v) {
        // The back id comes from the common module's R, unlike the other ids in this screen.
        if (v.getId() == com.dev.common.R.id.iv_back) {
            finish();
        }
    }

    private void changeLoginPwd() {
        // Passes resetLoginPwd to the popup as a callback; the popup decides when to open the
        // reset flow.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoOpenSoftInput(true)
                .asCustom(new ChangeLoginPwdPopup(this, viewModel, this::resetLoginPwd))
                .show();
    }

    private void resetLoginPwd() {
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoOpenSoftInput(true)
                .asCustom(new ResetLoginPwdPopup(this, viewModel))
                .show();
    }

    private void changePhoneNumber() {
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoOpenSoftInput(true)
                .asCustom(new ChangePhonePopup(this, viewModel))
                .show();
    }

    private void changeNickname() {
        // Fills the popup with the stored nickname. The text its callback returns becomes the
        // selected row's end title.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoOpenSoftInput(true)
                .asCustom(new ChangeNicknamePopup(this, UserInfoUtils.getUsrNickname(), viewModel, s -> {
                    setUpMultiAdapter.getItem(selectPosition).getDataBean().setEndTitle(s);
                    setUpMultiAdapter.notifyItemChanged(selectPosition);
                }))
                .show();
    }


    private void changeAvatar() {
        // Camera and both storage permissions must all be granted before the picker opens. If any
        // is denied, a toast is shown and nothing is picked.
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        PermissionX.init(this)
                .permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        selectImage();
                    } else {
                        XToastUtils.show("请前往应用管理中打开相关权限");
                    }
                });

    }

    private void selectImage() {
        // Image-only gallery picker with selection mode 1, a camera entry, an original-image
        // toggle, the Glide engine and ImageCompressEngine.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(1)
                .isDisplayCamera(true)
                .isOriginalControl(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            String path;
                            // Example: an image that is cut but not compressed uploads its cut
                            // path, while one that is both cut and compressed falls to the next
                            // branch and uploads its compressed path.
                            if (media.isCut() && !media.isCompressed()) {
                                // 裁剪过
                                path = media.getCutPath();
                            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = media.getCompressPath();
                            } else {
                                // 原图
                                path = media.getRealPath();
                            }
                            // An empty path returns from the whole callback, so later results are
                            // not uploaded. Each non-empty path starts its own upload.
                            if (XStringUtils.isEmpty(path)) return;
                            upLoad(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                        XToastUtils.show(getString(com.dev.common.R.string.cancel_selection));
                    }
                });
    }

    private void upLoad(String path) {
        // Sends the file as the multipart part named "file" under its own file name. The upload
        // result's usrIconurl then goes to updateHead.
        RequestBody imgBody = RequestBody.create(new File(path), MediaType.parse("multipart/form-data"));
        MultipartBody.Part submitFile = MultipartBody.Part.createFormData("file", new File(path).getName(), imgBody);
        viewModel.getUploadFile(submitFile).observe(this, bean -> {
            String headUrl = bean.getUsrIconurl();
            updateHead(headUrl);
        });
    }

    private void updateHead(String headUrl) {
        // Runs after the server accepts the new head URL. The selected row shows the URL built by
        // getOssUrl, while the raw URL is stored as headPortrait and posted on mine_header_image
        // for other screens.
        viewModel.getUploadHead(headUrl).observe(this, bean -> {
            setUpMultiAdapter.getItem(selectPosition).getHeadBean().setHeadUrl(XUtils.getOssUrl(headUrl));
            setUpMultiAdapter.notifyItemChanged(selectPosition);
            UserInfoUtils.enCodeString("headPortrait", headUrl);
            LiveEventBus.get("mine_header_image").post(headUrl);
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the cache size is recomputed each time the screen comes back.
        // Rows without a data bean are skipped before their id is read.
        for (int i = 0; i < setUpMultiAdapter.getData().size(); i++) {
            if (setUpMultiAdapter.getData().get(i).getDataBean() != null
                    && setUpMultiAdapter.getData().get(i).getDataBean().getId() == 11) {
                cachePosition = i;
                setUpMultiAdapter.getData().get(i).getDataBean().setEndTitle(CacheDataManager.getTotalCacheSize(this));
                setUpMultiAdapter.notifyItemChanged(i);
            }
        }
    }

    private void deleteCache() {
        //清除图片内存缓存
        Glide.get(this).clearMemory();
        ThreadPoolManager.getInstance().execute(() -> {
            //清除图片磁盘缓存
            CacheDataManager.clearAllCache(SetUpActivity.this);
            Glide.get(SetUpActivity.this).clearDiskCache();
            // post returns to the UI thread before the adapter is touched. The size is computed
            // again after clearing, and no row changes while cachePosition is still -1 or 0.
            post(() -> {
                if (cachePosition > 0) {
                    setUpMultiAdapter.getData().get(cachePosition).getDataBean().setEndTitle(CacheDataManager.getTotalCacheSize(SetUpActivity.this));
                    setUpMultiAdapter.notifyItemChanged(cachePosition);
                }
            });
        });
    }

}
