/*
 * Chat-count purchase screen built on RechargeActivity: it supplies the texts, the label of each
 * package and the two calls. The config call is ApiUtils.chatNumConfig and the order call is
 * ApiUtils.chatOrderAdd.
 */
package com.peltanix.jianyue.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.models.response.RechargeConfigResponse;
import com.peltanix.jianyue.net.ApiUtils;
import com.peltanix.jianyue.net.callback.AbsPostJsonStringCb;

import java.util.HashMap;

/**
 * Buys extra daily chats ("聊天加次包"): the recharge screen over the chat-count packages
 * (Chat/chat_num_config) and their order (Order/chatorderadd).
 */
public class ChatNumActivity extends RechargeActivity {

    {
        // Set in an instance initializer, which Java runs after RechargeActivity's constructor has
        // finished. The parent must therefore read these fields later, not from its own
        // constructor.
        titleText = "聊天加次包";
        buyText = " 立即购买";
        emptyText = "请选择加次包";
    }

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getChatNumActivity()).navigation();
    }

    @Override
    protected String getItemText(RechargeConfigResponse.DataBean.DataBean2 item) {
        // Builds a two-line label of count, then price. For example, num 10 with money "30" gives
        // "10次\n¥30".
        return item.getNum() + "次\n¥" + item.getMoney();
    }

    @Override
    protected void requestConfig(HashMap<String, String> map, AbsPostJsonStringCb callback) {
        ApiUtils.chatNumConfig(map, callback);
    }

    @Override
    protected void requestOrder(HashMap<String, String> map, AbsPostJsonStringCb callback) {
        ApiUtils.chatOrderAdd(map, callback);
    }
}
