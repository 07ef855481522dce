/*
 * Reuses the nickname screen for the WeChat id by swapping its three texts and its registration
 * step. Launching, validation and result handling otherwise come from the parent.
 */
package com.peltanix.jianyue.ui.activity;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.models.response.RegNvBean;

/**
 * WeChat id input: the nickname screen with its own texts. With a regNvBean (registration) the id
 * is set on the bean and the bean goes on to CompleteInfoWomenActivity; otherwise the id is
 * returned to the caller as the result extra "wx".
 */
public class EditWechatActivity extends EditNickNameActivity {

    {
        // Runs during construction, after the parent's field initializers, so doWork already sees
        // these values.
        titleText = "微信号";
        emptyText = "请输入微信号";
        resultKey = "wx";
    }

    /**
     * Uses its own route but the same extras as the parent.
     */
    public static void start(RegNvBean regNvBean) {
        ARouter.getInstance().build(ARouterPath.getEditWechatActivity())
                .withSerializable("regNvBean", regNvBean)
                .navigation();
    }

    public static void startByEdit(Activity activity, String value, int requestCode) {
        ARouter.getInstance().build(ARouterPath.getEditWechatActivity())
                .withString("value", value)
                .navigation(activity, requestCode);
    }

    @Override
    protected void next(String wx) {
        // Adds the WeChat id to the bean, which already carries the nickname, before passing it
        // on.
        regNvBean.setWx(wx);
        CompleteInfoWomenActivity.start(regNvBean);
    }
}
