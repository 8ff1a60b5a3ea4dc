/*
 * Hosts the four-tab home screen: a ViewPager2 fed by MainPagerAdapter, with swiping turned off,
 * and a TabLayout whose custom tab views hold an icon, a label and a dot. Selecting a tab switches
 * the page without animation and repaints every tab's icon, so index and incoming events change
 * tabs through tab selection. Launch and new intents pass through handleIntent. Scan results from
 * onActivityResult share uriData with deep links, which opens detail screens or jumps to a tab by
 * path. LiveEventBus events refresh the wallet dot or select the second tab.
 */
package com.dev.lib_main.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.R;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.manager.DoubleClickHelper;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_main.BR;
import com.dev.lib_main.adapter.MainPagerAdapter;
import com.dev.lib_main.databinding.ActivityMainBinding;
import com.dev.lib_main.vm.MainViewModel;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.ml.scan.HmsScan;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

@Route(path = "/lib_main/MainActivity")
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    /**
     * The icon arrays and tabs are indexed by tab position 0 to 3 and must stay the same length as
     * the four tabs built in initData.
     */
    private final Integer[] selectedImages = {
            R.drawable.main_home_fill,
            R.drawable.main_hot_list_fill,
            R.drawable.main_market_fill,
            R.drawable.main_purse_fill
    };
    private final Integer[] unselectedImages = {
            R.drawable.main_home,
            R.drawable.main_hot_list,
            R.drawable.main_market,
            R.drawable.main_purse
    };

    private final String[] tabs = {
            "首页",
            "热榜",
            "市场",
            "我的"
    };
    /**
     * Comes from the "index" extra. Zero, the default, leaves the first tab selected.
     */
    private int index = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.dev.lib_main.R.layout.activity_main;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initData() {
        Integer[] integers = new Integer[]{0, 1, 2, 3};
        final MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(this, integers);
        binding.viewPager2.setAdapter(mainPagerAdapter);
        // A limit of 4 keeps all four pages alive, so switching tabs does not rebuild them.
        binding.viewPager2.setOffscreenPageLimit(4);
        // Only tab selection changes the page, because user swiping is turned off.
        binding.viewPager2.setUserInputEnabled(false);
        // The listener is added before the tabs. Adding the first tab selects it, which already
        // runs this listener while only one tab exists.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager2.setCurrentItem(tab.getPosition(), false);
                // Every tab is redrawn on each selection, so no unselected tab keeps a highlighted
                // icon. getCustomView is not null here, because every tab is created with
                // getTabView.
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    View view = binding.tabLayout.getTabAt(i).getCustomView();
                    ImageView imageView = view.findViewById(com.dev.lib_main.R.id.tab_image);
                    TextView textView = view.findViewById(com.dev.lib_main.R.id.tab_name);
                    textView.setText(tabs[i]);
                    if (i == tab.getPosition()) {
                        imageView.setImageResource(selectedImages[i]);
                    } else {
                        imageView.setImageResource(unselectedImages[i]);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < 4; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(getTabView(i)));
        }
        // The deep link is handled before the "index" extra, so when both name a tab the extra is
        // applied last and wins.
        handleIntent(getIntent());
        if (index != 0){
            index(index);
        }
    }

    public View getTabView(int position) {
        // Inflated with no parent; TabLayout attaches it when setCustomView is called.
        View view = LayoutInflater.from(this).inflate(com.dev.lib_main.R.layout.custom_tablayout, null);
        ImageView tabImage = view.findViewById(com.dev.lib_main.R.id.tab_image);
        TextView tabName = view.findViewById(com.dev.lib_main.R.id.tab_name);
        View tvPoint = view.findViewById(com.dev.lib_main.R.id.vPoint);
        if (position == 0) {
            // Tab 0 starts with its selected icon, to match the first tab that TabLayout selects
            // by default.
            tabImage.setImageResource(selectedImages[position]);
        } else {
            tabImage.setImageResource(unselectedImages[position]);
        }
        tabName.setText(tabs[position]);
        if (position == 3) {
            // The dot on the last tab stays visible until all three hold: real-name status, a pay
            // password, and a non-empty bank card.
            if (UserInfoUtils.isRealName() && UserInfoUtils.isSetPayPassword() && !XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
                tvPoint.setVisibility(View.GONE);
            } else {
                tvPoint.setVisibility(View.VISIBLE);
            }
        } else {
            tvPoint.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    protected void initViewObservable() {
        LiveEventBus.get("update_module_wallet", String.class).observe(this, s -> updatePoint());
        // These observers are tied to this activity's lifecycle, so events are delivered only
        // while it is active.
        LiveEventBus.get("change_module_hot", String.class).observe(this, s -> index(1));
    }

    private void updatePoint() {
        // This can only hide the dot. Once hidden, it is not shown again until the tab views are
        // rebuilt.
        if (UserInfoUtils.isRealName() && UserInfoUtils.isSetPayPassword() && !XStringUtils.isEmpty(UserInfoUtils.getUserBankCard())) {
            binding.tabLayout.getTabAt(3).getCustomView().findViewById(com.dev.lib_main.R.id.vPoint).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the new deep link rather than
        // the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press only shows a toast. A second one within DoubleClickHelper's
            // window opens the launcher home, which sends the app to the background without
            // finishing this activity.
            if (!DoubleClickHelper.isOnDoubleClick()) {
                XToastUtils.show(getString(R.string.press_again_to_exit));
            } else {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            }
            // The back key is consumed in both cases, so super never finishes the activity on
            // back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // Request code 1 carries an HmsScan result. Its shown text is parsed as a URI and
            // follows the same routes as a deep link. Any other request code is read as a payment
            // result.
            if (requestCode == 1) {
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    uriData(Uri.parse(obj.getShowResult()));
                }
            } else {
                String result = extras.getString("pay_result");
                if (result != null) {
                    // The three values are compared case-insensitively, and only "success" also
                    // posts "update_wallet" so wallet views can refresh. Any other value is
                    // ignored.
                    if (result.equalsIgnoreCase("success")) {
                        XToastUtils.show(getString(R.string.payment_successful));
                        LiveEventUtils.post("update_wallet");
                    } else if (result.equalsIgnoreCase("fail")) {
                        XToastUtils.show(getString(R.string.payment_failed));
                    } else if (result.equalsIgnoreCase("cancel")) {
                        XToastUtils.show(getString(R.string.cancel_payment));
                    }
                }
            }
        }
    }

    /**
     * Selecting the tab runs the tab listener, which also moves the pager. The extra
     * setCurrentItem repeats the same move. Callers pass 1 to 3, since 0 is skipped.
     */
    private void index(int index) {
        if (index != 0){
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(index));
            binding.viewPager2.setCurrentItem(index, false);
        }
    }

    private void handleIntent(Intent intent) {
        // When no user is logged in, XUtils.logoff runs and the deep link is dropped.
        if (!UserInfoUtils.isLogin()) {
            XUtils.logoff(this);
            return;
        }
        String action = intent.getAction();
        Uri uri = intent.getData();
        if (Intent.ACTION_VIEW.equals(action)) {
            if (uri != null) {
                uriData(uri);
            }
        }
    }

    private void uriData(Uri uri) {
        //Uri信息
        List<String> uriDatas = uri.getPathSegments();
        // The first two path segments pick a detail screen. For example, "/item/42" opens
        // CollectionDetailsActivity with collectionId "42" and type 1, and "/collection/7" opens
        // HotDetailsActivity with hotId "7". Other first segments open nothing.
        if (uriDatas != null && uriDatas.size() > 1) {
            if (uriDatas.get(0).equals("item")) {
                ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                        .withString("collectionId", uriDatas.get(1))
                        .withInt("collectionType", 1)
                        .navigation(this);
            } else if (uriDatas.get(0).equals("collection")) {
                ARouter.getInstance().build("/lib_hot/HotDetailsActivity")
                        .withString("hotId", uriDatas.get(1))
                        .navigation(this);
            }
        }

        // The tab match is checked separately from the detail routing above, so one URI can do
        // both. A path containing "explorer" never switches tabs.
        String path = uri.getPath();
        if (!XStringUtils.isEmpty(path) && !path.contains("explorer")) {
            // Substring checks run in order and the first match wins. For example, "/market/rank"
            // selects tab 1, not tab 2.
            if (path.contains("rank")) {
                index(1);
            } else if (path.contains("market")) {
                index(2);
            } else if (path.contains("profile")) {
                index(3);
            }
        }

    }
}
