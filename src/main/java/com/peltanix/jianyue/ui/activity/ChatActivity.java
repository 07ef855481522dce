/*
 * Private chat screen: doWork sets up the title bar and reads targetId and title from the launch
 * uri. It then places the IM kit's ConversationFragment into the conversation container. Only the
 * back button is handled here, and the fragment does the rest.
 */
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

import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imlib.model.Conversation;

/**
 * The chat screen of a private conversation, opened by the IM kit's startConversation through
 * its VIEW uri (rong://<package>/conversation/private?targetId=..&title=..): the title bar shows
 * the title and the kit's conversation view fills the rest.
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;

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

        Uri uri = getIntent().getData();
        // A launch without a data uri leaves targetId null instead of throwing on
        // getQueryParameter.
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        // With no targetId, the default title stays and no fragment is added, so the container is
        // left empty.
        if (!TextUtils.isEmpty(targetId)) {
            String name = uri.getQueryParameter("title");
            // An empty title keeps the default text, but name still goes to the fragment as it is,
            // null included.
            if (!TextUtils.isEmpty(name)) {
                title.setText(name);
            }
            // Uses replace rather than add, so running this again swaps the fragment instead of
            // stacking a second one over the first.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.conversation, ConversationFragment.newInstance(Conversation.ConversationType.PRIVATE, targetId, name))
                    .commit();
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
