/*
 * Wires the RongIM chat kit into the app and gates the start of a private chat behind server
 * checks and, when needed, a paid order. init registers three hooks on the kit: a user-info
 * provider that fills the kit's cache from the server, a conversation-list tap handler that
 * resolves the other party and hands off to goToChat, and an unread-count observer that broadcasts
 * a refresh event. goToChat compares the stored own sex with the friend's sex, asks one of two
 * server endpoints whether the chat is allowed, and then either opens the conversation or shows a
 * dialog. From the paid dialogs, chooseChatPayType lets the user pick a payment option and
 * createOrder places the order, opening the conversation once payment reports success. Every path
 * that opens a conversation refreshes the kit's cached name and avatar for the friend before
 * starting it, and installs a portrait-click listener in the kit's shared conversation config
 * afterwards.
 */
package com.peltanix.jianyue.im;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.peltanix.jianyue.App;
import com.peltanix.jianyue.models.response.ActionResponse;
import com.peltanix.jianyue.models.response.CreateOrderResponse;
import com.peltanix.jianyue.models.response.FriendsResponse;
import com.peltanix.jianyue.models.response.GetFriendNameResponse;
import com.peltanix.jianyue.models.response.WxPayResponses;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;
import com.peltanix.jianyue.ui.activity.NanMineInfoActivity;
import com.peltanix.jianyue.ui.activity.RechargeActivity;
import com.peltanix.jianyue.ui.activity.VipDetailActivity;
import com.peltanix.jianyue.ui.dialog.LookWxDialog;
import com.peltanix.jianyue.ui.dialog.PayType2Dialog;
import com.dralero.common_base.pay.alipay.AlipayUtils;
import com.dralero.common_base.pay.wx.WxPayUtils;
import com.dralero.common_base.pay.wx.WxPaymentManager;
import com.dralero.common_base.utils.AppManager;
import com.dralero.common_base.utils.JsonUtils;
import com.dralero.common_base.utils.SharedPreferencesUtils;
import com.dralero.common_base.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Holds only static methods and no fields; all shared state lives in the RongIM singleton,
 * RongConfigCenter and the values read through SharedPreferencesUtils.
 */
public class RongIMUtils {


    /**
     * Reaches the kit through RongIM's static setters and RongIM.getInstance(), so the kit must
     * already be initialized when this runs, and before any conversation list is shown so that
     * taps go through the handler below.
     */
    public static void init() {
        // The second argument, true, is the kit's flag for caching the user info the provider
        // supplies.
        RongIM.setUserInfoProvider(
                new UserDataProvider.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        // The provider answers asynchronously: it returns null straight away,
                        // meaning no info is available yet, and getUserInfoByNet later pushes the
                        // name and avatar into the kit with refreshUserInfoCache.
                        getUserInfoByNet(userId);
                        return null;
                    }
                }, true
        );


        RongIM.setConversationListBehaviorListener(new ConversationListBehaviorListener() {
            @Override
            public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
                return false;
            }

            @Override
            public boolean onConversationLongClick(Context context, View view, BaseUiConversation baseUiConversation) {
                return false;
            }

            @Override
            public boolean onConversationClick(Context context, View view, BaseUiConversation baseUiConversation) {
                // mCore is the conversation behind the list item; its target id and the id of the
                // last message's sender are both read so the other party can be chosen below.
                String targetId = baseUiConversation.mCore.getTargetId();
                String senderUserId = baseUiConversation.mCore.getSenderUserId();
                if (targetId != null) {
                    // When the target id is the current user's own stored uid, the sender id is
                    // used instead. Example: own uid "100", target "100", sender "205" gives
                    // getUserInfo("205"); target "205" gives getUserInfo("205") directly. A null
                    // target id skips the lookup.
                    getUserInfo(targetId.equals(SharedPreferencesUtils.getUid(App.getContext())) ? senderUserId : targetId);
                }
                // Returning true consumes the tap, so the kit does not open the conversation on
                // its own; it opens only through goToChat once the server checks pass.
                return true;
            }
        });



        // Registered for PRIVATE conversations only; any change of their unread total, up or down,
        // fires the event.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(new UnReadMessageManager.IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                // Posts an empty-string payload under the tag refreshMessageNum on the default
                // bus; the new count i is dropped, so subscribers to that tag must read the count
                // themselves.
                EventBus.getDefault().post("","refreshMessageNum");
            }
        }, Conversation.ConversationType.PRIVATE);

    }


    /**
     * Fetches the other party's profile from apiIndexDetails, sending the id under the key ids,
     * and passes id, nickname, avatar and sex to goToChat so the sex rules there pick the right
     * endpoint.
     */
    private static void getUserInfo(String targetId){
        HashMap<String, String> map = new HashMap<>();
        map.put("ids",targetId);
        ApiUtils.apiIndexDetails(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {
                // A body that does not parse gives null and nothing happens; a parsed reply with a
                // code other than 1 shows the server's msg as a toast.
                FriendsResponse obj = JsonUtils.parseByGson(json, FriendsResponse.class);
                if(obj!=null){
                    if(obj.getCode()!=1){
                        ToastUtils.shortToast(App.getContext(),obj.getMsg());
                    }else{
                        FriendsResponse.DataBean.UserInfoBean userInfo = obj.getData().getUser_info();
                        // This runs after the network reply, so it uses whatever activity
                        // AppManager reports as current at that moment rather than the context of
                        // the original tap. Id and sex become strings by concatenation with an
                        // empty string, so a numeric sex 2 becomes "2".
                        goToChat(AppManager.getAppManager().currentActivity(), userInfo.getId() + "", userInfo.getNickname(), userInfo.getAvatar(), userInfo.getSex() + "");
                    }
                }
            }

            // Nothing needs cleaning up when the request ends, whether it succeeded or not.
            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Fills the kit's user cache for one id: posts it as user_id to getFriendName and, on code 1,
     * builds a UserInfo keyed by the same targetId the kit asked for, so the answer matches the
     * kit's request.
     */
    private static void getUserInfoByNet(String targetId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", targetId);
        ApiUtils.getFriendName(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String dataJson) {
                GetFriendNameResponse obj = JsonUtils.parseByGson(json, GetFriendNameResponse.class);
                // An unparseable reply or any code other than 1 leaves the cache untouched and the
                // kit keeps showing whatever it had.
                if (obj != null && obj.getCode() == 1) {
                    Log.e("tag", "聊天页面刷新数据" + json);
                    GetFriendNameResponse.DataBean data = obj.getData();
                    // The avatar string is turned into a Uri as given; nickname and avatar come
                    // from the reply's data object.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, data.getNickname(),Uri.parse(data.getAvatar() )));
                }
            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * Decides whether the current user may open a private chat with friendId, from the sex stored
     * for the current user and friendSex. Only "1" and "2" have branches for friendSex; any other
     * value ends here with no request and no message. friendName and friendAvatar are not fetched
     * here but carried into the cache when the chat opens.
     */
    public static void goToChat(Activity activity, String friendId, String friendName, String friendAvatar, String friendSex){
        String mySex = SharedPreferencesUtils.getSex(activity);
        // Built as own uid + "chatWith" + friendId, so uid "100" and friend "205" give
        // "100chatWith205"; it is used only as the ids parameter of userChatIds, never as the
        // conversation target.
        String targetId = SharedPreferencesUtils.getUid(activity) + "chatWith" + friendId;
        // A missing sex is treated as "1", which sends the request down the first branch.
        if(friendSex==null){
            friendSex="1";
        }
        // For friendSex "1" the chat is refused locally when mySex is also "1"; otherwise
        // userChatIds decides. Example: friendSex null becomes "1", mySex "2", so the request is
        // sent.
        if("1".equals(friendSex)){
            //私聊
            if ("1".equals(mySex)) {
                ToastUtils.shortToast(activity, "同性不能聊天");
            } else {

                HashMap<String, String> map = new HashMap<>();
                map.put("ids", targetId);
                ApiUtils.userChatIds(map, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String json, String data) {
                        ActionResponse obj = JsonUtils.parseByGson(json, ActionResponse.class);
                        if (obj != null) {
                            // Only codes 1 and 2 are handled here; any other code, and a reply
                            // that does not parse, leave the screen unchanged with no message.
                            switch (obj.getCode()) {
                                case 1:
                                    // Name and avatar come from the caller, not from this reply,
                                    // and are written into the kit's cache before the conversation
                                    // starts so the kit already has them for this id.
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendId, friendName, Uri.parse(friendAvatar)));
                                    // Opens the PRIVATE conversation with friendId as its target
                                    // and friendName as its title.
                                    RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, friendId, friendName);
                                    // This listener goes into the shared conversation config, so
                                    // it serves every conversation: a portrait tap opens the
                                    // profile of the user whose portrait was tapped. The same
                                    // listener is set again after each of the four other
                                    // successful paths below.
                                    RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickListener() {
                                        @Override
                                        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                                            Log.e("=======","点击了头像");
                                            if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
                                                ToastUtils.shortToast(activity, "暂未获取到用户id");
                                            } else {
                                                NanMineInfoActivity.start(userInfo.getUserId());
                                            }
                                            // Returning false lets the kit go on with its own
                                            // portrait handling after the profile screen is
                                            // started.
                                            return false;
                                        }

                                        @Override
                                        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                                            // Long presses, message taps, link taps and
                                            // read-receipt taps all return false and keep the
                                            // kit's default behavior.
                                            return false;
                                        }

                                        @Override
                                        public boolean onMessageClick(Context context, View view, Message message) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onMessageLinkClick(Context context, String s, Message message) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onMessageLongClick(Context context, View view, Message message) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onReadReceiptStateClick(Context context, Message message) {
                                            return false;
                                        }

                                    });
                                    break;
                                case 2:
                                    // Code 2: the free private chats for today are used up; the
                                    // first button opens recharge and the second button only
                                    // closes the dialog.
                                    String title = "您今日免费私聊次数已用尽";
                                    String content = "充值余额后可以进行私聊";
                                    String menu1Text = "充值余额，立即私聊";
                                    LookWxDialog.show(activity, title, content, menu1Text, "放弃私聊", new LookWxDialog.OnDialogClickListener() {
                                        @Override
                                        public void menu1() {
                                            RechargeActivity.start();
                                        }

                                        @Override
                                        public void menu2() {

                                        }
                                    });
                                    break;
                            }
                        }
                    }

                    // Nothing needs cleaning up when the request ends, whether it succeeded or
                    // not.
                    @Override
                    public void onFinish() {

                    }
                });
            }
        }else if("2".equals(friendSex)){

            // For friendSex "2", only mySex "1" may go on; apiMsgMsgmoney decides with the
            // friend's id under the key tow_id. Any other own sex, including a missing one, gets
            // the same-sex toast below.
            if("1".equals(mySex)){
                HashMap<String,String> map = new HashMap<>();
                map.put("tow_id",friendId);
                ApiUtils.apiMsgMsgmoney(map, new AbsPostJsonStringCb() {
                    @Override
                    public void onSuccess(String json, String data) {
                        ActionResponse obj = JsonUtils.parseByGson(json, ActionResponse.class);
                        if(obj!=null){

                            // Codes 1 and 2 both open the chat directly; 3 and 4 offer a paid chat
                            // priced by data.info.siliao_money from the raw reply; any other code
                            // shows the server's msg.
                            switch (obj.getCode()){
                                case 1:
                                case 2:
                                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendId, friendName, Uri.parse(friendAvatar)));
                                    // Same opening sequence as in the first branch: cache the
                                    // friend's info, start the conversation, then set the shared
                                    // click listener.
                                    RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, friendId, friendName);
                                    RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickListener() {
                                        @Override
                                        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                                            Log.e("=======","点击了头像");
                                            if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
                                                ToastUtils.shortToast(activity, "暂未获取到用户id");
                                            } else {
                                                NanMineInfoActivity.start(userInfo.getUserId());
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onMessageClick(Context context, View view, Message message) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onMessageLinkClick(Context context, String s, Message message) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onMessageLongClick(Context context, View view, Message message) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onReadReceiptStateClick(Context context, Message message) {
                                            return false;
                                        }

                                    });
                                    break;
                                case 3:
                                    try {
                                        // The price is read from the raw json, not from
                                        // ActionResponse. A missing info object throws
                                        // JSONException, which is caught so no dialog appears; a
                                        // missing siliao_money gives an empty string. Example:
                                        // siliao_money "9.9" gives the button text "支付9.9元，立即私聊".
                                        String money = new JSONObject(json).optJSONObject("data").getJSONObject("info").optString("siliao_money");
                                        String title = "成为会员免费发起私聊";
                                        String content = "成为会员即可解锁TA的私聊和微信";
                                        String menu1Text = "支付" + money + "元，立即私聊";
                                        // The first button pays for this one chat through
                                        // chooseChatPayType at the same price; the second opens
                                        // the VIP page instead of paying.
                                        LookWxDialog.show(activity,title,content, menu1Text, "开通会员", new LookWxDialog.OnDialogClickListener() {
                                            @Override
                                            public void menu1() {
                                                //支付
                                                chooseChatPayType(activity,money,friendId,friendName,friendAvatar);
                                            }

                                            @Override
                                            public void menu2() {
                                                //开通会员
                                                VipDetailActivity.start();
                                            }
                                        });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                case 4:
                                    try {
                                        String money = new JSONObject(json).optJSONObject("data").getJSONObject("info").optString("siliao_money");
                                        // Code 4 offers payment only: the second button's text is
                                        // empty and its handler does nothing. The price is read
                                        // and caught the same way as for code 3.
                                        LookWxDialog.show(activity, "您的免费私聊次数已用完", "成为会员即可解锁TA的私聊和微信", "支付" + money + "元，立即私聊", "", new LookWxDialog.OnDialogClickListener() {
                                            @Override
                                            public void menu1() {
                                                //支付
                                                chooseChatPayType(activity,money,friendId,friendName,friendAvatar);

                                            }

                                            @Override
                                            public void menu2() {

                                            }
                                        });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                default:
                                    // Any other code shows the server's msg and opens nothing.
                                    ToastUtils.shortToast(activity, obj.getMsg());
                                    break;
                            }
                        }
                    }

                    // Nothing needs cleaning up when the request ends, whether it succeeded or
                    // not.
                    @Override
                    public void onFinish() {

                    }
                });
            }else{
                // An own sex other than "1" facing friendSex "2" is refused locally without a
                // request.
                ToastUtils.shortToast(activity, "同性不能聊天");
            }

        }

    }


    /**
     * 私聊支付
     *
     */
    private static void createOrder(Activity activity,String type, String friendId, String friendName, String friendAvatar) {

        // Creates the paid-chat order with albumVideoOrderadd: friendId as user_id, the type
        // picked in chooseChatPayType, and the fixed flag "4". The chat opens only after the
        // chosen payment reports success, and each payment path opens it with the same cache,
        // start and listener steps as goToChat.
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", friendId + "");
        map.put("type", type);
        map.put("flag", "4");
        ApiUtils.albumVideoOrderadd(map, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String json, String data) {

                CreateOrderResponse obj = JsonUtils.parseByGson(json, CreateOrderResponse.class);
                if (obj != null) {
                    // Code 1 means the order was created and how it completes depends on type;
                    // code 2 opens recharge; any other code shows the server's msg.
                    switch (obj.getCode()) {
                        case 1:
                            if ("1".equals(type)) {
                                // For type "1", data is parsed into the signed WeChat request
                                // fields; if it does not parse, nothing further happens and no
                                // message is shown.
                                WxPayResponses wxPayResponses = JsonUtils.parseByGson(obj.getData(), WxPayResponses.class);
                                if (wxPayResponses != null) {
                                    // The result listener is attached before pay is called, so it
                                    // is in place when the result comes back; only onSuccess opens
                                    // the chat.
                                    WxPaymentManager.getInstance().attachEvent(new WxPaymentManager.OnPayResultListener() {
                                        @Override
                                        public void onCancel() {
                                            // Cancel and error only show a toast, so the user
                                            // stays where they are and can choose to pay again.
                                            ToastUtils.shortToast(activity, "支付取消！");
                                        }

                                        @Override
                                        public void onSuccess() {
                                            ToastUtils.shortToast(activity, "支付成功！");
                                            // Runs only when WeChat reports success; the chat then
                                            // opens for the friend this order was placed for.
                                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendId, friendName, Uri.parse(friendAvatar)));
                                            RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, friendId, friendName);
                                            RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickListener() {
                                                @Override
                                                public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                                                    Log.e("=======","点击了头像");
                                                    if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
                                                        ToastUtils.shortToast(activity, "暂未获取到用户id");
                                                    } else {
                                                        NanMineInfoActivity.start(userInfo.getUserId());
                                                    }
                                                    return false;
                                                }

                                                @Override
                                                public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onMessageClick(Context context, View view, Message message) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onMessageLinkClick(Context context, String s, Message message) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onMessageLongClick(Context context, View view, Message message) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onReadReceiptStateClick(Context context, Message message) {
                                                    return false;
                                                }

                                            });
                                        }

                                        @Override
                                        public void onError() {
                                            ToastUtils.shortToast(activity, "支付失败！");
                                        }

                                        @Override
                                        public void onResponseCode(int errCode) {
                                            // Raw WeChat result codes are only logged, with no
                                            // message for the user.
                                            Log.e("tag", errCode + "");
                                        }
                                    });
                                    // Registers with WeChat for this activity, copies each signed
                                    // field from the server reply into the request unchanged and
                                    // launches payment. The server's sign is computed over these
                                    // values, so they must pass through as received.
                                    IWXAPI iwxapi = WxPayUtils.getInstance()
                                            .reg(activity);
                                    WxPayUtils.WxPayReuqestParams wxpayReuqestParams = new WxPayUtils.WxPayReuqestParams();
                                    wxpayReuqestParams.setAppid(wxPayResponses.getAppid());
                                    wxpayReuqestParams.setNoncestr(wxPayResponses.getNoncestr());
                                    wxpayReuqestParams.setPackageX(wxPayResponses.getPackageX());
                                    wxpayReuqestParams.setPartnerid(wxPayResponses.getPartnerid());
                                    wxpayReuqestParams.setPrepayid(wxPayResponses.getPrepayid());
                                    wxpayReuqestParams.setSign(wxPayResponses.getSign());
                                    wxpayReuqestParams.setTimestamp(wxPayResponses.getTimestamp());
                                    wxpayReuqestParams.setAppid(wxPayResponses.getAppid());
                                    WxPayUtils.getInstance().pay(iwxapi, wxpayReuqestParams);
                                }
                            } else if ("2".equals(type)) {
                                // For type "2", data is passed as the Alipay order string along
                                // with 16 as the message code; the Handler then gets the result
                                // with what 16 and a result map in obj. The no-argument Handler
                                // binds to the looper of the thread that runs onSuccess.
                                AlipayUtils.startAlipay(activity, new Handler(){
                                    @Override
                                    public void handleMessage(android.os.Message msg) {

                                        // Messages with any other what value are ignored.
                                        if (msg.what == 16) {
                                            Map resultMap = (Map) msg.obj;
                                            Object resultStatus = resultMap.get("resultStatus");
                                            // Status 9000 opens the chat, 4000 and 6001 only show
                                            // a toast, and any other status shows nothing; every
                                            // result map in this branch is logged below as JSON.
                                            if ("9000".equals(resultStatus)) {
                                                Toast.makeText(activity, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                                                // Same opening sequence as after a WeChat success,
                                                // run once the Alipay result arrives.
                                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendId, friendName, Uri.parse(friendAvatar)));
                                                RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, friendId, friendName);
                                                RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickListener() {
                                                    @Override
                                                    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                                                        Log.e("=======","点击了头像");
                                                        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
                                                            ToastUtils.shortToast(activity, "暂未获取到用户id");
                                                        } else {
                                                            NanMineInfoActivity.start(userInfo.getUserId());
                                                        }
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onMessageClick(Context context, View view, Message message) {
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onMessageLinkClick(Context context, String s, Message message) {
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onMessageLongClick(Context context, View view, Message message) {
                                                        return false;
                                                    }

                                                    @Override
                                                    public boolean onReadReceiptStateClick(Context context, Message message) {
                                                        return false;
                                                    }

                                                });
                                            } else if ("4000".equals(resultStatus)) {
                                                Toast.makeText(activity, "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                                            } else if ("6001".equals(resultStatus)) {
                                                Toast.makeText(activity, "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                                            }
                                            Log.e("tag", new Gson().toJson(resultMap));
                                        }
                                    }
                                }, 16, obj.getData());
                            } else {
                                // The remaining type, "3" sent by the yue choice, needs no
                                // client-side payment step: a code-1 reply is enough to open the
                                // chat straight away.
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendId, friendName, Uri.parse(friendAvatar)));
                                RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, friendId, friendName);
                                RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickListener() {
                                    @Override
                                    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                                        Log.e("=======","点击了头像");
                                        if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
                                            ToastUtils.shortToast(activity, "暂未获取到用户id");
                                        } else {
                                            NanMineInfoActivity.start(userInfo.getUserId());
                                        }
                                        return false;
                                    }

                                    @Override
                                    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onMessageClick(Context context, View view, Message message) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onMessageLinkClick(Context context, String s, Message message) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onMessageLongClick(Context context, View view, Message message) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onReadReceiptStateClick(Context context, Message message) {
                                        return false;
                                    }

                                });
                            }

                            break;
                        case 2:
                            // Code 2 sends the user to the recharge screen instead of opening the
                            // chat.
                            RechargeActivity.start();
                            break;
                        default:
                            Toast.makeText(activity, obj.getMsg(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    // When the reply does not parse into CreateOrderResponse, the raw code field
                    // is still read so a "2" reaches recharge; any other code, or a body that is
                    // not JSON, is dropped after logging.
                    try {
                        String code = new JSONObject(json).optString("code");
                        if ("2".equals(code)) {
                            RechargeActivity.start();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            // Nothing needs cleaning up when the request ends, whether it succeeded or not.
            @Override
            public void onFinish() {

            }
        });


    }


    /**
     * 获取支付方式
     */
    private static void chooseChatPayType(Activity activity, String money, String friendId, String friendName, String friendAvatar) {
        // Shows the payment picker with the price and maps each choice to the type createOrder
        // sends: alipay gives "2", wx gives "1" and yue gives "3". The friend's id, name and
        // avatar are carried through so the conversation can open once the order is paid.
        PayType2Dialog.show(activity, money, new PayType2Dialog.OnDialogClickListener() {
            @Override
            public void alipay() {
                createOrder(activity,"2",friendId,  friendName,  friendAvatar);
            }

            @Override
            public void wx() {
              createOrder(activity,"1",friendId,  friendName,  friendAvatar);
            }

            @Override
            public void yue() {
                createOrder(activity,"3",friendId,  friendName,  friendAvatar);

            }
        });
    }



}
