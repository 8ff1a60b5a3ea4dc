/*
 * Binds a carousel row of a multi-type list. The item's banner beans feed a CustomBannerAdapter, a
 * circle indicator is attached and styled, and a click on a page opens a screen chosen by that
 * page's type string. The provider reports view type 2, so the list uses this layout only for
 * entities of that type. All navigation goes through ARouter with the provider's context.
 */
package com.dev.common.item;

import android.graphics.Color;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.adapter.CustomBannerAdapter;
import com.dev.common.entity.CollectionBannerBean;
import com.dev.common.entity.CollectionMultiEntity;
import com.dev.common.library.utils.XStringUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

public class CollectionBannerItemProvider extends BaseItemProvider<CollectionMultiEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_banner;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CollectionMultiEntity item) {
        Banner banner = baseViewHolder.getView(R.id.banner);
        CircleIndicator indicator = baseViewHolder.getView(R.id.indicator);
        // Runs on every bind before setIndicator, because the same Banner view may be recycled and
        // bound again to another item.
        banner.removeIndicator();
        banner.setAdapter(new CustomBannerAdapter(item.getBannerBeans()));
        // The context must be a LifecycleOwner, such as an activity, or this cast throws
        // ClassCastException.
        // Add the observer only on the first bind of this Banner; later binds reuse it.
        if (banner.getTag(R.id.banner) == null) {
            banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
            // The tag lives on the view itself, so the first-bind mark travels with a recycled
            // Banner.
            banner.setTag(R.id.banner, Boolean.TRUE);
        }
        banner.setIndicator(indicator, false);
        //设置指示器宽度
        banner.setIndicatorWidth(SizeUtils.dp2px(6), SizeUtils.dp2px(6));
        banner.setIndicatorNormalColor(getContext().getColor(R.color.color_4D000000));
        banner.setIndicatorSelectedColor(Color.WHITE);
        banner.setOnBannerListener((OnBannerListener<CollectionBannerBean>) (data, position) -> {
            // Both values pass through getStrEmpty before they reach the switch in intentType,
            // because switching on a null String throws NullPointerException.
            intentType(XStringUtils.getStrEmpty(data.getBaType()), XStringUtils.getStrEmpty(data.getBaLinkid()));
        });
        banner.start();

    }

    /**
     * type 跳转的页面类型。1：webView;
     * 2：藏品详情;
     * 3：热点;4：惊喜盲盒(未开启);
     * 5：合成详情;6：邀请好友
     */
    private void intentType(String type, String id) {
        // Matches the type exactly as text. Any value outside "1" to "6", including an empty
        // string, falls through and does nothing. For example, type "2" with id "88" opens the
        // collection details route with collectionId "88" and collectionType 1.
        switch (type){
            case "1":
                ARouter.getInstance().build("/lib_mine/WebViewActivity").withString("webUrl",id).navigation(getContext());
                break;
            case "2":
                ARouter.getInstance().build("/lib_home/CollectionDetailsActivity").withString("collectionId",id).withInt("collectionType",1).navigation(getContext());
                break;

            case "3":
                ARouter.getInstance().build("/lib_hot/HotDetailsActivity").withString("hotId",id).navigation(getContext());
                break;
            case "4":
                // The blind box status is always sent as "0" from this entry point.
                ARouter.getInstance().build("/lib_box/BlindBoxDetailsActivity").withString("blind_box_id",id).withString("blind_box_status","0").navigation(getContext());
                break;
            case "5":
                ARouter.getInstance().build("/lib_compound/CompoundDetailsActivity").withString("id",id).navigation(getContext());
                break;
            case "6":
                // Type 6 opens its screen without using the id.
                ARouter.getInstance().build("/lib_mine/InviteFriendsActivity").navigation(getContext());
                break;
        }
    }
}
