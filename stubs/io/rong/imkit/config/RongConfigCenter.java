// Stand-in for the IM kit's settings holder (RongIM io.rong.imkit.config.RongConfigCenter).
package io.rong.imkit.config;

public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION_CONFIG = new ConversationConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION_CONFIG;
    }
}
