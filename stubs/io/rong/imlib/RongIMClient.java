// Stand-in for the IM client library and its cloud (RongIM io.rong.imlib.RongIMClient): connects with an IM token
// and keeps, in memory, the conversations and messages of each user on this device; a sent text is delivered to the
// recipient's conversation with the sender.
// IM token format: "im-<userId>" (as issued by the server stand-in at Index/ryzc); connect reads the user id back
// from it. Any other token fails with ConnectionErrorCode.TOKEN_INCORRECT.
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    public static final String TOKEN_PREFIX = "im-";

    private static final RongIMClient INSTANCE = new RongIMClient();

    /**
     * Conversations by user id, then by conversation type and target id.
     */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private String currentUserId;
    private Runnable onChangedListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public enum ConnectionErrorCode {
        TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum ErrorCode {
        NOT_CONNECTED
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode connectionErrorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus databaseOpenStatus);
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * Checks the token locally and calls back before returning, whereas the real client connects
     * to the server, accepts opaque server-issued tokens and answers asynchronously.
     */
    public void connect(String token, ConnectCallback callback) {
        if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
            callback.onError(ConnectionErrorCode.TOKEN_INCORRECT);
            return;
        }
        currentUserId = token.substring(TOKEN_PREFIX.length());
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        callback.onSuccess(currentUserId);
        changed();
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * The callback runs inside this call, whereas the real client answers later.
     */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        if (currentUserId == null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
            return;
        }
        callback.onSuccess(getUnreadCount());
    }

    /**
     * Unread messages of the connected user in conversations of the given types (all types when none given).
     */
    public int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : userConversations(currentUserId).values()) {
            if (types.length == 0 || contains(types, conversation.getConversationType())) {
                count += conversation.getUnreadMessageCount();
            }
        }
        return count;
    }

    /**
     * The connected user's conversations, newest first.
     */
    public List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(userConversations(currentUserId).values());
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /**
     * Returns the conversation with the target, recording it first if there is none yet.
     */
    public Conversation obtainConversation(Conversation.ConversationType type, String targetId) {
        return obtainConversation(currentUserId, type, targetId);
    }

    private Conversation obtainConversation(String userId, Conversation.ConversationType type, String targetId) {
        Map<String, Conversation> map = userConversations(userId);
        String key = type + "/" + targetId;
        Conversation conversation = map.get(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId, System.currentTimeMillis());
            map.put(key, conversation);
            changed();
        }
        return conversation;
    }

    /**
     * Stores a text sent by the connected user and delivers it to the target's conversation with the sender, where it
     * stays unread until that conversation is viewed.
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, String text) {
        Message message = new Message(currentUserId, text, System.currentTimeMillis());
        obtainConversation(type, targetId).getMessages().add(message);
        Conversation delivered = obtainConversation(targetId, type, currentUserId);
        delivered.getMessages().add(message);
        delivered.setUnreadMessageCount(delivered.getUnreadMessageCount() + 1);
        changed();
        return message;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        Conversation conversation = obtainConversation(type, targetId);
        if (conversation.getUnreadMessageCount() != 0) {
            conversation.setUnreadMessageCount(0);
            changed();
        }
    }

    /**
     * Called after every change of conversations, messages, unread counts or the connected user.
     */
    public void setOnChangedListener(Runnable listener) {
        onChangedListener = listener;
    }

    private Map<String, Conversation> userConversations(String userId) {
        String user = TextUtils.isEmpty(userId) ? "" : userId;
        Map<String, Conversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    private static boolean contains(Conversation.ConversationType[] types, Conversation.ConversationType type) {
        for (Conversation.ConversationType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    private void changed() {
        if (onChangedListener != null) {
            onChangedListener.run();
        }
    }
}
