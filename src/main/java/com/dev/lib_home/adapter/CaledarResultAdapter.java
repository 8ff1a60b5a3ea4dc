/*
 * Shows one draw-result row per SellResultBean: the draw time, cover, title, price and art type,
 * plus optional sign-up and purchase times and a status label. The buy button is shown only when
 * getStatus is 1. setBtnStyle picks the status label's text and color from drawStatus 1 to 3 and
 * hides the label for any other value.
 */
package com.dev.lib_home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.bean.SellResultBean;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_home.R;

public class CaledarResultAdapter extends BaseQuickAdapter<SellResultBean, BaseViewHolder> {
    public CaledarResultAdapter() {
        super(R.layout.item_sell_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellResultBean item) {
        TextView tv_date = helper.getView(R.id.tv_date);
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView bDate = helper.getView(R.id.bDate);
        TextView pDate = helper.getView(R.id.pDate);

        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_btn_ok = helper.getView(R.id.tv_btn_ok);
        TextView t_version = helper.getView(R.id.t_version);

        TextView tv_status = helper.getView(R.id.tv_status);

        tv_date.setText("抽签时间：" + item.getDrawApplyEndTime());

        XImageLoaderUtils.loadImageView(iv_logo, XUtils.getOssUrl(item.getFrontPage()));
        tv_title.setText(item.getTitle());
        tv_price.setText(item.getCurPrice());

        tv_btn_ok.setText("立即购买");

        t_version.setText(getArtTypeName(item.getArtsType()));
        tv_btn_ok.setVisibility((item.getStatus() == 1) ? View.VISIBLE : View.GONE);
        // Each optional line sets its visibility in both branches because row views are recycled.
        // Without the VISIBLE branch, a view reused from a row with an empty time would stay
        // hidden.
        if (TextUtils.isEmpty(item.getPayTime())) {
            pDate.setVisibility(View.GONE);
        } else {
            pDate.setVisibility(View.VISIBLE);
            pDate.setText("购买时间：" + item.getPayTime());
        }
        if (TextUtils.isEmpty(item.getDrawTime())) {
            // INVISIBLE rather than GONE keeps the space of the sign-up line, so the rows around
            // it keep their place when the time is absent.
            bDate.setVisibility(View.INVISIBLE);
        } else {
            bDate.setVisibility(View.VISIBLE);
            bDate.setText("报名时间：" + item.getDrawTime());
        }
        setBtnStyle(tv_status, item.getDrawStatus());
    }

    /**
     * Despite its name, this styles the status label, not the button. A drawStatus of 1 gives
     * sign-up succeeded, 2 gives won the draw and 3 gives not drawn. Any other value leaves the
     * text empty, so the label becomes INVISIBLE and keeps its last color.
     */
    private void setBtnStyle(TextView tv_status, int drawStatus) {
        String text = "";
        if (drawStatus == 1) {
            tv_status.setTextColor(Color.parseColor("#E7358D"));
            text = "报名成功";
        } else if (drawStatus == 2) {
            tv_status.setTextColor(Color.parseColor("#32C34A"));
            text = "中签了";
        } else if (drawStatus == 3) {
            tv_status.setTextColor(Color.parseColor("#888888"));
            text = "未中签";
        }
        if (TextUtils.isEmpty(text)) {
            tv_status.setVisibility(View.INVISIBLE);
        } else {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(text);
        }
    }

    /**
     * Same id-to-label mapping as CaledarAdapter.getArtTypeName: 1 and 2 have their own labels and
     * everything else shows the blind-box label. Change both together.
     */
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
}
