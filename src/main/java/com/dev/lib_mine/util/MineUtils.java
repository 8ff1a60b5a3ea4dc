/*
 * Builds the rows of the account settings screen and turns wallet transaction records into display
 * text. Three builders each return a fresh list of SetupDataBean rows, read from UserInfoUtils and
 * app resources at call time. getSetupDataList wraps those rows into SetupMultiEntity items and
 * frames each group with a section title and a spacer. getTradeType and getTradeAmount are both
 * keyed on the same string type codes: one returns a label, the other a signed CNY amount.
 */
package com.dev.lib_mine.util;

import android.util.Log;

import com.dev.common.R;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.UserInfoUtils;
import com.dev.lib_mine.entity.SetupDataBean;
import com.dev.lib_mine.entity.SetupHeadBean;
import com.dev.lib_mine.entity.SetupMultiEntity;

import java.util.ArrayList;
import java.util.List;

public class MineUtils {
    private static final String TAG = "MineUtils";

    /**
     * Profile group with the nickname row (id 1) and the user id row (id 2); id 2 is the only row
     * in this file built with false as its last argument.
     */
    public static List<SetupDataBean> getDataHeadList() {
        List<SetupDataBean> setupDataList = new ArrayList<>();
        setupDataList.add(new SetupDataBean(1, "昵称", UserInfoUtils.getUsrNickname(), true));
        setupDataList.add(new SetupDataBean(2, "ID", UserInfoUtils.getUsrId(), false));
        return setupDataList;
    }

    /**
     * Account group, read from UserInfoUtils on every call so a rebuilt list shows the latest
     * stored user state. Rows appear in insertion order, not id order: 3, 4, 15, 5, 7, 8.
     */
    public static List<SetupDataBean> getDataAccountList() {
        List<SetupDataBean> setupDataList = new ArrayList<>();
        setupDataList.add(new SetupDataBean(3, "绑定手机", XStringUtils.setPhone(UserInfoUtils.getUsrPhone()), true));
        setupDataList.add(new SetupDataBean(4, "登录密码", "", true));
        // An empty stored bank card shows the bind prompt text in place of the card value.
        setupDataList.add(new SetupDataBean(15, "银行卡", XStringUtils.isEmpty(UserInfoUtils.getUserBankCard()) ? "绑定银行卡" : UserInfoUtils.getUserBankCard(), true));
        setupDataList.add(new SetupDataBean(5, "交易密码", "", true));
        Log.e(TAG, "getDataAccountList: " + UserInfoUtils.isRealName());
        // Real-name and WeChat rows show one of two fixed texts picked by a boolean flag, not a
        // stored value.
        setupDataList.add(new SetupDataBean(7, "实名认证", UserInfoUtils.isRealName() ? "已实名" : "去实名", true));
        setupDataList.add(new SetupDataBean(8, "绑定微信", UserInfoUtils.isBindingWeChat() ? "已绑定" : "去绑定", true));
        return setupDataList;
    }

    public static List<SetupDataBean> getDataSetList() {
        List<SetupDataBean> setupDataList = new ArrayList<>();

        // The version name appears in the row only if the R.string.version text holds a format
        // placeholder; String.format ignores extra arguments.
        setupDataList.add(new SetupDataBean(9, "版本更新", String.format(AppGlobal.getApplication().getString(R.string.version), XStringUtils.getVersionName(AppGlobal.getApplication().getApplicationContext())), true));
        setupDataList.add(new SetupDataBean(10, "联系客服", "", true));
        setupDataList.add(new SetupDataBean(11, "清除缓存", "", true));
        setupDataList.add(new SetupDataBean(12, "用户协议", "", true));
        setupDataList.add(new SetupDataBean(13, "隐私协议", "", true));
        setupDataList.add(new SetupDataBean(14, "注销账号", "", true));

        return setupDataList;
    }

    // item types: 1 head, 2 section title, 3 data item, 4 logout, 5 spacer
    public static List<SetupMultiEntity> getSetupDataList() {
        // Result order: one head item (type 1); then, for the profile, account and settings
        // groups, a title (type 2), its rows (type 3) and a spacer (type 5); then the logout item
        // (type 4). With the current builders that is 1 + (1+2+1) + (1+6+1) + (1+6+1) + 1 = 22
        // items.
        List<SetupMultiEntity> dataList = new ArrayList<>();

        SetupMultiEntity setupEntity = new SetupMultiEntity(1);
        SetupHeadBean headBean = new SetupHeadBean();
        headBean.setHeadUrl(XStringUtils.getStrEmpty(UserInfoUtils.getUsrHeadPortrait()));
        setupEntity.setHeadBean(headBean);
        dataList.add(setupEntity);

        // A group, with its title and spacer, is skipped only when its builder returns no rows;
        // the current builders always return at least two.
        if (getDataHeadList().size() > 0) {
            dataList.add(new SetupMultiEntity(2, "个人资料"));
            // Each getDataHeadList() call builds a new list and rereads user info. The size check,
            // every loop test and every get(i) therefore run on separate copies, which match
            // unless the stored user data changes during the loop.
            for (int i = 0; i < getDataHeadList().size(); i++) {
                SetupMultiEntity dataEntity = new SetupMultiEntity(3);
                dataEntity.setDataBean(getDataHeadList().get(i));
                dataList.add(dataEntity);
            }
            dataList.add(new SetupMultiEntity(5));
        }

        if (getDataAccountList().size() > 0) {
            dataList.add(new SetupMultiEntity(2, "账号资料"));
            for (int i = 0; i < getDataAccountList().size(); i++) {
                SetupMultiEntity dataEntity = new SetupMultiEntity(3);
                dataEntity.setDataBean(getDataAccountList().get(i));
                dataList.add(dataEntity);
            }
            dataList.add(new SetupMultiEntity(5));
        }

        if (getDataSetList().size() > 0) {
            dataList.add(new SetupMultiEntity(2, "设置"));
            for (int i = 0; i < getDataSetList().size(); i++) {
                SetupMultiEntity dataEntity = new SetupMultiEntity(3);
                dataEntity.setDataBean(getDataSetList().get(i));
                dataList.add(dataEntity);
            }
            dataList.add(new SetupMultiEntity(5));
        }
        // Logout is appended unconditionally, after the last group's spacer.
        dataList.add(new SetupMultiEntity(4, "退出登录"));

        return dataList;
    }

    /**
     * 交易记录类型
     */
    public static String getTradeType(String type, String status) {
        // Only types 1 and 2 also branch on status; every other type ignores it. A status outside
        // the listed values falls through to the final empty string, e.g. type "2" with status "8"
        // returns "" because only type 1 maps status "8".
        if (XStringUtils.isEquals(type, "1")) {
            if (XStringUtils.isEquals(status, "1")) {
                return AppGlobal.getApplication().getString(R.string.recharge_confirmation);
            } else if (XStringUtils.isEquals(status, "2")) {
                return AppGlobal.getApplication().getString(R.string.recharge_successful);
            } else if (XStringUtils.isEquals(status, "3")) {
                return AppGlobal.getApplication().getString(R.string.transaction_failed);
            } else if (XStringUtils.isEquals(status, "8")) {
                return AppGlobal.getApplication().getString(R.string.payments);
            }
        } else if (XStringUtils.isEquals(type, "2")) {
            if (XStringUtils.isEquals(status, "1")) {
                return AppGlobal.getApplication().getString(R.string.withdrawal_confirmation);
            } else if (XStringUtils.isEquals(status, "2")) {
                return AppGlobal.getApplication().getString(R.string.withdrawal_success);
            } else if (XStringUtils.isEquals(status, "3")) {
                return AppGlobal.getApplication().getString(R.string.transaction_failed);
            }
        } else if (XStringUtils.isEquals(type, "3")) {
            return AppGlobal.getApplication().getString(R.string.on_chain_fee_paid_successfully);
        } else if (XStringUtils.isEquals(type, "4")) {
            return AppGlobal.getApplication().getString(R.string.works_purchased_paid_successfully);
        } else if (XStringUtils.isEquals(type, "7")) {
            return AppGlobal.getApplication().getString(R.string.income_arrives);
        } else if (XStringUtils.isEquals(type, "8")) {
            return AppGlobal.getApplication().getString(R.string.on_chain_fee_refund);
        } else if (XStringUtils.isEquals(type, "9")) {
            return AppGlobal.getApplication().getString(R.string.withdrawal_rejected);
        } else if (XStringUtils.isEquals(type, "10")) {
            return AppGlobal.getApplication().getString(R.string.transfer_out);
        } else if (XStringUtils.isEquals(type, "11")) {
            return AppGlobal.getApplication().getString(R.string.transfer_in);
        } else if (XStringUtils.isEquals(type, "12")) {
            return AppGlobal.getApplication().getString(R.string.blind_box_purchased_paid_successfully);
        } else if (XStringUtils.isEquals(type, "15")) {
            // Types 15 to 20 return literal Chinese text rather than string resources, so their
            // labels do not follow the app's resource localization.
            return "寄售藏品-购买支付成功";
        } else if (XStringUtils.isEquals(type, "16")) {
            return "钱包退款";
        } else if (XStringUtils.isEquals(type, "17")) {
            return "寄售藏品-收益到账";
        } else if (XStringUtils.isEquals(type, "18")) {
            return "分红收益";
        } else if (XStringUtils.isEquals(type, "19")) {
            return "云账户服务费";
        } else if (XStringUtils.isEquals(type, "50")) {
            return AppGlobal.getApplication().getString(R.string.system_deduction);
        } else if (XStringUtils.isEquals(type, "20")) {
            return "数字加油包购买";
        }
        // Unmatched codes, e.g. "5" or "13", yield an empty label.
        return "";
    }

    /**
     * 交易记录金额（带正负号）
     */
    public static String getTradeAmount(String type, String price) {
        // The sign depends on type alone, never on status, so a type "1" record with failed status
        // "3" still shows "+". These codes get "+", and the next set gets "-".
        if (XStringUtils.isEquals(type, "1") || XStringUtils.isEquals(type, "7")
                || XStringUtils.isEquals(type, "8") || XStringUtils.isEquals(type, "11")
                || XStringUtils.isEquals(type, "16") || XStringUtils.isEquals(type, "17")
                || XStringUtils.isEquals(type, "18")) {
            return "+" + XNumberUtils.getCnyPrice(price);
        } else if (XStringUtils.isEquals(type, "2") || XStringUtils.isEquals(type, "3")
                || XStringUtils.isEquals(type, "4") || XStringUtils.isEquals(type, "9")
                || XStringUtils.isEquals(type, "10") || XStringUtils.isEquals(type, "12")
                || XStringUtils.isEquals(type, "15") || XStringUtils.isEquals(type, "19")
                || XStringUtils.isEquals(type, "50") || XStringUtils.isEquals(type, "20")) {
            return "-" + XNumberUtils.getCnyPrice(price);
        }
        // Codes in neither set, e.g. "5" or "13", return "" without formatting the price at all.
        return "";
    }
}
