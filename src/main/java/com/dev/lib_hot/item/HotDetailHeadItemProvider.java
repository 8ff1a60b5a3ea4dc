/*
 * Renders the header card of the hot-detail list from the entity's hot-data bean: a sale-state
 * label, total and sold counts, a description and a styled title. The provider reports view type
 * 1, which HotDetailsActivity treats as the header whose "view" child scrolls the list to the
 * first collection card.
 */
package com.dev.lib_hot.item;

import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.FontsUtil;
import com.dev.lib_hot.BetterHighlightSpan;
import com.dev.lib_hot.entity.HotDetailsMultiEntity;

public class HotDetailHeadItemProvider extends BaseItemProvider<HotDetailsMultiEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_hot_detail_head;
    }

    @Override
    public void convert(BaseViewHolder helper, HotDetailsMultiEntity item) {
        String state = XStringUtils.getStrEmpty(item.getHotDataBean().getThemeArtStatus());
        // A state other than "1", "2" or "3" leaves the label empty, which also clears text left
        // over from a recycled view.
        String status = "";
        if (XStringUtils.isEquals(state, "1")) {//预售中
            status = XStringUtils.getStrEmpty(item.getHotDataBean().getPreSaleTime()) + "开售";

        } else if (XStringUtils.isEquals(state, "2")) {//限时抢购
            status = "限时抢购中";
        } else if (XStringUtils.isEquals(state, "3")) {//首发售罄
            status = "首发售罄";
        }
        helper.setText(R.id.tv_state, status);
        helper.setText(R.id.tv_totalNft, XNumberUtils.getDefaultOneInter(item.getHotDataBean().getTotalArts()));

        helper.setText(R.id.tv_soldNum, XNumberUtils.getDefaultZeroInter(item.getHotDataBean().getStartSale()));
        helper.setText(R.id.tv_content, XStringUtils.getStrEmpty(item.getHotDataBean().getContent()));

        TextView tvTitle = helper.getView(R.id.tv_title);

        // The title is built as the two-character prefix "合集", then the title, then ".", so it
        // always has at least three characters.
        String title = "合集" + XStringUtils.getStrEmpty(item.getHotDataBean().getTitle()) + ".";
        if (title.length() > 2) {
            SpannableString spannable = new SpannableString(title);
            // The highlight covers the last three characters. For title "ABCD" the text is
            // "合集ABCD." (length 7), so characters 4 to 7, "CD.", are highlighted. With an empty
            // title the text is "合集.", and the highlight covers the whole string.
            spannable.setSpan(new BetterHighlightSpan(getContext().getColor(R.color.color_91FDFF)), title.length() - 3, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The number typeface starts at index 2, so it skips the "合集" prefix and runs to the
            // end.
            spannable.setSpan(FontsUtil.getInstance(getContext()).getMyNumTypefaceSpan(), 2, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannable);
        }

    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
