// Stand-in for the IM kit's conversation-list item (RongIM io.rong.imkit.conversationlist.model.BaseUiConversation).
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Conversation core) {
        mCore = core;
    }
}
