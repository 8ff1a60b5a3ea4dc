/*
 * Fills an AliPayImpl's service field when ARouter injects it, looking up the provider by the path
 * "/sdk/ali_pay_service"; the target is cast to AliPayImpl, so any other object throws
 * ClassCastException.
 */
package com.dev.common.module_sdk.alipay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AliPayImpl$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AliPayImpl substitute = (AliPayImpl) target;
        substitute.mAliPayService = (AliPayService) ARouter.getInstance().build("/sdk/ali_pay_service").navigation();
    }
}
