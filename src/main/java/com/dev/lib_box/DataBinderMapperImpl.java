/*
 * Connects this module's layout resources to their generated binding classes and converts between
 * layout ids, root view tags and binding variable names. getDataBinder turns a resource id into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected "layout/<name>_0" string, and only then builds the matching binding. getLayoutId goes
 * the other way, from tag to resource id, and convertBrIdToString turns BR ids back into names.
 * collectDependencies returns the mappers of the libraries this module builds on, so the data
 * binding framework can consult them as well.
 */
package com.dev.lib_box;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_box.databinding.ActivityBlindBoxBindingImpl;
import com.dev.lib_box.databinding.ActivityBlindBoxDetailsBindingImpl;
import com.dev.lib_box.databinding.ActivityBlindBoxHoldDetailsBindingImpl;
import com.dev.lib_box.databinding.ActivityBlindBoxResaleDetailBindingImpl;
import com.dev.lib_box.databinding.ItemBlindBoxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBLINDBOX = 1;

  private static final int LAYOUT_ACTIVITYBLINDBOXDETAILS = 2;

  private static final int LAYOUT_ACTIVITYBLINDBOXHOLDDETAILS = 3;

  private static final int LAYOUT_ACTIVITYBLINDBOXRESALEDETAIL = 4;

  private static final int LAYOUT_ITEMBLINDBOX = 5;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1,
   * so that 0 can mean a layout from outside this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.lib_box.R.layout.activity_blind_box, LAYOUT_ACTIVITYBLINDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.lib_box.R.layout.activity_blind_box_details, LAYOUT_ACTIVITYBLINDBOXDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.lib_box.R.layout.activity_blind_box_hold_details, LAYOUT_ACTIVITYBLINDBOXHOLDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.lib_box.R.layout.activity_blind_box_resale_detail, LAYOUT_ACTIVITYBLINDBOXRESALEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.lib_box.R.layout.item_blind_box, LAYOUT_ITEMBLINDBOX);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_blind_box (2131558562) maps to 5 and reaches the
    // LAYOUT_ITEMBLINDBOX case, while an id that is not in the table gives 0 and skips straight to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only proof of which layout file inflated the view, so a view without a tag
      // is rejected rather than guessed at.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBLINDBOX: {
          // A known layout id whose tag does not match throws instead of returning null, which
          // surfaces inflation mix-ups immediately.
          if ("layout/activity_blind_box_0".equals(tag)) {
            return new ActivityBlindBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blind_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLINDBOXDETAILS: {
          if ("layout/activity_blind_box_details_0".equals(tag)) {
            return new ActivityBlindBoxDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blind_box_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLINDBOXHOLDDETAILS: {
          if ("layout/activity_blind_box_hold_details_0".equals(tag)) {
            return new ActivityBlindBoxHoldDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blind_box_hold_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLINDBOXRESALEDETAIL: {
          if ("layout/activity_blind_box_resale_detail_0".equals(tag)) {
            return new ActivityBlindBoxResaleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blind_box_resale_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLINDBOX: {
          if ("layout/item_blind_box_0".equals(tag)) {
            return new ItemBlindBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blind_box is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this module does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout id with a tagged first view falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is treated the same as an unknown tag and yields 0.
    if (tag == null) {
      return 0;
    }
    // A tag missing from the map gives null here, which is then reported as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, so callers must handle
    // null.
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
     * The keys 0 to 18 and their names must mirror the BR constants one for one.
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
     * Keys are the tags that getDataBinder checks, so a layout that is added or renamed must be
     * updated in all three tables.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_blind_box_0", com.dev.lib_box.R.layout.activity_blind_box);
      sKeys.put("layout/activity_blind_box_details_0", com.dev.lib_box.R.layout.activity_blind_box_details);
      sKeys.put("layout/activity_blind_box_hold_details_0", com.dev.lib_box.R.layout.activity_blind_box_hold_details);
      sKeys.put("layout/activity_blind_box_resale_detail_0", com.dev.lib_box.R.layout.activity_blind_box_resale_detail);
      sKeys.put("layout/item_blind_box_0", com.dev.lib_box.R.layout.item_blind_box);
    }
  }
}
