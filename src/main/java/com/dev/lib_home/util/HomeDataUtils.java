/*
 * Turns a HomePageBean into the typed row entities that home-screen lists render. getHomeList
 * builds a whole CollectionMultiEntity list in one call. The BaseViewMultiEntity helpers each
 * build one section: banner with notices, fast buttons, calendar, content rows and fixed title or
 * search rows. Callers assemble these sections themselves. Each data helper returns null rather
 * than an empty result when its source list is null or empty. homeBean must be non-null in every
 * method that takes it.
 */
package com.dev.lib_home.util;

import com.dev.common.entity.BaseViewMultiEntity;
import com.dev.common.entity.CollectionBannerBean;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.CollectionMultiEntity;
import com.dev.common.entity.FastButtonsBean;
import com.dev.lib_home.entity.HomePageBean;

import java.util.ArrayList;
import java.util.List;

public class HomeDataUtils {

    /**
     * When isDataEmpty is false, a type-1 entry comes first, then either a type-2 entry holding
     * the banners or a type-4 entry if there are none. After that comes one type-3 entry per
     * artwork. Example: two banners and three artworks give types [1, 2, 3, 3, 3]. Header entries
     * pass 2 as the second argument and artwork rows pass 1.
     */
    public static List<CollectionMultiEntity> getHomeList(HomePageBean homeBean, boolean isDataEmpty) {
        List<CollectionMultiEntity> list = new ArrayList<>();
        if (!isDataEmpty) {
            list.add(new CollectionMultiEntity(1, 2));
            if (homeBean.getBanner() != null && homeBean.getBanner().size() > 0) {
                CollectionMultiEntity entity = new CollectionMultiEntity(2, 2);
                entity.setBannerBeans(homeBean.getBanner());
                list.add(entity);
            } else {
                list.add(new CollectionMultiEntity(4, 2));
            }
        }
        // Artworks are added even when isDataEmpty is true, so that case yields only type-3 rows,
        // or an empty list.
        if (homeBean.getArtsList() != null && homeBean.getArtsList().size() > 0) {
            for (int i = 0; i < homeBean.getArtsList().size(); i++) {
                CollectionMultiEntity entity = new CollectionMultiEntity(3, 1);
                entity.setCollectionBean(homeBean.getArtsList().get(i));
                list.add(entity);
            }
        }
        return list;
    }


    /**
     * Notices ride along as the second data slot of the banner entry, so they are dropped when
     * there are no banners.
     */
    public static BaseViewMultiEntity getBannerList(HomePageBean homeBean) {
        BaseViewMultiEntity viewMultiEntity = null;
        List<CollectionBannerBean> list = homeBean.getBanner();
        if (list != null && list.size() > 0) {
            viewMultiEntity = new BaseViewMultiEntity(2);
            viewMultiEntity.setData(list);
            viewMultiEntity.setData2(homeBean.getNotices());
        }
        return viewMultiEntity;
    }

    /**
     * Type 9; null when there are no fast buttons.
     */
    public static BaseViewMultiEntity getFastButtonList(HomePageBean homeBean) {
        BaseViewMultiEntity viewMultiEntity = null;
        List<FastButtonsBean> list = homeBean.getFastButtons();
        if (list != null && list.size() > 0) {
            viewMultiEntity = new BaseViewMultiEntity(9);
            viewMultiEntity.setData(list);
        }
        return viewMultiEntity;
    }

    /**
     * One type-3 entry per artwork, in source order; null, not an empty list, when there are none.
     */
    public static List<BaseViewMultiEntity> getContentList(HomePageBean homeBean) {
        List<BaseViewMultiEntity> list = null;
        List<CollectionBean> collectionBeanList = homeBean.getArtsList();
        if (collectionBeanList != null && collectionBeanList.size() > 0) {
            list = new ArrayList<>();
            for (CollectionBean collectionBean : collectionBeanList) {
                list.add(new BaseViewMultiEntity(3, collectionBean));
            }
        }
        return list;
    }

    /**
     * Same as getContentList but takes the artwork list directly, for callers without a
     * HomePageBean.
     */
    public static List<BaseViewMultiEntity> getFindContentList(List<CollectionBean> collectionBeanList) {
        List<BaseViewMultiEntity> list = null;
        if (collectionBeanList != null && collectionBeanList.size() > 0) {
            list = new ArrayList<>();
            for (CollectionBean collectionBean : collectionBeanList) {
                list.add(new BaseViewMultiEntity(3, collectionBean));
            }
        }
        return list;
    }

    /**
     * The next three return fixed, data-less entries of types 1, 5 and 7.
     */
    public static BaseViewMultiEntity getSearchView() {
        BaseViewMultiEntity entity = new BaseViewMultiEntity(1);
        return entity;
    }

    public static BaseViewMultiEntity getContentTitle() {
        return new BaseViewMultiEntity(5);
    }

    public static BaseViewMultiEntity getCalendarTitle() {
        return new BaseViewMultiEntity(7);
    }

    /**
     * Type 8 carries the sell calendar list; null when it is null or empty.
     */
    public static BaseViewMultiEntity getCalendarData(HomePageBean homeBean) {
        BaseViewMultiEntity viewMultiEntity = null;
        if (homeBean.getSellCalendar() != null && homeBean.getSellCalendar().size() > 0) {
            viewMultiEntity = new BaseViewMultiEntity(8);
            viewMultiEntity.setData(homeBean.getSellCalendar());
        }
        return viewMultiEntity;
    }
}
