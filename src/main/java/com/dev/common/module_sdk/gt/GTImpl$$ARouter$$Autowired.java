/*
 * Assigns GTImpl.gtService by casting the target to GTImpl and resolving the provider at route
 * /sdk/gt_service. The result may be null when no module registers one.
 */
package com.dev.common.module_sdk.gt;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GTImpl$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GTImpl t = (GTImpl) target;
    t.gtService = (GTService) ARouter.getInstance().build("/sdk/gt_service").navigation();
  }
}
