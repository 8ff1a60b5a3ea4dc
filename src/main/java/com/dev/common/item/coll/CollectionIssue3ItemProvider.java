/*
 * Binds the issue details row of type COLLECTION_ISSUE3 for resale collections, reading the token
 * id, issued stock count and contract hash link from the entity's resale detail bean. For other
 * collection types, the row is left unbound.
 */
package com.dev.common.item.coll;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;

public class CollectionIssue3ItemProvider extends BaseItemProvider<CollectionMultipleEntity> {

  @Override
  public int getLayoutId() {
    return R.layout.item_provider_collection_issue3;
  }

  @Override
  public int getItemViewType() {
    return MultipleTypesUtils.COLLECTION_ISSUE3;
  }

  @Override
  public void convert(BaseViewHolder baseViewHolder, CollectionMultipleEntity item) {
    if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_RESALE){
      // The token id goes through XStringUtils.replaceStringBefore, while the stock count and hash
      // link only pass through getStrEmpty.
      baseViewHolder.setText(R.id.tv_number, XStringUtils.replaceStringBefore(item.getResaleDetailBean().getTokenId()));
      baseViewHolder.setText(R.id.tv_issuedNumber, XStringUtils.getStrEmpty(item.getResaleDetailBean().getStocks()));
      baseViewHolder.setText(R.id.tv_contractAddress, XStringUtils.getStrEmpty(item.getResaleDetailBean().getHashLink()));
    }


  }
}
