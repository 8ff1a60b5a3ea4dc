/*
 * Builds a looping ViewFlipper carousel of notice items: the constructors load default in/out
 * animations, the fluent setters can replace the animations and interval, and addNotice inflates
 * one child view per NoticeListBean. Each child gets its index as tag, its title text and a click
 * listener that forwards the item to the registered callback. Call addNotice before start or stop,
 * since both act only once the stored list has more than one item.
 */
package com.dev.common.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dev.common.R;
import com.dev.common.entity.NoticeListBean;

import java.util.List;

/**
 * @description 轮播广告ViewFlipper视图
 */
public class CarouselFlipperView extends ViewFlipper
{
    private Context                 mContext;
    /**
     * Set only by addNotice; it stays null until then, which makes start and stop no-ops.
     */
    private List<NoticeListBean> mDataList;
    private ItemClickCallBackInterface itemClickCallBackInterface;

    public CarouselFlipperView(Context context)
    {
        super(context);
        init(context);
    }

    public CarouselFlipperView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    /**
     * 视图数据初始化
     * 默认设置切入切出动画
     */
    private void init(Context context)
    {
        this.mContext = context;
        // Defaults applied in every constructor, so a view built from XML animates even if
        // setInAnim or setOutAnim is never called.
        setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.carousel_notice_in));
        setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.carousel_notice_out));
    }

    /**
     * 自定义设置进入动画入口
     * @param inAnim 自定义进入动画 如: w.setInAnim(R.anim.carousel_notice_in)
     * @return 返回 ViewFlipper类型视图
     */
    public CarouselFlipperView setInAnim(int inAnim)
    {
        // A resource id of 0 is ignored, so the previously set animation (the default after init)
        // remains.
        if(inAnim == 0) return this;
        super.setInAnimation(AnimationUtils.loadAnimation(mContext, inAnim));
        return this;
    }

    /**
     * 自定义设置离开动画入口
     * @param outAnim 自定义离开动画 如: w.setOutAnim(R.anim.carousel_notice_out)
     * @return 返回 ViewFlipper类型视图
     */
    public CarouselFlipperView setOutAnim(int outAnim)
    {
        if(outAnim == 0) return this;//不设置对应动画
        super.setOutAnimation(AnimationUtils.loadAnimation(mContext, outAnim));
        return this;
    }

    /**
     * 自定义设置轮播时间间隔
     * @param time 单位毫秒
     * @return 返回 ViewFlipper类型视图
     */
    public CarouselFlipperView setTimes(int time)
    {
        // Passed straight to ViewFlipper as milliseconds between flips; it has no effect until
        // start begins flipping.
        setFlipInterval(time);
        return this;
    }

    /**
     * 宣传页入口
     * @param dataList 数据集合
     * @param resId 视图布局
     * @param callBack 事件
     * @return 返回 ViewFlipper类型视图
     */
    public CarouselFlipperView addNotice(List<NoticeListBean> dataList, int resId, ItemClickCallBackInterface callBack)
    {
        // Every argument is required, so an empty list or a missing layout or callback fails fast
        // with an unchecked exception instead of producing an empty carousel.
        if(resId == 0 || dataList == null || dataList.size() <= 0 || callBack == null)
            throw new RuntimeException("CarouselFlipperView: 布局未设置或者数据为空 为设置回调");
        this.itemClickCallBackInterface = callBack;
        this.mDataList = dataList;
        // Clearing first makes repeated calls replace the children rather than append to them.
        removeAllViews();
        for (int i = 0; i < mDataList.size(); i++)
        {
            // Inflated without a parent, so root layout params in resId are not applied; a fresh
            // view is made for each item.
            View view= LayoutInflater.from(mContext).inflate(resId, null);
            if (itemClickCallBackInterface != null && view != null)
            {
                // The callback runs before the title is written, so any text it puts into R.id.tv
                // is overwritten with the notice title.
                itemClickCallBackInterface.onViewInflater(view, i, mDataList.get(i));
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(mDataList.get(i).getNoticeTitle());
            }
            // The tag is the item's position, matching the index passed to onViewInflater.
            view.setTag(i);
            addView(view);
            // The lambda needs an effectively final copy of the loop index; it reads the item from
            // the list passed in, while the callback is read from the field at click time, so
            // setItemClickCallBack later still redirects clicks.
            int finalI =i;
            view.setOnClickListener(v -> {
                if (itemClickCallBackInterface != null)
                    itemClickCallBackInterface.onItemClick(dataList.get(finalI));
            });
        }
        return this;
    }

    /**
     * 开始轮播
     */
    public void start()
    {
        // With a single item there is nothing to rotate, so flipping is skipped and that one view
        // stays shown.
        if(mDataList != null && mDataList.size() > 1) startFlipping();
    }

    /**
     * 停止轮播
     */
    public void stop()
    {
        // Uses the same more-than-one-item rule as start, so it only stops flipping that start
        // could have begun.
        if(mDataList != null && mDataList.size() > 1) stopFlipping();
    }

    /**
     * 添加点击事件回调接口
     */
    public CarouselFlipperView setItemClickCallBack(ItemClickCallBackInterface itemCallBack)
    {
        // Only changes who receives later clicks; onViewInflater for views already built is not
        // replayed.
        this.itemClickCallBackInterface = itemCallBack;
        return this;
    }

    /**
     * @description 首页自定义契约接口
     */
    public interface ItemClickCallBackInterface<T>
    {
        /**
         * 用于设置回调当前视图数据
         * @param view      当前item视图
         * @param position  索引
         * @param item      当前数据模型
         */
        void onViewInflater(View view, int position, T item);

        /**
         * 视图点击之后的事件回调
         * @param item  数据实体
         */
        void onItemClick(T item);
    }
}
