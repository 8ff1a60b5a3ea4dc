/*
 * Flattens an OrderMergeBean into a list of OrderMergeMultiEntity rows, where type 1 is a single
 * blind-box group row and type 2 is one order row. getOrderMerge puts the blind-box group first
 * and then one row per OrderBean, while getOrderMerge2 builds rows only from OrderBean2 items. A
 * null or empty source list adds no rows, so an empty bean gives an empty list.
 */
package com.dev.lib_order.utils;

import com.dev.lib_order.entity.BlindBoxOrderBean;
import com.dev.lib_order.entity.OrderBean;
import com.dev.lib_order.entity.OrderBean2;
import com.dev.lib_order.entity.OrderMergeBean;
import com.dev.lib_order.entity.OrderMergeMultiEntity;

import java.util.ArrayList;
import java.util.List;

public class OrderUtil {
    public static List<OrderMergeMultiEntity> getOrderMerge(OrderMergeBean item){
        List<OrderMergeMultiEntity> list = new ArrayList<>();
        if (item.getBoxOrderBeans() != null && item.getBoxOrderBeans().size() > 0){
            //盲盒订单
            OrderMergeMultiEntity entity1 = new OrderMergeMultiEntity(1);
            // With five or more boxes, only the first four go into the group, as a subList view of
            // the source list. For example, seven boxes give four. Four or fewer pass the whole
            // list, so the group never holds more than four.
            if (item.getBoxOrderBeans().size() >= 5){
                entity1.setBoxOrderBeans(item.getBoxOrderBeans().subList(0, 4));
            }else {
                entity1.setBoxOrderBeans(item.getBoxOrderBeans());
            }
            list.add(entity1);
        }

        if (item.getOrderBeans() != null && item.getOrderBeans().size() > 0){
            //订单列表
            for (int i = 0; i < item.getOrderBeans().size(); i++) {
                // Each order gets its own type-2 row, in the same order as the source list.
                OrderMergeMultiEntity entity2 = new OrderMergeMultiEntity(2);
                entity2.setOrderBean(item.getOrderBeans().get(i));
                list.add(entity2);
            }
        }

        return list;

    }


    public static List<OrderMergeMultiEntity> getOrderMerge2(OrderMergeBean item){
        List<OrderMergeMultiEntity> list = new ArrayList<>();
        if (item.getOrderBeans2() != null && item.getOrderBeans2().size() > 0){
            //新订单列表
            for (int i = 0; i < item.getOrderBeans2().size(); i++) {
                OrderMergeMultiEntity entity2 = new OrderMergeMultiEntity(2);
                entity2.setOrderBean2(item.getOrderBeans2().get(i));
                list.add(entity2);
            }
        }

        return list;

    }

}
