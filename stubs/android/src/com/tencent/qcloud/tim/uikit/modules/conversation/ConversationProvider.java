/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the logged-in user's conversations, kept current by
 * ConversationManagerKit. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationProvider implements IConversationProvider {
    private List<ConversationInfo> dataSource = new ArrayList<>();

    @Override
    public List<ConversationInfo> getDataSource() {
        return dataSource;
    }

    void setDataSource(List<ConversationInfo> dataSource) {
        this.dataSource = dataSource;
    }
}
