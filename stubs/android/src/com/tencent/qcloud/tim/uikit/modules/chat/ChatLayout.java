/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat screen, built in code (usable from XML): title bar,
 * message list and input bar for the conversation named by setChatInfo. It shows the logged-in user's messages of that
 * conversation, keeps them current while open, marks them read, and sends what the input bar gives it. */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout implements TIMRefreshListener {
    private TitleBarLayout titleBar;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        super(context);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        TUIKit.rememberContext(getContext());
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(getContext());
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(getContext());
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(getContext());
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(TIMMessage message) {
                ChatLayout.this.sendMessage(message);
            }
        });
    }

    /** The title bar's back button closes the hosting activity. */
    public void initDefault() {
        titleBar.getLeftGroup().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /** Opens the chat: titles the bar with the chat's name (its id when empty) and shows its messages. */
    public void setChatInfo(ChatInfo info) {
        chatInfo = info;
        titleBar.getMiddleTitle().setText(TextUtils.isEmpty(info.getChatName()) ? info.getId() : info.getChatName());
        TIMManager.getInstance().addRefreshListener(this);
        loadMessages();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** Leaves the chat: stops following the conversation and marks it read. */
    public void exitChat() {
        TIMManager.getInstance().removeRefreshListener(this);
        if (chatInfo != null) {
            conversation().setReadMessage(null, null);
        }
    }

    @Override
    public void onRefresh() {
        if (chatInfo != null) {
            loadMessages();
        }
    }

    /** Sends to the chat's conversation as the logged-in user; a failure is toasted. */
    public void sendMessage(TIMMessage message) {
        if (chatInfo == null) {
            return;
        }
        conversation().sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage("发送失败: " + code + " " + desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
            }
        });
    }

    private TIMConversation conversation() {
        return TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
    }

    private void loadMessages() {
        final TIMConversation conversation = conversation();
        conversation.getLocalMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                messageLayout.setDataSource(new ArrayList<MessageInfo>());
            }

            @Override
            public void onSuccess(List<TIMMessage> newestFirst) {
                List<MessageInfo> messages = new ArrayList<>();
                for (int i = newestFirst.size() - 1; i >= 0; i--) {
                    messages.add(MessageInfoUtil.toMessageInfo(newestFirst.get(i)));
                }
                messageLayout.setDataSource(messages);
                conversation.setReadMessage(null, null);
            }
        });
    }
}
