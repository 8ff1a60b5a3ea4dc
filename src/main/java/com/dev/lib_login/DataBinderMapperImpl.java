/*
 * Resolves the four login-module layouts to their generated binding classes. getDataBinder first
 * turns the layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the root view's tag equals the matching "layout/<name>_0" string before constructing
 * the binding. getLayoutId does the reverse lookup from tag to resource id, convertBrIdToString
 * turns BR ints back into names, and collectDependencies lists the mappers of the base adapters,
 * the adapter library and the common module.
 */
package com.dev.lib_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_login.databinding.ActivityLoginBindingImpl;
import com.dev.lib_login.databinding.ActivityOneLoginBindingImpl;
import com.dev.lib_login.databinding.ActivityOneLoginRegisterBindingImpl;
import com.dev.lib_login.databinding.ActivityRegisterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * leaves 0 free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYONELOGIN = 2;

  private static final int LAYOUT_ACTIVITYONELOGINREGISTER = 3;

  private static final int LAYOUT_ACTIVITYREGISTER = 4;

  /**
   * The capacity of 4 matches the four layouts registered in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.lib_login.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.lib_login.R.layout.activity_one_login, LAYOUT_ACTIVITYONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.lib_login.R.layout.activity_one_login_register, LAYOUT_ACTIVITYONELOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.lib_login.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login (2131558470) gives 1. layout_popup_reset_login_pwd2 is
    // not registered, so it gives 0, skips the branch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws before any layout-specific check is made.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The tag must match exactly, including the _0 suffix. A mismatch throws
          // IllegalArgumentException instead of returning null.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONELOGIN: {
          if ("layout/activity_one_login_0".equals(tag)) {
            return new ActivityOneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONELOGINREGISTER: {
          if ("layout/activity_one_login_register_0".equals(tag)) {
            return new ActivityOneLoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_one_login_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the four layouts has a case here, so once the tag check passes this overload
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_register_0" yields R.layout.activity_register, while any other
    // string yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 18.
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

  private static class InnerBrLookup {
    /**
     * Holds 19 entries, ids 0 to 18, which mirror the constants in BR one for one.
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
     * The keys are the same tag strings that getDataBinder checks, so renaming a layout means
     * updating both places.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_login_0", com.dev.lib_login.R.layout.activity_login);
      sKeys.put("layout/activity_one_login_0", com.dev.lib_login.R.layout.activity_one_login);
      sKeys.put("layout/activity_one_login_register_0", com.dev.lib_login.R.layout.activity_one_login_register);
      sKeys.put("layout/activity_register_0", com.dev.lib_login.R.layout.activity_register);
    }
  }
}
