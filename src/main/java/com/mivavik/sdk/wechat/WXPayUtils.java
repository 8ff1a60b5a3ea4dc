// Stand-in for WeChat Pay (a billing service, not rebuilt; its SDK is not linked): the request is built but pays nothing.
package com.mivavik.sdk.wechat;

import android.content.Context;
import android.util.Log;

/**
 * WeChat Pay request built from the server's prepay order.
 */
public class WXPayUtils {
    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * The request is signed by the server already; with no WeChat Pay here it is only logged, unpaid.
     */
    public void toWXPayNotSign(Context context) {
        Log.w("WXPayUtils", "WeChat Pay unavailable, order stays unpaid: appid=" + builder.appId + " partnerid=" + builder.partnerId
                + " prepayid=" + builder.prepayId + " package=" + builder.packageValue + " noncestr=" + builder.nonceStr
                + " timestamp=" + builder.timeStamp + " sign=" + builder.sign);
    }

    public static class WXPayBuilder {
        private String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
