/*
 * Starts a WeChat Pay payment: reg creates and registers the IWXAPI for the app id, and pay copies
 * the server's order fields into a PayReq and sends it. No result comes back to this class. A send
 * that fails is reported at once through WxPaymentManager, and WxPaymentManager's onResp passes
 * WeChat's later answer to the listener attached there.
 */
package com.dralero.common_base.pay.wx;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay: registers the app with WeChat and sends it the server's prepaid order.
 */
public class WxPayUtils {
    /**
     * The app's id on the WeChat open platform (the real id goes here).
     */
    private static final String APP_ID = "wx0000000000000000";
    private static WxPayUtils instance;

    private WxPayUtils() {
    }

    /**
     * Synchronized, so two threads asking at once still get one instance.
     */
    public static synchronized WxPayUtils getInstance() {
        if (instance == null) {
            instance = new WxPayUtils();
        }
        return instance;
    }

    public IWXAPI reg(Context context) {
        // The third argument asks the SDK to check the app's signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    public void pay(IWXAPI api, WxPayReuqestParams params) {
        PayReq req = new PayReq();
        // The values are copied exactly as the server sent them; packageX fills packageValue.
        req.appId = params.appid;
        req.partnerId = params.partnerid;
        req.prepayId = params.prepayid;
        req.packageValue = params.packageX;
        req.nonceStr = params.noncestr;
        req.timeStamp = params.timestamp;
        req.sign = params.sign;
        // Without the WeChat app the request is not sent, which is the listener's failed result.
        if (!api.sendReq(req)) {
            // The listener must be attached before pay is called, or this failure reaches no one.
            WxPaymentManager.getInstance().onError(BaseResp.ErrCode.ERR_SENT_FAILED);
        }
    }

    /**
     * The order fields the server returns for WeChat Pay.
     */
    public static class WxPayReuqestParams {
        /**
         * The fields keep the server's names and have only setters; pay reads them directly, which
         * the enclosing class may do.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
