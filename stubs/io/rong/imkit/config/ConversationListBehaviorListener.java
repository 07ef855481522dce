// Stand-in for the IM kit's conversation-list click listener (RongIM io.rong.imkit.config). Each method returns
// true when it handled the event; ConversationListFragment opens the conversation itself only when a tap is not
// handled.
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

public interface ConversationListBehaviorListener {
    boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

    boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

    boolean onConversationLongClick(Context context, View view, BaseUiConversation conversation);

    boolean onConversationClick(Context context, View view, BaseUiConversation conversation);
}
