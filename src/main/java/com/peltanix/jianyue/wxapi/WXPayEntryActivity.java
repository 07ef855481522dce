/*
 * Lives for one intent only: onCreate hands the intent to the WeChat API through WxPayUtils, with
 * this activity as the event handler, and then finishes straight away.
 */
package com.peltanix.jianyue.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dralero.common_base.pay.wx.WxPayUtils;
import com.dralero.common_base.pay.wx.WxPaymentManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat hands a payment's result to this screen; it passes it on to WxPaymentManager and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is passed as the IWXAPIEventHandler, so the payment result comes back
        // through onResp.
        WxPayUtils.getInstance().reg(this).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only errCode is passed on; WxPaymentManager decides what success or failure means.
        WxPaymentManager.getInstance().onResp(baseResp.errCode);
    }
}
