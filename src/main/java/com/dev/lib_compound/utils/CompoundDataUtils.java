/*
 * Turns a CompoundDetailsBean into the ordered row list that CompoundDetailsMultiAdapter renders.
 * Each row is a CompoundDetailsMultiEntity whose first constructor argument selects its kind: 1 is
 * the header, 2 the series, 3 and 4 colored section titles, 5 the issue details and 6 one
 * material.
 */
package com.dev.lib_compound.utils;

import com.dev.common.R;
import com.dev.common.entity.CompoundMaterialBean;
import com.dev.common.entity.ItemHeadBean;
import com.dev.common.entity.ItemIssueBean;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.XUtils;
import com.dev.lib_compound.entity.ComponentBean;
import com.dev.lib_compound.entity.CompoundDetailsBean;
import com.dev.lib_compound.entity.CompoundDetailsMultiEntity;

import java.util.ArrayList;
import java.util.List;

public class CompoundDataUtils {

    /**
     * Rows are added in a fixed order: the header, then the series only when the theme is
     * non-null, then the issue title and details, then the material title plus one row per
     * component only when the component list is non-empty. For example, a bean with a theme and
     * three components yields 1+1+2+1+3 = 8 rows, while one with neither yields 3.
     */
    public static List<CompoundDetailsMultiEntity> getCompoundDetails(CompoundDetailsBean bean) {
        List<CompoundDetailsMultiEntity> datas = new ArrayList<>();
        //头部信息
        CompoundDetailsMultiEntity headMultItemEntity = new CompoundDetailsMultiEntity(1, 2);
        ItemHeadBean headBean = new ItemHeadBean();
        headBean.setCollectionName(XStringUtils.getStrEmpty(bean.getTitle()));
        headBean.setThumbnail(XUtils.getOssUrl(bean.getDestImageUrl()));
        headBean.setAuthorAvatar(XUtils.getOssUrl(bean.getHeadPortrait()));
        headBean.setAuthorNickname(XStringUtils.getStrEmpty(bean.getAuthor()));
        // The header's description is set to an empty string rather than taken from the bean.
        headBean.setDescription("");
        headMultItemEntity.setHeadBean(headBean);
        datas.add(headMultItemEntity);
        //系列信息
        if (bean.getTheme() != null) {
            CompoundDetailsMultiEntity seriesMultiEntity = new CompoundDetailsMultiEntity(2, 2);
            seriesMultiEntity.setSeriesBean(bean.getTheme());
            datas.add(seriesMultiEntity);
        }
        //发行信息总布局
        CompoundDetailsMultiEntity compoundDetailsMultiEntity = new CompoundDetailsMultiEntity(3, 2
                , "发行信息.", AppGlobal.getApplication().getColor(R.color.color_CDFD54));
        datas.add(compoundDetailsMultiEntity);

        //发行信息详情
        CompoundDetailsMultiEntity itemIssueEntity = new CompoundDetailsMultiEntity(5, 2);
        ItemIssueBean itemIssueBean = new ItemIssueBean();
        itemIssueBean.setContractAddress(XStringUtils.getStrEmpty(bean.getHashLink()));
        itemIssueBean.setNumberCopies(XStringUtils.getStrEmpty(bean.getStocks()));
        itemIssueBean.setNumberCopiesRemaining(XStringUtils.getStrEmpty(bean.getLefts()));
        itemIssueEntity.setItemIssueBean(itemIssueBean);
        datas.add(itemIssueEntity);

        //合成原料总布局
        if (bean.getComponent() != null && bean.getComponent().size() > 0) {
            CompoundDetailsMultiEntity multItemCumpoundEntity = new CompoundDetailsMultiEntity(4, 2
                    , "合成原料.", AppGlobal.getApplication().getColor(R.color.color_EAD9FF));
            datas.add(multItemCumpoundEntity);
            //合成原料详情
            for (int i = 0; i < bean.getComponent().size(); i++) {
                // Material rows pass 1 as the second argument, where every other row passes 2.
                CompoundDetailsMultiEntity multItemMaterialEntity = new CompoundDetailsMultiEntity(6, 1);
                CompoundMaterialBean materialBean = new CompoundMaterialBean();
                materialBean.setCollectionId(XStringUtils.getStrEmpty(((ComponentBean) bean.getComponent().get(i)).getArtsId()));
                materialBean.setName(XStringUtils.getStrEmpty(((ComponentBean) bean.getComponent().get(i)).getTitle()));
                materialBean.setThumbnail(XUtils.getOssUrl(((ComponentBean) bean.getComponent().get(i)).getFrontPage()));
                // Held and needed counts are passed through as strings; nothing here compares
                // them, and whether the compound is possible comes from the diff in
                // XCompoundUtils.
                materialBean.setHoldNumber(XStringUtils.getStrEmpty(((ComponentBean) bean.getComponent().get(i)).getOwnerNum()));
                materialBean.setNeedNumber(XStringUtils.getStrEmpty(((ComponentBean) bean.getComponent().get(i)).getNum()));
                multItemMaterialEntity.setMaterialBean(materialBean);
                datas.add(multItemMaterialEntity);
            }
        }
        return datas;
    }
}
