package com.dev.lib_main;

import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.util.RoutePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

/** Every route. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** Every path of RoutePath and of a build("…") in the code resolves to the class it names. */
    @Test
    public void everyRouteResolvesToItsClass() throws Exception {
        Set<String> paths = new TreeSet<>();
        for (Field f : RoutePath.class.getFields()) paths.add((String) f.get(null));
        Pattern build = Pattern.compile("build\\(\"([^\"]+)\"\\)");
        for (Path src : Files.walk(Paths.get("src/main/java")).filter(Files::isRegularFile).collect(Collectors.toList())) {
            for (Matcher m = build.matcher(Files.readString(src)); m.find(); ) paths.add(m.group(1));
        }
        Map<String, String> renamed = Map.of("BuyFirstActivity", "CouponActivity", "BuyFirstCollectionActivity", "CouponCollectionActivity");
        for (String path : paths) {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            String[] parts = path.split("/");
            String name = parts[parts.length - 1].replace("_", "").toLowerCase();
            String cls = postcard.getDestination().getSimpleName();
            assertTrue(path + " -> " + cls, cls.toLowerCase().startsWith(name) || cls.equals(renamed.get(parts[parts.length - 1])));
        }
    }
}
