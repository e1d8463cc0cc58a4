/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat's input bar, built in code: a picture button, the
 * text field (id R.id.chat_message_input, declared in stubs/android/res/values/ids.xml) and a send button. Send posts the
 * field's text as a text message (blank text sends nothing). The picture button opens the ImagePicker for one picture or video
 * with request code 1033 on the hosting activity; the activity hands the chosen path back through sendphotoOrVideo. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lcw.library.imagepicker.ImagePicker;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.GlideLoader;

import java.util.ArrayList;

public class InputLayout extends LinearLayout {
    /** Request code of the picture picker; the activity's onActivityResult reads "selectItems" for it. */
    private static final int REQUEST_CODE_PHOTO = 1033;

    private ImageView pictureButton;
    private EditText input;
    private Button sendButton;
    private MessageHandler messageHandler;
    private boolean captureDisabled;
    private boolean sendFileDisabled;
    private boolean sendPhotoDisabled;
    private boolean videoRecordDisabled;

    public InputLayout(Context context) {
        super(context);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(6);
        setPadding(pad, pad, pad, pad);

        pictureButton = new ImageView(getContext());
        pictureButton.setImageResource(android.R.drawable.ic_menu_gallery);
        pictureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPicture();
            }
        });
        addView(pictureButton, new LayoutParams(dp(40), dp(40)));

        input = new EditText(getContext());
        int id = getResources().getIdentifier("chat_message_input", "id", getContext().getPackageName());
        input.setId(id != 0 ? id : View.generateViewId());
        input.setMaxLines(4);
        input.setPadding(pad, pad, pad, pad);
        LayoutParams inputParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        inputParams.setMargins(pad, 0, pad, 0);
        addView(input, inputParams);

        sendButton = new Button(getContext());
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text.trim())) {
                    return;
                }
                input.setText("");
                send(MessageInfoUtil.buildTextMessage(text));
            }
        });
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Where the bar's messages go (set by ChatLayout). */
    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    /** Whether the picker may take a new picture with the camera. */
    public void disableCaptureAction(boolean disable) {
        captureDisabled = disable;
        updatePictureButton();
    }

    /** Files other than pictures and videos are never offered; the flag is only kept. */
    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
    }

    /** Whether the picker offers pictures. */
    public void disableSendPhotoAction(boolean disable) {
        sendPhotoDisabled = disable;
        updatePictureButton();
    }

    /** Whether the picker offers videos. */
    public void disableVideoRecordAction(boolean disable) {
        videoRecordDisabled = disable;
        updatePictureButton();
    }

    /** Sends the picture or video file at path (a video when its extension is one). */
    public void sendphotoOrVideo(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        send(MessageInfoUtil.buildImageOrVideoMessage(path));
    }

    private void send(TIMMessage message) {
        if (messageHandler != null) {
            messageHandler.sendMessage(message);
        }
    }

    private void updatePictureButton() {
        pictureButton.setVisibility(captureDisabled && sendPhotoDisabled && videoRecordDisabled ? GONE : VISIBLE);
    }

    private void pickPicture() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        ImagePicker.getInstance()
                .setTitle("选择图片或视频")
                .showCamera(!captureDisabled)
                .showImage(!sendPhotoDisabled)
                .showVideo(!videoRecordDisabled)
                .setSingleType(true)
                .setMaxCount(1)
                .setImagePaths(new ArrayList<String>())
                .setImageLoader(new GlideLoader())
                .start((Activity) context, REQUEST_CODE_PHOTO);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface MessageHandler {
        void sendMessage(TIMMessage message);
    }
}
