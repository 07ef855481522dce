// Stand-in for the one-tap carrier login SDK's login settings (cn.jiguang.verifysdk.api.LoginSettings): the
// stand-in shows no authorisation page, so the values are taken and not used.
package cn.jiguang.verifysdk.api;

public class LoginSettings {

    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeout) {
    }

    public void setAuthPageEventListener(AuthPageEventListener listener) {
    }
}
