/*
 * Provides the view type 1 search entry row. Its layout needs no data from the item, so convert
 * binds nothing. A click anywhere on the row opens the collection search screen through ARouter
 * with the provider's context.
 */
package com.dev.common.item;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultiEntity;

public class CollectionSearchItemProvider extends BaseItemProvider<CollectionMultiEntity> {

  @Override
  public int getLayoutId() {
    return R.layout.item_provider_collection_search;
  }

  @Override
  public int getItemViewType() {
    return 1;
  }

  @Override
  public void onClick(BaseViewHolder helper, View view, CollectionMultiEntity data, int position) {
    ARouter.getInstance().build("/lib_home/CollectionSearchActivity").navigation(getContext());
  }

  @Override
  public void convert(BaseViewHolder baseViewHolder, CollectionMultiEntity item) {

  }
}
