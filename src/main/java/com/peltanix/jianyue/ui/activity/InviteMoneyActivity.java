/*
 * Reuses the invited-friends screen with its own layout and title, and adds the earnings total.
 * showInfo fills money first and then hands the same data to the superclass, which builds the
 * list.
 */
package com.peltanix.jianyue.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.jianyue.ARouterPath;
import com.peltanix.jianyue.R;
import com.peltanix.jianyue.models.response.ShareIndexResponse;

/**
 * Invitation earnings (Invitation/chumindex): the total and one row per invited friend.
 */
public class InviteMoneyActivity extends InviteFriendsActivity {

    @BindView(R.id.money)
    TextView money;

    {
        // Runs after InviteFriendsActivity's field initializer, so this title is the one initTitle
        // reads.
        titleText = "邀请收益";
    }

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getInviteMoneyActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold every view InviteFriendsActivity binds plus money, since all of
        // them are required.
        return R.layout.activity_invite_money;
    }

    @Override
    protected void showInfo(ShareIndexResponse.DataBean data) {
        money.setText(data.getInfo().getAllmoney());
        super.showInfo(data);
    }
}
