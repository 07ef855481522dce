// Stand-in for the IM kit's user data provider holder (RongIM io.rong.imkit.userinfo.UserDataProvider).
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {

    /**
     * Asked for a user's name and portrait when the kit has none cached; may answer null and push
     * the info later through RongIM.refreshUserInfoCache.
     */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
