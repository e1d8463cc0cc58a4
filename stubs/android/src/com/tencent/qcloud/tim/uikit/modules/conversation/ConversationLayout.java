/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the conversation screen, a title bar over the conversation
 * list, built in code (usable from XML). */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

public class ConversationLayout extends LinearLayout {
    private TitleBarLayout titleBar;
    private ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        super(context);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        TUIKit.rememberContext(getContext());
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(getContext());
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        conversationList = new ConversationListLayout(getContext());
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Titles the bar and loads the logged-in user's conversations into the list (the list stays empty without a login). */
    public void initDefault() {
        titleBar.getMiddleTitle().setText("会话");
        titleBar.getLeftGroup().setVisibility(View.GONE);
        titleBar.setRightIcon(0);
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                conversationList.getAdapter().setDataProvider((IConversationProvider) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    /** Pins the conversation, or unpins a pinned one. */
    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().setConversationTop(position, conversation);
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(position, conversation);
    }
}
