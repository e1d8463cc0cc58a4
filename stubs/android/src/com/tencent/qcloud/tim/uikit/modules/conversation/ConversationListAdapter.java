/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the conversation list's adapter; item views are built in code
 * (title, last message, time, unread badge; pinned items are shaded). */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.ItemHolder> {
    private final List<ConversationInfo> data = new ArrayList<>();
    private IConversationProvider provider;
    private ConversationListLayout.OnItemClickListener onItemClickListener;
    private ConversationListLayout.OnItemLongClickListener onItemLongClickListener;

    public ConversationListAdapter() {
    }

    /** Shows the provider's conversations and follows its changes. */
    public void setDataProvider(IConversationProvider provider) {
        this.provider = provider;
        if (provider instanceof ConversationProvider) {
            ConversationManagerKit.getInstance().attachAdapter(this);
        }
        update();
    }

    /** The items shown. */
    public List<ConversationInfo> getdata() {
        return data;
    }

    /** Reloads the items from the provider (none without one). */
    public void update() {
        data.clear();
        if (provider != null) {
            data.addAll(provider.getDataSource());
        }
        notifyDataSetChanged();
    }

    /** Marks the item's conversation read and clears its unread count. */
    public void updateUnred(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        ConversationManagerKit.getInstance().markRead(data.get(position));
        notifyItemChanged(position);
    }

    void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    void setOnItemLongClickListener(ConversationListLayout.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        ConversationInfo info = data.get(position);
        holder.itemView.setBackgroundColor(info.isTop() ? 0x1A808080 : Color.TRANSPARENT);
        // This row shows no conversation avatar, even though rebuild fills in iconUrl; TUIKit's
        // conversation item draws the conversation icon beside the title.
        holder.title.setText(info.getTitle());
        holder.message.setText(info.getLastMessage() == null ? "" : info.getLastMessage().getExtra());
        holder.time.setText(info.getLastMessageTime() == 0 ? ""
                : new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(info.getLastMessageTime() * 1000)));
        if (info.getUnRead() > 0) {
            holder.unread.setVisibility(View.VISIBLE);
            holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        } else {
            holder.unread.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, pos, data.get(pos));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemLongClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemLongClickListener.OnItemLongClick(v, pos, data.get(pos));
                }
                return true;
            }
        });
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;
        final TextView time;
        final TextView unread;

        ItemHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = dp(row, 12);
            row.setPadding(pad, pad, pad, pad);

            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            title = new TextView(parent.getContext());
            title.setTextSize(16);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(title);
            message = new TextView(parent.getContext());
            message.setTextSize(13);
            message.setTextColor(Color.GRAY);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(message);

            LinearLayout side = new LinearLayout(parent.getContext());
            side.setOrientation(LinearLayout.VERTICAL);
            side.setGravity(Gravity.END);
            row.addView(side);
            time = new TextView(parent.getContext());
            time.setTextSize(11);
            time.setTextColor(Color.GRAY);
            side.addView(time);
            unread = new TextView(parent.getContext());
            unread.setTextSize(11);
            unread.setTextColor(Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(dp(row, 18));
            unread.setPadding(dp(row, 4), 0, dp(row, 4), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(dp(row, 9));
            unread.setBackground(badge);
            side.addView(unread);
        }

        private static int dp(View view, int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
        }
    }
}
