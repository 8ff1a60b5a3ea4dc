/*
 * Drives the home list, a multi-type adapter in which each row's item type picks a layout
 * registered in the constructor and a bind path in convert. Type 3 is a collection card, 2 is the
 * banner with a notice flipper, 8 is a horizontal sale calendar, and 9 is a quick-button grid;
 * types 1, 5, 6 and 7 only inflate their layouts. Nested lists are configured once per host view,
 * tracked by fields caching the last bound view and its adapter. Calendar taps are posted on
 * "HOME_SEAL_CLICK" and banner taps are routed through ARouter in intentType.
 */
package com.dev.lib_home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.adapter.CustomBannerAdapter;
import com.dev.common.bean.SellCalendarBean;
import com.dev.common.bean.SellDTO;
import com.dev.common.decoration.LRDecoration2;
import com.dev.common.entity.BaseViewMultiEntity;
import com.dev.common.entity.CollectionBannerBean;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.FastButtonsBean;
import com.dev.common.library.CarouselFlipperView;
import com.dev.common.library.ScaleWidthImageView;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.DataUtils;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.XUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<BaseViewMultiEntity, BaseViewHolder> {
    /**
     * Used for one color lookup in setBannerData; every other context need goes through the base
     * adapter's getContext().
     */
    private Context context;

    private OnItemClickListener caleClick;

    public HomeAdapter(Context context,
                       OnItemClickListener caleClick,
                       OnItemClickListener fastButtonClick,
                       CarouselFlipperView.ItemClickCallBackInterface callBackInterface) {
        // Each type id registered here must equal what BaseViewMultiEntity.getItemType returns for
        // the rows meant to use that layout.
        super();
        this.context = context;
        addItemType(1,
                R.layout.item_provider_collection_search_new);

        addItemType(2,
                R.layout.item_provider_collection_banner_new);

        addItemType(3,
                R.layout.item_data_collection_new);

        addItemType(5,
                R.layout.item_provider_collection_content_title);

        addItemType(6,
                R.layout.item_provider_collection_publish);
        addItemType(7,
                R.layout.item_provider_collection_calendar_title);
        addItemType(8, R.layout.item_provider_collection_calendar_data);
        addItemType(9, R.layout.item_home_fast_button);

        // fastButtonClick and callBackInterface are handed on later, when setFastButtons and
        // setBannerData bind their rows.
        this.caleClick = caleClick;
        this.fastButtonClick = fastButtonClick;
        this.callBackInterface = callBackInterface;

    }

    @Override
    protected void convert(BaseViewHolder helper, BaseViewMultiEntity item) {
        // Case 1 is explicit, while types 5, 6 and 7 match no case at all. All four rows show
        // their layouts exactly as inflated.
        switch (item.getItemType()) {
            case 3:
                setContentData(helper, item);
                break;
            case 2:
                setBannerData(helper, item);
                break;
            case 1:
                break;
            case 8:
                setCaldarData(helper, item);
                break;
            case 9:
                setFastButtons(helper, item);
                break;
        }

    }

    /**
     * The last RecyclerView bound for type 9. Comparing it with the holder's view lets
     * setFastButtons reuse fastButtonAdapter instead of rebuilding it on every bind.
     */
    private RecyclerView fastButtonView;
    private FastButtonAdapter fastButtonAdapter;
    private OnItemClickListener fastButtonClick;

    /**
     * Setup runs only when the holder's list view differs from the cached one, such as on the
     * first bind or with a new ViewHolder; later binds only call setList. A null getData leaves
     * the grid with its previous items. The cast is unchecked, so a list of another element type
     * fails only when an element is read.
     */
    private void setFastButtons(BaseViewHolder helper, BaseViewMultiEntity item) {
        if (fastButtonView != helper.getView(R.id.fast_list_view)) {
            fastButtonView = helper.getView(R.id.fast_list_view);
            fastButtonAdapter = new FastButtonAdapter();
            fastButtonAdapter.setOnItemClickListener(fastButtonClick);
            fastButtonView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            fastButtonView.setAdapter(fastButtonAdapter);
        }

        if (item.getData() != null) {
            List<FastButtonsBean> bean = (List<FastButtonsBean>) item.getData();
            fastButtonAdapter.setList(bean);
        }
    }


    /**
     * Like the fast-button fields, caledarList and caledarAdapter cache the last type 8 list view
     * and its adapter, so the nested list is configured once per view.
     */
    private RecyclerView caledarList;
    private CaledarAdapter caledarAdapter;

    private void setCaldarData(BaseViewHolder helper, BaseViewMultiEntity item) {
        if (caledarList != helper.getView(R.id.caldar_list)) {
            caledarList = helper.getView(R.id.caldar_list);
            caledarAdapter = new CaledarAdapter();
            // Only tv_btn_ok and layout_content report child clicks, and both post the tapped bean
            // as a SellDTO on "HOME_SEAL_CLICK". The button sends 0 together with the button view,
            // and the card area sends 1 with no view, so the receiver tells them apart by that
            // number.
            caledarAdapter.addChildClickViewIds(R.id.tv_btn_ok, R.id.layout_content);
            caledarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (adapter instanceof CaledarAdapter) {
                        CaledarAdapter adp = (CaledarAdapter) adapter;
                        SellCalendarBean.VoListDTOItem bean = adp.getData().get(position);
                        if (bean != null) {
                            if (view.getId() == R.id.tv_btn_ok) {
                                LiveEventUtils.post("HOME_SEAL_CLICK", new SellDTO(bean, 0, (TextView) view));
                            } else {
                                LiveEventUtils.post("HOME_SEAL_CLICK", new SellDTO(bean, 1, null));
                            }
                        }
                    }
                }
            });
            caledarList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            caledarList.setAdapter(caledarAdapter);
            // The decoration is added only when the list has none, because each addItemDecoration
            // call stacks another decoration and repeated setup would add spacing again.
            float space = 5f;
            if (caledarList.getItemDecorationCount() <= 0) {
                caledarList.addItemDecoration(new LRDecoration2(getContext(), 7, (int) space));
            }
        }

        // Flattens three levels of calendar bean, VoList group and VoListDTOItem into one list.
        // Each item is passed its bean's getDay through setDd, whether its bean's getStatus is 1
        // through setGq, and its group's getTime through setTt. For example, two beans with groups
        // of 2+1 and 3 items give 6 entries, in bean order. Null beans and null groups are
        // skipped.
        if (item.getData() != null) {
            List<SellCalendarBean> sellCalendarBeans = (List<SellCalendarBean>) item.getData();
            // An empty outer list returns before any change, so the calendar keeps the items it
            // showed before.
            if (sellCalendarBeans == null || sellCalendarBeans.size() <= 0) {
                return;
            }
            List<SellCalendarBean.VoListDTOItem> dataList = new ArrayList<>();
            for (int i = 0; i < sellCalendarBeans.size(); i++) {
                SellCalendarBean calendarBean = sellCalendarBeans.get(i);
                if (calendarBean != null && calendarBean.getVoList() != null) {
                    for (int j = 0; j < calendarBean.getVoList().size(); j++) {
                        if (calendarBean.getVoList().get(j) != null) {
                            if (calendarBean.getVoList().get(j).getVoList() != null) {
                                for (int k = 0; k < calendarBean.getVoList().get(j).getVoList().size(); k++) {
                                    SellCalendarBean.VoListDTOItem bean = calendarBean.getVoList().get(j).getVoList().get(k);
                                    bean.setDd(calendarBean.getDay());
                                    bean.setGq(calendarBean.getStatus() == 1);
                                    bean.setTt(calendarBean.getVoList().get(j).getTime());
                                    dataList.add(bean);
                                }
                            }
                        }
                    }
                }
            }
            // DataUtils is cleared and then given the new list before setNewInstance, because
            // CaledarAdapter.convert reads DataUtils.date5 by position as soon as rows bind. Keep
            // this order.
            DataUtils.clearMap();
            DataUtils.jisuan(dataList);
            caledarAdapter.setNewInstance(dataList);
        }

    }

    /**
     * Type 3 rows must carry a non-null CollectionBean in getData. The issuer line goes through
     * CollectionUtils.getAtString, and the type tag comes from DataUtils.getArtType rather than
     * the local switches the other adapters use.
     */
    private void setContentData(BaseViewHolder helper, BaseViewMultiEntity item) {
        CollectionBean bean = (CollectionBean) item.getData();
        ScaleWidthImageView image = helper.getView(R.id.iv_image);
        helper.setText(R.id.tv_name, bean.getTitle());
        helper.setText(R.id.tv_issuerName, CollectionUtils.getAtString(bean.getNickname()));
        XImageLoaderUtils.loadImageView(image, XUtils.getOssUrl(bean.getFrontPage()));
        helper.setText(R.id.tv_version, DataUtils.getArtType(bean.getCollectionType()));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires the host RecyclerView to use a GridLayoutManager. The lookup returns 1
        // for type 3 and 2 for every other type, so with a span count of 2, collection cards sit
        // two to a row and all other rows take the full width.
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //藏品内容项占1列，其余占满2列
                if (getData().get(position).getItemType() == 3) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });

    }

    /**
     * Maps a banner's baType to an ARouter route and passes baLinkid under the key each target
     * reads. For example, type "2" with link id X opens CollectionDetailsActivity with
     * collectionId X and collectionType 1. Type "6" ignores the link id, and a value outside "1"
     * to "6" does nothing. baType must not be null, since a switch on a null String throws.
     */
    private void intentType(String baType, String baLinkid) {
        switch (baType) {
            //1-外网链接
            case "1":
                ARouter.getInstance().build("/lib_mine/WebViewActivity")
                        .withString("webUrl", baLinkid).navigation(getContext());
                break;
            //2-藏品id
            case "2":
                ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                        .withString("collectionId", baLinkid)
                        .withInt("collectionType", 1)
                        .navigation(getContext());
                break;
            //3-爆款推荐id
            case "3":
                ARouter.getInstance().build("/lib_hot/HotDetailsActivity")
                        .withString("hotId", baLinkid).navigation(getContext());
                break;
            //4-盲盒id
            case "4":
                ARouter.getInstance().build("/lib_box/BlindBoxDetailsActivity")
                        .withString("blind_box_id", baLinkid).withString("blind_box_status", "0")
                        .navigation(getContext());
                break;
            //5-藏品合成
            case "5":
                ARouter.getInstance().build("/lib_compound/CompoundDetailsActivity")
                        .withString("id", baLinkid).navigation(getContext());
                break;
            //6-邀请好友
            case "6":
                ARouter.getInstance().build("/lib_mine/InviteFriendsActivity")
                        .navigation(getContext());
                break;
        }
    }

    private CarouselFlipperView.ItemClickCallBackInterface callBackInterface;

    /**
     * Remembers which Banner already has a lifecycle observer, so rebinding the same view does not
     * register it a second time.
     */
    private Banner observedBanner;

    /**
     * The banner is rebuilt on every bind: the old indicator is removed, a new CustomBannerAdapter
     * wraps the list, the indicator and its colors are set again, and start() is called. The
     * observer cast requires getContext() to be a LifecycleOwner.
     */
    private void setBannerData(BaseViewHolder helper, BaseViewMultiEntity item) {
        List<CollectionBannerBean> bean = (List<CollectionBannerBean>) item.getData();
        Banner banner = helper.getView(R.id.banner);
        RectangleIndicator indicator = helper.getView(R.id.indicator);
        banner.removeIndicator();
        banner.setAdapter(new CustomBannerAdapter(bean));
        if (observedBanner != banner) {
            observedBanner = banner;
            banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        }
        // The indicator comes from the item layout, and false tells Banner not to attach it inside
        // itself.
        banner.setIndicator(indicator, false);
        banner.setIndicatorWidth(SizeUtils.dp2px(6), SizeUtils.dp2px(6));
        banner.setIndicatorNormalColor(getContext().getColor(R.color.color_4D000000));
        banner.setIndicatorSelectedColor(context.getColor(R.color.color_D985FF));
        banner.setOnBannerListener((OnBannerListener<CollectionBannerBean>) (data, position) ->
                intentType(XStringUtils.getStrEmpty(data.getBaType()),
                        XStringUtils.getStrEmpty(data.getBaLinkid())));
        banner.start();
        // The notice flipper is filled only when getData2 is set, through a raw List cast.
        // callBackInterface is passed to addNotice so notice taps reach the constructor's caller.
        // Without data2, the flipper is left as it was.
        if (item.getData2() != null) {
            List vBean = (List) item.getData2();
            CarouselFlipperView flipperView = helper.getView(R.id.viewFlipper);
            flipperView.addNotice(vBean, R.layout.view_flipper_item, callBackInterface)
                    .setInAnim(R.anim.carousel_notice_in)
                    .setOutAnim(R.anim.carousel_notice_out)
                    .start();
        }

    }
}
