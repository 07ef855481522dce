// Stand-in for the IM SDK's conversation (RongIM io.rong.imlib.model.Conversation): one chat with another user,
// its messages and its unread count, held in memory by RongIMClient.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    /**
     * Only PRIVATE exists here; the real enum also has group, chat room, system and other types.
     */
    public enum ConversationType {
        PRIVATE
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final List<Message> messages = new ArrayList<>();
    private final long createTime;
    private int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, long createTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.createTime = createTime;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    /**
     * The other party of the chat.
     */
    public String getTargetId() {
        return targetId;
    }

    /**
     * Sender of the latest message, null while the conversation has none.
     */
    public String getSenderUserId() {
        Message latest = getLatestMessage();
        return latest == null ? null : latest.getSenderUserId();
    }

    /**
     * Returns the whole Message; the real getLatestMessage returns only its MessageContent.
     */
    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Time of the latest message, or when the conversation was opened if it has none.
     */
    public long getSentTime() {
        Message latest = getLatestMessage();
        return latest == null ? createTime : latest.getSentTime();
    }

    public List<Message> getMessages() {
        return messages;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }
}
