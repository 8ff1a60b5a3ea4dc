/*
 * Sets OneLoginImpl.oneLoginService from the provider that ARouter resolves at
 * /sdk/one_login_service. The target must be a OneLoginImpl, and the field is left null when the
 * route has no provider.
 */
package com.dev.common.module_sdk.one_login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OneLoginImpl$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OneLoginImpl t = (OneLoginImpl) target;
    t.oneLoginService = (OneLoginService) ARouter.getInstance().build("/sdk/one_login_service").navigation();
  }
}
