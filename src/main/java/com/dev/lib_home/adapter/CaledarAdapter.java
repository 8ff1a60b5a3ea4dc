/*
 * Renders one sale-calendar entry per row: the art type label, the quantity with a 份 suffix, the
 * title, the price, the cover loaded from its OSS URL, a date label and an action button. The
 * button's text (getTypeText) and its enabled flag, text color and background (setBtnStyle) are
 * both chosen from getSellCalStatus, so the two switches must stay in step for codes 0 to 6. The
 * date label is read from DataUtils by the item's position, so it depends on how HomeAdapter
 * prepared the list before setting it here.
 */
package com.dev.lib_home.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.bean.SellCalendarBean;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.util.DataUtils;
import com.dev.common.util.XUtils;

public class CaledarAdapter extends BaseQuickAdapter<SellCalendarBean.VoListDTOItem, BaseViewHolder> {
    public CaledarAdapter() {
        super(R.layout.item_data_calendar_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellCalendarBean.VoListDTOItem item) {
        helper.setText(R.id.tv_version, getArtTypeName(item.getArtsType()));
        helper.setText(R.id.tv_num, item.getLimitSum() + "份");
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_price, item.getCurPrice());

        TextView tv_btn_ok = helper.getView(R.id.tv_btn_ok);
        ImageView iv_image = helper.getView(R.id.iv_image);

        tv_btn_ok.setText(getTypeText(item.getSellCalStatus()));

        // The flag from getButtonLight is set first and then overwritten by setBtnStyle for
        // statuses 0 to 6. It stays in effect only when the status falls outside that range.
        tv_btn_ok.setEnabled(item.getButtonLight());
        setBtnStyle(tv_btn_ok, item.getSellCalStatus());

        XImageLoaderUtils.loadImageView(iv_image, XUtils.getOssUrl(item.getFrontPage()));

        // getItemPosition finds this item's index in the adapter data, and that index reads
        // DataUtils.date5. HomeAdapter passes the same list to DataUtils.jisuan just before
        // setNewInstance, so keep that order when changing either side.
        helper.setText(R.id.tv_date, DataUtils.date5.get(getItemPosition(item)));
    }

    /**
     * Statuses 0, 2 and 4 leave the button clickable, and 1, 3, 5 and 6 disable it. Any other
     * value matches no case, so a recycled view keeps whatever color and background it last had.
     */
    private void setBtnStyle(TextView tv_btn_ok, int sellCalStatus) {
        switch (sellCalStatus) {
            //报名提醒
            case 0:
                tv_btn_ok.setEnabled(true);
                tv_btn_ok.setTextColor(Color.parseColor("#E7358D"));
                tv_btn_ok.setBackgroundResource(R.drawable.shape_06);
                break;
            // 1:已设置提醒
            case 1:
                tv_btn_ok.setEnabled(false);
                tv_btn_ok.setTextColor(Color.parseColor("#A5A5A5"));
                tv_btn_ok.setBackgroundResource(R.drawable.shape_07);
                break;
            //立即报名
            case 2:
                tv_btn_ok.setEnabled(true);
                tv_btn_ok.setTextColor(Color.parseColor("#E7358D"));
                tv_btn_ok.setBackgroundResource(R.drawable.shape_06);
                break;
            //等待抽签
            case 3:
                tv_btn_ok.setEnabled(false);
                tv_btn_ok.setTextColor(Color.parseColor("#FFFFFF"));
                tv_btn_ok.setBackgroundResource(R.drawable.shape_04);
                break;
            // 立即购买
            case 4:
                tv_btn_ok.setEnabled(true);
                tv_btn_ok.setTextColor(Color.parseColor("#FFFFFF"));
                tv_btn_ok.setBackgroundResource(R.drawable.shape_05);
                break;
            // 无资格购买
            case 5:
                tv_btn_ok.setEnabled(false);
                tv_btn_ok.setTextColor(Color.parseColor("#FFFFFF"));
                tv_btn_ok.setBackgroundResource(R.drawable.shape_04);
                break;
            // 已结束
            case 6:
                tv_btn_ok.setEnabled(false);
                tv_btn_ok.setTextColor(Color.parseColor("#FFFFFF"));
                tv_btn_ok.setBackgroundResource(R.drawable.shape_04);
                break;
        }
    }

    private String getArtTypeName(int typeId) {
        switch (typeId) {
            case 1:
                return "版权";
            case 2:
                return "衍生";
            default:
                return "盲盒";
        }
    }

    /**
     * The starting value equals case 0, so an unknown status is labelled as a sign-up reminder,
     * while setBtnStyle leaves that status's style untouched.
     */
    private String getTypeText(int type) {
        String text = "报名提醒";
        switch (type) {
            case 0:
                text = "报名提醒";
                break;
            case 1:
                text = "已设置提醒";
                break;
            case 2:
                text = "立即报名";
                break;
            case 3:
                text = "等待抽签";
                break;
            case 4:
                text = "立即购买";
                break;
            case 5:
                text = "无资格购买";
                break;
            case 6:
                text = "已结束";
                break;
        }
        return text;
    }
}
