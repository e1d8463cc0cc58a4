/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the source of the conversation list's items. */
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public interface IConversationProvider {
    /** The conversations in display order (pinned first, then the newest). */
    List<ConversationInfo> getDataSource();
}
