/*
 * Fills the service field of a WeChatImpl: inject casts the target and stores the provider that
 * ARouter resolves for the "/sdk/we_chat_service" route in mWeChatService. WeChatImpl's
 * constructor triggers this.
 */
package com.dev.common.module_sdk.wechat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WeChatImpl$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeChatImpl substitute = (WeChatImpl)target;
    // WeChatImpl.wxPay checks this field for null before each use.
    substitute.mWeChatService = (WeChatService) ARouter.getInstance().build("/sdk/we_chat_service").navigation();
  }
}
