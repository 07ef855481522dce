// Stand-in for the IM SDK's user info (RongIM io.rong.imlib.model.UserInfo): id and display name of a chat user
// (the stand-in's screens show no portraits, so the portrait given is not kept).
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    private final String name;

    /**
     * Drops the portrait, which the real UserInfo keeps.
     */
    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
