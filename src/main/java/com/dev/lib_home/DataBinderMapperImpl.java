/*
 * Turns a view inflated from one of this module's twelve layouts into its binding object for the
 * Android data-binding library. A resource layout id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 12. The root view's tag then selects and
 * checks the binding class, and layout ids missing from the table give null. getLayoutId and
 * convertBrIdToString do the reverse lookups, from a tag string and from a BR id.
 * collectDependencies lists the mappers of three other modules to be used alongside this one.
 */
package com.dev.lib_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_home.databinding.ActivityCollectionDetailsBindingImpl;
import com.dev.lib_home.databinding.ActivityCollectionSearchBindingImpl;
import com.dev.lib_home.databinding.ActivityFindHomeBindingImpl;
import com.dev.lib_home.databinding.ActivityHomeHtmlBindingImpl;
import com.dev.lib_home.databinding.ActivityHomeNoticeBindingImpl;
import com.dev.lib_home.databinding.ActivityHomeSellCalendarBindingImpl;
import com.dev.lib_home.databinding.ActivityHomeSellCalendarResultBindingImpl;
import com.dev.lib_home.databinding.ActivityNativateHtmlBindingImpl;
import com.dev.lib_home.databinding.FragmentNoticeSystemBindingImpl;
import com.dev.lib_home.databinding.HomeFragmentBindingImpl;
import com.dev.lib_home.databinding.HomeNewFragmentBindingImpl;
import com.dev.lib_home.databinding.ItemSelectNumbersBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 so that 0, which SparseIntArray.get returns for a missing key, can
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCOLLECTIONDETAILS = 1;

  private static final int LAYOUT_ACTIVITYCOLLECTIONSEARCH = 2;

  private static final int LAYOUT_ACTIVITYFINDHOME = 3;

  private static final int LAYOUT_ACTIVITYHOMEHTML = 4;

  private static final int LAYOUT_ACTIVITYHOMENOTICE = 5;

  private static final int LAYOUT_ACTIVITYHOMESELLCALENDAR = 6;

  private static final int LAYOUT_ACTIVITYHOMESELLCALENDARRESULT = 7;

  private static final int LAYOUT_ACTIVITYNATIVATEHTML = 8;

  private static final int LAYOUT_FRAGMENTNOTICESYSTEM = 9;

  private static final int LAYOUT_HOMEFRAGMENT = 10;

  private static final int LAYOUT_HOMENEWFRAGMENT = 11;

  private static final int LAYOUT_ITEMSELECTNUMBERS = 12;

  /**
   * Keys are resource layout ids and values the LAYOUT_ constants above; the capacity of 12
   * matches the twelve puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_details, LAYOUT_ACTIVITYCOLLECTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_search, LAYOUT_ACTIVITYCOLLECTIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_home, LAYOUT_ACTIVITYFINDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_html, LAYOUT_ACTIVITYHOMEHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_notice, LAYOUT_ACTIVITYHOMENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_sell_calendar, LAYOUT_ACTIVITYHOMESELLCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_sell_calendar_result, LAYOUT_ACTIVITYHOMESELLCALENDARRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nativate_html, LAYOUT_ACTIVITYNATIVATEHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notice_system, LAYOUT_FRAGMENTNOTICESYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_new_fragment, LAYOUT_HOMENEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_numbers, LAYOUT_ITEMSELECTNUMBERS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table yields 0. For example, R.layout.item_sell_calendar was never put
    // here, so the test below fails and the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a known layout whose root has no tag throws
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag ending in _0 registered for its layout. Any other tag
      // throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOLLECTIONDETAILS: {
          if("layout/activity_collection_details_0".equals(tag)) {
            // The binding is built from the passed component and the same root view whose tag was
            // just checked.
            return new ActivityCollectionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONSEARCH: {
          if("layout/activity_collection_search_0".equals(tag)) {
            return new ActivityCollectionSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDHOME: {
          if("layout/activity_find_home_0".equals(tag)) {
            return new ActivityFindHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEHTML: {
          if("layout/activity_home_html_0".equals(tag)) {
            return new ActivityHomeHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_html is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMENOTICE: {
          if("layout/activity_home_notice_0".equals(tag)) {
            return new ActivityHomeNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESELLCALENDAR: {
          if("layout/activity_home_sell_calendar_0".equals(tag)) {
            return new ActivityHomeSellCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_sell_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESELLCALENDARRESULT: {
          if("layout/activity_home_sell_calendar_result_0".equals(tag)) {
            return new ActivityHomeSellCalendarResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_sell_calendar_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNATIVATEHTML: {
          if("layout/activity_nativate_html_0".equals(tag)) {
            return new ActivityNativateHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nativate_html is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTICESYSTEM: {
          if("layout/fragment_notice_system_0".equals(tag)) {
            return new FragmentNoticeSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notice_system is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEWFRAGMENT: {
          if("layout/home_new_fragment_0".equals(tag)) {
            return new HomeNewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_new_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTNUMBERS: {
          if("layout/item_select_numbers_0".equals(tag)) {
            return new ItemSelectNumbersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_numbers is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every value stored in the lookup has a
    // case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, which also keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws for a known layout. Even
      // with a tag present, this method builds no binding and falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag absent from the table such as
    // "layout/item_sell_calendar_0".
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is initialised on first use, and the Integer is unboxed only after the
    // null check, so a missing key cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a missing key, so any id outside 0 to 18 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below; each call creates fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a root-view tag string to its resource layout id, the reverse of the tag check in
   * getDataBinder. Its keys are exactly the twelve tags tested in the switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_collection_details_0", com.dev.lib_home.R.layout.activity_collection_details);
      sKeys.put("layout/activity_collection_search_0", com.dev.lib_home.R.layout.activity_collection_search);
      sKeys.put("layout/activity_find_home_0", com.dev.lib_home.R.layout.activity_find_home);
      sKeys.put("layout/activity_home_html_0", com.dev.lib_home.R.layout.activity_home_html);
      sKeys.put("layout/activity_home_notice_0", com.dev.lib_home.R.layout.activity_home_notice);
      sKeys.put("layout/activity_home_sell_calendar_0", com.dev.lib_home.R.layout.activity_home_sell_calendar);
      sKeys.put("layout/activity_home_sell_calendar_result_0", com.dev.lib_home.R.layout.activity_home_sell_calendar_result);
      sKeys.put("layout/activity_nativate_html_0", com.dev.lib_home.R.layout.activity_nativate_html);
      sKeys.put("layout/fragment_notice_system_0", com.dev.lib_home.R.layout.fragment_notice_system);
      sKeys.put("layout/home_fragment_0", com.dev.lib_home.R.layout.home_fragment);
      sKeys.put("layout/home_new_fragment_0", com.dev.lib_home.R.layout.home_new_fragment);
      sKeys.put("layout/item_select_numbers_0", com.dev.lib_home.R.layout.item_select_numbers);
    }
  }

  private static class InnerBrLookup {
    /**
     * Sized 19 for BR ids 0 through 18; each entry must stay in step with the BR constant of the
     * same name, or convertBrIdToString returns the wrong name.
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
}
