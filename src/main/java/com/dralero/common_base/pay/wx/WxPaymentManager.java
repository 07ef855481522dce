/*
 * A holder for one payment listener, shared by the whole process, that turns WeChat's result codes
 * into listener calls. Each attachEvent replaces the previous listener, and a result that arrives
 * with no listener attached is dropped.
 */
package com.dralero.common_base.pay.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Holds the listener of the WeChat payment under way; the screen that pays attaches it just
 * before paying.
 */
public class WxPaymentManager {
    private static WxPaymentManager instance;
    private OnPayResultListener listener;

    private WxPaymentManager() {
    }

    public static synchronized WxPaymentManager getInstance() {
        if (instance == null) {
            instance = new WxPaymentManager();
        }
        return instance;
    }

    public void attachEvent(OnPayResultListener listener) {
        // Replaces any earlier listener; there is no detach, so the listener of the last screen to
        // pay stays referenced.
        this.listener = listener;
    }

    /**
     * WeChat's answer to a payment (its BaseResp.errCode) for the attached listener: 0 paid, -2
     * cancelled, any other code failed.
     */
    public void onResp(int errCode) {
        // Any code other than success or user cancel goes through onError, so the listener gets
        // the raw code first and then onError.
        if (errCode != BaseResp.ErrCode.ERR_OK && errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            onError(errCode);
        } else if (listener != null) {
            // On every path the raw code goes out before the outcome callback.
            listener.onResponseCode(errCode);
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onSuccess();
            } else {
                listener.onCancel();
            }
        }
    }

    /**
     * A failed WeChat payment (its BaseResp.errCode) for the attached listener.
     */
    public void onError(int errCode) {
        if (listener != null) {
            listener.onResponseCode(errCode);
            listener.onError();
        }
    }

    public interface OnPayResultListener {
        void onSuccess();

        void onCancel();

        void onError();

        void onResponseCode(int code);
    }
}
