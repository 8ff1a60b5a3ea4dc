/*
 * Builds the ordered row list for the consignment detail screen from one ConsignmentDetailBean;
 * each row is a CollectionMultipleEntity tagged with a MultipleTypesUtils item type and
 * COLLECTION_TYPE_RESALE. Header, consignment info, rights notice and purchase notes rows are
 * always added, while theme and detail-image rows depend on the bean. Title and notice text and
 * colors are read through AppGlobal.getApplication().
 */
package com.dev.module_market;

import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.entity.ConsignmentDetailBean;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketDataUtils {

    /**
     * 寄售详情的多类型列表数据
     */
    public static List<CollectionMultipleEntity> getConsignmentDetailMulti(ConsignmentDetailBean detail) {

        // The header row holds the whole bean, and a null detail throws at getTheme() just after;
        // with no theme and no details string the list has 7 rows.
        List<CollectionMultipleEntity> bannerList = new ArrayList<>();
        //banner图
        bannerList.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_HEAD, MultipleTypesUtils.COLLECTION_TYPE_RESALE, detail));
        //寄售信息
        bannerList.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_TITLE_RIGHT, MultipleTypesUtils.COLLECTION_TYPE_RESALE, "寄售信息", AppGlobal.getApplication().getColor(com.dev.common.R.color.color_CDFD54)));

        bannerList.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_ISSUE3, MultipleTypesUtils.COLLECTION_TYPE_RESALE, detail));

        //主题信息
        if (detail.getTheme() != null) {
            // The series row is added only when the bean has a theme.
            bannerList.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_SERIES, MultipleTypesUtils.COLLECTION_TYPE_RESALE, detail));
        }
        //藏品介绍
        if (!XStringUtils.isEmpty(detail.getDetailsStr())) {
            // The introduction title is added only when the details string is non-empty, so no
            // title row appears without images under it.
            bannerList.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_TITLE_LEFT, MultipleTypesUtils.COLLECTION_TYPE_RESALE, AppGlobal.getApplication().getString(com.dev.common.R.string.collection_introduction), AppGlobal.getApplication().getColor(com.dev.common.R.color.color_EAD9FF), true));

            // Pieces are split on commas; for example "a.png,,b.png" gives three pieces, the empty
            // middle one is skipped, and two image rows are added, each with the URL from
            // XUtils.getOssUrl.
            String[] detailsStr = detail.getDetailsStr().split(",");
            for (String s : detailsStr) {
                if (s == null || s.length() == 0) {
                    continue;
                }
                bannerList.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_DETAILS_IMAGE, MultipleTypesUtils.COLLECTION_TYPE_RESALE, XUtils.getOssUrl(s)));
            }

        }
        //权益告知
        bannerList.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_TITLE_RIGHT, MultipleTypesUtils.COLLECTION_TYPE_RESALE, AppGlobal.getApplication().getString(com.dev.common.R.string.rights_notice), AppGlobal.getApplication().getColor(com.dev.common.R.color.color_73FF7AD8)));
        // Each notice row directly follows its title row, giving two title and notice pairs at the
        // end.
        bannerList.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_NOTICE, MultipleTypesUtils.COLLECTION_TYPE_RESALE, AppGlobal.getApplication().getString(com.dev.common.R.string.rights_notice_instructions)));


        //购买说明
        bannerList.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_TITLE_LEFT, MultipleTypesUtils.COLLECTION_TYPE_RESALE, AppGlobal.getApplication().getString(com.dev.common.R.string.purchase_notes), AppGlobal.getApplication().getColor(com.dev.common.R.color.color_CDFD54)));
        bannerList.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_NOTICE, MultipleTypesUtils.COLLECTION_TYPE_RESALE, AppGlobal.getApplication().getString(com.dev.common.R.string.purchase_notes_instructions)));



        return bannerList;
    }
}
