/*
 * Resolves data-binding objects for six layouts of this module. A layout resource id is mapped to
 * a local code from 1 to 6, the root view's tag is checked against the expected "layout/<name>_0"
 * string, and the matching BindingImpl is constructed. The class also answers reverse lookups
 * through two holder tables: tag string to layout id, and property id to name. It lists three
 * other mappers, for the layouts it does not handle.
 */
package com.dev.lib_nft;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_nft.databinding.ActivityConsignmentBindingImpl;
import com.dev.lib_nft.databinding.ActivityNftCollectionDetailsBindingImpl;
import com.dev.lib_nft.databinding.ActivityPoapListBindingImpl;
import com.dev.lib_nft.databinding.FragmentConsignmentCompletedBindingImpl;
import com.dev.lib_nft.databinding.FragmentConsignmentProgressBindingImpl;
import com.dev.lib_nft.databinding.ItemPoapListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYCONSIGNMENT = 1;

  private static final int LAYOUT_ACTIVITYNFTCOLLECTIONDETAILS = 2;

  private static final int LAYOUT_ACTIVITYPOAPLIST = 3;

  private static final int LAYOUT_FRAGMENTCONSIGNMENTCOMPLETED = 4;

  private static final int LAYOUT_FRAGMENTCONSIGNMENTPROGRESS = 5;

  private static final int LAYOUT_ITEMPOAPLIST = 6;

  /**
   * Keys are R.layout ids and values are the local codes. The codes start at 1 because
   * SparseIntArray.get returns 0 for an absent key, so 0 means the layout belongs to another
   * mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consignment, LAYOUT_ACTIVITYCONSIGNMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nft_collection_details, LAYOUT_ACTIVITYNFTCOLLECTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poap_list, LAYOUT_ACTIVITYPOAPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consignment_completed, LAYOUT_FRAGMENTCONSIGNMENTCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consignment_progress, LAYOUT_FRAGMENTCONSIGNMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poap_list, LAYOUT_ITEMPOAPLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is not in the table, so it yields 0, skips the
    // block and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the inflated view really came from the expected layout. A
      // view without one fails hard rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONSIGNMENT: {
          // Only the "_0" form is accepted. Any other tag on a known layout throws instead of
          // falling back, so a renamed layout needs its tag string updated here.
          if ("layout/activity_consignment_0".equals(tag)) {
            return new ActivityConsignmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consignment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNFTCOLLECTIONDETAILS: {
          if ("layout/activity_nft_collection_details_0".equals(tag)) {
            return new ActivityNftCollectionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nft_collection_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOAPLIST: {
          if ("layout/activity_poap_list_0".equals(tag)) {
            return new ActivityPoapListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_poap_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSIGNMENTCOMPLETED: {
          if ("layout/fragment_consignment_completed_0".equals(tag)) {
            return new FragmentConsignmentCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consignment_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSIGNMENTPROGRESS: {
          if ("layout/fragment_consignment_progress_0".equals(tag)) {
            return new FragmentConsignmentProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consignment_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOAPLIST: {
          if ("layout/item_poap_list_0".equals(tag)) {
            return new ItemPoapListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poap_list is invalid. Received: " + tag);
        }
      }
    }
    // Null is returned only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // known code either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the tag of views[0] is read, which avoids an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout whose first view has a tag still ends at
      // return null. Only a missing tag throws here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag (below) give 0, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The stored Integer is unboxed. The null check comes first, because unboxing null would
    // throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 18, so unknown property ids give null
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and three new mapper instances are built on every call. The capacity of 3 matches
    // the three entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, this class and its table are initialised on first access to sKeys, not
   * when the outer class loads. Each entry must match the same constant in BR.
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

  private static class InnerLayoutIdLookup {
    /**
     * Each tag here must equal the string tested in getDataBinder for the same layout, or
     * getLayoutId and getDataBinder would disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_consignment_0", R.layout.activity_consignment);
      sKeys.put("layout/activity_nft_collection_details_0", R.layout.activity_nft_collection_details);
      sKeys.put("layout/activity_poap_list_0", R.layout.activity_poap_list);
      sKeys.put("layout/fragment_consignment_completed_0", R.layout.fragment_consignment_completed);
      sKeys.put("layout/fragment_consignment_progress_0", R.layout.fragment_consignment_progress);
      sKeys.put("layout/item_poap_list_0", R.layout.item_poap_list);
    }
  }
}
