// Stand-in for the IM kit's conversation-screen settings (RongIM io.rong.imkit.config.ConversationConfig).
package io.rong.imkit.config;

public class ConversationConfig {
    private ConversationClickListener conversationClickListener;

    public void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }
}
