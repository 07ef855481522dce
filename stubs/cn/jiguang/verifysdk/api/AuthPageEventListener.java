// Stand-in for the one-tap carrier login SDK's authorisation page event listener
// (cn.jiguang.verifysdk.api.AuthPageEventListener). The stand-in shows no authorisation page, so no event comes.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
