/*
 * Registers each screen of the "main" route group into a lookup table that the caller owns, so the
 * router can turn a path string into an activity class. The caller passes in a map, and each put
 * adds one RouteMeta keyed by a mixed-case "/main/..." path. Each RouteMeta records the route
 * kind, the target class, a lowercase copy of the path, the group name, an optional map from extra
 * name to parameter-type code, a priority and an extra-flags value. Only the map passed in is
 * changed; the class keeps no state of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peltanix.jianyue.MainActivity;
import com.peltanix.jianyue.ui.activity.ArticleDetailActivity;
import com.peltanix.jianyue.ui.activity.ArticleListActivity;
import com.peltanix.jianyue.ui.activity.BlackListActivity;
import com.peltanix.jianyue.ui.activity.CertInfoActivity;
import com.peltanix.jianyue.ui.activity.ChatActivity;
import com.peltanix.jianyue.ui.activity.ChatNumActivity;
import com.peltanix.jianyue.ui.activity.ChooseArticleCategoryActivity;
import com.peltanix.jianyue.ui.activity.ChooseArticleTagActivity;
import com.peltanix.jianyue.ui.activity.ChooseSexActivity;
import com.peltanix.jianyue.ui.activity.CompleteInfoMenActivity;
import com.peltanix.jianyue.ui.activity.CompleteInfoWomenActivity;
import com.peltanix.jianyue.ui.activity.EditNickNameActivity;
import com.peltanix.jianyue.ui.activity.EditWechatActivity;
import com.peltanix.jianyue.ui.activity.EmotionalConditionActivity;
import com.peltanix.jianyue.ui.activity.FaceResultActivity;
import com.peltanix.jianyue.ui.activity.FeedBackActivity;
import com.peltanix.jianyue.ui.activity.FriendInfoActivity;
import com.peltanix.jianyue.ui.activity.InviteActivity;
import com.peltanix.jianyue.ui.activity.InviteFriendsActivity;
import com.peltanix.jianyue.ui.activity.InviteMoneyActivity;
import com.peltanix.jianyue.ui.activity.LabelsActivity;
import com.peltanix.jianyue.ui.activity.LiveCertActivity;
import com.peltanix.jianyue.ui.activity.LoginActivity;
import com.peltanix.jianyue.ui.activity.MsgListActivity;
import com.peltanix.jianyue.ui.activity.MyAudioActivity;
import com.peltanix.jianyue.ui.activity.MyPhotoActivity;
import com.peltanix.jianyue.ui.activity.MyVideoActivity;
import com.peltanix.jianyue.ui.activity.NanFriendInfoActivity;
import com.peltanix.jianyue.ui.activity.NanMineInfoActivity;
import com.peltanix.jianyue.ui.activity.NotifyActivity;
import com.peltanix.jianyue.ui.activity.PhoneLoginActivity;
import com.peltanix.jianyue.ui.activity.PublishArticleActivity;
import com.peltanix.jianyue.ui.activity.PwdLoginActivity;
import com.peltanix.jianyue.ui.activity.QuestionListActivity;
import com.peltanix.jianyue.ui.activity.ReadActivityActivity;
import com.peltanix.jianyue.ui.activity.RechargeActivity;
import com.peltanix.jianyue.ui.activity.ReportActivity;
import com.peltanix.jianyue.ui.activity.SearchListActivity;
import com.peltanix.jianyue.ui.activity.SelectCityActivity;
import com.peltanix.jianyue.ui.activity.SettingActivity;
import com.peltanix.jianyue.ui.activity.TabPhotoActivity;
import com.peltanix.jianyue.ui.activity.TabWalletActivity;
import com.peltanix.jianyue.ui.activity.UpdateMenInfoActivity;
import com.peltanix.jianyue.ui.activity.UpdateNickNameActivity;
import com.peltanix.jianyue.ui.activity.UpdateWomenInfoActivity;
import com.peltanix.jianyue.ui.activity.UploadLogoActivity;
import com.peltanix.jianyue.ui.activity.VideoActivity;
import com.peltanix.jianyue.ui.activity.VipDetailActivity;
import com.peltanix.jianyue.ui.activity.VistorActivity;
import com.peltanix.jianyue.ui.activity.WebActivity;
import com.peltanix.jianyue.ui.activity.YinSiActivity;
import com.peltanix.jianyue.ui.activity.YsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the library's route-group contract so the router can fill its table by calling
 * loadInto; the class has no fields, so repeated calls behave the same.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * Runs 53 independent puts in sequence. Their order does not matter because every key is
   * distinct, but Map.put replaces any value already stored under a key. Calling this twice, or
   * reusing a key elsewhere in the same map, silently overwrites the earlier entry instead of
   * failing. A null atlas makes the first put throw NullPointerException before any entry is
   * added.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key is "/main/" followed by the class's simple name, while the third argument is the
    // same path in lowercase, for example "/main/ArticleDetailActivity" versus
    // "/main/articledetailactivity". Lookup uses the exact key string, so renaming a screen means
    // updating both spellings together. The anonymous HashMap declares one extra, "o", with code
    // 9. The value -1 is the priority and Integer.MIN_VALUE the extra-flags value, and every entry
    // in this method uses that same pair.
    atlas.put("/main/ArticleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleDetailActivity.class, "/main/articledetailactivity", "main", new HashMap<String, Integer>() {{put("o", 9); }}, -1, Integer.MIN_VALUE));
    // A null parameter map means this route declares no named extras with type codes, unlike the
    // entry above.
    atlas.put("/main/ArticleListActivity", RouteMeta.build(RouteType.ACTIVITY, ArticleListActivity.class, "/main/articlelistactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/BlackListActivity", RouteMeta.build(RouteType.ACTIVITY, BlackListActivity.class, "/main/blacklistactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CertInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CertInfoActivity.class, "/main/certinfoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ChatActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/main/chatactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ChatNumActivity", RouteMeta.build(RouteType.ACTIVITY, ChatNumActivity.class, "/main/chatnumactivity", "main", null, -1, Integer.MIN_VALUE));
    // Here "id" carries code 8, while the article detail route's single extra "o" carries 9. Equal
    // codes mark the same kind of value across routes, whatever the extra is named.
    atlas.put("/main/ChooseArticleCategoryActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseArticleCategoryActivity.class, "/main/choosearticlecategoryactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/ChooseArticleTagActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseArticleTagActivity.class, "/main/choosearticletagactivity", "main", new HashMap<String, Integer>() {{put("ids", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/ChooseSexActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseSexActivity.class, "/main/choosesexactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CompleteInfoMenActivity", RouteMeta.build(RouteType.ACTIVITY, CompleteInfoMenActivity.class, "/main/completeinfomenactivity", "main", null, -1, Integer.MIN_VALUE));
    // "regNvBean" with code 9 is declared on this route, on both editing routes and on the
    // emotional-condition route below, so changing its type code means changing it on all four.
    atlas.put("/main/CompleteInfoWomenActivity", RouteMeta.build(RouteType.ACTIVITY, CompleteInfoWomenActivity.class, "/main/completeinfowomenactivity", "main", new HashMap<String, Integer>() {{put("regNvBean", 9); }}, -1, Integer.MIN_VALUE));
    // This route declares two extras, "regNvBean" (9) and "value" (8). HashMap does not keep
    // insertion order, so nothing may depend on the order in which these names are iterated.
    atlas.put("/main/EditNickNameActivity", RouteMeta.build(RouteType.ACTIVITY, EditNickNameActivity.class, "/main/editnicknameactivity", "main", new HashMap<String, Integer>() {{put("regNvBean", 9); put("value", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/EditWechatActivity", RouteMeta.build(RouteType.ACTIVITY, EditWechatActivity.class, "/main/editwechatactivity", "main", new HashMap<String, Integer>() {{put("regNvBean", 9); put("value", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/EmotionalConditionActivity", RouteMeta.build(RouteType.ACTIVITY, EmotionalConditionActivity.class, "/main/emotionalconditionactivity", "main", new HashMap<String, Integer>() {{put("regNvBean", 9); }}, -1, Integer.MIN_VALUE));
    // "path" with code 8 and "isLogin" with code 0 show that one route can mix kinds. Code 0
    // appears only here and on the reading route below.
    atlas.put("/main/FaceResultActivity", RouteMeta.build(RouteType.ACTIVITY, FaceResultActivity.class, "/main/faceresultactivity", "main", new HashMap<String, Integer>() {{put("path", 8); put("isLogin", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/main/feedbackactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/FriendInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FriendInfoActivity.class, "/main/friendinfoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/InviteActivity", RouteMeta.build(RouteType.ACTIVITY, InviteActivity.class, "/main/inviteactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/InviteFriendsActivity", RouteMeta.build(RouteType.ACTIVITY, InviteFriendsActivity.class, "/main/invitefriendsactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/InviteMoneyActivity", RouteMeta.build(RouteType.ACTIVITY, InviteMoneyActivity.class, "/main/invitemoneyactivity", "main", null, -1, Integer.MIN_VALUE));
    // "sex" and "ids" both take code 8. "ids" also appears alone on the tag-choosing route with
    // the same code, so the two screens agree on that extra's kind.
    atlas.put("/main/LabelsActivity", RouteMeta.build(RouteType.ACTIVITY, LabelsActivity.class, "/main/labelsactivity", "main", new HashMap<String, Integer>() {{put("sex", 8); put("ids", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/LiveCertActivity", RouteMeta.build(RouteType.ACTIVITY, LiveCertActivity.class, "/main/livecertactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/loginactivity", "main", null, -1, Integer.MIN_VALUE));
    // MainActivity is the only target imported from the package root rather than the ui.activity
    // subpackage. It still sits in the same "main" group and follows the same key and
    // lowercase-path pattern.
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MsgListActivity", RouteMeta.build(RouteType.ACTIVITY, MsgListActivity.class, "/main/msglistactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyAudioActivity", RouteMeta.build(RouteType.ACTIVITY, MyAudioActivity.class, "/main/myaudioactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, MyPhotoActivity.class, "/main/myphotoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/MyVideoActivity", RouteMeta.build(RouteType.ACTIVITY, MyVideoActivity.class, "/main/myvideoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/NanFriendInfoActivity", RouteMeta.build(RouteType.ACTIVITY, NanFriendInfoActivity.class, "/main/nanfriendinfoactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/NanMineInfoActivity", RouteMeta.build(RouteType.ACTIVITY, NanMineInfoActivity.class, "/main/nanmineinfoactivity", "main", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/NotifyActivity", RouteMeta.build(RouteType.ACTIVITY, NotifyActivity.class, "/main/notifyactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PhoneLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/main/phoneloginactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PublishArticleActivity", RouteMeta.build(RouteType.ACTIVITY, PublishArticleActivity.class, "/main/publisharticleactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PwdLoginActivity", RouteMeta.build(RouteType.ACTIVITY, PwdLoginActivity.class, "/main/pwdloginactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/QuestionListActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionListActivity.class, "/main/questionlistactivity", "main", null, -1, Integer.MIN_VALUE));
    // This is the largest parameter map, with five extras. "duration" uses code 3, the only use of
    // that code in the group; "canlook" and "isNv" use 0; "imageId" and "url" use 8. The key
    // repeats "Activity" because it is "/main/" plus the simple name ReadActivityActivity,
    // unchanged.
    atlas.put("/main/ReadActivityActivity", RouteMeta.build(RouteType.ACTIVITY, ReadActivityActivity.class, "/main/readactivityactivity", "main", new HashMap<String, Integer>() {{put("duration", 3); put("canlook", 0); put("isNv", 0); put("imageId", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/RechargeActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/main/rechargeactivity", "main", null, -1, Integer.MIN_VALUE));
    // "friendId" and "articleId" are both declared with code 8, so the report route lists two
    // possible identifiers side by side.
    atlas.put("/main/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/main/reportactivity", "main", new HashMap<String, Integer>() {{put("friendId", 8); put("articleId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/SearchListActivity", RouteMeta.build(RouteType.ACTIVITY, SearchListActivity.class, "/main/searchlistactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SelectCityActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCityActivity.class, "/main/selectcityactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/main/settingactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/TabPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, TabPhotoActivity.class, "/main/tabphotoactivity", "main", new HashMap<String, Integer>() {{put("uid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/TabWalletActivity", RouteMeta.build(RouteType.ACTIVITY, TabWalletActivity.class, "/main/tabwalletactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UpdateMenInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateMenInfoActivity.class, "/main/updatemeninfoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UpdateNickNameActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateNickNameActivity.class, "/main/updatenicknameactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UpdateWomenInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UpdateWomenInfoActivity.class, "/main/updatewomeninfoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UploadLogoActivity", RouteMeta.build(RouteType.ACTIVITY, UploadLogoActivity.class, "/main/uploadlogoactivity", "main", null, -1, Integer.MIN_VALUE));
    // "url" with code 8 is declared on both this video route and the reading route, so the name
    // and code match across the two.
    atlas.put("/main/VideoActivity", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/main/videoactivity", "main", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/VipDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VipDetailActivity.class, "/main/vipdetailactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/VistorActivity", RouteMeta.build(RouteType.ACTIVITY, VistorActivity.class, "/main/vistoractivity", "main", null, -1, Integer.MIN_VALUE));
    // Three extras, "webContent", "webUrl" and "webTitle", all use code 8. Each double-brace map
    // creates a new anonymous-subclass instance whenever loadInto runs, so these maps are rebuilt
    // on every call.
    atlas.put("/main/WebActivity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/main/webactivity", "main", new HashMap<String, Integer>() {{put("webContent", 8); put("webUrl", 8); put("webTitle", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/YinSiActivity", RouteMeta.build(RouteType.ACTIVITY, YinSiActivity.class, "/main/yinsiactivity", "main", null, -1, Integer.MIN_VALUE));
    // This is the last put. Starting from an empty atlas, the map ends up holding 53 entries, all
    // of type RouteType.ACTIVITY and all in the "main" group.
    atlas.put("/main/YsActivity", RouteMeta.build(RouteType.ACTIVITY, YsActivity.class, "/main/ysactivity", "main", null, -1, Integer.MIN_VALUE));
  }
}
