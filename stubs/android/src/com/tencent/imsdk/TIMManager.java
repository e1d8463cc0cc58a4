/*
 * Stand-in for Tencent IM SDK (com.tencent.imsdk, not usable here): keeps users, conversations, groups and messages in memory.
 *
 * One process is one device and plays the IM server too: each user (logged in here or not) has its own conversations holding
 * its own copies of the messages. Sending stores the sender's copy and gives every receiver (the C2C peer, or every member of
 * the group but the sender) a copy with its unread count raised. Copies that reach the logged-in user go to the
 * TIMMessageListeners on the main thread; the sender's own message does not (the sender gets it in its send callback).
 * Calls that need a login fail with 6014 when nobody is logged in. Callbacks run on the main thread.
 *
 * Test hook: messages of peers on other devices are injected with
 *     TIMManager.getInstance().injectMessage(senderId, TIMConversationType.Group, groupId, message)   // group message
 *     TIMManager.getInstance().injectMessage(senderId, TIMConversationType.C2C, receiverId, message)  // private message
 * where message is a new TIMMessage with its elements added (e.g. a TIMCustomElem or a TIMTextElem). It is delivered as if
 * senderId had sent it; the sender need not be logged in or be a group member.
 * The vendor push token kept for a user (what the IM server would push offline messages to) is read with
 *     TIMManager.getInstance().getOfflinePushToken(userId)
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private static Handler mainHandler;

    private String loginUser = "";
    /** userId -> userSig of the users logged in on this device and not logged out since; autoLogin uses it. */
    private final Map<String, String> tickets = new HashMap<>();
    /** userId -> ("C2C:peer" / "Group:groupId" -> conversation). */
    private final Map<String, LinkedHashMap<String, TIMConversation>> conversations = new HashMap<>();
    private final Map<String, TIMOfflinePushToken> pushTokens = new HashMap<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<TIMRefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    private TIMOfflinePushSettings offlinePushSettings = new TIMOfflinePushSettings();

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return instance;
    }

    /** Logs in with a user id and a non-empty userSig (6017 otherwise); a user logged in before is replaced. */
    public void login(String identifier, String userSig, TIMCallBack cb) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            fail(cb, 6017, "invalid identifier or userSig");
            return;
        }
        synchronized (this) {
            loginUser = identifier;
            tickets.put(identifier, userSig);
        }
        notifyRefresh();
        succeed(cb);
    }

    /** Logs in again with the ticket kept from an earlier login of this user; 6026 when there is none (or it logged out). */
    public void autoLogin(String identifier, TIMCallBack cb) {
        String sig;
        synchronized (this) {
            sig = identifier == null ? null : tickets.get(identifier);
        }
        if (sig == null) {
            fail(cb, 6026, "no local ticket for auto login");
            return;
        }
        login(identifier, sig, cb);
    }

    /** Logs out the current user and drops its ticket; succeeds also when nobody is logged in. */
    public void logout(TIMCallBack cb) {
        synchronized (this) {
            tickets.remove(loginUser);
            loginUser = "";
        }
        notifyRefresh();
        succeed(cb);
    }

    /** The logged-in user id, "" when nobody is logged in. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        if (settings != null) {
            offlinePushSettings = settings;
        }
    }

    public synchronized TIMOfflinePushSettings getOfflinePushSettings() {
        return offlinePushSettings;
    }

    /** Keeps the vendor push token for the logged-in user (6014 when nobody is logged in). */
    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack cb) {
        boolean loggedIn;
        synchronized (this) {
            loggedIn = !loginUser.isEmpty();
            if (loggedIn) {
                pushTokens.put(loginUser, token);
            }
        }
        if (loggedIn) {
            succeed(cb);
        } else {
            fail(cb, 6014, "not logged in");
        }
    }

    /** Test hook: the vendor push token kept for the user, null when none was set. */
    public synchronized TIMOfflinePushToken getOfflinePushToken(String userId) {
        return pushTokens.get(userId);
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addRefreshListener(TIMRefreshListener listener) {
        if (listener != null && !refreshListeners.contains(listener)) {
            refreshListeners.add(listener);
        }
    }

    public void removeRefreshListener(TIMRefreshListener listener) {
        refreshListeners.remove(listener);
    }

    /**
     * The logged-in user's conversation with peer (a user id for C2C, a group id for Group). When nobody is logged in, the
     * returned conversation belongs to nobody and its calls fail with 6014.
     */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        if (loginUser.isEmpty()) {
            return new TIMConversation(null, type, peer);
        }
        return conversationOf(loginUser, type, peer);
    }

    /** The logged-in user's conversations that hold messages, oldest first; empty when nobody is logged in. */
    public synchronized List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        LinkedHashMap<String, TIMConversation> map = conversations.get(loginUser);
        if (map != null) {
            for (TIMConversation conversation : map.values()) {
                if (!conversation.isEmpty()) {
                    list.add(conversation);
                }
            }
        }
        return list;
    }

    /** Deletes the logged-in user's conversation with its messages; false when there was none. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        boolean removed;
        synchronized (this) {
            LinkedHashMap<String, TIMConversation> map = conversations.get(loginUser);
            removed = map != null && map.remove(key(type, peer)) != null;
        }
        if (removed) {
            notifyRefresh();
        }
        return removed;
    }

    /** Test hook (see the top comment): delivers message as sent by senderId from another device. */
    public void injectMessage(String senderId, TIMConversationType type, String peer, TIMMessage message) {
        dispatch(senderId, type, peer, message);
    }

    /** Stores the sender's copy and the receivers' copies, then tells the listeners. */
    void dispatch(String sender, TIMConversationType type, String peer, TIMMessage msg) {
        final List<TIMMessage> received = new ArrayList<>();
        synchronized (this) {
            TIMConversation own = conversationOf(sender, type, peer);
            msg.stamp(sender, System.currentTimeMillis() / 1000, own);
            own.add(msg, false);
            List<String> receivers = new ArrayList<>();
            if (type == TIMConversationType.Group) {
                receivers.addAll(TIMGroupManager.getInstance().getMembers(peer));
            } else {
                receivers.add(peer);
            }
            for (String receiver : receivers) {
                if (receiver.equals(sender)) {
                    continue;
                }
                TIMConversation theirs = conversationOf(receiver, type, type == TIMConversationType.Group ? peer : sender);
                TIMMessage copy = msg.copyFor(theirs);
                theirs.add(copy, true);
                if (receiver.equals(loginUser)) {
                    received.add(copy);
                }
            }
        }
        if (!received.isEmpty()) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    for (TIMMessageListener listener : messageListeners) {
                        if (listener.onNewMessages(new ArrayList<>(received))) {
                            break;
                        }
                    }
                }
            });
        }
        notifyRefresh();
    }

    /** Tells the refresh listeners on the main thread. */
    void notifyRefresh() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (TIMRefreshListener listener : refreshListeners) {
                    listener.onRefresh();
                }
            }
        });
    }

    private TIMConversation conversationOf(String user, TIMConversationType type, String peer) {
        LinkedHashMap<String, TIMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        String key = key(type, peer);
        TIMConversation conversation = map.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(user, type, peer);
            map.put(key, conversation);
        }
        return conversation;
    }

    private static String key(TIMConversationType type, String peer) {
        return type + ":" + peer;
    }

    /** Runs r now on the main thread, or posts it there from other threads. */
    static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
            return;
        }
        synchronized (TIMManager.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(r);
    }

    static void succeed(final TIMCallBack cb) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onSuccess();
                }
            }
        });
    }

    static void fail(final TIMCallBack cb, final int code, final String desc) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onError(code, desc);
                }
            }
        });
    }

    static void fail(final TIMValueCallBack<?> cb, final int code, final String desc) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onError(code, desc);
                }
            }
        });
    }
}
