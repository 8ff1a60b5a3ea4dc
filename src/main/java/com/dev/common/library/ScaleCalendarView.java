/*
 * Renders a vertical sale calendar from one SellCalendarBean: updateView clears the container and
 * inflates one section per time group, each holding one row per item. setTitleData styles the
 * section header by its position and by the bean's status. setContentItemData fills a row and
 * styles its action button through getTypeText and setBtnStyle. Row clicks go through this view's
 * onClick to the item listener, while button clicks go to a separate button listener; both
 * listeners may be set at any time because they are read when a click happens.
 */
package com.dev.common.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.common.R;
import com.dev.common.bean.SellCalendarBean;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.util.XUtils;

public class ScaleCalendarView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private LinearLayout rootView;
    private SellCalendarBean bean;
    /**
     * Receives clicks on a row's action button, together with that button.
     */
    private OnItemClickLister onItemClickListerBtn;
    /**
     * Receives clicks on a whole row; the button argument is always null for this listener.
     */
    private OnItemClickLister onItemClickListerItem;

    public ScaleCalendarView(Context context) {
        super(context);
        initView(context);
    }

    public ScaleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnItemClickListerBtn(OnItemClickLister onItemClickListerBtn) {
        this.onItemClickListerBtn = onItemClickListerBtn;
    }

    public void setOnItemClickListerItem(OnItemClickLister onItemClickListerItem) {
        this.onItemClickListerItem = onItemClickListerItem;
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates with this view as parent and attaches the layout, so the returned view is this
        // container and rootView is found inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_scale_calendar, this);
        rootView = view.findViewById(R.id.layout_content);
    }

    public void updateView(SellCalendarBean bean) {
        this.bean = bean;
        // Clearing first makes each call a full redraw: calling updateView twice with the same
        // bean shows one set of sections, not two.
        rootView.removeAllViews();
        for (int i = 0; i < bean.getVoList().size(); i++) {
            SellCalendarBean.VoListDTO voListDTO = bean.getVoList().get(i);
            // One section per outer VoListDTO; its rows go into the section's view_content
            // container.
            View scaleView = LayoutInflater.from(context).inflate(R.layout.view_scale_calendar_content, null);
            setTitleData(scaleView, voListDTO, i, bean);
            LinearLayout content = scaleView.findViewById(R.id.view_content);
            for (int j = 0; j < voListDTO.getVoList().size(); j++) {
                View item = LayoutInflater.from(context).inflate(R.layout.view_scale_calendar_content_item, null);
                // The row's tag carries its data item, which onClick reads back; only tags of type
                // VoListDTOItem trigger the item listener.
                item.setTag(voListDTO.getVoList().get(j));
                item.setOnClickListener(this);
                SellCalendarBean.VoListDTOItem itemBean = voListDTO.getVoList().get(j);
                // Passes false only for the last row in a group: with 3 rows the values are true,
                // true, false.
                setContentItemData(item, itemBean, j == voListDTO.getVoList().size() - 1 ? false : true);
                content.addView(item);
            }
            rootView.addView(scaleView);
        }
    }

    /**
     * Fills a section header; position decides the layout and the bean-level status decides the
     * colour scheme for every section alike.
     */
    private void setTitleData(View view, SellCalendarBean.VoListDTO voListDTO, int position, SellCalendarBean bean) {
        TextView tv_time1 = view.findViewById(R.id.tv_time1);
        TextView tv_time2 = view.findViewById(R.id.tv_time2);
        TextView tv_date = view.findViewById(R.id.tv_date);
        View view_line = view.findViewById(R.id.view_line);
        View view_point = view.findViewById(R.id.view_point);

        tv_time1.setText(voListDTO.getTime());
        tv_time2.setText(voListDTO.getTime());
        tv_date.setText(bean.getDay());
        // Only the first section shows tv_time2 and the date; for example, with 3 sections,
        // sections 1 and 2 show only tv_time1.
        if (position == 0) {
            tv_time1.setVisibility(View.GONE);
            tv_time2.setVisibility(View.VISIBLE);
            tv_date.setVisibility(View.VISIBLE);
        } else {
            tv_time1.setVisibility(View.VISIBLE);
            tv_time2.setVisibility(View.GONE);
            tv_date.setVisibility(View.GONE);
        }

        // Status 1 switches every header element to one shared muted colour and the alternate
        // point drawable; every other status uses the standard set.
        if (bean.getStatus() == 1) {
            tv_time1.setTextColor(Color.parseColor("#BFBFBF"));
            tv_time2.setTextColor(Color.parseColor("#BFBFBF"));
            tv_date.setTextColor(Color.parseColor("#BFBFBF"));
            view_line.setBackgroundColor(Color.parseColor("#BFBFBF"));
            view_point.setBackgroundResource(R.drawable.shape_scale_calendar_yuan2);
        } else {
            tv_time1.setTextColor(Color.parseColor("#0F0C37"));
            tv_time2.setTextColor(Color.parseColor("#0F0C37"));
            tv_date.setTextColor(Color.parseColor("#0F0C37"));
            view_line.setBackgroundColor(Color.parseColor("#E7358D"));
            view_point.setBackgroundResource(R.drawable.shape_scale_calendar_yuan);
        }

    }


    /**
     * Fills one row and wires its action button, whose text and style both come from
     * getSellCalStatus.
     */
    private void setContentItemData(View view, SellCalendarBean.VoListDTOItem bean, boolean isShowLine) {
        TextView tv_date = view.findViewById(R.id.tv_date);
        ImageView iv_logo = view.findViewById(R.id.iv_logo);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_num = view.findViewById(R.id.tv_num);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_btn_ok = view.findViewById(R.id.tv_btn_ok);
        TextView t_version = view.findViewById(R.id.t_version);

        tv_date.setText(bean.getDisplayTime());
        // The front page value is resolved through XUtils.getOssUrl before loading.
        XImageLoaderUtils.loadImageView(iv_logo, XUtils.getOssUrl(bean.getFrontPage()));
        tv_title.setText(bean.getTitle());
        // The limit count is shown with the unit suffix "份" appended.
        tv_num.setText(bean.getLimitSum() + "份");
        tv_price.setText(bean.getCurPrice());
        tv_btn_ok.setText(getTypeText(bean.getSellCalStatus()));
        // The enabled state from getButtonLight is set first, and setBtnStyle runs afterwards, so
        // for status codes 0 to 6 its enabled value wins; other codes keep getButtonLight.
        tv_btn_ok.setEnabled(bean.getButtonLight());
        t_version.setText(getArtTypeName(bean.getArtsType()));
        setBtnStyle(tv_btn_ok, bean.getSellCalStatus());
        // The button keeps its own data item as tag, so its listener needs no reference to the
        // row.
        tv_btn_ok.setTag(bean);
        tv_btn_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null && v.getTag() instanceof SellCalendarBean.VoListDTOItem) {
                    SellCalendarBean.VoListDTOItem itemBean = (SellCalendarBean.VoListDTOItem) v.getTag();
                    if (onItemClickListerBtn != null) {
                        // The button itself is handed over so the caller can change its text or
                        // state after handling the click.
                        onItemClickListerBtn.onItemClick(itemBean, (TextView) v);
                    }
                }
            }
        });
    }

    /**
     * Unlisted codes leave the button's colours and background as inflated; codes 1, 3, 5 and 6
     * disable it, while 0, 2 and 4 enable it.
     */
    private void setBtnStyle(TextView btn, int type) {
        switch (type) {
            case 0:
                //未开始
                btn.setEnabled(true);
                btn.setTextColor(Color.parseColor("#E7358D"));
                btn.setBackgroundResource(R.drawable.shape_06);
                break;
            case 1:
                //已设置提醒
                btn.setEnabled(false);
                btn.setTextColor(Color.parseColor("#A5A5A5"));
                btn.setBackgroundResource(R.drawable.shape_07);
                break;
            case 2:
                //报名中
                btn.setEnabled(true);
                btn.setTextColor(Color.parseColor("#E7358D"));
                btn.setBackgroundResource(R.drawable.shape_06);
                break;
            case 3:
                //等待抽签
                btn.setEnabled(false);
                btn.setTextColor(Color.parseColor("#FFFFFF"));
                btn.setBackgroundResource(R.drawable.shape_04);
                break;
            case 4:
                //立即购买
                btn.setEnabled(true);
                btn.setTextColor(Color.parseColor("#FFFFFF"));
                btn.setBackgroundResource(R.drawable.shape_05);
                break;
            case 5:
                //无资格
                btn.setEnabled(false);
                btn.setTextColor(Color.parseColor("#FFFFFF"));
                btn.setBackgroundResource(R.drawable.shape_04);
                break;
            case 6:
                //已结束
                btn.setEnabled(false);
                btn.setTextColor(Color.parseColor("#FFFFFF"));
                btn.setBackgroundResource(R.drawable.shape_04);
                break;
        }

    }

    /**
     * Handles clicks on whole rows, which use this view as their listener, as set in updateView.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v.getTag() instanceof SellCalendarBean.VoListDTOItem) {
            SellCalendarBean.VoListDTOItem itemBean = (SellCalendarBean.VoListDTOItem) v.getTag();
            if (onItemClickListerItem != null) onItemClickListerItem.onItemClick(itemBean, null);
        }
    }

    /**
     * Type 1 and type 2 have their own labels; every other value, including 0, shows "盲盒".
     */
    private String getArtTypeName(int value) {
        switch (value) {
            case 1:
                return "版权";
            case 2:
                return "衍生";
        }
        return "盲盒";
    }

    /**
     * Code 0 and any unknown code fall to the default text, while setBtnStyle styles only codes 0
     * to 6.
     */
    private String getTypeText(int type) {
        switch (type) {
            case 1:
                return "已设置提醒";
            case 2:
                return "立即报名";
            case 3:
                return "等待抽签";
            case 4:
                return "立即购买";
            case 5:
                return "无资格购买";
            case 6:
                return "已结束";
            default:
                return "报名提醒";
        }

    }


    /**
     * 按钮、条目点击
     */
    public interface OnItemClickLister {
        /**
         * The same interface serves both listeners; btn is null when a whole row is clicked.
         */
        void onItemClick(SellCalendarBean.VoListDTOItem bean, TextView btn);
    }


}
