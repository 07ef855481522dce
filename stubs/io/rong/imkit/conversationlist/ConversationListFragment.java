// Stand-in for the IM kit's conversation list (RongIM io.rong.imkit.conversationlist.ConversationListFragment):
// a list, built in code, of the connected user's conversations on this device, newest first, under any header
// views added. A tap goes to the ConversationListBehaviorListener; when it does not handle it, the conversation
// opens.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private final List<View> headerViews = new ArrayList<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            load();
        }
    };

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ListView listView = new ListView(inflater.getContext());
        for (View header : headerViews) {
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            listView.addHeaderView(header);
        }
        listView.setAdapter(adapter);
        // Only taps are handled in this stub, so onConversationLongClick and the portrait
        // callbacks are never called, unlike the IM kit, which calls them on long press and avatar
        // taps.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - listView.getHeaderViewsCount();
                if (index < 0 || index >= conversations.size()) {
                    return;
                }
                Conversation conversation = conversations.get(index);
                ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationClick(view.getContext(), view, new BaseUiConversation(conversation))) {
                    RongIM.getInstance().startConversation(view.getContext(), conversation.getConversationType(), conversation.getTargetId(), nameOf(conversation.getTargetId()));
                }
            }
        });
        RongIM.getInstance().addChangeListener(refresh);
        load();
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIM.getInstance().removeChangeListener(refresh);
    }

    private void load() {
        conversations.clear();
        conversations.addAll(RongIMClient.getInstance().getConversationList());
        adapter.notifyDataSetChanged();
    }

    private static String nameOf(String userId) {
        UserInfo info = RongIM.getInstance().getUserInfo(userId);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : userId;
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows show only the name, unread count and last message text, without the portrait or
         * time the IM kit shows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(32, 24, 32, 24);
            Conversation conversation = conversations.get(position);
            TextView name = new TextView(context);
            name.setTextSize(16);
            int unread = conversation.getUnreadMessageCount();
            name.setText(nameOf(conversation.getTargetId()) + (unread > 0 ? "（" + unread + "）" : ""));
            TextView content = new TextView(context);
            Message latest = conversation.getLatestMessage();
            content.setText(latest == null ? "" : latest.getContent());
            row.addView(name);
            row.addView(content);
            return row;
        }
    }
}
