/*
 * Chat screen built on the IM UI kit's ChatLayout: onCreate inflates the layout, binds views with
 * ButterKnife, makes the status bar translucent, then initView takes the ChatInfo from the
 * "chatInfo" intent extra and restyles the message list and input bar. Destroying the activity
 * exits the chat, and a successful result for request code 1033 sends the first returned path as a
 * photo or video.
 */
package com.alvavio.dew.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class RTImChatActivity extends AppCompatActivity {
    @BindView(R.id.statusbar)
    View statusbar;
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    ChatInfo mChatInfo;
    private IUIKitCallBack mCallback;
    InputLayout inputLayout;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rt_chat);
        // Binding must follow setContentView, and initView must follow binding, since it reads
        // chatLayout.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this,null);
        initView();
    }

    private void initView(){
        // The extra is read as a Serializable and cast; if it is absent, mChatInfo is null and
        // that null is what setChatInfo receives.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        // initDefault runs before setChatInfo and before the title bar, message list and input bar
        // are fetched and restyled.
        chatLayout.initDefault();
        chatLayout.setChatInfo(mChatInfo);
        chatLayout.getTitleBar().setRightIcon(0);
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        messageLayout.setBackground(getDrawable(R.color.main140407));
        messageLayout.setLeftChatContentFontColor(Color.WHITE);
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (null == messageInfo) {
                    return;
                }
            }
        });
        inputLayout = chatLayout.getInputLayout();
        inputLayout.setBackground(getDrawable(R.color.main140407));
        // The text box is found by id inside the input layout and cast to EditText, then given a
        // dark background, a light text colour and a 16 sp size.
        EditText editText = (EditText) inputLayout.findViewById(R.id.chat_message_input);
        editText.setBackground(getDrawable(R.color.main322b25));
        editText.setTextColor(getResources().getColor(R.color.maind5c6a1));
        editText.setTextSize(16);
        // Capture, photo and video-record actions stay enabled (false) while send-file is disabled
        // (true).
        inputLayout.disableCaptureAction(false);
        inputLayout.disableSendFileAction(true);
        inputLayout.disableSendPhotoAction(false);
        inputLayout.disableVideoRecordAction(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        chatLayout.exitChat();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code -1 is Activity.RESULT_OK; only that result for request 1033 is handled, and
        // only the first selected path is sent.
        if (requestCode == 1033 && resultCode == -1) {
            List<String> selectItems = data.getStringArrayListExtra("selectItems");
            //视频或图片的实际路径在selectItems.get(0)里
            if (null != selectItems && selectItems.size() > 0) {
                Log.v("glj----",selectItems.get(0));
                inputLayout.sendphotoOrVideo(selectItems.get(0));
            }
        }
    }
}
