// Stand-in for the IM kit's conversation screen (RongIM io.rong.imkit): a plain screen, views built in code,
// titled with the other party's name, listing the conversation's messages and sending typed texts. Viewing it
// marks the conversation read. Tapping the title goes to the ConversationClickListener as a portrait click.
package io.rong.imkit.conversation;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationActivity extends Activity {
    public static final String EXTRA_TYPE = "conversationType";
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TITLE = "title";

    private Conversation.ConversationType type;
    private String targetId;
    private TextView titleView;
    private ArrayAdapter<String> adapter;
    private boolean visible;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = Conversation.ConversationType.valueOf(getIntent().getStringExtra(EXTRA_TYPE));
        targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 24, 0, 24);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConversationClickListener listener = RongConfigCenter.conversationConfig().getConversationClickListener();
                if (listener != null) {
                    listener.onUserPortraitClick(ConversationActivity.this, type, RongIM.getInstance().getUserInfo(targetId), targetId);
                }
            }
        });
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(this);
        final EditText input = new EditText(this);
        input.setHint("请输入消息");
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    input.setText("");
                    RongIMClient.getInstance().sendMessage(type, targetId, text);
                }
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        RongIM.getInstance().addChangeListener(refresh);
        show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongIM.getInstance().removeChangeListener(refresh);
    }

    private void show() {
        String name = nameOf(targetId);
        titleView.setText(name);
        adapter.clear();
        for (Message message : RongIMClient.getInstance().obtainConversation(type, targetId).getMessages()) {
            boolean mine = TextUtils.equals(message.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId());
            adapter.add((mine ? "我" : name) + "：" + message.getContent());
        }
        if (visible) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        }
    }

    private String nameOf(String userId) {
        UserInfo info = RongIM.getInstance().getUserInfo(userId);
        if (info != null && !TextUtils.isEmpty(info.getName())) {
            return info.getName();
        }
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        return TextUtils.isEmpty(title) ? userId : title;
    }
}
