/*
 * Injects SdPayImpl.sdPayService with the provider that ARouter returns for /sdk/sd_pay_service. A
 * target that is not an SdPayImpl fails the cast, and a missing provider leaves the field null.
 */
package com.dev.common.module_sdk.sdpay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SdPayImpl$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SdPayImpl t = (SdPayImpl) target;
    t.sdPayService = (SdPayService) ARouter.getInstance().build("/sdk/sd_pay_service").navigation();
  }
}
