/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): stores the users' profiles in memory. */
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    /** userId -> profile fields by tag ("Tag_Profile_IM_Nick", "Tag_Profile_IM_Image", ...). */
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();

    private TIMFriendshipManager() {
    }

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    /** Merges the given fields into the logged-in user's profile; a null value clears that field. 6014 when nobody is logged in. */
    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack cb) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            TIMManager.fail(cb, 6014, "not logged in");
            return;
        }
        synchronized (this) {
            Map<String, Object> profile = profiles.get(user);
            if (profile == null) {
                profile = new HashMap<>();
                profiles.put(user, profile);
            }
            for (Map.Entry<String, Object> entry : profileMap.entrySet()) {
                if (entry.getValue() == null) {
                    profile.remove(entry.getKey());
                } else {
                    profile.put(entry.getKey(), entry.getValue());
                }
            }
        }
        TIMManager.getInstance().notifyRefresh();
        TIMManager.succeed(cb);
    }

    /** The stored profile of a user, or null when it never set one. */
    public synchronized TIMUserProfile queryUserProfile(String identifier) {
        Map<String, Object> profile = profiles.get(identifier);
        return profile == null ? null : new TIMUserProfile(identifier, profile);
    }
}
