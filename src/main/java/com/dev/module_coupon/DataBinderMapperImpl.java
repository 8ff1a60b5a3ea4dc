/*
 * Maps this module's layout resources to their generated binding classes. getDataBinder turns a
 * layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * and builds the matching binding. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns a BR number into its name. collectDependencies lists the mappers of
 * the libraries this module builds on.
 */
package com.dev.module_coupon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.module_coupon.databinding.ActivityCouponBindingImpl;
import com.dev.module_coupon.databinding.ActivityCouponCollectionBindingImpl;
import com.dev.module_coupon.databinding.ItemCouponBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYCOUPON = 1;

  private static final int LAYOUT_ACTIVITYCOUPONCOLLECTION = 2;

  private static final int LAYOUT_ITEMCOUPON = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.module_coupon.R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.module_coupon.R.layout.activity_coupon_collection, LAYOUT_ACTIVITYCOUPONCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.module_coupon.R.layout.item_coupon, LAYOUT_ITEMCOUPON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module gives 0, skips the tag check and reaches the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module whose root has no tag cannot be matched, so it throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOUPON: {
          // The tag must equal this exact string; any other tag on a known layout throws
          // IllegalArgumentException.
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONCOLLECTION: {
          if ("layout/activity_coupon_collection_0".equals(tag)) {
            return new ActivityCouponCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
      }
    }
    // Null here tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout with a tagged first view ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown id gives null, because SparseArray.get has no default here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 19 covers ids 0 through 18, and the entries must stay in step with the
     * constants in BR.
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
     * The keys are the same tag strings that getDataBinder checks, so getLayoutId and
     * getDataBinder must agree on them.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_coupon_0", com.dev.module_coupon.R.layout.activity_coupon);
      sKeys.put("layout/activity_coupon_collection_0", com.dev.module_coupon.R.layout.activity_coupon_collection);
      sKeys.put("layout/item_coupon_0", com.dev.module_coupon.R.layout.item_coupon);
    }
  }
}
