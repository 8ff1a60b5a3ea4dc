/*
 * Turns beans for the "mine" screens into flat lists of multi-type row entities, one entity per
 * row. The integer or TYPE_ constant given to each constructor picks the row kind, and the order
 * of the add calls is the order of the rows. getWalletMergeMulti fills its wallet row from
 * getMineWallet, and getWalletMerge filters its record rows through isShow. Every method builds a
 * new list on each call, and no state is kept between calls.
 */
package com.dev.lib_mine.util;

import com.dev.common.R;
import com.dev.common.bean.ResponseGetMyCollectBean;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.CollectionMultiEntity;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.entity.InvitationDataBean;
import com.dev.lib_mine.entity.InvitationHeadBean;
import com.dev.lib_mine.entity.InviteFriendsBean;
import com.dev.lib_mine.entity.InviteFriendsMultiEntity;
import com.dev.lib_mine.entity.MineMergeBean;
import com.dev.lib_mine.entity.MineWalletBean;
import com.dev.lib_mine.entity.WalletMergeBean;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;
import com.dev.lib_mine.entity.WalletMultiEntity;

import java.util.ArrayList;
import java.util.List;

public class MineDataUtils {

    /**
     * Builds the wallet cards in display order: the account card (id 1) first, the SD info card
     * (id 3) only when that bean is non-null, and the YbPay card (id 2) last, so the list holds
     * two or three cards. getMineBean() must be non-null, because its account is read without a
     * check.
     */
    public static List<MineWalletBean> getMineWallet(MineMergeBean mineBean) {
        List<MineWalletBean> list = new ArrayList<>();
        MineWalletBean bean0 = new MineWalletBean(R.drawable.ic_wallet_bg3,1,mineBean.getMineBean().getAccount());
        list.add(bean0);

        if (mineBean.getSdInfoBean() != null){
            MineWalletBean bean2 = new MineWalletBean(R.drawable.bg_wallet_bg5,3,mineBean.getSdInfoBean());
            list.add(bean2);
        }

        MineWalletBean bean1 = new MineWalletBean(R.drawable.ic_wallet_bg4,2,mineBean.getYbPayBean());
        list.add(bean1);

        return list;
    }

    /**
     * A visitor gets an empty list; anyone else gets exactly two rows, a TYPE_WALLET row carrying
     * the account and the cards from getMineWallet, then a TYPE_ICON_POAP row.
     */
    public static List<WalletMergeMultiEntity> getWalletMergeMulti(MineMergeBean mineBean,boolean isVisitor) {
        List<WalletMergeMultiEntity> list = new ArrayList<>();
        if (!isVisitor){
            WalletMergeMultiEntity bean = new WalletMergeMultiEntity(WalletMergeMultiEntity.TYPE_WALLET,2);
            bean.setWalletBean(mineBean.getMineBean().getAccount());
            bean.setWalletBeans(getMineWallet(mineBean));
            list.add(bean);

            WalletMergeMultiEntity bean2 = new WalletMergeMultiEntity(WalletMergeMultiEntity.TYPE_ICON_POAP,2);
            // The unpaid order count is always set. The order data is set only when it is
            // non-null, and the POAP list only when it is non-empty; otherwise the row keeps the
            // entity's defaults.
            bean2.setUnpayOrder(XStringUtils.getStrEmpty(mineBean.getMineBean().getUnpayOrder()));
            if (mineBean.getMineBean().getUnpayOrderData() != null){
                bean2.setUnpaidOrderBean(mineBean.getMineBean().getUnpayOrderData());
            }
            if (mineBean.getMineBean().getPoapList() != null && mineBean.getMineBean().getPoapList().size() > 0){
                bean2.setPoAPList(mineBean.getMineBean().getPoapList());
            }
            list.add(bean2);
        }

        return list;
    }

    /**
     * Wraps each non-original bean in its own TYPE_BOTTOM_DATA row, keeping input order, so three
     * beans give three rows. getNonOriginalBeans() must be non-null because its size is read
     * directly.
     */
    public static List<WalletMergeMultiEntity> getWalletMergeMulti2(MineMergeBean mineBean,boolean isVisitor) {
        List<WalletMergeMultiEntity> list = new ArrayList<>();
        for (int i = 0; i < mineBean.getNonOriginalBeans().size(); i++) {
            WalletMergeMultiEntity bean = new WalletMergeMultiEntity(WalletMergeMultiEntity.TYPE_BOTTOM_DATA,1);
            bean.setNonOriginalBean(mineBean.getNonOriginalBeans().get(i));
            list.add(bean);
        }

        return list;
    }

    /**
     * Works the same way for collected items; beans must be non-null, and an empty list gives an
     * empty result.
     */
    public static List<WalletMergeMultiEntity> getWalletMergeMulti3(List<ResponseGetMyCollectBean> beans) {
        List<WalletMergeMultiEntity> list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            WalletMergeMultiEntity bean = new WalletMergeMultiEntity(WalletMergeMultiEntity.TYPE_BOTTOM_DATA,1);
            bean.setCollectBean(beans.get(i));
            list.add(bean);
        }
        return list;
    }

    /**
     * A null or empty input yields an empty list; otherwise each bean becomes a kind 3 row.
     */
    public static List<CollectionMultiEntity> getCollectList(List<CollectionBean> beans) {
        List<CollectionMultiEntity> list = new ArrayList<>();
        if (beans != null && beans.size()>0){
            for (int i = 0; i < beans.size(); i++) {
                CollectionMultiEntity bean = new CollectionMultiEntity(3,1);
                bean.setCollectionBean(beans.get(i));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Non-visitors get a leading wallet row (kind 1), then one kind 2 row for each record whose
     * type passes isShow, in input order. Example: records of types "1", "5" and "20" give three
     * rows for a non-visitor (the wallet row, then "1" and "20") and two rows for a visitor, since
     * "5" is not accepted by isShow.
     */
    public static List<WalletMultiEntity> getWalletMerge(WalletMergeBean mergeBean,boolean isVisitor) {
        List<WalletMultiEntity> list = new ArrayList<>();
        if (!isVisitor){
            WalletMultiEntity bean1 = new WalletMultiEntity(1);
            bean1.setWalletBean(mergeBean.getWalletBean());
            list.add(bean1);
        }

        if (mergeBean.getRecordBeans()!= null && mergeBean.getRecordBeans().size()>0){
            for (int i = 0; i < mergeBean.getRecordBeans().size(); i++) {
                if (isShow(mergeBean.getRecordBeans().get(i).getType())){
                    WalletMultiEntity bean2 = new WalletMultiEntity(2);
                    bean2.setRecordBean(mergeBean.getRecordBeans().get(i));
                    list.add(bean2);
                }
            }
        }
        return list;
    }

    /**
     * Accepts 17 record type codes: "1" to "4", "7" to "12", "15" to "20" and "50". A record whose
     * code is not listed is left out of getWalletMerge.
     */
    public static boolean isShow(String type){
        return (XStringUtils.isEquals(type, "1") || XStringUtils.isEquals(type, "7") || XStringUtils.isEquals(type, "8")
                || XStringUtils.isEquals(type, "11") || XStringUtils.isEquals(type, "16") || XStringUtils.isEquals(type, "17")
                || XStringUtils.isEquals(type, "18")|| XStringUtils.isEquals(type, "2") || XStringUtils.isEquals(type, "3")
                || XStringUtils.isEquals(type, "4") || XStringUtils.isEquals(type, "9") || XStringUtils.isEquals(type, "10")
                || XStringUtils.isEquals(type, "12") || XStringUtils.isEquals(type, "15") || XStringUtils.isEquals(type, "19")
                || XStringUtils.isEquals(type, "50") || XStringUtils.isEquals(type, "20") );
    }


    /**
     * Rows in order: the head row, a rule link row (kind 3), a ranking header (kind 4), then one
     * kind 5 row per rank entry followed by a kind 6 footer, or a single kind 7 row when there are
     * no entries. Three rank entries give 1 + 1 + 1 + 3 + 1 = 7 rows, and no entries give 4 rows.
     */
    public static List<InviteFriendsMultiEntity> getInviteFriends(InviteFriendsBean invitationBean , int isEqHave) {
        List<InviteFriendsMultiEntity> list = new ArrayList<>();

        InviteFriendsMultiEntity bean0;
        // An isEqHave of 0 selects head kind 1, and any other value selects kind 2.
        if (isEqHave == 0){
            bean0 = new InviteFriendsMultiEntity(1);
        }else {
            bean0 = new InviteFriendsMultiEntity(2);
        }
        // Copies the invite fields into a separate head bean, passing each string through
        // XStringUtils.getStrEmpty, and starts the page number at 1.
        InvitationHeadBean invitationHeadBean = new InvitationHeadBean();
        invitationHeadBean.setType(XStringUtils.getStrEmpty(invitationBean.getType()));
        invitationHeadBean.setRelateId(XStringUtils.getStrEmpty(invitationBean.getRelateId()));
        invitationHeadBean.setRank(XStringUtils.getStrEmpty(invitationBean.getRank()));
        invitationHeadBean.setInviteRankFlag(XStringUtils.getStrEmpty(invitationBean.getInviteRankFlag()));
        invitationHeadBean.setInviteRuleUrl(XStringUtils.getStrEmpty(invitationBean.getInviteRuleUrl()));
        invitationHeadBean.setAllCount(XStringUtils.getStrEmpty(invitationBean.getAllCount()));
        invitationHeadBean.setUsrCode(XStringUtils.getStrEmpty(invitationBean.getUsrCode()));
        invitationHeadBean.setValidCount(XStringUtils.getStrEmpty(invitationBean.getValidCount()));
        invitationHeadBean.setCopyWord(XStringUtils.getStrEmpty(invitationBean.getCopyWord()));
        invitationHeadBean.setH5Url(XStringUtils.getStrEmpty(invitationBean.getH5Url()));
        invitationHeadBean.setQualification(XStringUtils.getStrEmpty(invitationBean.getQualification()));
        invitationHeadBean.setPageNo(1);
        bean0.setHeadBean(invitationHeadBean);

        // The head row always gets at least five data slots. A shorter list is topped up with
        // blank beans, so 3 entries get 2 blanks added, and a null or empty list is replaced by
        // five blanks. The blanks are appended to the list that getDownArray returns, not to a
        // copy made here.
        if (invitationBean.getDownArray()!= null && invitationBean.getDownArray().size() > 0){
            List<InvitationDataBean> beans = invitationBean.getDownArray();
            int size = invitationBean.getDownArray().size();
            if (size < 5){
                for (int i = 0; i < 5 - size; i++) {
                    beans.add(new InvitationDataBean());
                }
            }
            bean0.setDataBeans(beans);
        }else{
            List<InvitationDataBean> dataBeans = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                dataBeans.add(new InvitationDataBean());
            }
            bean0.setDataBeans(dataBeans);
        }
        list.add(bean0);
        //直接跳转至web邀请活动规则
        list.add(new InviteFriendsMultiEntity(3, XUtils.getOssUrl(invitationBean.getInviteRuleUrl())));
        //排行榜头部
        list.add(new InviteFriendsMultiEntity(4));
        // The kind 6 footer, which carries inviteRankFlag, appears only after at least one rank
        // row.
        if (invitationBean.getInviteRank() != null && invitationBean.getInviteRank().size() > 0){
            for (int i = 0; i < invitationBean.getInviteRank().size(); i++) {
                InviteFriendsMultiEntity bean = new InviteFriendsMultiEntity(5);
                bean.setRankBean(invitationBean.getInviteRank().get(i));
                list.add(bean);
            }

            list.add(new InviteFriendsMultiEntity(6,XStringUtils.getStrEmpty(invitationBean.getInviteRankFlag())));
        }else {
            list.add(new InviteFriendsMultiEntity(7));
        }

        return list;
    }
}
