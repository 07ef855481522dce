// Stand-in for the share SDK's platform list (UMeng com.umeng.socialize.bean.SHARE_MEDIA): each platform with the
// package of its app and its name.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm", "微信"),
    WEIXIN_CIRCLE("com.tencent.mm", "微信"),
    SINA("com.sina.weibo", "新浪微博"),
    QQ("com.tencent.mobileqq", "QQ");

    private final String appPackage;
    private final String appName;

    SHARE_MEDIA(String appPackage, String appName) {
        this.appPackage = appPackage;
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppName() {
        return appName;
    }
}
