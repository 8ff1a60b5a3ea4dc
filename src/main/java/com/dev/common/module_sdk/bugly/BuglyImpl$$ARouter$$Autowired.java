/*
 * Fills a BuglyImpl's buglyService field through ARouter. inject casts its target to BuglyImpl, so
 * passing any other object throws ClassCastException.
 */
package com.dev.common.module_sdk.bugly;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BuglyImpl$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuglyImpl t = (BuglyImpl) target;
    // navigation() returns the provider registered at this route, or null when there is none. The
    // literal has to equal BuglyService.path.
    t.buglyService = (BuglyService) ARouter.getInstance().build("/sdk/bugly_service").navigation();
  }
}
