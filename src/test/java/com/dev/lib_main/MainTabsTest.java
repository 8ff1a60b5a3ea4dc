/*
 * Exercises the main screen. Each test starts logged in as 13800000001 by calling the
 * password-login API directly and storing the returned user data. main() opens the main route and
 * returns the activity's data binding, and page() collects the visible texts of one tab's
 * fragment. The tests check the four tabs' labels and contents, the first and second Back, the Me
 * tab's dot, three deep links, and an audit that every known route resolves to a matching class.
 */
package com.dev.lib_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.RoutePath;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_home.ui.activity.CollectionDetailsActivity;
import com.dev.lib_hot.ui.HotDetailsActivity;
import com.dev.lib_login.api.LoginApiService;
import com.dev.lib_main.databinding.ActivityMainBinding;
import com.dev.lib_main.ui.MainActivity;
import com.mivavik.club.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** M4 (the four tabs, Back), M5 (deep links) and every route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class MainTabsTest {

    @Before
    public void logIn() throws Exception {
        // The backend must be up before the API call below is made.
        Host.backend();
        // blockingFirst waits for the login response on this thread, so the session is stored
        // before any screen opens.
        UserInfoUtils.setUserInfo(AppNetworkApi.getInstance().getApiService(LoginApiService.class)
                .getPasswordLogin(XUtils.getRequestBody(Map.of("phone", "13800000001", "password", "abc123")))
                .blockingFirst().getData());
    }

    private static ActivityMainBinding main() {
        ARouter.getInstance().build(RoutePath.MainActivity).navigation(Host.app());
        return binding(Host.next(MainActivity.class));
    }

    /** The activity's own binding (its pager comes before the pages' views of the same ids). */
    private static ActivityMainBinding binding(MainActivity main) {
        return DataBindingUtil.findBinding(main.findViewById(R.id.viewPager2));
    }

    /** The texts shown in the tab's page. */
    private static String page(ActivityMainBinding b, int tab) {
        MainActivity main = (MainActivity) b.getRoot().getContext();
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by
        // default is the position, so "f2" is the third tab's page.
        return Host.texts(main.getSupportFragmentManager().findFragmentByTag("f" + tab).requireView(), new StringBuilder()).toString();
    }

    @Test
    public void fourTabsLoadFromTheBackendAndTheFirstBackWarns() {
        ActivityMainBinding b = main();
        String[] names = {"首页", "热榜", "市场", "我的"};
        String[] shown = {"星河系列上线", "星河系列", "限量金章", "测试用户"};
        // Page 0 is checked before any tab is clicked, since it is loaded when the screen opens;
        // the page text is the failure message.
        assertTrue(page(b, 0), page(b, 0).contains("山海奇遇"));
        for (int i = 0; i < 4; i++) {
            View tab = b.tabLayout.getTabAt(i).getCustomView();
            assertEquals(names[i], ((TextView) tab.findViewById(R.id.tab_name)).getText());
            // The tab's view is clicked, as a user would, rather than selecting the tab in code.
            b.tabLayout.getTabAt(i).view.performClick();
            Host.idle();
            assertEquals(i, b.viewPager2.getCurrentItem());
            assertTrue(page(b, i), page(b, i).contains(shown[i]));
        }
        MainActivity activity = (MainActivity) b.getRoot().getContext();
        // First Back only shows the press-again toast.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle();
        assertEquals(activity.getString(com.dev.common.R.string.press_again_to_exit), Host.toast());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Second Back starts the home screen and leaves the activity running instead of finishing
        // it.
        assertTrue(shadowOf(Host.app()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theMineTabDotGoesOnceRealNamePayPasswordAndBankCardAreSet() {
        ActivityMainBinding b = main();
        View dot = b.tabLayout.getTabAt(3).getCustomView().findViewById(R.id.vPoint);
        // This user starts with the dot showing.
        assertEquals(View.VISIBLE, dot.getVisibility());
        // what binding a bank card leaves behind (BindBankCardPopup)
        UserInfoUtils.enCodeString("userBankCard", "6222********1234");
        LiveEventUtils.post("update_module_wallet");
        Host.idle();
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void linksOpenAnItemACollectionAndTheMarketTab() {
        Intent item = new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.app.example/item/101"));
        // The manifest's intent filter must send the https item link to MainActivity.
        assertEquals(MainActivity.class.getName(), Host.app().getPackageManager().resolveActivity(item, 0).activityInfo.name);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, item).setup();
        Host.idle();
        // The item link's last segment, 101, is passed on as collectionId.
        assertEquals("101", Host.next(CollectionDetailsActivity.class).getIntent().getStringExtra("collectionId"));
        // newIntent delivers the next link to the running activity: collection/1 leads to
        // HotDetailsActivity with hotId 1.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.app.example/collection/1")));
        Host.idle();
        assertEquals("1", Host.next(HotDetailsActivity.class).getIntent().getStringExtra("hotId"));
        // The market link opens no page; it switches the running screen to tab 2.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.app.example/market")));
        Host.idle();
        ActivityMainBinding b = binding(main.get());
        assertEquals(2, b.tabLayout.getSelectedTabPosition());
        assertEquals(2, b.viewPager2.getCurrentItem());
    }

    /** Every path of RoutePath and of a build("…") in the code resolves to the class it names. */
    @Test
    public void everyRouteResolvesToItsClass() throws Exception {
        // The TreeSet removes duplicates and sorts the paths, so a failure lists them in a stable
        // order.
        Set<String> paths = new TreeSet<>();
        // Reads each public static field of RoutePath; f.get(null) works because the fields are
        // static, and the cast expects them all to be strings.
        for (Field f : RoutePath.class.getFields()) paths.add((String) f.get(null));
        // Captures the literal inside build("…"); paths passed as variables or constants are not
        // matched here and come from RoutePath instead.
        Pattern build = Pattern.compile("build\\(\"([^\"]+)\"\\)");
        // The path is relative to the working directory, so the source tree is found only when the
        // test runs from the module's folder.
        for (Path src : Files.walk(Paths.get("src/main/java")).filter(Files::isRegularFile).collect(Collectors.toList())) {
            for (Matcher m = build.matcher(Files.readString(src)); m.find(); ) paths.add(m.group(1));
        }
        // Two routes whose last segment differs from their class name, checked by exact match
        // instead.
        Map<String, String> renamed = Map.of("BuyFirstActivity", "CouponActivity", "BuyFirstCollectionActivity", "CouponCollectionActivity");
        for (String path : paths) {
            Postcard postcard = ARouter.getInstance().build(path);
            // Fills in the postcard's destination class from the router's route table.
            LogisticsCenter.completion(postcard);
            String[] parts = path.split("/");
            // Example: "/lib_login/OneLoginActivity" gives "oneloginactivity", and class
            // OneLoginActivity lowercased starts with it; underscores are dropped, so "one_login"
            // becomes "onelogin".
            String name = parts[parts.length - 1].replace("_", "").toLowerCase();
            String cls = postcard.getDestination().getSimpleName();
            // A path passes either on the prefix match or when its last segment is in renamed and
            // the class name is exactly the mapped one.
            assertTrue(path + " -> " + cls, cls.toLowerCase().startsWith(name) || cls.equals(renamed.get(parts[parts.length - 1])));
        }
    }
}
