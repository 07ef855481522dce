package com.peltanix.jianyue.ui.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltanix.jianyue.R;
import com.dralero.common_base.base.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * The chat screen of a private conversation. The IM kit draws the conversation in its own
 * screen, so this one hands the target id (extra or uri parameter "targetId", title "title")
 * on to it and closes.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customCenterTabView)
    LinearLayout customCenterTabView;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.bottomLineView)
    View bottomLineView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void doWork() {
        super.doWork();
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        title.setText("聊天");

        String targetId = getIntent().getStringExtra("targetId");
        String name = getIntent().getStringExtra("title");
        Uri uri = getIntent().getData();
        if (TextUtils.isEmpty(targetId) && uri != null) {
            targetId = uri.getQueryParameter("targetId");
            name = uri.getQueryParameter("title");
        }
        if (!TextUtils.isEmpty(targetId)) {
            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, targetId, name);
            finish();
        }
    }

    @OnClick({R.id.backLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backLayout:
                backToActivity();
                break;
        }
    }
}
