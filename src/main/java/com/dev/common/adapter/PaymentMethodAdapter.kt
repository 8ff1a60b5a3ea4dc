/*
 * Renders a payment-method list with two row layouts. Type 1 rows show a group title, and type 2
 * rows show a method's name, its icon and a selected or unselected mark. The library picks the
 * layout from each entity's itemType, and convert fills that layout by branching on the same type.
 */
package com.dev.common.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dev.common.R
import com.dev.common.entity.PaymentMethodEntity
import com.dev.common.library.utils.XImageLoaderUtils
import com.dev.common.util.XUtils

/**
 * content: 支付方式适配器类
 */
class PaymentMethodAdapter : BaseMultiItemQuickAdapter<PaymentMethodEntity, BaseViewHolder>() {

    init {
        addItemType(
            1,
            R.layout.item_payment_method_group
        )

        addItemType(
            2,
            R.layout.item_payment_method_type
        )
    }

    override fun convert(holder: BaseViewHolder, item: PaymentMethodEntity) {
        when (holder.itemViewType) {
            1 -> {
                // 分组标题
                holder.setText(R.id.tv_groupTitle, item.groupTitle)
            }

            2 -> {
                // 支付方式
                holder.setText(R.id.tv_name, item.methodBean.title)

                // The icon address is passed through XUtils.getOssUrl before loading, so
                // methodBean.icon is not handed to the loader as it stands.
                XImageLoaderUtils.loadImageView(
                    holder.getView<ImageView>(R.id.iv_icon),
                    XUtils.getOssUrl(item.methodBean.icon)
                )

                // 是否选中
                val imgSelected = holder.getView<ImageView>(R.id.iv_selected)

                // Both branches set an image, so a recycled row never keeps the mark of the method
                // it showed before. Changing isSelected only shows once the row is bound again.
                if (item.methodBean.isSelected) {
                    imgSelected.setImageResource(R.drawable.icon_selected)
                } else {
                    imgSelected.setImageResource(R.drawable.icon_unselected)
                }
            }
        }
    }
}
