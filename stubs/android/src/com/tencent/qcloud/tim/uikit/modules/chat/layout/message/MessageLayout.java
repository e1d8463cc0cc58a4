/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat's message list, a RecyclerView with a
 * MessageListAdapter (header row at position 0), and the long-press menu of a message (copy text, delete). */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private MessageListAdapter adapter;
    private PopupWindow popupWindow;

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageListAdapter();
        setAdapter(adapter);
    }

    /** Shows the messages, oldest first, and scrolls to the newest. */
    public void setDataSource(List<MessageInfo> messages) {
        adapter.setDataSource(messages);
        scrollToPosition(adapter.getItemCount() - 1);
    }

    /** Text colour of the other side's messages. */
    public void setLeftChatContentFontColor(int color) {
        adapter.setLeftFontColor(color);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /** Pops up the message's menu by view: copy (text messages) and delete (removes the user's copy of the message). */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        final List<PopMenuAction> actions = new ArrayList<>();
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            PopMenuAction copy = new PopMenuAction();
            copy.setActionName("复制");
            copy.setActionClickListener(new PopActionClickListener() {
                @Override
                public void onActionClick(int position, Object data) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", ((MessageInfo) data).getExtra()));
                }
            });
            actions.add(copy);
        }
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName("删除");
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ((MessageInfo) data).getTIMMessage().remove();
            }
        });
        actions.add(delete);

        final int messageIndex = index;
        ListView list = new ListView(getContext());
        PopDialogAdapter popAdapter = new PopDialogAdapter();
        list.setAdapter(popAdapter);
        popAdapter.setDataSource(actions);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                actions.get(position).getActionClickListener().onActionClick(messageIndex, messageInfo);
                popupWindow.dismiss();
            }
        });
        int[] anchor = new int[2];
        int[] self = new int[2];
        view.getLocationInWindow(anchor);
        getLocationInWindow(self);
        popupWindow = PopWindowUtil.popupWindow(list, this, anchor[0] - self[0], anchor[1] - self[1] + view.getHeight() / 2);
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}
