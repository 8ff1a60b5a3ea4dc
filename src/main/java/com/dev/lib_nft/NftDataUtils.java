/*
 * Turns one NftCollectionDetailsBean into an ordered list of rows for a collection details list.
 * There are two forms: CollectionMultipleEntity rows keyed by MultipleTypesUtils constants, and
 * CollDetailMultiEntity rows keyed by plain integer codes. Both methods use the same rules for the
 * optional theme row, the resale block with its optional "more" row, and the detail image rows.
 * They differ in the order of the head and issue rows. Neither method keeps state: each call reads
 * the bean, which must be non-null, and returns a new list.
 */
package com.dev.lib_nft;

import com.dev.common.entity.CollDetailMultiEntity;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.entity.ConsignmentListBean;
import com.dev.common.entity.ItemHeadBean;
import com.dev.common.entity.ItemIssueBean;
import com.dev.common.entity.NftCollectionDetailsBean;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XUtils;

import java.util.ArrayList;
import java.util.List;

public class NftDataUtils {


     /**
      * The first three rows are always added, then a theme row when there is a theme. Resale rows follow when there are records, and image
      * rows follow unless artsType is "4". The first argument is a row type code, and every row
      * passes 2001 as the second.
      */
     public static List<CollectionMultipleEntity> getNftCollectionDetails(NftCollectionDetailsBean bean){
         List<CollectionMultipleEntity> list = new ArrayList<>();
         list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_HEAD, MultipleTypesUtils.COLLECTION_TYPE_HOLD, bean));
         list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_TITLE_RIGHT, MultipleTypesUtils.COLLECTION_TYPE_HOLD,"藏品信息", AppGlobal.getApplication().getColor(com.dev.common.R.color.color_91FDFF)));
         list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_ISSUE2, MultipleTypesUtils.COLLECTION_TYPE_HOLD,bean));
         // The theme row is given the whole bean, not just the theme object.
         if (bean.getTheme() != null) {
             list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_SERIES, MultipleTypesUtils.COLLECTION_TYPE_HOLD, bean));
         }
         // A null or empty resale list skips the whole block, including its title row and the
         // "more" row.
         if(bean.getResaleRecord()!=null&&bean.getResaleRecord().size()>0) {
             list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_TITLE_RIGHT, MultipleTypesUtils.COLLECTION_TYPE_HOLD,"寄售挂单", AppGlobal.getApplication().getColor(com.dev.common.R.color.color_91FDFF)));
             for (int i = 0; i < bean.getResaleRecord().size(); i++) {
                 // Each record is cast to ConsignmentListBean. An element of any other type throws
                 // ClassCastException and no list is returned.
                 list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_RESALE, MultipleTypesUtils.COLLECTION_TYPE_HOLD, (ConsignmentListBean) bean.getResaleRecord().get(i)));
             }
             // The "more" row is added only when pageNext equals "1", and only after at least one
             // resale row.
             if (XStringUtils.isEquals(bean.getPageNext(), "1")) {
                 list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_RESALE_MORE, MultipleTypesUtils.COLLECTION_TYPE_HOLD));
             }
         }
         // An artsType of "4" suppresses the introduction title and every image row, whatever
         // detailsStr holds.
         if(!XStringUtils.isEquals(bean.getArtsType(),"4")) {
             if (!XStringUtils.isEmpty(bean.getDetailsStr())) {
                 list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_TITLE_LEFT, MultipleTypesUtils.COLLECTION_TYPE_HOLD, "藏品简介",AppGlobal.getApplication().getColor(com.dev.common.R.color.color_EAD9FF), true));
                 // For example, "a.png,,b.png" splits into three pieces, and the empty middle one
                 // is skipped, so two image rows follow the title. Each kept piece goes through
                 // XUtils.getOssUrl.
                 String str[] = bean.getDetailsStr().split(",");
                 for (String s : str) {
                     if (s != null && s.length() != 0)
                         list.add(new CollectionMultipleEntity(MultipleTypesUtils.COLLECTION_DETAILS_IMAGE, MultipleTypesUtils.COLLECTION_TYPE_HOLD, XUtils.getOssUrl(s)));
                 }
             }
         }
         return list;
     }



    /**
     * Builds the same content as getNftCollectionDetails, with integer row codes. 1 is the head, 2
     * is the theme, 3 is a titled header (used for both release info and resale), and 6 is the
     * issue info. 16 is each resale record, 17 is "more", 4 is the introduction header, 7 is each
     * image, and 18 closes the image block.
     */
    public static List<CollDetailMultiEntity> getNonOriginalCollDetails(NftCollectionDetailsBean bean) {
        List<CollDetailMultiEntity> list = new ArrayList<>();
        CollDetailMultiEntity head = new CollDetailMultiEntity(1);
        ItemHeadBean headBean = new ItemHeadBean();
        // Unlike detailsStr, imagesStr is not split on commas. The whole string goes to getOssUrl
        // as one thumbnail.
        headBean.setThumbnail(XUtils.getOssUrl(bean.getImagesStr()));
        headBean.setCollectionName(XStringUtils.getStrEmpty(bean.getTitle()));
        headBean.setDescription(XStringUtils.getStrEmpty( bean.getRemark()));
        headBean.setAuthorAvatar(XUtils.getOssUrl(bean.getHeadPortrait()));
        headBean.setAuthorNickname(XStringUtils.getStrEmpty( bean.getAuthor()));
        head.setHeadBean(headBean);
        list.add(head);
        if(bean.getTheme()!=null){
            CollDetailMultiEntity seriesBean = new CollDetailMultiEntity(2);
            seriesBean.setSeriesBean(bean.getTheme());
            list.add(seriesBean);
        }
        // Here the theme row (code 2) comes before the release-info header and the issue row. In
        // the other method the theme row comes after them.
        CollDetailMultiEntity information = new CollDetailMultiEntity(3,AppGlobal.getApplication().getString(com.dev.common.R.string.release_information), AppGlobal.getApplication().getColor(com.dev.common.R.color.color_91FDFF));
        list.add(information);
        CollDetailMultiEntity issueBean = new CollDetailMultiEntity(6);
        ItemIssueBean item= new ItemIssueBean();
        item.setCollectionNumber(XStringUtils.getStrEmpty( bean.getTokenId()));
        item.setContractAddress(XStringUtils.getStrEmpty( bean.getHashLink()));
        // The total copies and the held count use the default-one helper, while the remaining
        // copies use the default-zero helper.
        item.setNumberCopies(XNumberUtils.getDefaultOneInter(bean.getStocks()));
        item.setNumberCopiesRemaining(XNumberUtils.getDefaultZeroInter(bean.getLefts()));
        item.setHoldNumber(XNumberUtils.getDefaultOneInter(bean.getNum()));
        issueBean.setItemIssueBean(item);
        list.add(issueBean);
        if(bean.getResaleRecord()!=null&&bean.getResaleRecord().size()>0) {
            // This header text is a literal, while the release-info and introduction headers are
            // read from string resources.
            CollDetailMultiEntity traded = new CollDetailMultiEntity(3, "寄售挂单", AppGlobal.getApplication().getColor(com.dev.common.R.color.color_91FDFF));
            list.add(traded);
            // As in the other method, each record is cast to ConsignmentListBean. An element of
            // another type throws ClassCastException.
            for (int i = 0; i < bean.getResaleRecord().size(); i++) {
                CollDetailMultiEntity consignment = new CollDetailMultiEntity(16);
                consignment.setConsignmentListBean((ConsignmentListBean) bean.getResaleRecord().get(i));
                list.add(consignment);
            }
            if (XStringUtils.isEquals(bean.getPageNext(), "1")) {
                list.add(new CollDetailMultiEntity(17));
            }
        }
        if(!XStringUtils.isEquals(bean.getArtsType(),"4")) {
            if (!XStringUtils.isEmpty(bean.getDetailsStr())) {
                CollDetailMultiEntity details = new CollDetailMultiEntity(4, AppGlobal.getApplication().getString(com.dev.common.R.string.collection_introduction), AppGlobal.getApplication().getColor(com.dev.common.R.color.color_EAD9FF));
                list.add(details);
                String str[] = bean.getDetailsStr().split(",");
                for (String s : str) {
                    if (s != null && s.length() != 0) {
                        CollDetailMultiEntity detail = new CollDetailMultiEntity(7);
                        detail.setImageDetails(XUtils.getOssUrl(s));
                        list.add(detail);
                    }
                }
                // The closing row is added once whenever detailsStr is non-empty, even with no
                // images. For example, "," splits into zero pieces, giving the header and this row
                // only.
                list.add(new CollDetailMultiEntity(18));
            }
        }
        return list;
    }
}
