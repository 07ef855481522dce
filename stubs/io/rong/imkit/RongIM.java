// Stand-in for the IM kit (RongIM io.rong.imkit.RongIM): connection, user info cache and provider, list and
// unread listeners, and opening a conversation through the app's screen that handles its VIEW uri
// (rong://<app package>/conversation/private?targetId=..&title=..) and hosts the kit's ConversationFragment.
// Conversations and messages live in memory in RongIMClient; the IM token format is documented there ("im-<userId>").
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private static UserDataProvider.UserInfoProvider userInfoProvider;
    private static boolean cacheProvidedUserInfo;
    private static ConversationListBehaviorListener conversationListBehaviorListener;

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Map<UnReadMessageManager.IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private final Map<UnReadMessageManager.IUnReadMessageObserver, Integer> reportedCounts = new HashMap<>();
    private final List<Runnable> changeListeners = new ArrayList<>();

    static {
        RongIMClient.getInstance().setOnChangedListener(new Runnable() {
            @Override
            public void run() {
                INSTANCE.changed();
            }
        });
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to set up: the stand-in keeps its state in memory and needs no app key.
     */
    public static void init(Context context, String appKey) {
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    /**
     * @param isCacheUserInfo whether infos the provider answers are kept in the cache
     */
    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheProvidedUserInfo = isCacheUserInfo;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        changed();
    }

    /**
     * The cached info of a user, else what the provider answers (null while it has nothing yet).
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && cacheProvidedUserInfo) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    /**
     * Records the conversation and opens the app's screen for its uri.
     */
    public void startConversation(Context context, Conversation.ConversationType conversationType, String targetId, String title) {
        RongIMClient.getInstance().obtainConversation(conversationType, targetId);
        Uri.Builder uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation")
                .appendPath(conversationType.name().toLowerCase(Locale.ROOT)).appendQueryParameter("targetId", targetId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build()).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The observer hears the unread count of the given conversation types whenever it changes.
     */
    public void addUnReadMessageCountChangedObserver(UnReadMessageManager.IUnReadMessageObserver observer, Conversation.ConversationType... conversationTypes) {
        unreadObservers.put(observer, conversationTypes);
        reportedCounts.put(observer, RongIMClient.getInstance().getUnreadCount(conversationTypes));
    }

    /**
     * Runs the listener after every change of conversations, messages or user infos.
     */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private void changed() {
        for (Map.Entry<UnReadMessageManager.IUnReadMessageObserver, Conversation.ConversationType[]> entry : new ArrayList<>(unreadObservers.entrySet())) {
            int count = RongIMClient.getInstance().getUnreadCount(entry.getValue());
            Integer reported = reportedCounts.get(entry.getKey());
            if (reported == null || reported != count) {
                reportedCounts.put(entry.getKey(), count);
                entry.getKey().onCountChanged(count);
            }
        }
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            listener.run();
        }
    }
}
