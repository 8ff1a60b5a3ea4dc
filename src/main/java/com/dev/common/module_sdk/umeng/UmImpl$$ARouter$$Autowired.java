/*
 * Sets UmImpl.mUmService to the provider that ARouter finds at /sdk/um_service, casting the target
 * to UmImpl. The field ends up null if that route has no provider.
 */
package com.dev.common.module_sdk.umeng;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UmImpl$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UmImpl t = (UmImpl) target;
    t.mUmService = (UmService) ARouter.getInstance().build("/sdk/um_service").navigation();
  }
}
