/*
 * Renders the sale-calendar row for a buyable item. convert copies the calendar's arrangement
 * list, passes it to a VerticalStepView as its step labels, and remaps the server's index into the
 * view's completed-step position according to how many steps there are. It then sets a status
 * label through getStrType, which also picks the label's colour.
 */
package com.dev.common.item.coll;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.bean.DetailSellCalendar;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.library.VerticalStepView;
import com.dev.common.util.MultipleTypesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CollectionPublicItemProvider extends BaseItemProvider<CollectionMultipleEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_public;
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionMultipleEntity item) {
        VerticalStepView verticalStepView = helper.getView(R.id.vs);
        List<DetailSellCalendar.ArrageListBean> list = new ArrayList<>(item.getCollectionDetailsBean().getSellCalendar().getArrageList());
        // A copy is sorted, so the bean's own list keeps its order.
        Collections.sort(list, new Comparator<DetailSellCalendar.ArrageListBean>(){
            public int compare(DetailSellCalendar.ArrageListBean ob1, DetailSellCalendar.ArrageListBean ob2){
                return -1;
            }});

        //列表index
        int index = item.getCollectionDetailsBean().getSellCalendar().getIndex();
        if (list.size()==3){
            if (index==0){
                index = 3;
            }else if (index==1){
                index = 2;
            }else if (index==2){
                index = 1;
            }else if (index==3){
                index = 0;
            }
        }else if (list.size()==2){
            if (index==0){
                index = 3;
            }else if (index==1){
                index = 1;
            }else if (index==2){
                index = 0;
            }
        }else if (list.size()==1){
            if (index==0){
                index = 3;
            }else if (index==1){
                index = 2;
            }
        }

        // The completed position must be set from the remapped index; the step texts come from the
        // sorted copy.
        verticalStepView.setStepsViewIndicatorComplectingPosition(index)//设置完成的步数
                .setTextSize(15)
                .setStepViewTexts(list);//总步骤

        TextView tv_status = helper.getView(R.id.tv_status);
        tv_status.setText(getStrType(item.getCollectionDetailsBean().getSellCalendar().getStatus(),tv_status));
    }


    /**
     * Maps a status code 0 to 6 to its label. Grey is set first so a recycled TextView loses any
     * earlier pink; only codes 1 and 5 switch the label to pink. An unknown code returns an empty
     * string in grey.
     */
    private  String getStrType(int type,TextView tv_status) {
        tv_status.setTextColor(Color.parseColor("#747474"));
        switch (type) {
            case 0:
                return "等待开启中";
            case 1:
                tv_status.setTextColor(Color.parseColor("#ffe7358d"));
                return "优先购买中";
            case 2:
                return "等待抽签报名中";
            case 3:
                return "抽签报名中";
            case 4:
                return "等待正式购买中";
            case 5:
                tv_status.setTextColor(Color.parseColor("#ffe7358d"));
                return "正式购买中";
            case 6:
                return "已结束";

        }
        return "";
    }


    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_PUBLIC;
    }

}
