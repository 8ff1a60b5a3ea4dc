/*
 * Checks two parts of startup under Robolectric. The first test checks that the manifest's
 * application class is created and sets BaseApplication.mContext, and that ARouter can resolve the
 * main route. The second test checks that an animation resource from the common module resolves to
 * the "anim" type and loads.
 */
package com.mivavik.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.animation.AnimationUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.base.BaseApplication;
import com.dev.common.util.RoutePath;
import com.dev.lib_main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsFromTheManifestAndInitialisesARouter() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, BaseApplication.mContext.getApplicationContext());
        Postcard postcard = ARouter.getInstance().build(RoutePath.MainActivity);
        // completion() resolves the postcard against the route tables loaded at init without
        // navigating; that is what fills in getDestination().
        LogisticsCenter.completion(postcard);
        assertSame(MainActivity.class, postcard.getDestination());
    }

    @Test
    public void anAnimLinkedAtTheMovedTypeIdLoads() {
        Application app = RuntimeEnvironment.getApplication();
        // getResourceTypeName reads the type from the id itself, so this fails if the id's type
        // part does not point at anim.
        assertEquals("anim", app.getResources().getResourceTypeName(com.dev.common.R.anim.translate_anim));
        assertNotNull(AnimationUtils.loadAnimation(app, com.dev.common.R.anim.translate_anim));
    }
}
