/*
 * Builds the ordered list of rows for a collection's buy-detail screen from a
 * CollectionDetailsBean. Each row is a CollectionMultipleEntity tagged with a MultipleTypesUtils
 * item type. In order: a head row, an optional prior-sale coupon row, an optional public row, the
 * collection-info title and issue rows, and an optional intro section of images. Two fixed notice
 * sections come last, with titles and texts taken from app resources through AppGlobal.
 */
package com.dev.lib_home.util;

import com.dev.common.R;
import com.dev.common.entity.CollectionDetailsBean;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.entity.CouponListBean;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeUtils {

    /**
     * detailsBean must be non-null. priorSaleCouponId picks which coupon to show when it is
     * non-empty.
     */
    public static List<CollectionMultipleEntity> getCollectionBuyDetail(CollectionDetailsBean detailsBean, String priorSaleCouponId){

        List<CollectionMultipleEntity> list = new ArrayList<>();
        list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_HEAD, MultipleTypesUtils.COLLECTION_TYPE_BUY, detailsBean));
        // The coupon row appears only when isPriorSale equals "1" and the coupon list is
        // non-empty.
        if (XStringUtils.isEquals(detailsBean.getIsPriorSale(),"1")) {
            if(detailsBean.getCouponList() != null && detailsBean.getCouponList().size()>0){
                // With an id, only the first coupon whose id matches is added, and no coupon row
                // is added if none match. Without an id, the first coupon is used. Either way the
                // row records the full coupon count and the details bean.
                if(!XStringUtils.isEmpty(priorSaleCouponId)){
                    for(int i=0;i<detailsBean.getCouponList().size();i++){
                        // Elements of getCouponList are cast to CouponListBean, so any other
                        // element type throws ClassCastException.
                        if(XStringUtils.isEquals(((CouponListBean) detailsBean.getCouponList().get(i)).getId(), priorSaleCouponId)){
                            CollectionMultipleEntity entity = new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_COUPON, MultipleTypesUtils.COLLECTION_TYPE_BUY, (CouponListBean) detailsBean.getCouponList().get(i));
                            entity.setCouponSize(detailsBean.getCouponList().size());
                            entity.setCollectionDetailsBean(detailsBean);
                            list.add(entity);
                            break;
                        }
                    }
                }else{
                    CollectionMultipleEntity entity = new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_COUPON, MultipleTypesUtils.COLLECTION_TYPE_BUY, (CouponListBean) detailsBean.getCouponList().get(0));
                    entity.setCouponSize(detailsBean.getCouponList().size());
                    entity.setCollectionDetailsBean(detailsBean);
                    list.add(entity);
                }
            }
        }
        // Added whenever the sell calendar is non-null, even if it is empty.
        if(detailsBean.getSellCalendar() != null){
            list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_PUBLIC, 2051, detailsBean));
        }
        list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_TITLE_RIGHT, MultipleTypesUtils.COLLECTION_TYPE_BUY, "藏品信息", AppGlobal.getApplication().getColor(R.color.color_CDFD54), false));
        list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_ISSUE, MultipleTypesUtils.COLLECTION_TYPE_BUY, detailsBean));
        // The intro section is skipped when artsType is "4" or detailsStr is empty.
        if (!XStringUtils.isEquals(detailsBean.getArtsType(),"4") && !XStringUtils.isEmpty(detailsBean.getDetailsStr())) {
            list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_TITLE_LEFT, MultipleTypesUtils.COLLECTION_TYPE_BUY, "藏品简介", AppGlobal.getApplication().getColor(R.color.color_EAD9FF), true));
            // detailsStr is a comma-separated list of image paths, each turned into a row through
            // XUtils.getOssUrl. Example: "a.png,,b.png" splits into three parts, and the empty
            // middle part is skipped, giving two image rows.
            String[] images = detailsBean.getDetailsStr().split(",");
            for (int i = 0; i < images.length; i++) {
                String url = images[i];
                if (url == null || url.length() == 0) {
                    continue;
                }
                CollectionMultipleEntity entity = new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_DETAILS_IMAGE, MultipleTypesUtils.COLLECTION_TYPE_BUY, XUtils.getOssUrl(url));
                // split drops trailing empty strings, so the last array element is non-empty, and
                // the final image row is the one given padding and the description flag.
                if (i == images.length - 1) {
                    entity.setPadding(true);
                    entity.setShowDesc(true);
                    list.add(entity);
                } else {
                    entity.setPadding(false);
                    list.add(entity);
                }
            }
        }

        // These two title-plus-text sections are always appended. Each text row is padded, which
        // closes off its section.
        list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_TITLE_RIGHT, MultipleTypesUtils.COLLECTION_TYPE_BUY, AppGlobal.getApplication().getString(R.string.rights_notice), AppGlobal.getApplication().getColor(R.color.color_73FF7AD8), false));
        CollectionMultipleEntity instrucRightEntity = new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_NOTICE, MultipleTypesUtils.COLLECTION_TYPE_BUY, AppGlobal.getApplication().getString(R.string.rights_notice_instructions));
        instrucRightEntity.setPadding(true);
        list.add(instrucRightEntity);

        list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_TITLE_LEFT, MultipleTypesUtils.COLLECTION_TYPE_BUY, AppGlobal.getApplication().getString(R.string.purchase_notes), AppGlobal.getApplication().getColor(R.color.color_CDFD54), false));
        CollectionMultipleEntity instrucEntity = new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_NOTICE, MultipleTypesUtils.COLLECTION_TYPE_BUY, AppGlobal.getApplication().getString(R.string.purchase_notes_instructions));
        instrucEntity.setPadding(true);
        list.add(instrucEntity);
        return list;
    }
}
