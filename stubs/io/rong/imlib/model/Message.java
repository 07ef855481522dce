// Stand-in for the IM SDK's message (RongIM io.rong.imlib.model.Message): one text message of a conversation, kept in memory.
package io.rong.imlib.model;

public class Message {
    private final String senderUserId;
    private final String content;
    private final long sentTime;

    public Message(String senderUserId, String content, long sentTime) {
        this.senderUserId = senderUserId;
        this.content = content;
        this.sentTime = sentTime;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    /**
     * The text of the message.
     */
    public String getContent() {
        // Returns a String, where the real Message returns a MessageContent.
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }
}
