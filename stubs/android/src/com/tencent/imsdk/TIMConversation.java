/* Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): one user's conversation with a peer user (C2C) or a group,
 * holding that user's copies of the messages and the unread count. Obtained from TIMManager.getConversation. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String owner;
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private int unread;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /**
     * Sends as the logged-in user. Fails with 6014 when the conversation's user is not logged in, 6017 for an empty message,
     * 10007 when the user is not a member of the group. The result comes on the main thread.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        TIMManager manager = TIMManager.getInstance();
        if (owner == null || !owner.equals(manager.getLoginUser())) {
            TIMManager.fail(cb, 6014, "not logged in");
        } else if (msg == null || msg.getElementCount() == 0) {
            TIMManager.fail(cb, 6017, "empty message");
        } else if (type == TIMConversationType.Group && !TIMGroupManager.getInstance().isMember(peer, owner)) {
            TIMManager.fail(cb, 10007, "not a member of group " + peer);
        } else {
            manager.dispatch(owner, type, peer, msg);
            TIMManager.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (cb != null) {
                        cb.onSuccess(msg);
                    }
                }
            });
        }
    }

    public long getUnreadMessageNum() {
        synchronized (TIMManager.getInstance()) {
            return unread;
        }
    }

    /** Marks every message of the conversation read (the message argument may be null). */
    public void setReadMessage(TIMMessage lastRead, final TIMCallBack cb) {
        boolean changed;
        synchronized (TIMManager.getInstance()) {
            changed = unread != 0;
            unread = 0;
        }
        if (changed) {
            TIMManager.getInstance().notifyRefresh();
        }
        TIMManager.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onSuccess();
                }
            }
        });
    }

    /** The newest message, or null. */
    public TIMMessage getLastMsg() {
        synchronized (TIMManager.getInstance()) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /**
     * Up to count messages older than lastMsg (null: from the newest), newest first. Fails with 6014 when the conversation's
     * user is not logged in.
     */
    public void getLocalMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> cb) {
        if (owner == null || !owner.equals(TIMManager.getInstance().getLoginUser())) {
            TIMManager.fail(cb, 6014, "not logged in");
            return;
        }
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (TIMManager.getInstance()) {
            int from = lastMsg == null ? messages.size() - 1 : messages.indexOf(lastMsg) - 1;
            for (int i = from; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        TIMManager.runOnMain(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(result);
            }
        });
    }

    boolean isEmpty() {
        return messages.isEmpty();
    }

    /** Called with the TIMManager lock held. */
    void add(TIMMessage msg, boolean unreadMessage) {
        messages.add(msg);
        if (unreadMessage) {
            unread++;
        }
    }

    boolean removeMessage(TIMMessage msg) {
        boolean removed;
        synchronized (TIMManager.getInstance()) {
            removed = messages.remove(msg);
        }
        if (removed) {
            TIMManager.getInstance().notifyRefresh();
        }
        return removed;
    }
}
