/*
 * Resolves this module's layouts to their binding classes for the data binding library. A layout
 * resource id is first mapped to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag is then checked against the expected "layout/<name>_0" string before the matching
 * binding is built. getLayoutId maps a tag back to its resource id, convertBrIdToString maps BR
 * ids back to names, and collectDependencies lists the mappers of other modules to consult for
 * layouts this one does not own. The lookup tables, BR and R.layout must stay in step.
 */
package com.dev.lib_order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_order.databinding.ActivityBlindBoxOrderBindingImpl;
import com.dev.lib_order.databinding.ActivityOrderBindingImpl;
import com.dev.lib_order.databinding.FragmentBlindBoxOrderBindingImpl;
import com.dev.lib_order.databinding.FragmentOrderBindingImpl;
import com.dev.lib_order.databinding.ItemBox2BindingImpl;
import com.dev.lib_order.databinding.ItemBoxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBLINDBOXORDER = 1;

  private static final int LAYOUT_ACTIVITYORDER = 2;

  private static final int LAYOUT_FRAGMENTBLINDBOXORDER = 3;

  private static final int LAYOUT_FRAGMENTORDER = 4;

  private static final int LAYOUT_ITEMBOX = 5;

  private static final int LAYOUT_ITEMBOX2 = 6;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, and the
   * binders read 0 as a layout that is not this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blind_box_order, LAYOUT_ACTIVITYBLINDBOXORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order, LAYOUT_ACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blind_box_order, LAYOUT_FRAGMENTBLINDBOXORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_box, LAYOUT_ITEMBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_box2, LAYOUT_ITEMBOX2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View view,
      int layoutId) {
    // For example, R.layout.item_box yields 5 (LAYOUT_ITEMBOX), while a layout from another module
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip straight to return null, so the caller can try another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be verified, so it fails hard instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBLINDBOXORDER: {
          if ("layout/activity_blind_box_order_0".equals(tag)) {
            return new ActivityBlindBoxOrderBindingImpl(component, view);
          }
          // A tag naming another layout or variant means this view is not
          // activity_blind_box_order, and the exception reports the tag it received; the other
          // cases below follow the same pattern.
          throw new IllegalArgumentException("The tag for activity_blind_box_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDER: {
          if ("layout/activity_order_0".equals(tag)) {
            return new ActivityOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLINDBOXORDER: {
          if ("layout/fragment_blind_box_order_0".equals(tag)) {
            return new FragmentBlindBoxOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blind_box_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOX: {
          if ("layout/item_box_0".equals(tag)) {
            return new ItemBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOX2: {
          if ("layout/item_box2_0".equals(tag)) {
            return new ItemBox2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_box2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a valid tag reaches return null here; only
      // a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers need only test for 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 18, so an unknown BR id comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below: the base adapters, com.chad.library and
    // com.dev.common.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 19 entries, one per BR constant, keyed by the same numbers; a new bindable variable
     * has to be added both here and in BR.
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
     * The keys are the tag strings that getDataBinder compares against, so any tag accepted there
     * resolves here to its layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_blind_box_order_0", R.layout.activity_blind_box_order);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/fragment_blind_box_order_0", R.layout.fragment_blind_box_order);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/item_box_0", R.layout.item_box);
      sKeys.put("layout/item_box2_0", R.layout.item_box2);
    }
  }
}
