// Stand-in for the IM kit's conversation view (RongIM io.rong.imkit.conversation.ConversationFragment), which the
// app's chat screen hosts: views built in code, a row with the other party's name (from the user info cache),
// the conversation's messages and a box sending typed texts. Being shown marks the conversation read. Tapping
// the name goes to the ConversationClickListener as a portrait click.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends Fragment {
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

    /**
     * The view of one conversation; the title is shown while the cache has no name for the target.
     */
    public static ConversationFragment newInstance(Conversation.ConversationType type, String targetId, String title) {
        Bundle args = new Bundle();
        args.putString("conversationType", type.name());
        args.putString("targetId", targetId);
        args.putString("title", title);
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = Conversation.ConversationType.valueOf(getArguments().getString("conversationType"));
        targetId = getArguments().getString("targetId");

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(inflater.getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 16, 0, 16);
        // A tap on the title goes to onUserPortraitClick in this stub, while in the IM kit that
        // callback comes from tapping a sender's avatar in the message list.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConversationClickListener listener = RongConfigCenter.conversationConfig().getConversationClickListener();
                if (listener != null) {
                    listener.onUserPortraitClick(v.getContext(), type, RongIM.getInstance().getUserInfo(targetId), targetId);
                }
            }
        });
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(inflater.getContext());
        // Each message becomes one plain line of its getContent text, with no bubbles, avatars or
        // per-type rendering as in the IM kit.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        // Only typed text can be sent here, whereas the IM kit's input panel also offers voice,
        // emoji and plugins such as images.
        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        final EditText input = new EditText(inflater.getContext());
        input.setHint("请输入消息");
        Button send = new Button(inflater.getContext());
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

        RongIM.getInstance().addChangeListener(refresh);
        show();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        String title = getArguments().getString("title");
        return TextUtils.isEmpty(title) ? userId : title;
    }
}
