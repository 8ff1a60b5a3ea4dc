/*
 * Binds each HotMaxPeakBean into an item_max_peak row with a 1-based rank, an ordinal suffix, the
 * project name, the hot value and a front image. Ranks 1–3 get the selected left background, a
 * warm text colour, and a centre background whose right margin grows with rank via changeBgRight
 * and getRightLength. Later ranks get the normal left background and dark text, and their centre
 * background is cleared. getTip supplies the suffix shown next to the index.
 */
package com.dev.lib_hot.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.grid.view.AndDensityUtils;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_hot.R;
import com.dev.lib_hot.entity.HotMaxPeakBean;

public class MaxPeakAdapter extends BaseQuickAdapter<HotMaxPeakBean, BaseViewHolder> {
    public MaxPeakAdapter() {
        super(R.layout.item_max_peak);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotMaxPeakBean item) {
        // A holder at position 0 becomes rank 1, which both style branches and the suffix lookup
        // depend on.
        int adapterPosition = helper.getAdapterPosition() + 1;

        helper.setText(R.id.tv_index, String.valueOf(adapterPosition)).setText(R.id.tv_tip, getTip(adapterPosition));
        final TextView tvTitle = helper.getView(R.id.tv_title);
        final TextView tvHotVal = helper.getView(R.id.tv_hot_val);
        final ImageView icHot = helper.getView(R.id.ic_hot);
        final ImageView layoutCenterBg = helper.getView(R.id.layout_center_bg);
        final ImageView icLeft = helper.getView(R.id.ic_left);
        //前3名 和 其他的 状态不一样
        if (adapterPosition <= 3) {
            helper.setBackgroundResource(R.id.layout_left, com.dev.common.R.drawable.icon_max_peak_left_top_selected);
            tvTitle.setTextColor(getContext().getColor(com.dev.common.R.color.color_f8c49a));
            tvHotVal.setTextColor(getContext().getColor(com.dev.common.R.color.color_f8c49a));
            icHot.setImageResource(com.dev.common.R.drawable.icon_max_peak_hot_normal);
            layoutCenterBg.setBackgroundResource(com.dev.common.R.drawable.icon_max_peak_left_bg_l);
            changeBgRight(layoutCenterBg, adapterPosition);
        } else {

            helper.setBackgroundResource(R.id.layout_left, com.dev.common.R.drawable.icon_max_peak_left_top_normal);
            tvTitle.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
            tvHotVal.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
            icHot.setImageResource(com.dev.common.R.drawable.icon_max_peak_hot_selected);
            // Clearing the background keeps a recycled top-three row from carrying its centre
            // image into a lower rank.
            layoutCenterBg.setBackground(null);

        }
        tvTitle.setText(item.getProjectName());
        // Concatenating with "" turns the value into a String whatever its type, so the String
        // overload of setText is used.
        tvHotVal.setText("" + item.getHotValue());
        XImageLoaderUtils.loadImageView(icLeft, XUtils.getOssUrl(item.getFrontImage()));

    }

    /**
     * The cast requires the view's parent to be a FrameLayout; with any other parent it throws
     * ClassCastException.
     */
    private void changeBgRight(ImageView view, int position) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // For rank 3, getRightLength gives 15 dp, which dip2px converts to pixels for the current
        // screen density.
        layoutParams.rightMargin = AndDensityUtils.dip2px(getContext(), getRightLength(position));
        view.setLayoutParams(layoutParams);
    }

    //前三名中间背景的右边距(dp)
    private int getRightLength(int position) {
        // Rank 1 sits flush at 0 dp, rank 2 is inset 10 dp and rank 3 is inset 15 dp; any other
        // value falls back to 0.
        switch (position) {
            case 1:
                return 0;
            case 2:
                return 10;
            case 3:
                return 15;
        }
        return 0;
    }

    /**
     * Rank 2 yields "nd", so the row reads "2" with "nd"; ranks above 3 get an empty suffix.
     */
    private String getTip(int position) {
        switch (position) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
        }
        return "";
    }
}
