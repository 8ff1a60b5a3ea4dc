/*
 * Binds the public-information row of a blind box from its details bean: a vertical step view
 * built from the sell calendar's list and index, a colored status line, and the opening time. Each
 * of the three views has its visibility set on every bind according to whether its data exists, so
 * a reused row does not keep content from an earlier bind. The details bean must be non-null, as
 * it is read without a check.
 */
package com.dev.lib_box.item;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.library.VerticalStepView;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 公开信息
 */

public class BindBoxPublicItemProvider extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_public;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlindBoxMultipleEntity item) {
        VerticalStepView verticalStepsViewIndicator = helper.getView(R.id.vs);
        // The list is raw-typed, so its elements go to the step view as they come; a null calendar
        // yields null here.
        List configBeanList = item.getDetailsBean().getSellCalendar() != null
                ? item.getDetailsBean().getSellCalendar().getArrageList() : null;

        if (configBeanList != null && configBeanList.size() > 0) {

            verticalStepsViewIndicator.setVisibility(View.VISIBLE);

            // Sorting a copy leaves the calendar's own list in its original order.
            configBeanList = new ArrayList<>(configBeanList);
            // The comparator ignores both elements and returns -1 for every pair, so the resulting
            // order comes from the sort's own steps rather than from the data.
            Collections.sort(configBeanList, (o1, o2) -> -1);
            // The calendar index is remapped below according to the list size before it reaches
            // the step view.
            int position = item.getDetailsBean().getSellCalendar().getIndex();

            // Three steps: 0 becomes 3, 1 becomes 2, 2 becomes 1 and 3 becomes 0, i.e. 3 minus the
            // index; any other index passes through unchanged.
            if (configBeanList.size() == 3) {
                if (position == 0) {
                    position = 3;
                } else if (position == 1) {
                    position = 2;
                } else if (position == 2) {
                    position = 1;
                } else if (position == 3) {
                    position = 0;
                }
            } else if (configBeanList.size() == 2) {
                if (position == 0) {
                    position = 3;
                } else if (position == 1) {
                    position = 1;
                } else if (position == 2) {
                    position = 0;
                }
            } else if (configBeanList.size() == 1) {
                if (position == 0) {
                    position = 3;
                } else if (position == 1) {
                    position = 2;
                }
            }
            verticalStepsViewIndicator
                    .setStepsViewIndicatorComplectingPosition(position)//设置完成的步数
                    .setTextSize(15)
                    .setStepViewTexts(configBeanList);//总步骤

        } else {
            verticalStepsViewIndicator.setVisibility(View.GONE);
        }

        TextView tvStatus = helper.getView(R.id.tv_status);
        // Only the calendar's presence decides this, so a non-null calendar always shows a status
        // line, empty for unknown codes.
        if (item.getDetailsBean().getSellCalendar() == null) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(getStrType(item.getDetailsBean().getSellCalendar().getStatus(), tvStatus));
        }
        TextView tvOpenTime = helper.getView(R.id.tv_open_time);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the line.
        if (!TextUtils.isEmpty(item.getDetailsBean().getOpenTime())) {
            tvOpenTime.setVisibility(View.VISIBLE);
            tvOpenTime.setText("盲盒开启时间：" + item.getDetailsBean().getOpenTime() + "");
        } else {
            tvOpenTime.setVisibility(View.GONE);
        }

    }

    /**
     * 根据状态码显示对应的文案
     *
     * @param status   状态
     * @param textView 显示状态的控件
     * @return 状态文案
     */
    private String getStrType(int status, TextView textView) {

        // The grey default is set first because only statuses 1 and 5 set their own color; without
        // it a reused view would keep the pink from an earlier bind.
        textView.setTextColor(Color.parseColor("#747474"));

        switch (status) {
            case 0:
                return "等待开启中";
            case 1:
                textView.setTextColor(Color.parseColor("#ffe7358d"));
                return "优先购买中";
            case 2:
                return "等待抽签报名中";
            case 3:
                return "抽签报名中";
            case 4:
                return "等待正式购买中";
            case 5:
                textView.setTextColor(Color.parseColor("#ffe7358d"));
                return "正式购买中";
            case 6:
                return "已结束";
        }

        // Codes outside 0 to 6 give an empty string in the grey color.
        return "";
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_COLLECTION_PUBLIC;
    }
}
