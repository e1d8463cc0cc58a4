/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): builds the logged-in user's conversation list from the IM
 * stand-in, keeps it current (pinned conversations first, then by newest message) and pins, reads and deletes conversations.
 * Pins are kept in memory per user. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversationManagerKit implements TIMRefreshListener {
    private static ConversationManagerKit instance;

    private final ConversationProvider provider = new ConversationProvider();
    /** userId -> keys ("C2C:peer" / "Group:groupId") of the pinned conversations. */
    private final Map<String, Set<String>> pinned = new HashMap<>();
    private final List<WeakReference<ConversationListAdapter>> adapters = new ArrayList<>();

    private ConversationManagerKit() {
        TIMManager.getInstance().addRefreshListener(this);
    }

    public static synchronized ConversationManagerKit getInstance() {
        if (instance == null) {
            instance = new ConversationManagerKit();
        }
        return instance;
    }

    /** Gives the provider of the logged-in user's conversations; error 6014 when nobody is logged in. */
    public void loadConversation(IUIKitCallBack callBack) {
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            if (callBack != null) {
                callBack.onError("ConversationManagerKit", 6014, "not logged in");
            }
            return;
        }
        rebuild();
        if (callBack != null) {
            callBack.onSuccess(provider);
        }
    }

    /** Pins the conversation, or unpins it when it is pinned already. */
    public void setConversationTop(int index, ConversationInfo conversation) {
        // Pins live only in this map, so they are lost when the process ends, unlike TUIKit, which
        // saves each user's pinned conversations in SharedPreferences.
        String user = TIMManager.getInstance().getLoginUser();
        Set<String> keys = pinned.get(user);
        if (keys == null) {
            keys = new HashSet<>();
            pinned.put(user, keys);
        }
        String key = key(conversation);
        if (!keys.remove(key)) {
            keys.add(key);
        }
        conversation.setTop(keys.contains(key));
        onRefresh();
    }

    /** Deletes the conversation and its messages for the logged-in user. */
    public void deleteConversation(int index, ConversationInfo conversation) {
        Set<String> keys = pinned.get(TIMManager.getInstance().getLoginUser());
        if (keys != null) {
            keys.remove(key(conversation));
        }
        // The index argument goes unused here because the whole list is rebuilt from the IM
        // conversations, whereas TUIKit removes the item at that index from its provider.
        TIMManager.getInstance().deleteConversation(type(conversation), conversation.getId());
        onRefresh();
    }

    /** Marks every message of the conversation read. */
    public void markRead(ConversationInfo conversation) {
        conversation.setUnRead(0);
        TIMManager.getInstance().getConversation(type(conversation), conversation.getId()).setReadMessage(null, null);
    }

    /** Rebuilds the list and updates the adapters showing it. */
    @Override
    public void onRefresh() {
        rebuild();
        Iterator<WeakReference<ConversationListAdapter>> it = adapters.iterator();
        List<ConversationListAdapter> live = new ArrayList<>();
        while (it.hasNext()) {
            ConversationListAdapter adapter = it.next().get();
            if (adapter == null) {
                it.remove();
            } else {
                live.add(adapter);
            }
        }
        for (ConversationListAdapter adapter : live) {
            adapter.update();
        }
    }

    void attachAdapter(ConversationListAdapter adapter) {
        for (WeakReference<ConversationListAdapter> ref : adapters) {
            if (ref.get() == adapter) {
                return;
            }
        }
        adapters.add(new WeakReference<>(adapter));
    }

    private void rebuild() {
        String user = TIMManager.getInstance().getLoginUser();
        Set<String> keys = pinned.get(user);
        List<ConversationInfo> list = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            ConversationInfo info = new ConversationInfo();
            boolean group = conversation.getType() == TIMConversationType.Group;
            info.setId(conversation.getPeer());
            info.setGroup(group);
            info.setTitle(conversation.getPeer());
            if (!group) {
                TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
                if (profile != null) {
                    if (!TextUtils.isEmpty(profile.getNickName())) {
                        info.setTitle(profile.getNickName());
                    }
                    info.setIconUrl(profile.getFaceUrl());
                }
            }
            info.setUnRead((int) conversation.getUnreadMessageNum());
            TIMMessage last = conversation.getLastMsg();
            if (last != null) {
                info.setLastMessage(MessageInfoUtil.toMessageInfo(last));
                info.setLastMessageTime(last.timestamp());
            }
            info.setTop(keys != null && keys.contains(key(info)));
            list.add(info);
        }
        Collections.sort(list, new Comparator<ConversationInfo>() {
            @Override
            public int compare(ConversationInfo a, ConversationInfo b) {
                if (a.isTop() != b.isTop()) {
                    return a.isTop() ? -1 : 1;
                }
                if (a.getLastMessageTime() != b.getLastMessageTime()) {
                    return Long.compare(b.getLastMessageTime(), a.getLastMessageTime());
                }
                // Same second: message ids grow in sending order.
                return Long.compare(Long.parseLong(b.getLastMessage().getId()), Long.parseLong(a.getLastMessage().getId()));
            }
        });
        provider.setDataSource(list);
    }

    private static TIMConversationType type(ConversationInfo conversation) {
        return conversation.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C;
    }

    private static String key(ConversationInfo conversation) {
        return type(conversation) + ":" + conversation.getId();
    }
}
