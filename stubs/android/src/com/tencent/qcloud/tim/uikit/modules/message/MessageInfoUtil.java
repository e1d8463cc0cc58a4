/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): builds IM messages for the chat's input and turns IM
 * messages into MessageInfo. */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideoElem;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MessageInfoUtil {
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList(
            "mp4", "3gp", "mkv", "webm", "avi", "mov", "wmv", "flv", "m4v", "mpg", "mpeg", "ts");

    public static TIMMessage buildTextMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return message;
    }

    /** An image message, or a video message when the file's extension is a video one. */
    public static TIMMessage buildImageOrVideoMessage(String path) {
        TIMMessage message = new TIMMessage();
        int dot = path.lastIndexOf('.');
        String extension = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (VIDEO_EXTENSIONS.contains(extension)) {
            TIMVideoElem elem = new TIMVideoElem();
            elem.setVideoPath(path);
            message.addElement(elem);
        } else {
            TIMImageElem elem = new TIMImageElem();
            elem.setPath(path);
            message.addElement(elem);
        }
        return message;
    }

    /** Reads the first element: its text, path or custom description. */
    public static MessageInfo toMessageInfo(TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTIMMessage(message);
        info.setId(message.getMsgId());
        info.setFromUser(message.getSender());
        info.setSelf(message.isSelf());
        info.setMsgTime(message.timestamp());
        TIMElem elem = message.getElementCount() == 0 ? null : message.getElement(0);
        if (elem instanceof TIMTextElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMImageElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setDataPath(((TIMImageElem) elem).getPath());
            info.setExtra("[图片]");
        } else if (elem instanceof TIMVideoElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
            info.setDataPath(((TIMVideoElem) elem).getVideoPath());
            info.setExtra("[视频]");
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            String desc = elem instanceof TIMCustomElem ? ((TIMCustomElem) elem).getDesc() : null;
            info.setExtra(TextUtils.isEmpty(desc) ? "[自定义消息]" : desc);
        }
        return info;
    }
}
