/*
 * Binds a list of CommentDetailBean items to RecyclerView rows inside CustomCommentActivity,
 * showing avatar, name, support flag, text, time and praise count. Clicks go back to the activity.
 * The thumb icon calls praiseMark with the row position and the opposite praise state, the reply
 * button opens the activity's comment dialog, and the avatar starts CheckUserinfoActivity. The
 * adapter never edits the list; it only swaps its reference through setData or update.
 */
package com.alvavio.dew.todaytopic.details.mvp.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.utils.TimeUtil;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.mine.main.mvp.ui.activity.CheckUserinfoActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.CustomCommentActivity;

import java.util.List;

public class CustomCommentAdapter extends RecyleViewAdapter {
    /**
     * Typed as CustomCommentActivity rather than a plain Context because the click handlers call
     * its praiseMark and showCommentDialog methods.
     */
    CustomCommentActivity context;
    List<CommentDetailBean> list;
    /**
     * Shared by every row: the placeholder shows while loading, the default head shows for an
     * empty URI or a failed load, and images are drawn with rounded corners of radius 140.
     */
    private DisplayImageOptions options;

    public CustomCommentAdapter(CustomCommentActivity context) {
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))
                .build();
    }

    /**
     * Swaps the list without notifying, which suits a call before the adapter is attached;
     * afterwards update is needed for the RecyclerView to redraw.
     */
    public void setData(List<CommentDetailBean> list) {
        this.list = list;
    }

    public void update(List<CommentDetailBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_reply_item_layout, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position must be below list.size(); getItemCount reports that size, so the list is
        // non-null whenever a row is bound.
        final CommentDetailBean commentDetailBean = list.get(position);
        // 是否是回复别人的评论
        if (TextUtils.isEmpty(commentDetailBean.getRespondedUserNo())) {
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(commentDetailBean.getUserHeadImgUrl()), viewHolder.reply_item_logo, options);
        } else {
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(commentDetailBean.getReUserImgUrl()), viewHolder.reply_item_logo, options);
        }
        viewHolder.reply_item_user.setText(commentDetailBean.getUserName());
        //支持与否
        if (commentDetailBean.getSupportFlag() == 1) {
            viewHolder.reply_support.setBackground(context.getResources().getDrawable(R.mipmap.icon_flag_blue));
        } else if (commentDetailBean.getSupportFlag() == 2) {
            viewHolder.reply_support.setBackground(context.getResources().getDrawable(R.mipmap.icon_flag_red));
        } else {
            viewHolder.reply_support.setBackground(context.getResources().getDrawable(R.mipmap.web_vedio_play_default));
        }
        // 是否是回复别人的评论
        if (TextUtils.isEmpty(commentDetailBean.getRespondedUserNo())) {
            viewHolder.reply_item_content.setText(commentDetailBean.getCommentData());
        } else {
            // For a reply the text is the prefix 回复, a space, the responded user's name, a colon
            // and the comment; for example name A and text B give "回复 A:B".
            viewHolder.reply_item_content.setText("回复 " + commentDetailBean.getRespondedUserName() + ":" +
                    commentDetailBean.getCommentData());
        }
        // Formatted with the pattern MM-dd HH:mm, so the year and seconds are dropped.
        viewHolder.reply_item_time.setText(String.valueOf(TimeUtil.getFormatTimeFromTimestamp(commentDetailBean.getCreateTime(), "MM-dd HH:mm")));
        // Any praise status above zero counts as praised and shows the selected thumb; zero or
        // below shows the plain one.
        if (commentDetailBean.getPraiseStatus() > 0) {
            viewHolder.reply_item_like.setBackground(context.getResources().getDrawable(R.mipmap.pk_comment_selected_thumbs));
        } else {
            viewHolder.reply_item_like.setBackground(context.getResources().getDrawable(R.mipmap.pk_comment_thumbs));
        }
        viewHolder.reply_item_like_num.setText(String.valueOf(commentDetailBean.getPraiseNum()));
        // The listener keeps this bind's bean and position and sends the inverse state, 0 to
        // withdraw a praise and 1 to add one. Nothing here changes the icon or count; they change
        // only when new data is bound.
        viewHolder.reply_item_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentDetailBean.getPraiseStatus() > 0) {
                    context.praiseMark(position, 0);
                } else {
                    context.praiseMark(position, 1);
                }
            }
        });
        // Hands the row position with the comment's getNo and getUserNo to the activity's dialog.
        viewHolder.reply_item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.showCommentDialog(position, commentDetailBean.getNo(), commentDetailBean.getUserNo());
            }
        });
        // Starts the profile screen with getUserNo under the extra key userno, whichever URL the
        // avatar was loaded from.
        viewHolder.reply_item_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i_user = new Intent(context, CheckUserinfoActivity.class);
                i_user.putExtra("userno", commentDetailBean.getUserNo());
                context.startActivity(i_user);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before setData is first called, gives zero rows instead of a
        // NullPointerException.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids move when items are inserted or removed.
        return position;
    }

    /**
     * Looks up the row's views once per inflation, so binding reuses them instead of searching the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView show_more;
        private LinearLayout child_ll;
        private ImageView reply_item_logo;
        private TextView reply_item_user;
        private ImageView reply_support;
        private TextView reply_item_content;
        private TextView reply_item_time;
        private ImageView reply_item_like;
        private TextView reply_item_like_num;
        private TextView reply_item_btn;

        public ViewHolder(View view) {
            super(view);
            show_more = (TextView) view.findViewById(R.id.show_more);
            child_ll = (LinearLayout) view.findViewById(R.id.child_ll);
            reply_item_logo = (ImageView) view.findViewById(R.id.reply_item_logo);
            reply_item_user = (TextView) view.findViewById(R.id.reply_item_user);
            reply_support = (ImageView) view.findViewById(R.id.reply_support);
            reply_item_content = (TextView) view.findViewById(R.id.reply_item_content);
            reply_item_time = (TextView) view.findViewById(R.id.reply_item_time);
            reply_item_like = (ImageView) view.findViewById(R.id.reply_item_like);
            reply_item_like_num = (TextView) view.findViewById(R.id.reply_item_like_num);
            reply_item_btn = (TextView) view.findViewById(R.id.reply_item_btn);
        }
    }
}
