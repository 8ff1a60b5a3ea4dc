/*
 * Feeds a RecyclerView with sale-calendar rows of two kinds, choosing each row's layout by the
 * entity's item type. Rows of type DATA_TYPE_CONTENT carry a SellCalendarBean, which is pushed
 * into a ScaleCalendarView together with the two click listeners the adapter holds. Rows of the
 * other type get their layout inflated, and nothing is bound to them.
 */
package com.dev.lib_home.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.bean.SellCalendarBean;
import com.dev.common.entity.BaseViewMultiEntity;
import com.dev.common.library.ScaleCalendarView;
import com.dev.lib_home.R;

public class HomeSellCalendarAdapter extends BaseMultiItemQuickAdapter<BaseViewMultiEntity, BaseViewHolder> {

    public static final int DATA_TYPE_CONTENT = 1 ;
    public static final int DATA_TYPE_CONTENT_AFTER = 2 ;

    /**
     * Both listeners are copied into a calendar view only when its row binds, so set them before
     * rows bind. A listener set later reaches only rows bound after that.
     */
    private ScaleCalendarView.OnItemClickLister onItemClickListerBtn ;

    private ScaleCalendarView.OnItemClickLister onItemClickListerItem ;

    public HomeSellCalendarAdapter(){
        addItemType(DATA_TYPE_CONTENT , R.layout.item_sell_calendar);
        addItemType(DATA_TYPE_CONTENT_AFTER , R.layout.item_sell_calendar_after);
    }

    public void setOnItemClickListerItem(ScaleCalendarView.OnItemClickLister onItemClickListerItem) {
        this.onItemClickListerItem = onItemClickListerItem;
    }

    public void setOnItemClickListerBtn(ScaleCalendarView.OnItemClickLister onItemClickListerBtn) {
        this.onItemClickListerBtn = onItemClickListerBtn;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseViewMultiEntity item) {
        if(item.getItemType() == DATA_TYPE_CONTENT ){
            ScaleCalendarView scaleCalendarView = holder.getView(R.id.sale_calendar_view) ;
            // The cast expects content rows to carry a SellCalendarBean; any other data type
            // throws ClassCastException. Null data skips binding and leaves the view as it was.
            SellCalendarBean calendarBean = (SellCalendarBean) item.getData() ;
            if(calendarBean != null){
                scaleCalendarView.setOnItemClickListerBtn(this.onItemClickListerBtn);
                scaleCalendarView.setOnItemClickListerItem(this.onItemClickListerItem);
                scaleCalendarView.updateView(calendarBean);
            }
        }
    }
}
