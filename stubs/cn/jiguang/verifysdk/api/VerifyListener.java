// Stand-in for the one-tap carrier login SDK's result listener (cn.jiguang.verifysdk.api.VerifyListener).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    /**
     * @param code 6000 on success, with content the login token; another code on failure, with content the reason
     */
    void onResult(int code, String content, String operator);
}
