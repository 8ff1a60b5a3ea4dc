/*
 * Links this module's six binding layouts to their binding classes and back.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local constant; getDataBinder
 * switches on that constant and checks the root view's tag before building the binding, while
 * getLayoutId goes from a tag string to the R.layout id. convertBrIdToString reads InnerBrLookup,
 * which mirrors BR, and collectDependencies returns three further mappers.
 */
package com.dev.module_market;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.module_market.databinding.ActivityConsignmentDetailBindingImpl;
import com.dev.module_market.databinding.BlindBoxFilterFragmentBindingImpl;
import com.dev.module_market.databinding.CollectionFilterFragmentBindingImpl;
import com.dev.module_market.databinding.ConsignmentFragmentBindingImpl;
import com.dev.module_market.databinding.MarketFragmentBindingImpl;
import com.dev.module_market.databinding.StarterFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these six.
   */
  private static final int LAYOUT_ACTIVITYCONSIGNMENTDETAIL = 1;

  private static final int LAYOUT_BLINDBOXFILTERFRAGMENT = 2;

  private static final int LAYOUT_COLLECTIONFILTERFRAGMENT = 3;

  private static final int LAYOUT_CONSIGNMENTFRAGMENT = 4;

  private static final int LAYOUT_MARKETFRAGMENT = 5;

  private static final int LAYOUT_STARTERFRAGMENT = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consignment_detail, LAYOUT_ACTIVITYCONSIGNMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blind_box_filter_fragment, LAYOUT_BLINDBOXFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_filter_fragment, LAYOUT_COLLECTIONFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consignment_fragment, LAYOUT_CONSIGNMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_fragment, LAYOUT_MARKETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.starter_fragment, LAYOUT_STARTERFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.market_fragment gives 5 and reaches the LAYOUT_MARKETFRAGMENT case,
    // while a layout id from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONSIGNMENTDETAIL: {
          // The tag must equal this exact string, including the _0 suffix; any other tag throws
          // IllegalArgumentException below.
          if ("layout/activity_consignment_detail_0".equals(tag)) {
            return new ActivityConsignmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consignment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BLINDBOXFILTERFRAGMENT: {
          if ("layout/blind_box_filter_fragment_0".equals(tag)) {
            return new BlindBoxFilterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blind_box_filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COLLECTIONFILTERFRAGMENT: {
          if ("layout/collection_filter_fragment_0".equals(tag)) {
            return new CollectionFilterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for collection_filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSIGNMENTFRAGMENT: {
          if ("layout/consignment_fragment_0".equals(tag)) {
            return new ConsignmentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consignment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETFRAGMENT: {
          if ("layout/market_fragment_0".equals(tag)) {
            return new MarketFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STARTERFRAGMENT: {
          if ("layout/starter_fragment_0".equals(tag)) {
            return new StarterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for starter_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not know the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // After the tag check, every path of this method returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/market_fragment_0" yields R.layout.market_fragment; a tag missing from
    // the map yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 18 yields "vm"; an id missing from the array yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 19 entries with keys 0 to 18, which must stay in step with the BR constants.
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
   * The keys are the same tag strings checked in getDataBinder, so a renamed layout tag must
   * change in both places.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_consignment_detail_0", R.layout.activity_consignment_detail);
      sKeys.put("layout/blind_box_filter_fragment_0", R.layout.blind_box_filter_fragment);
      sKeys.put("layout/collection_filter_fragment_0", R.layout.collection_filter_fragment);
      sKeys.put("layout/consignment_fragment_0", R.layout.consignment_fragment);
      sKeys.put("layout/market_fragment_0", R.layout.market_fragment);
      sKeys.put("layout/starter_fragment_0", R.layout.starter_fragment);
    }
  }
}
