/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): keeps group membership in memory. A group comes into being
 * when its first member joins. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    /** groupId -> member user ids. */
    private final Map<String, Set<String>> groups = new HashMap<>();

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return instance;
    }

    /** Makes the logged-in user a member (joining again succeeds). 6014 when nobody is logged in, 6017 for an empty id. */
    public void applyJoinGroup(String groupId, String reason, TIMCallBack cb) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            TIMManager.fail(cb, 6014, "not logged in");
            return;
        }
        if (groupId == null || groupId.isEmpty()) {
            TIMManager.fail(cb, 6017, "empty group id");
            return;
        }
        synchronized (this) {
            Set<String> members = groups.get(groupId);
            if (members == null) {
                members = new LinkedHashSet<>();
                groups.put(groupId, members);
            }
            members.add(user);
        }
        TIMManager.succeed(cb);
    }

    /** Removes the logged-in user from the group. 6014 when nobody is logged in, 10007 when it is not a member. */
    public void quitGroup(String groupId, TIMCallBack cb) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            TIMManager.fail(cb, 6014, "not logged in");
            return;
        }
        boolean removed;
        synchronized (this) {
            Set<String> members = groups.get(groupId);
            removed = members != null && members.remove(user);
        }
        if (removed) {
            TIMManager.succeed(cb);
        } else {
            TIMManager.fail(cb, 10007, "not a member of group " + groupId);
        }
    }

    synchronized boolean isMember(String groupId, String user) {
        Set<String> members = groups.get(groupId);
        return members != null && members.contains(user);
    }

    synchronized List<String> getMembers(String groupId) {
        Set<String> members = groups.get(groupId);
        return members == null ? new ArrayList<String>() : new ArrayList<>(members);
    }
}
