/*
 * Maps data-binding ids and layout tags for this module, and lists the mappers of the library
 * modules it depends on. Its own layout tables are empty, so both getDataBinder overloads always
 * return null and getLayoutId always returns 0. Variable names come from a lazily loaded
 * id-to-name table that matches BR.
 */
package com.mivavik.club;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with no entries, so get returns its default of 0 for any layout id and the tag checks
   * below never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP =  new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, and only a positive result would require the
    // view to have a tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null means this mapper produces no binding for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // With an empty map, every non-null tag finds nothing here, and the null test keeps the
    // unboxing from throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids it lacks, so 18 yields "vm" and 19 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 15 matches the AndroidX base-adapters mapper plus the fourteen module mappers added
    // below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mivavik.sdk.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.common.DataBinderMapperImpl());
    result.add(new com.dev.lib_box.DataBinderMapperImpl());
    result.add(new com.dev.lib_compound.DataBinderMapperImpl());
    result.add(new com.dev.lib_home.DataBinderMapperImpl());
    result.add(new com.dev.lib_hot.DataBinderMapperImpl());
    result.add(new com.dev.lib_login.DataBinderMapperImpl());
    result.add(new com.dev.lib_main.DataBinderMapperImpl());
    result.add(new com.dev.lib_mine.DataBinderMapperImpl());
    result.add(new com.dev.lib_nft.DataBinderMapperImpl());
    result.add(new com.dev.lib_order.DataBinderMapperImpl());
    result.add(new com.dev.module_coupon.DataBinderMapperImpl());
    result.add(new com.dev.module_market.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Filled by the static block the first time the holder class is used. Ids 0 to 18 match the BR
     * constants one for one.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "collection");
      sKeys.put(2, "data");
      sKeys.put(3, "endBtn");
      sKeys.put(4, "endImg");
      sKeys.put(5, "endImg2");
      sKeys.put(6, "isCollect");
      sKeys.put(7, "isEnd");
      sKeys.put(8, "isEnd2");
      sKeys.put(9, "isMore");
      sKeys.put(10, "listener");
      sKeys.put(11, "localImage");
      sKeys.put(12, "onBackClick");
      sKeys.put(13, "onCollectClick");
      sKeys.put(14, "onEnd2Click");
      sKeys.put(15, "onEndClick");
      sKeys.put(16, "onMoreClick");
      sKeys.put(17, "title");
      sKeys.put(18, "vm");
    }
  }
  private static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId finds no tag in this table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
