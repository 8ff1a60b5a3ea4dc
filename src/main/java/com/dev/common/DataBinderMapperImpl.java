/*
 * Maps this module's twelve binding layouts to their binding classes and back. getDataBinder turns
 * a layout resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding.
 * getLayoutId goes the other way, from a tag to a resource id, and convertBrIdToString turns
 * variable ids into names using the same numbers as BR. collectDependencies gives the data binding
 * library two more mappers, so layouts and ids from those libraries can be resolved as well.
 */
package com.dev.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.common.databinding.IncludeBackCenterTitleBindingImpl;
import com.dev.common.databinding.IncludeBackLeftTitleBindingImpl;
import com.dev.common.databinding.IncludeBackLeftTitleRightImg2BindingImpl;
import com.dev.common.databinding.IncludeBackLeftTitleRightImg3BindingImpl;
import com.dev.common.databinding.IncludeBackLeftTitleRightImgBindingImpl;
import com.dev.common.databinding.IncludeCenterTitle2BindingImpl;
import com.dev.common.databinding.IncludeCenterTitleBindingImpl;
import com.dev.common.databinding.IncludeCollectionBindingImpl;
import com.dev.common.databinding.IncludeLayoutCenterTitleBindingImpl;
import com.dev.common.databinding.IncludeLayoutLeftTitleBindingImpl;
import com.dev.common.databinding.IncludeLeftTitleBindingImpl;
import com.dev.common.databinding.ItemCollectionCollBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static fields or nested classes, so an instance holds no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so a 0 can
   * only mean a layout that is not from this module.
   */
  private static final int LAYOUT_INCLUDEBACKCENTERTITLE = 1;

  private static final int LAYOUT_INCLUDEBACKLEFTTITLE = 2;

  private static final int LAYOUT_INCLUDEBACKLEFTTITLERIGHTIMG = 3;

  private static final int LAYOUT_INCLUDEBACKLEFTTITLERIGHTIMG2 = 4;

  private static final int LAYOUT_INCLUDEBACKLEFTTITLERIGHTIMG3 = 5;

  private static final int LAYOUT_INCLUDECENTERTITLE = 6;

  private static final int LAYOUT_INCLUDECENTERTITLE2 = 7;

  private static final int LAYOUT_INCLUDECOLLECTION = 8;

  private static final int LAYOUT_INCLUDELAYOUTCENTERTITLE = 9;

  private static final int LAYOUT_INCLUDELAYOUTLEFTTITLE = 10;

  private static final int LAYOUT_INCLUDELEFTTITLE = 11;

  private static final int LAYOUT_ITEMCOLLECTIONCOLL = 12;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; it is filled once in the
   * static block and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.common.R.layout.include_back_center_title, LAYOUT_INCLUDEBACKCENTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.common.R.layout.include_back_left_title, LAYOUT_INCLUDEBACKLEFTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.common.R.layout.include_back_left_title_right_img, LAYOUT_INCLUDEBACKLEFTTITLERIGHTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.common.R.layout.include_back_left_title_right_img2, LAYOUT_INCLUDEBACKLEFTTITLERIGHTIMG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.common.R.layout.include_back_left_title_right_img3, LAYOUT_INCLUDEBACKLEFTTITLERIGHTIMG3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.common.R.layout.include_center_title, LAYOUT_INCLUDECENTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.common.R.layout.include_center_title2, LAYOUT_INCLUDECENTERTITLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.common.R.layout.include_collection, LAYOUT_INCLUDECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.common.R.layout.include_layout_center_title, LAYOUT_INCLUDELAYOUTCENTERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.common.R.layout.include_layout_left_title, LAYOUT_INCLUDELAYOUTLEFTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.common.R.layout.include_left_title, LAYOUT_INCLUDELEFTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dev.common.R.layout.item_collection_coll, LAYOUT_ITEMCOLLECTIONCOLL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here and falls through to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with no tag on its root view makes the call fail with an exception rather
      // than return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDEBACKCENTERTITLE: {
          // The tag must equal this exact string. For example, a root tagged
          // "layout/include_center_title_0" that is passed with the include_back_center_title id
          // throws below instead of building the wrong binding.
          if ("layout/include_back_center_title_0".equals(tag)) {
            return new IncludeBackCenterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_back_center_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBACKLEFTTITLE: {
          if ("layout/include_back_left_title_0".equals(tag)) {
            return new IncludeBackLeftTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_back_left_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBACKLEFTTITLERIGHTIMG: {
          if ("layout/include_back_left_title_right_img_0".equals(tag)) {
            return new IncludeBackLeftTitleRightImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_back_left_title_right_img is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBACKLEFTTITLERIGHTIMG2: {
          if ("layout/include_back_left_title_right_img2_0".equals(tag)) {
            return new IncludeBackLeftTitleRightImg2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_back_left_title_right_img2 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBACKLEFTTITLERIGHTIMG3: {
          if ("layout/include_back_left_title_right_img3_0".equals(tag)) {
            return new IncludeBackLeftTitleRightImg3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_back_left_title_right_img3 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECENTERTITLE: {
          if ("layout/include_center_title_0".equals(tag)) {
            return new IncludeCenterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_center_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECENTERTITLE2: {
          if ("layout/include_center_title2_0".equals(tag)) {
            return new IncludeCenterTitle2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_center_title2 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECOLLECTION: {
          if ("layout/include_collection_0".equals(tag)) {
            return new IncludeCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAYOUTCENTERTITLE: {
          if ("layout/include_layout_center_title_0".equals(tag)) {
            return new IncludeLayoutCenterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_center_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAYOUTLEFTTITLE: {
          if ("layout/include_layout_left_title_0".equals(tag)) {
            return new IncludeLayoutLeftTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_left_title is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELEFTTITLE: {
          if ("layout/include_left_title_0".equals(tag)) {
            return new IncludeLeftTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_left_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONCOLL: {
          if ("layout/item_collection_coll_0".equals(tag)) {
            return new ItemCollectionCollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_coll is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because each of the twelve local
    // numbers has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays return null before any lookup, which also keeps views[0] below in
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. A known layout with no tag throws, and every other
    // path returns null, so this overload never builds a binding.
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
    // A null tag returns 0, the same value as an unknown tag, so callers need only one check for
    // "not found".
    if (tag == null) {
      return 0;
    }
    // The null check avoids unboxing a missing entry. For example, "layout/include_left_title_0"
    // gives R.layout.include_left_title, and any other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 18 are not in the table, so SparseArray.get returns null for them; for
    // example, 10 gives "listener" and 19 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list with new instances of the base-adapters mapper and the
    // com.chad.library mapper, so their layouts and variable ids are resolved alongside this
    // module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested class, so by Java's class initialization rules its table is built only when
   * convertBrIdToString first uses it. Each name sits at the same number as its BR constant.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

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
   * The keys are the same tag strings that getDataBinder checks, valued by R.layout ids. Through
   * INTERNAL_LAYOUT_ID_LOOKUP a tag leads on to a local number; for example,
   * "layout/item_collection_coll_0" gives item_collection_coll, which gives 12.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/include_back_center_title_0", com.dev.common.R.layout.include_back_center_title);
      sKeys.put("layout/include_back_left_title_0", com.dev.common.R.layout.include_back_left_title);
      sKeys.put("layout/include_back_left_title_right_img_0", com.dev.common.R.layout.include_back_left_title_right_img);
      sKeys.put("layout/include_back_left_title_right_img2_0", com.dev.common.R.layout.include_back_left_title_right_img2);
      sKeys.put("layout/include_back_left_title_right_img3_0", com.dev.common.R.layout.include_back_left_title_right_img3);
      sKeys.put("layout/include_center_title_0", com.dev.common.R.layout.include_center_title);
      sKeys.put("layout/include_center_title2_0", com.dev.common.R.layout.include_center_title2);
      sKeys.put("layout/include_collection_0", com.dev.common.R.layout.include_collection);
      sKeys.put("layout/include_layout_center_title_0", com.dev.common.R.layout.include_layout_center_title);
      sKeys.put("layout/include_layout_left_title_0", com.dev.common.R.layout.include_layout_left_title);
      sKeys.put("layout/include_left_title_0", com.dev.common.R.layout.include_left_title);
      sKeys.put("layout/item_collection_coll_0", com.dev.common.R.layout.item_collection_coll);
    }
  }
}
