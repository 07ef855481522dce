/*
 * Builds each route string by putting a fixed group prefix before a screen name. Callers pass the
 * result to ARouter's build, as App.toLogin does with getLoginActivity. MAIN is a constant and
 * each name is a literal, so every getter returns the same interned constant string on each call.
 */
package com.peltanix.jianyue;

/**
 * Route paths of the "main" group, one getter per screen the code opens; each equals a key in
 * ARouter$$Group$$main ("/main/" + class name, mixed case).
 */
public class ARouterPath {
    /**
     * The shared prefix. ARouter takes the first path segment, here main, as the route's group, so
     * every path below falls in that group.
     */
    private static final String MAIN = "/main/";

    public static String getArticleDetailActivity() {
        // The name after the prefix must match the registered route exactly, including case; a
        // changed spelling here would point to a different route.
        return MAIN + "ArticleDetailActivity";
    }

    public static String getArticleListActivity() {
        return MAIN + "ArticleListActivity";
    }

    public static String getBlackListActivity() {
        return MAIN + "BlackListActivity";
    }

    public static String getCertInfoActivity() {
        return MAIN + "CertInfoActivity";
    }

    public static String getChatNumActivity() {
        return MAIN + "ChatNumActivity";
    }

    public static String getChooseArticleCategoryActivity() {
        return MAIN + "ChooseArticleCategoryActivity";
    }

    public static String getChooseArticleTagActivity() {
        return MAIN + "ChooseArticleTagActivity";
    }

    public static String getChooseSexActivity() {
        return MAIN + "ChooseSexActivity";
    }

    public static String getCompleteInfoMenActivity() {
        return MAIN + "CompleteInfoMenActivity";
    }

    public static String getCompleteInfoWomenActivity() {
        return MAIN + "CompleteInfoWomenActivity";
    }

    public static String getEditNickNameActivity() {
        return MAIN + "EditNickNameActivity";
    }

    public static String getEditWechatActivity() {
        return MAIN + "EditWechatActivity";
    }

    public static String getEmotionalConditionActivity() {
        return MAIN + "EmotionalConditionActivity";
    }

    public static String getFaceResultActivity() {
        return MAIN + "FaceResultActivity";
    }

    public static String getFeedBackActivity() {
        return MAIN + "FeedBackActivity";
    }

    public static String getFriendInfoActivity() {
        return MAIN + "FriendInfoActivity";
    }

    public static String getInviteActivity() {
        return MAIN + "InviteActivity";
    }

    public static String getInviteFriendsActivity() {
        return MAIN + "InviteFriendsActivity";
    }

    public static String getInviteMoneyActivity() {
        return MAIN + "InviteMoneyActivity";
    }

    public static String getLabelsActivity() {
        return MAIN + "LabelsActivity";
    }

    public static String getLiveCertActivity() {
        return MAIN + "LiveCertActivity";
    }

    public static String getLoginActivity() {
        // App.toLogin builds its route from this path.
        return MAIN + "LoginActivity";
    }

    public static String getMainActivity() {
        return MAIN + "MainActivity";
    }

    public static String getMsgListActivity() {
        return MAIN + "MsgListActivity";
    }

    public static String getMyAudioActivity() {
        return MAIN + "MyAudioActivity";
    }

    public static String getMyPhotoActivity() {
        return MAIN + "MyPhotoActivity";
    }

    public static String getMyVideoActivity() {
        return MAIN + "MyVideoActivity";
    }

    public static String getNanFriendInfoActivity() {
        return MAIN + "NanFriendInfoActivity";
    }

    public static String getNanMineInfoActivity() {
        return MAIN + "NanMineInfoActivity";
    }

    public static String getNotifyActivity() {
        return MAIN + "NotifyActivity";
    }

    public static String getPhoneLoginActivity() {
        return MAIN + "PhoneLoginActivity";
    }

    public static String getPublishArticleActivity() {
        return MAIN + "PublishArticleActivity";
    }

    public static String getPwdLoginActivity() {
        return MAIN + "PwdLoginActivity";
    }

    public static String getReadActivityActivity() {
        return MAIN + "ReadActivityActivity";
    }

    public static String getRechargeActivity() {
        return MAIN + "RechargeActivity";
    }

    public static String getReportActivity() {
        return MAIN + "ReportActivity";
    }

    public static String getSearchListActivity() {
        return MAIN + "SearchListActivity";
    }

    public static String getSelectCityActivity() {
        return MAIN + "SelectCityActivity";
    }

    public static String getSettingActivity() {
        return MAIN + "SettingActivity";
    }

    public static String getTabPhotoActivity() {
        return MAIN + "TabPhotoActivity";
    }

    public static String getTabWalletActivity() {
        return MAIN + "TabWalletActivity";
    }

    public static String getUpdateMenInfoActivity() {
        return MAIN + "UpdateMenInfoActivity";
    }

    public static String getUpdateNickNameActivity() {
        return MAIN + "UpdateNickNameActivity";
    }

    public static String getUpdateWomenInfoActivity() {
        return MAIN + "UpdateWomenInfoActivity";
    }

    public static String getUploadLogoActivity() {
        return MAIN + "UploadLogoActivity";
    }

    public static String getVipDetailActivity() {
        return MAIN + "VipDetailActivity";
    }

    public static String getVistorActivity() {
        return MAIN + "VistorActivity";
    }

    public static String getWebActivity() {
        return MAIN + "WebActivity";
    }

    public static String getYinSiActivity() {
        return MAIN + "YinSiActivity";
    }

    public static String getYsActivity() {
        return MAIN + "YsActivity";
    }
}
