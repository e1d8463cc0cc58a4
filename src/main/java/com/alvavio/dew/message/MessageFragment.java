package com.alvavio.dew.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.RxBus;
import com.alvavio.dew.R;
import com.alvavio.dew.common.CustomApplication;
import com.alvavio.dew.common.view.fragment.LazyLoadFragment;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.functions.Action1;

/**
 * Conversation tab. It lists TIM UIKit conversations, posts the total unread count on RxBus under
 * "unreadcount", and opens RTImChatActivity when an item is tapped.
 */
public class MessageFragment extends LazyLoadFragment {

    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    Unbinder unbinder;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopupWindow mConversationPopWindow;
    private ListView mConversationPopList;
    private PopDialogAdapter mConversationPopAdapter;

    /**
     * Adds up getUnRead() for every adapter item and posts the total. For example, items with 2, 0
     * and 5 unread post 7. An empty list posts 0, and nothing is posted when there is no list
     * layout.
     */
    public void updataUnread() {
        if(mConversationLayout.getConversationList()!=null) {
            List<ConversationInfo> conversationSet = mConversationLayout.getConversationList().getAdapter().getdata();
            int unread = 0;
            for (int i = 0; i < conversationSet.size(); i++) {
                unread += conversationSet.get(i).getUnRead();
            }
            RxBus.get().post("unreadcount", unread);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reloads each time the tab becomes visible, but only while a token is set. With an empty
        // token it returns early, which also skips the super call below.
        if (isVisibleToUser){
            if(TextUtils.isEmpty(AppUtils.token))
                return;
            // Refreshes from the current data first. Once loadConversation succeeds, the data
            // provider is replaced and the unread total is counted again from the new data.
            mConversationLayout.getConversationList().getAdapter().update();
            ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    Log.e("glj----", "" + mConversationLayout.getConversationList().getAdapter().getItemCount());
                    mConversationLayout.getConversationList().getAdapter().setDataProvider((IConversationProvider) data);
                    updataUnread();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e("glj----", errMsg + "--" + errCode);
                }
            });
        }

        super.setUserVisibleHint(isVisibleToUser);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The result of super is not used; this fragment inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        // Binding has to come before initView, which reads mConversationLayout and ll_group.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private Observable<Boolean> refmessage;
    /**
     * A true "refmessage" event refreshes the adapter and false is ignored. onDestroyView
     * unregisters using the same key and observable.
     */
    private void initView(){
        refmessage = RxBus.get().register("refmessage", Boolean.class);
        refmessage.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean s) {
                if(s) {
                    Log.e("glj----", "" + mConversationLayout.getConversationList().getAdapter().getItemCount());
                    mConversationLayout.getConversationList().getAdapter().update();
                }
            }
        });
        // initTitle builds the long-press action list. showItemPopMenu shows nothing until that
        // list is filled.
        initTitle();
        Log.e("glj----", "" + mConversationLayout.getConversationList().getAdapter().getItemCount());
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // The unread recount runs after updateUnred, so the posted total reflects that
                // call.
                mConversationLayout.getConversationList().getAdapter().updateUnred(position);
                updataUnread();
                startChatActivity(messageInfo);
            }
        });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                startPopShow(view, position, messageInfo);
            }
        });
    }

    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        // getX and getY are relative to the parent, so the menu anchors at the item's left edge
        // and vertical middle. For example, y = 200 and height = 80 give 240.
        showItemPopMenu(position, conversationInfo, view.getX(), view.getY()+view.getHeight()/2);
    }

    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations open as Group chats; all others open as C2C.
        chatInfo.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(CustomApplication.instance, RTImChatActivity.class);
        // RTImChatActivity reads this back with getSerializableExtra("chatInfo").
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CustomApplication.instance.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views and drops the "refmessage" registration, so later posts no longer
        // reach this view.
        unbinder.unbind();
        RxBus.get().unregister("refmessage", refmessage);
    }

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {

    }

    @NotNull
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    private void showItemPopMenu(final int position, final ConversationInfo conversationInfo, float x, float y){

        // With no actions there is no menu. initTitle fills the list while the view is created.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) return;
        View itemPop = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = (ListView) itemPop.findViewById(R.id.pop_menu_list);

        // pos indexes mConversationPopActions, which the adapter shows in the same order. position
        // is the conversation's index in the list, captured for the action.
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                PopMenuAction action = mConversationPopActions.get(pos);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // The actions are shared across popups, so the label is rewritten in place each time to
        // match this conversation. isTop() selects quit_chat_top, otherwise chat_top. The click
        // handler stays the same either way.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
           PopMenuAction action = mConversationPopActions.get(i);
            if(conversationInfo.isTop()){
                if(action.getActionName().equals(getResources().getString(R.string.chat_top))){
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            }else{
                if(action.getActionName().equals(getResources().getString(R.string.quit_chat_top))){
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }

        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);

        // Each call inflates a new popup and replaces mConversationPopWindow. The delayed dismiss
        // below closes whichever window this field holds when it runs.
        mConversationPopWindow = PopWindowUtil.popupWindow(itemPop, ll_group, (int) x, (int) y);
        // 10 秒后自动关闭弹出菜单
        ll_group.postDelayed(new Runnable() {
            @Override
            public void run() {
                mConversationPopWindow.dismiss();
            }
        }, 10000);
    }

    /**
     * 设置长按Item时弹出PopAction的点击事件
     */
    private void initPopMenuAction(){
        // Built in a local list, then swapped in, so repeated calls replace the actions rather
        // than append them. The order here is the menu order.
        List<PopMenuAction> conversationPopActions = new ArrayList<>();

        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // This handler serves both the chat_top and quit_chat_top labels.
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        conversationPopActions.add(action);
        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        conversationPopActions.add(action);
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }

    void initTitle(){
        // The title bar is styled after initDefault, so the changes apply to the default bar.
        mConversationLayout.initDefault();

        initPopMenuAction();

        mConversationLayout.getTitleBar().getMiddleTitle().setTextSize(15f);
        mConversationLayout.getTitleBar().getLeftIcon().setVisibility(View.GONE);
        mConversationLayout.getTitleBar().getLine().setVisibility(View.GONE);
    }
}
