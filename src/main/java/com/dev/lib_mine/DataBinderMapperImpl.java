/*
 * Turns an inflated view and a layout resource id into the matching binding object for the
 * fourteen layouts of this module. The resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local code. The view's tag is then checked against the
 * one tag string expected for that layout before the binding class is constructed. getLayoutId
 * runs the other way, from tag string to resource id, and convertBrIdToString maps BR ids to
 * names. collectDependencies lists the mappers of three other modules alongside this one.
 */
package com.dev.lib_mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_mine.databinding.ActivityAuthenticationBindingImpl;
import com.dev.lib_mine.databinding.ActivityCollectBindingImpl;
import com.dev.lib_mine.databinding.ActivityInviteFriendsBindingImpl;
import com.dev.lib_mine.databinding.ActivityPullNewBindingImpl;
import com.dev.lib_mine.databinding.ActivitySetUpBindingImpl;
import com.dev.lib_mine.databinding.ActivityWalletBindingImpl;
import com.dev.lib_mine.databinding.ActivityWebViewBindingImpl;
import com.dev.lib_mine.databinding.ActivityYbwebViewBindingImpl;
import com.dev.lib_mine.databinding.BottomFragmentBindingImpl;
import com.dev.lib_mine.databinding.ItemNotOpenBlindBox2BindingImpl;
import com.dev.lib_mine.databinding.ItemNotOpenBlindBoxBindingImpl;
import com.dev.lib_mine.databinding.ItemPoapBindingImpl;
import com.dev.lib_mine.databinding.WalletFragment2BindingImpl;
import com.dev.lib_mine.databinding.WalletFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 1;

  private static final int LAYOUT_ACTIVITYCOLLECT = 2;

  private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 3;

  private static final int LAYOUT_ACTIVITYPULLNEW = 4;

  private static final int LAYOUT_ACTIVITYSETUP = 5;

  private static final int LAYOUT_ACTIVITYWALLET = 6;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 7;

  private static final int LAYOUT_ACTIVITYYBWEBVIEW = 8;

  private static final int LAYOUT_BOTTOMFRAGMENT = 9;

  private static final int LAYOUT_ITEMNOTOPENBLINDBOX = 10;

  private static final int LAYOUT_ITEMNOTOPENBLINDBOX2 = 11;

  private static final int LAYOUT_ITEMPOAP = 12;

  private static final int LAYOUT_WALLETFRAGMENT = 13;

  private static final int LAYOUT_WALLETFRAGMENT2 = 14;

  /**
   * The capacity of 14 matches the fourteen put calls below; the array still grows if more layouts
   * are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Keys are R.layout resource ids and values are the local codes above. A layout left out here
    // makes both getDataBinder overloads return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friends, LAYOUT_ACTIVITYINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pull_new, LAYOUT_ACTIVITYPULLNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_up, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ybweb_view, LAYOUT_ACTIVITYYBWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_fragment, LAYOUT_BOTTOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_not_open_blind_box, LAYOUT_ITEMNOTOPENBLINDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_not_open_blind_box2, LAYOUT_ITEMNOTOPENBLINDBOX2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poap, LAYOUT_ITEMPOAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_fragment, LAYOUT_WALLETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_fragment2, LAYOUT_WALLETFRAGMENT2);
  }

  /**
   * Returns null for layouts outside this module. For a known layout, a null tag throws
   * RuntimeException and any other tag than the expected one throws IllegalArgumentException, so a
   * binding is only built when the tag matches.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_collect yields 2 and selects the activity_collect case, while
    // an unknown id yields the default 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The null check runs before the switch, so a missing tag fails with its own message rather
      // than the per-layout one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          // Calling equals on the literal lets the tag be any Object: a null or non-String tag
          // simply fails to match instead of throwing NullPointerException or ClassCastException.
          // Only the form ending in _0 is accepted.
          if ("layout/activity_authentication_0".equals(tag)) {
            return new ActivityAuthenticationBindingImpl(component, view);
          }
          // Reached when the layout id is known but the view carries a different tag, such as a
          // view whose tag names another layout.
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIENDS: {
          if ("layout/activity_invite_friends_0".equals(tag)) {
            return new ActivityInviteFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPULLNEW: {
          if ("layout/activity_pull_new_0".equals(tag)) {
            return new ActivityPullNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pull_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_set_up_0".equals(tag)) {
            return new ActivitySetUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYBWEBVIEW: {
          if ("layout/activity_ybweb_view_0".equals(tag)) {
            return new ActivityYbwebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ybweb_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMFRAGMENT: {
          if ("layout/bottom_fragment_0".equals(tag)) {
            return new BottomFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTOPENBLINDBOX: {
          if ("layout/item_not_open_blind_box_0".equals(tag)) {
            return new ItemNotOpenBlindBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_not_open_blind_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTOPENBLINDBOX2: {
          if ("layout/item_not_open_blind_box2_0".equals(tag)) {
            return new ItemNotOpenBlindBox2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_not_open_blind_box2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOAP: {
          if ("layout/item_poap_0".equals(tag)) {
            return new ItemPoapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poap is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETFRAGMENT: {
          if ("layout/wallet_fragment_0".equals(tag)) {
            return new WalletFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETFRAGMENT2: {
          if ("layout/wallet_fragment2_0".equals(tag)) {
            return new WalletFragment2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_fragment2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids. Every code stored in the lookup has a case above, so a known
    // id never gets here.
    return null;
  }

  /**
   * The overload for a layout bound across several root views. None of this module's layouts has a
   * case here, so it yields no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the tags of the other views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout with a non-null tag falls through to return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * This is the inverse of the tag check. For example, "layout/item_poap_0" maps to
   * R.layout.item_poap, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check on tmpVal is needed because unboxing a null Integer for the int return would
    // throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a BR id. Ids outside 0 to 18 give null, because SparseArray.get returns
   * null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds. Each call builds new mapper instances rather than
    // reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dev.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is filled only when the class is first used,
   * which is the first convertBrIdToString call, not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Each id and name must equal the matching BR constant; a mismatch makes convertBrIdToString
      // report the wrong name for that id.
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
   * Like InnerBrLookup, this table is filled on first use, which here is the first getLayoutId
   * call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each key is the same tag string that getDataBinder checks. A tag accepted there therefore
      // maps back to the resource id that selected its case.
      sKeys.put("layout/activity_authentication_0", R.layout.activity_authentication);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_invite_friends_0", R.layout.activity_invite_friends);
      sKeys.put("layout/activity_pull_new_0", R.layout.activity_pull_new);
      sKeys.put("layout/activity_set_up_0", R.layout.activity_set_up);
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_ybweb_view_0", R.layout.activity_ybweb_view);
      sKeys.put("layout/bottom_fragment_0", R.layout.bottom_fragment);
      sKeys.put("layout/item_not_open_blind_box_0", R.layout.item_not_open_blind_box);
      sKeys.put("layout/item_not_open_blind_box2_0", R.layout.item_not_open_blind_box2);
      sKeys.put("layout/item_poap_0", R.layout.item_poap);
      sKeys.put("layout/wallet_fragment_0", R.layout.wallet_fragment);
      sKeys.put("layout/wallet_fragment2_0", R.layout.wallet_fragment2);
    }
  }
}
