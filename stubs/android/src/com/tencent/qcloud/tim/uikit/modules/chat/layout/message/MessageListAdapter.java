/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat's message adapter. Position 0 is an empty header
 * row, so message i sits at position i + 1. Rows are built in code: others' messages on the left with avatar and name, the
 * user's own on the right; text in a bubble, images and videos as a picture. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    private final List<MessageInfo> data = new ArrayList<>();
    private int leftFontColor = Color.BLACK;
    private MessageLayout.OnItemClickListener onItemClickListener;

    public void setDataSource(List<MessageInfo> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    void setLeftFontColor(int color) {
        leftFontColor = color;
        notifyDataSetChanged();
    }

    void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View header = new View(parent.getContext());
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return new MessageHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof MessageHolder)) {
            return;
        }
        final MessageHolder holder = (MessageHolder) viewHolder;
        final MessageInfo info = data.get(position - 1);
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(info.getFromUser());
        ImageView avatar = info.isSelf() ? holder.rightAvatar : holder.leftAvatar;
        holder.leftAvatar.setVisibility(info.isSelf() ? View.GONE : View.VISIBLE);
        holder.rightAvatar.setVisibility(info.isSelf() ? View.VISIBLE : View.GONE);
        holder.row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        holder.column.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        if (profile != null && !TextUtils.isEmpty(profile.getFaceUrl())) {
            Glide.with(avatar.getContext()).load(profile.getFaceUrl()).into(avatar);
        } else {
            avatar.setImageDrawable(null);
        }
        holder.name.setVisibility(info.isSelf() ? View.GONE : View.VISIBLE);
        holder.name.setText(profile != null && !TextUtils.isEmpty(profile.getNickName()) ? profile.getNickName() : info.getFromUser());

        // Only images and videos get a picture here; every other message type, voice and file
        // messages included, is shown as its extra text in a bubble. TUIKit gives those types
        // their own row layouts instead.
        boolean picture = info.getMsgType() == MessageInfo.MSG_TYPE_IMAGE || info.getMsgType() == MessageInfo.MSG_TYPE_VIDEO;
        holder.text.setVisibility(picture ? View.GONE : View.VISIBLE);
        holder.picture.setVisibility(picture ? View.VISIBLE : View.GONE);
        if (picture) {
            Glide.with(holder.picture.getContext()).load(info.getDataPath()).into(holder.picture);
        } else {
            holder.text.setText(info.getExtra());
            holder.text.setTextColor(info.isSelf() ? Color.BLACK : leftFontColor);
            holder.text.setBackground(info.isSelf() ? holder.bubbleRight : holder.bubbleLeft);
        }

        View.OnLongClickListener longClick = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), info);
                }
                return true;
            }
        };
        holder.text.setOnLongClickListener(longClick);
        holder.picture.setOnLongClickListener(longClick);
        View.OnClickListener iconClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, holder.getAdapterPosition(), info);
                }
            }
        };
        holder.leftAvatar.setOnClickListener(iconClick);
        holder.rightAvatar.setOnClickListener(iconClick);
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final LinearLayout column;
        final ImageView leftAvatar;
        final ImageView rightAvatar;
        final TextView name;
        final TextView text;
        final ImageView picture;
        final GradientDrawable bubbleLeft = new GradientDrawable();
        final GradientDrawable bubbleRight = new GradientDrawable();

        MessageHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            int pad = dp(parent, 8);
            row.setPadding(pad, pad, pad, pad);

            leftAvatar = avatar(parent);
            row.addView(leftAvatar, new LinearLayout.LayoutParams(dp(parent, 40), dp(parent, 40)));
            column = new LinearLayout(parent.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(pad, 0, pad, 0);
            row.addView(column, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rightAvatar = avatar(parent);
            row.addView(rightAvatar, new LinearLayout.LayoutParams(dp(parent, 40), dp(parent, 40)));

            name = new TextView(parent.getContext());
            name.setTextSize(12);
            name.setTextColor(Color.GRAY);
            column.addView(name);
            text = new TextView(parent.getContext());
            text.setTextSize(15);
            text.setMaxWidth(dp(parent, 240));
            text.setPadding(pad + pad / 2, pad, pad + pad / 2, pad);
            column.addView(text);
            picture = new ImageView(parent.getContext());
            picture.setAdjustViewBounds(true);
            picture.setMaxWidth(dp(parent, 160));
            picture.setMaxHeight(dp(parent, 160));
            column.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            bubbleLeft.setCornerRadius(pad);
            bubbleRight.setCornerRadius(pad);
            bubbleLeft.setColor(0x33FFFFFF);
            bubbleRight.setColor(0xFF9FE658);
        }

        private static ImageView avatar(ViewGroup parent) {
            ImageView avatar = new ImageView(parent.getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setBackgroundColor(Color.LTGRAY);
            return avatar;
        }

        private static int dp(View view, int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
        }
    }
}
