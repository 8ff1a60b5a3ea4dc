/*
 * Builds each main tab's Fragment by looking up its route with ARouter; the mine tab uses the
 * WalletFragment2 route.
 */
package com.dev.common.util;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The four main tabs, built by route.
 */
public class FragmentUtils {

    public static Fragment getHomeFragment() {
        return get(RoutePath.HomeNewFragment);
    }

    public static Fragment getHotFragment() {
        return get(RoutePath.HotFragment);
    }

    public static Fragment getMarketFragment() {
        return get(RoutePath.MarketFragment);
    }

    public static Fragment getMineFragment() {
        return get(RoutePath.WalletFragment2);
    }

    private static Fragment get(String path) {
        // ARouter's navigation() returns Object, hence the cast to Fragment.
        return (Fragment) ARouter.getInstance().build(path).navigation();
    }
}
