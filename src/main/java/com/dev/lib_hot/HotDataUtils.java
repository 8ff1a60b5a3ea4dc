/*
 * Flattens a details bean into the row list for a multi-type list: an optional leading theme row,
 * then one row for each array element.
 */
package com.dev.lib_hot;

import com.dev.common.entity.CollectionBean;
import com.dev.lib_hot.entity.HotDetailsBean;
import com.dev.lib_hot.entity.HotDetailsMultiEntity;

import java.util.ArrayList;
import java.util.List;

public class HotDataUtils {

    public static List<HotDetailsMultiEntity> getHotDetails(HotDetailsBean hotDetailsBean,boolean isExamine) {
        List<HotDetailsMultiEntity> items = new ArrayList<>();
        // With isExamine true the theme row is left out, so three array elements give three rows
        // instead of four.
        if (!isExamine) {
            HotDetailsMultiEntity multiEntity = new HotDetailsMultiEntity(1, 2);
            multiEntity.setHotDataBean(hotDetailsBean.getTheme());
            items.add(multiEntity);
        }
        if (hotDetailsBean.getArray()!=null&&hotDetailsBean.getArray().size()>0){
            for (int i = 0; i < hotDetailsBean.getArray().size(); i++) {
                HotDetailsMultiEntity bean = new HotDetailsMultiEntity(2, 1);
                // Each element is cast to CollectionBean, and an element of another type throws
                // ClassCastException.
                bean.setCollectionBean((CollectionBean) hotDetailsBean.getArray().get(i));
                items.add(bean);
            }
        }

        return items;
    }
}
