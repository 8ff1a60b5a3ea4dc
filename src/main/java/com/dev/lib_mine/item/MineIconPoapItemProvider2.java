/*
 * Binds the wallet page's icon row from the poap2 layout: an unpaid-order dot and a bubble that
 * counts down the time left on an unpaid order. The PoAP grid is still filled and wired for
 * clicks, but its container always ends up hidden. convert works out the remaining milliseconds
 * from the order's countdown seconds minus the time elapsed since tempTime, and getCountDownTime
 * runs a 1 ms RxJava interval that rewrites tv_countdown on the main thread. The views and the
 * subscription are shared fields, so each new timer cancels the previous one, and expiry hides the
 * bubble and posts "update_wallet".
 */
package com.dev.lib_mine.item;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.BubbleView;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.adapter.PoApAdapter;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Formatter;
import java.util.concurrent.TimeUnit;

/**
 * 仪表盘，倒计时显示待支付订单的剩余时间；poap 列表始终隐藏
 */
public class MineIconPoapItemProvider2 extends BaseItemProvider<WalletMergeMultiEntity> {
    private static final String TAG = "DAO_JI_SHI";

    /**
     * Reference instant for the order countdown, at which the entity's countdown is treated as
     * measured. It defaults to the provider's creation time until updateTempTime replaces it.
     */
    private long tempTime = System.currentTimeMillis();
    /**
     * Handle of the running countdown, so a new timer or onClearCountdown can stop the old one; at
     * most one timer per provider instance is kept here.
     */
    private Disposable disposable;
    /**
     * bubbleView and tv_countdown are overwritten on every bind; the timer callbacks read these
     * fields and so update the most recently bound holder.
     */
    private BubbleView bubbleView;
    private TextView tv_countdown;

    /**
     * Affects only the next convert's elapsed-time subtraction; a running timer keeps the count it
     * started with.
     */
    public void updateTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    @Override
    public int getItemViewType() {
        return WalletMergeMultiEntity.TYPE_ICON_POAP;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_mine_icon_poap2;
    }


    @Override
    public void convert(BaseViewHolder helper, WalletMergeMultiEntity item) {
        // The order dot shows only when the unpaid-order flag equals "1"; otherwise it is hidden,
        // which resets a reused holder.
        helper.getView(R.id.orderDot).setVisibility(XStringUtils.isEquals(item.getUnpayOrder(), "1") ? View.VISIBLE : View.GONE);
        ConstraintLayout cl_poap = (ConstraintLayout) helper.getView(R.id.cl_poap);
        // A null or empty PoAP list skips the grid setup.
        if (item.getPoAPList() != null && item.getPoAPList().size() > 0) {
            cl_poap.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setNestedScrollingEnabled(false);

            // Holders are reused, so the 10dp spacing decoration is added only on the first bind;
            // adding it each time would stack the gaps.
            if (recyclerView.getItemDecorationCount() == 0)
                recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10), true));

            // A new adapter per bind. A tap sends the tapped item's artsId as collectionId to the
            // NFT collection detail route.
            PoApAdapter adapter = new PoApAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setList(item.getPoAPList());
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> ARouter.getInstance().build("/lib_nft/NftCollectionDetailsActivity")
                    .withString("collectionId", XStringUtils.getStrEmpty(adapter.getItem(position).getArtsId()))
                    .navigation(getContext()));

        } else {
            cl_poap.setVisibility(View.GONE);
        }
        // Whatever the list held, the PoAP block ends hidden here, so the grid above is bound but
        // not shown.
        cl_poap.setVisibility(View.GONE);
        bubbleView = helper.getView(R.id.bubbleView);
        //用屏幕的宽度-左右的边距，获取到item的宽度
        int screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(152);
        //每个item的宽度
        int itemWidth = screenWidth / 5;
        //因为每左右两个item有个顶格的距离，从而获得绿点所在的距离，然后将三角形移动到该距离位置
        int width = itemWidth + itemWidth / 2 + SizeUtils.dp2px(22);
        // Moves the bubble's pointer by the computed width, converted to dp and negated. Example:
        // a 1080 px screen at density 3 gives 624 px of content, itemWidth 124, width 124+62+66 =
        // 252 px, location -84.
        bubbleView.setIndicatorLocation(-SizeUtils.px2dp(width));
        tv_countdown = helper.getView(R.id.tv_countdown);
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageView iv_not_open = helper.getView(R.id.iv_not_open);
        //底部仪表盘数据
        if (item.getUnpaidOrderBean() != null) {
            // The bubble, cover and timer are set up only when XNumberUtils.isCompareSize accepts
            // the countdown against "0"; otherwise the bubble is hidden.
            if (XNumberUtils.isCompareSize(item.getUnpaidOrderBean().getCountDown(), "0")) {
                bubbleView.setVisibility(View.VISIBLE);
                XImageLoaderUtils.loadImageView(iv_image, XUtils.getOssUrl(item.getUnpaidOrderBean().getFrontPage()));
                // Order types "3" and "5" show the not-open overlay; any other type hides it.
                if (XStringUtils.isEquals(item.getUnpaidOrderBean().getOrderType(), "3") || XStringUtils.isEquals(item.getUnpaidOrderBean().getOrderType(), "5")) {
                    iv_not_open.setVisibility(View.VISIBLE);
                } else {
                    iv_not_open.setVisibility(View.GONE);
                }
                Log.e(TAG, "初始时间: " + tempTime);
                // Countdown seconds become milliseconds, minus the time since tempTime. Example:
                // "600" with tempTime 5000 ms ago gives 595000 ms.
                long l = System.currentTimeMillis() - tempTime;
                long time = Long.parseLong(item.getUnpaidOrderBean().getCountDown()) * 1000 - l;
                Log.e(TAG, "剩余时间:" + time);

                getCountDownTime(time);//开启定时器
            } else {
                bubbleView.setVisibility(View.GONE);
            }
        } else {
            bubbleView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops any earlier timer before anything else. A count of zero or less hides the bubble and
     * returns without starting a timer.
     */
    private void getCountDownTime(long count) {
        //去除原来的倒计时任务
        onClearCountdown();
        if (count <= 0) {
            bubbleView.setVisibility(View.GONE);
            return;
        }
        // One value per millisecond, numbered from 0; take(count) ends the stream after count
        // values, so completion comes about count ms later. Observation is on the main thread
        // because the callbacks change views.
        Observable.interval(1, TimeUnit.MILLISECONDS)
                .take(count)//设置时间
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept right away so the subscription can be cancelled before its first
                        // tick.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long number) {
                        if (Math.abs(number - count) > 0) {
                            String strTime;
                            String holdMinute;
                            String holdSeconds;
                            String holdDay;
                            // Remaining ms is count - number. hou takes the seconds part, min the
                            // minutes part, and s the total hours, split by day and hour into days
                            // and leftover hours. Example: 90061000 ms gives hou 1, min 1, s 25,
                            // day 1, hour 1.
                            long hou = (Math.abs(number - count) / 1000) % 60;
                            long min = ((Math.abs(number - count) / 1000) / 60) % 60;
                            long s = ((Math.abs(number - count) / 1000) / 60) / 60;
                            long day = s / 24;
                            long hour = s % 24;
                            holdMinute = new Formatter().format("%02d", min).toString();
                            holdSeconds = new Formatter().format("%02d", hou).toString();
                            // The day branch prefixes the day count and the day string resource,
                            // e.g. 1, the day string, then 01:01:01; the other branch shows
                            // HH:MM:SS alone.
                            if (XNumberUtils.isCompareSize(String.valueOf(day), "0")) {
                                holdDay = new Formatter().format("%02d", hour).toString();
                                strTime = "待支付，剩余 " + day + getContext().getString(com.dev.common.R.string.day) + holdDay + ":" + holdMinute + ":" + holdSeconds;
                            } else {
                                holdDay = new Formatter().format("%02d", hour).toString();
                                strTime = "待支付，剩余 " + holdDay + ":" + holdMinute + ":" + holdSeconds;
                            }
                            tv_countdown.setText(strTime);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the bubble is left as it is and nothing is
                        // posted.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // On expiry the bubble hides, the handle is dropped and "update_wallet" is
                        // posted for any subscriber of that key.
                        bubbleView.setVisibility(View.GONE);
                        onClearCountdown();//结束后移除订阅，防内存泄漏
                        LiveEventUtils.post("update_wallet");
                    }
                });
    }

    /**
     * Disposes only a live timer and then clears the handle; a call with nothing running, or a
     * repeat call, does nothing.
     */
    public void onClearCountdown() {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
