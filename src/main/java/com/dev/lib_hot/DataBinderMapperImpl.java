/*
 * Maps this module's layout resources to their binding classes and converts between binding tags,
 * layout ids and variable ids. A layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag must then match that layout's expected tag before
 * a binding is built. InnerLayoutIdLookup holds the reverse map from tag to layout id, and
 * InnerBrLookup holds variable names by id. The tables and the switch cover the same nine layouts,
 * and the names mirror the BR constants.
 */
package com.dev.lib_hot;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_hot.databinding.ActivityHotDetailsBindingImpl;
import com.dev.lib_hot.databinding.ActivityMaxPeakRecordAboutBindingImpl;
import com.dev.lib_hot.databinding.ActivityMaxPeakRuleBindingImpl;
import com.dev.lib_hot.databinding.AllHotListFragmentBindingImpl;
import com.dev.lib_hot.databinding.H5HotFragmentBindingImpl;
import com.dev.lib_hot.databinding.HotFragmentBindingImpl;
import com.dev.lib_hot.databinding.MaxPeakListFragmentBindingImpl;
import com.dev.lib_hot.databinding.RankingFragmentBindingImpl;
import com.dev.lib_hot.databinding.RuleFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout that is not in this module.
   */
  private static final int LAYOUT_ACTIVITYHOTDETAILS = 1;

  private static final int LAYOUT_ACTIVITYMAXPEAKRECORDABOUT = 2;

  private static final int LAYOUT_ACTIVITYMAXPEAKRULE = 3;

  private static final int LAYOUT_ALLHOTLISTFRAGMENT = 4;

  private static final int LAYOUT_H5HOTFRAGMENT = 5;

  private static final int LAYOUT_HOTFRAGMENT = 6;

  private static final int LAYOUT_MAXPEAKLISTFRAGMENT = 7;

  private static final int LAYOUT_RANKINGFRAGMENT = 8;

  private static final int LAYOUT_RULEFRAGMENT = 9;

  /**
   * Capacity 9 matches the nine puts below. A layout that has no put here is never bound by this
   * mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_details, LAYOUT_ACTIVITYHOTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_max_peak_record_about, LAYOUT_ACTIVITYMAXPEAKRECORDABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_max_peak_rule, LAYOUT_ACTIVITYMAXPEAKRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_hot_list_fragment, LAYOUT_ALLHOTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.h5_hot_fragment, LAYOUT_H5HOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_fragment, LAYOUT_HOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.max_peak_list_fragment, LAYOUT_MAXPEAKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranking_fragment, LAYOUT_RANKINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rule_fragment, LAYOUT_RULEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get gives 0, the if fails, and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws rather than returning null, unlike an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOTDETAILS: {
          // Each case accepts only the "_0" tag for its layout. Any other tag, such as one from a
          // different layout, throws IllegalArgumentException naming the value it received.
          if ("layout/activity_hot_details_0".equals(tag)) {
            return new ActivityHotDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAXPEAKRECORDABOUT: {
          if ("layout/activity_max_peak_record_about_0".equals(tag)) {
            return new ActivityMaxPeakRecordAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_max_peak_record_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAXPEAKRULE: {
          if ("layout/activity_max_peak_rule_0".equals(tag)) {
            return new ActivityMaxPeakRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_max_peak_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLHOTLISTFRAGMENT: {
          if ("layout/all_hot_list_fragment_0".equals(tag)) {
            return new AllHotListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_hot_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_H5HOTFRAGMENT: {
          if ("layout/h5_hot_fragment_0".equals(tag)) {
            return new H5HotFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for h5_hot_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTFRAGMENT: {
          if ("layout/hot_fragment_0".equals(tag)) {
            return new HotFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAXPEAKLISTFRAGMENT: {
          if ("layout/max_peak_list_fragment_0".equals(tag)) {
            return new MaxPeakListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for max_peak_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKINGFRAGMENT: {
          if ("layout/ranking_fragment_0".equals(tag)) {
            return new RankingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RULEFRAGMENT: {
          if ("layout/rule_fragment_0".equals(tag)) {
            return new RuleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rule_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known case
    // returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so the index views[0] used below always
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. With no cases in the switch, a known layout whose
      // tag is non-null still falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags not found in InnerLayoutIdLookup both give 0, the same value the internal
    // lookup uses for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 18, since SparseArray.get yields null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds new mapper instances on every call, one each from androidx.databinding's base
    // adapters, com.chad.library and com.dev.common.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so the table is filled only when convertBrIdToString first touches it.
   * Its nineteen entries match the BR constants one for one.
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
     * The keys are the same tag strings that getDataBinder compares against, and each value is the
     * R.layout id that getLayoutId returns, so a renamed layout must change both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_hot_details_0", R.layout.activity_hot_details);
      sKeys.put("layout/activity_max_peak_record_about_0", R.layout.activity_max_peak_record_about);
      sKeys.put("layout/activity_max_peak_rule_0", R.layout.activity_max_peak_rule);
      sKeys.put("layout/all_hot_list_fragment_0", R.layout.all_hot_list_fragment);
      sKeys.put("layout/h5_hot_fragment_0", R.layout.h5_hot_fragment);
      sKeys.put("layout/hot_fragment_0", R.layout.hot_fragment);
      sKeys.put("layout/max_peak_list_fragment_0", R.layout.max_peak_list_fragment);
      sKeys.put("layout/ranking_fragment_0", R.layout.ranking_fragment);
      sKeys.put("layout/rule_fragment_0", R.layout.rule_fragment);
    }
  }
}
