/*
 * Resolves the binding classes for this module's three layouts. getDataBinder turns a resource
 * layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag,
 * and builds the matching BindingImpl. getLayoutId goes the other way, from a tag string to a
 * resource id. convertBrIdToString turns BR numbers into property names. collectDependencies lists
 * the mappers of the other binding modules this one relies on.
 */
package com.dev.lib_compound;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_compound.databinding.ActivityCompoundBindingImpl;
import com.dev.lib_compound.databinding.ActivityCompoundDetailsBindingImpl;
import com.dev.lib_compound.databinding.ItemCompoundBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCOMPOUND = 1;

  private static final int LAYOUT_ACTIVITYCOMPOUNDDETAILS = 2;

  private static final int LAYOUT_ITEMCOMPOUND = 3;

  /**
   * Maps R.layout ids to the local constants 1 to 3, which the switch below uses as its cases.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compound, LAYOUT_ACTIVITYCOMPOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compound_details, LAYOUT_ACTIVITYCOMPOUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compound, LAYOUT_ITEMCOMPOUND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. The constants start at 1, so a layout from
    // another module never matches a case and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout with no tag causes a RuntimeException instead of a null return.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPOUND: {
          // The tag must equal "layout/activity_compound_0" exactly. Any other tag on this layout
          // throws IllegalArgumentException.
          if ("layout/activity_compound_0".equals(tag)) {
            return new ActivityCompoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compound is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPOUNDDETAILS: {
          if ("layout/activity_compound_details_0".equals(tag)) {
            return new ActivityCompoundDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compound_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPOUND: {
          if ("layout/item_compound_0".equals(tag)) {
            return new ItemCompoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compound is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // An unknown tag gives 0. For example, "layout/item_compound_0" gives R.layout.item_compound.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 18, since SparseArray.get returns null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns three mappers: the data binding base adapters, com.chad.library, and com.dev.common.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the same 19 id-to-name pairs as BR. A property added to BR must also be added here, or
   * convertBrIdToString returns null for it.
   */
  private static class InnerBrLookup {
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

  /**
   * Its keys are the same tag strings that getDataBinder accepts, which keeps getLayoutId and
   * getDataBinder consistent.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_compound_0", R.layout.activity_compound);
      sKeys.put("layout/activity_compound_details_0", R.layout.activity_compound_details);
      sKeys.put("layout/item_compound_0", R.layout.item_compound);
    }
  }
}
