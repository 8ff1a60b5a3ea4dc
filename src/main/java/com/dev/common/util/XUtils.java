/*
 * A set of static helpers: reading asset text, building share links and full OSS URLs, clearing
 * stored user keys on logoff and routing to login, signing request maps, turning comma-separated
 * id lists into strings and back, building JSON request bodies, clipboard copy with a toast,
 * RxJava thread-switching transformers, rendering a View to a Bitmap, and masking card and phone
 * numbers. Most helpers are pure string work. logoff touches the XMMKVUtils store, and loading
 * shows and dismisses the LoadingDialog.
 */
package com.dev.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncryptUtils;
import com.dev.common.entity.CollectionNumberBean;
import com.dev.common.library.loading.LoadingDialog;
import com.dev.common.library.utils.XMMKVUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class XUtils {
    /**
     * 加载本地asset中的JSON文件
     */
    public static String getJson(Context context, String fileName) {
        // readLine drops line terminators, so the lines are joined with no separators. On an
        // IOException the text read so far is returned, which may be empty.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // try-with-resources closes the reader and the asset stream even when reading fails.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    //获取指定的字体
    public static Typeface getTextViewFont() {
        return Typeface.createFromAsset(AppGlobal.getApplication().getAssets(), "font/ph.otf");
    }

    //分享:个人码可单独替换
    public static String replacePath(int type, String collectionId, String userCode) {
        // Any type other than 1 or 2 returns the empty string.
        String shareUrl = "";
        //微信好友||微信朋友圈
        //1=好友2=朋友圈
        if (type == 1) {
            shareUrl = "https://h5.app.example" + "/?id=" + collectionId + "&code=" + userCode + "&utm_source=wechat&utm_mdium=chat";
        } else if (type == 2) {
            shareUrl = "https://h5.app.example" + "/?id=" + collectionId + "&code=" + userCode + "&utm_source=wechat&utm_mdium=moment";
        }
        return shareUrl;
    }

    //分享：Id可替换
    public static String replacePath2(int type, String collectionId) {
        String shareUrl = "";
        //微信好友||微信朋友圈
        //1=好友2=朋友圈
        if (type == 1) {
            // The literal token "item-id" is replaced by collectionId, which makes it the path
            // segment. Example: "42" gives host + "/42?utm_source=wechat&utm_mdium=chat". A null
            // collectionId makes String.replace throw.
            shareUrl = "https://h5.app.example" + "/" + "item-id?utm_source=wechat&utm_mdium=chat".replace("item-id", collectionId);
        } else if (type == 2) {
            shareUrl = "https://h5.app.example" + "/" + "item-id?utm_source=wechat&utm_mdium=moment".replace("item-id", collectionId);
        }
        return shareUrl;
    }

    public static String getShareQrCodeUrl(String orgUrl) {
        String url = orgUrl;
        // The separator depends on whether a query already exists. "p?x=1" becomes "p?x=1&code=U"
        // and "p" becomes "p?code=U". A null or empty URL comes back unchanged.
        if (!XStringUtils.isEmpty(orgUrl)) {
            if (orgUrl.contains("?")) {
                url += "&code=" + UserInfoUtils.getUsrCode();
            } else {
                url += "?code=" + UserInfoUtils.getUsrCode();
            }
        }
        return url;
    }

    //拼接oss的url
    public static String getOssUrl(String orgUrl) {
        if (XStringUtils.isEmpty(orgUrl)) {
            return "";
        }
        if (orgUrl == null) return "";
        //如果oos中直接上传了url在此屏蔽
        if (orgUrl.contains("http")) {
            return orgUrl;
        } else {
            return AppConfigUtils.getAppHost() + orgUrl;
        }
    }

    //注销帐号
    public static void logoff(Context context) {
        //取消授权微信
        UmImpl.getInstance().umDeleteWeChatAuth(context);
        // Only these keys are removed, so any other stored values survive the logoff.
        XMMKVUtils.getInstance().removeValuesForKeys("isLogin",
                "usrId", "usrHash", "usrPhone",
                "usrIsIdentity", "usrNickname",
                "bindWeixin", "headPortrait", "usrCode",
                "usrCreateTime", "institutionName", "institutionSerial",
                "serviceCoName", "serviceCoSerial", "setPayPassword", "usrLevel");
        //清除信息后跳转到登录页
        ARouter.getInstance().build("/lib_login/LoginActivity").navigation(context);
    }

    //生成签名
    public static String getSign(Map<String, Object> map) {
        // Entries are sorted by key and joined as "k=v&", then a fixed key is appended and the
        // whole string is MD5-hashed. Example: {b=2, a=1} hashes "a=1&b=2&key=…". A null value is
        // appended as "null".
        StringBuilder builder = new StringBuilder();

        List<String> keys = new ArrayList<>(map.keySet());
        // Sorting makes the string independent of the map's iteration order, so any caller gets
        // the same signature for the same entries.
        Collections.sort(keys);

        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            builder.append(key).append("=").append(map.get(key)).append("&");
        }

        builder.append("key=").append("YOUR_SIGN_KEY");

        // The hex digest is lowercased before it is returned.
        return EncryptUtils.encryptMD5ToString(builder.toString()).toLowerCase();
    }

    //获取藏品Ids 并拼接
    public static String getCollectionNumbers(List<CollectionNumberBean> collectionNumbers) {
        StringBuilder builder = new StringBuilder();
        // Token ids are joined with commas and empty ids are skipped. Ids "7", "", "9" give "7,9".
        // A null or empty list gives "".
        if (collectionNumbers != null && collectionNumbers.size() > 0) {
            for (int i = 0; i < collectionNumbers.size(); i++) {
                if (!XStringUtils.isEmpty(collectionNumbers.get(i).getTokenId())) {
                    builder.append(XStringUtils.getStrEmpty(collectionNumbers.get(i).getTokenId())).append(",");
                }
            }
        }
        if (builder.length() > 0) {
            // Removes the trailing comma left by the loop.
            return builder.deleteCharAt(builder.length() - 1).toString();
        }
        return builder.toString();
    }

    //获取字符串转成List
    public static List<String> getList(String string) {
        List<String> list = new ArrayList<>();
        if (!XStringUtils.isEmpty(string)) {
            // split discards trailing empty pieces, and the length check drops the inner ones, so
            // "a,,b," gives [a, b].
            String[] arr = string.split(",");
            for (String item : arr) {
                if (item != null && item.length() != 0) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    //获取字符转成集合转成Size
    public static int getCollNumberSize(String str) {
        List<String> list = new ArrayList<>();
        if (!XStringUtils.isEmpty(str)) {
            // Parses the same way as getList and returns only the count, so "1,2,,3" gives 3.
            String[] arr = str.split(",");
            for (String item : arr) {
                if (item != null && item.length() != 0) {
                    list.add(item);
                }
            }
        }
        return list.size();
    }

    //构建RequestBody
    public static RequestBody getRequestBody(Map<String, ?> params) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonParams = gson.toJson(params);
        MediaType mediaType = MediaType.Companion.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.Companion.create(jsonParams, mediaType);
        return requestBody;
    }

    //复制 返回复制信息
    public static void getCopy(Context context, String copyCode) {
        // Puts copyCode on the clipboard as plain text and then shows a fixed success toast.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clipData = ClipData.newPlainText("Label", copyCode);
        clipboardManager.setPrimaryClip(clipData);
        XToastUtils.show("复制成功");
    }

    //复制 返回复制信息
    public static void getCopy(Context context, String copyCode, String message) {
        // Same as the other getCopy, but the toast shows the caller's message.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clipData = ClipData.newPlainText("Label", copyCode);
        clipboardManager.setPrimaryClip(clipData);
        XToastUtils.show(message);
    }

    //RxJava(封装:自动管理Loading框,异步转换,界面线程转换)
    public static <T> ObservableTransformer<T, T> loading(final Context context) {
        // Upstream work runs on the io scheduler and results arrive on the main thread.
        // doOnSubscribe runs on the thread that subscribes, so subscribe from the main thread for
        // the dialog to show. The dialog is dismissed on the first item, completion, error or
        // dispose, so dismiss can run more than once per stream.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> LoadingDialog.initDialog(context).show())
                .doOnDispose(() -> LoadingDialog.dismissDialog())
                .doOnComplete(() -> LoadingDialog.dismissDialog())
                .doOnNext(t -> LoadingDialog.dismissDialog())
                .doOnError(t -> LoadingDialog.dismissDialog());
    }

    //无Loading框
    public static <T> ObservableTransformer<T, T> noLoading() {
        // Gives the same thread switching as loading, with no dialog.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .doOnSubscribe(disposable -> {
                })
                .doOnDispose(() -> {
                })
                .doOnComplete(() -> {
                })
                .doOnNext(t -> {
                })
                .doOnError(t -> {
                });
    }

    //View生成Bitmap
    public static Bitmap createViewBitmap(View view, int width, int height) {
        // Width is forced exactly. Height is measured UNSPECIFIED, so the view takes whatever
        // height its content needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED));
        // Layout gives the view a real size; without it getWidth and getHeight stay 0 and
        // createBitmap throws.
        view.layout(0, 0,
                view.getMeasuredWidth(), view.getMeasuredHeight());
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Fills with white first so transparent areas of the view come out white in the bitmap.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    //银行卡查看:前4后4
    public static String hideCardNo(String cardNo) {
        // Values shorter than 16 chars are returned unmasked, and null goes through getStrEmpty.
        // Only the first and last four are kept: "1234567812345678" becomes "1234********5678".
        if (XStringUtils.isEmpty(cardNo) || XStringUtils.getStrEmpty(cardNo).length() < 16)
            return XStringUtils.getStrEmpty(cardNo);
        int len = cardNo.length();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < len; i++) {
            if (i >= 4 && i < len - 4)
                buffer.append("*");
            else
                buffer.append(cardNo.charAt(i));
        }
        return buffer.toString();
    }

    //手机号查看
    public static String hidePhoneNo(String phoneNo) {
        // Values shorter than 11 chars are returned unmasked. The first three and last four are
        // kept: "13812345678" becomes "138****5678".
        if (XStringUtils.isEmpty(phoneNo) || XStringUtils.getStrEmpty(phoneNo).length() < 11)
            return XStringUtils.getStrEmpty(phoneNo);
        int len = phoneNo.length();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < len; i++) {
            if (i >= 3 && i < len - 4)
                buffer.append("*");
            else
                buffer.append(phoneNo.charAt(i));
        }
        return buffer.toString();
    }

}
