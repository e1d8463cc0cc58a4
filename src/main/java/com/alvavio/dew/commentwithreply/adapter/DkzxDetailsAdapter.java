/*
 * Shows a two-level list for a detail screen, with each comment as a group row and its replies as
 * child rows. The adapter reads a list of comment beans that it shares with the caller by
 * reference, so each row shows what that list holds when it is drawn. Clicks never change data
 * here. Like, reply and "show more" taps go to the owning activity with the group and child
 * positions, and an avatar tap opens a user-info screen. Data arrives through the constructor,
 * update or the add methods, and each of these ends with notifyDataSetChanged so the list redraws.
 */
package com.alvavio.dew.commentwithreply.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.utils.TimeUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.commentwithreply.bean.ReplyDetailBean;
import com.alvavio.dew.mine.main.mvp.ui.activity.CheckUserinfoActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.DkzxDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ExpandableListView asks this class for counts, ids and views by position. Holder objects cache
 * each row's view lookups.
 */
public class DkzxDetailsAdapter extends BaseExpandableListAdapter {
    /**
     * The activity is the inflation context and also receives every click callback (praiseMark,
     * showCommentDialog, toDetails), so the adapter is tied to this one screen type.
     */
    private DkzxDetailsActivity activity;
    /**
     * The constructor replaces the initial empty list with the caller's list, so addTheCommentData
     * and addTheReplyData change the caller's data as well.
     */
    private List<CommentDetailBean> commentBeanList = new ArrayList<>();

    private List<ReplyDetailBean> replyBeanList;
    private int pageIndex = 1;

    boolean isLike = false;
    private static final String TAG = "CommentExpandAdapter";
    private DisplayImageOptions options;

    public DkzxDetailsAdapter(DkzxDetailsActivity activity, List<CommentDetailBean> commentBeanList) {
        this.activity = activity;
        this.commentBeanList = commentBeanList;

        // These options are built once and reused by every group and child row, so avatars at both
        // levels load with the same placeholders, caching and rounding.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_head) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.default_head) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))//是否设置为圆角，弧度为多少
                .build();
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    public List<CommentDetailBean> getList(){
        return commentBeanList;
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null reply list counts as zero children, so a comment that has never had replies shows
        // no child rows instead of failing.
        List<ReplyDetailBean> childCommentList = commentBeanList.get(groupPosition).getChildCommentList();
        if (childCommentList == null) {
            return 0;
        } else {
            // A size can never be below zero, so this returns the reply list's size.
            return commentBeanList.get(groupPosition).getChildCommentList().size() > 0 ? commentBeanList.get(groupPosition).getChildCommentList().size() : 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // This depends on the caller keeping childPosition below getChildrenCount, which is zero
        // when the reply list is null.
        return commentBeanList.get(groupPosition).getChildCommentList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids follow the comment object, so they survive shifts in position.
        return System.identityHashCode(commentBeanList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The base class helper packs the two positions into a single long.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        // This tells the list view that an id keeps naming the same item across data changes. The
        // group ids meet this through the identity hash above.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final GroupHolder holder;
        // A recycled row carries its GroupHolder in its tag, so findViewById runs once per
        // inflated view rather than on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.comment_item_layout, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        // If the URL is empty or fails to load, the options show the default head image.
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(commentBeanList.get(groupPosition).getUserHeadImgUrl()), holder.comment_item_logo,options);
        holder.comment_item_userName.setText(commentBeanList.get(groupPosition).getUserName());
        // supportFlag picks the badge: 1 gives the blue flag, 2 gives the red flag, and any other
        // value gives the placeholder. Every branch sets a background, so a recycled view never
        // keeps the previous row's badge.
        if (commentBeanList.get(groupPosition).getSupportFlag() == 1) {
            holder.comment_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_blue));
        } else if (commentBeanList.get(groupPosition).getSupportFlag() == 2) {
            holder.comment_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_red));
        } else {
            holder.comment_support.setBackground(activity.getResources().getDrawable(R.mipmap.web_vedio_play_default));
        }
        holder.comment_item_content.setText(commentBeanList.get(groupPosition).getCommentData());
        holder.comment_item_time.setText("" + TimeUtil.getFormatTimeFromTimestamp(commentBeanList.get(groupPosition).getCreateTime(), "MM-dd HH:mm"));
        // Any positive praiseStatus counts as liked, both for the icon and for the click toggle
        // below.
        if (commentBeanList.get(groupPosition).getPraiseStatus() > 0) {
            holder.comment_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_selected_thumbs));
        } else {
            holder.comment_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_thumbs));
        }
        holder.comment_item_like_num.setText("" + commentBeanList.get(groupPosition).getPraiseNum());

        // Listeners are rebuilt on every bind because the captured groupPosition changes when a
        // view is recycled for another row.
        holder.comment_item_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at click time, not bind time, so the toggle follows the
                // latest data. A child position of -1 means the target is the group comment
                // itself. The last argument is 1 to like and 0 to unlike.
                if (commentBeanList.get(groupPosition).getPraiseStatus() > 0) {
                    // 取消点赞
                    activity.praiseMark(groupPosition, -1, 0);
                } else {
                    // 点赞
                    activity.praiseMark(groupPosition, -1, 1);
                }
            }
        });

        holder.comment_item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回复
                activity.showCommentDialog(groupPosition, 2, commentBeanList.get(groupPosition).getNo(), "");
            }
        });
        holder.comment_item_logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The comment author's user number is passed under the "userno" key.
                Intent intent = new Intent(activity, CheckUserinfoActivity.class);
                intent.putExtra("userno", commentBeanList.get(groupPosition).getUserNo());
                activity.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.comment_reply_item_layout, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // The third reply becomes a "show more" entry; later replies are hidden
        if (childPosition == 2) {
            // Only positions 0 and 1 show real content. For example, a comment with five replies
            // shows two replies, then a "show more" entry, then two rows with both parts hidden.
            holder.child_ll.setVisibility(View.GONE);
            holder.show_more.setVisibility(View.VISIBLE);
        } else if (childPosition > 2) {
            holder.child_ll.setVisibility(View.GONE);
            holder.show_more.setVisibility(View.GONE);

        } else {
            holder.child_ll.setVisibility(View.VISIBLE);
            holder.show_more.setVisibility(View.GONE);
            // Data is bound only for positions 0 and 1. Hidden rows keep whatever text the
            // recycled view last held.
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getReUserImgUrl()), holder.reply_item_logo,options);
            holder.reply_item_user.setText(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getUserName());
            if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getSupportFlag() == 1) {
                holder.reply_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_blue));
            } else if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getSupportFlag() == 2) {
                holder.reply_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_red));
            } else {
                holder.reply_support.setBackground(activity.getResources().getDrawable(R.mipmap.web_vedio_play_default));
            }
            // When the reply names a responded-to user, the text gets a prefix. For example,
            // responder "A" with data "ok" shows "回复A:ok". Otherwise only the comment data is
            // shown.
            if (TextUtils.isEmpty(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getRespondedUserNo())) {
                holder.reply_item_content.setText(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getCommentData());
            } else {
                holder.reply_item_content.setText("回复" + commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getRespondedUserName() + ":" + commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getCommentData());
            }

            holder.reply_item_time.setText("" + TimeUtil.getFormatTimeFromTimestamp(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getCreateTime(), "MM-dd HH:mm"));
            if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getPraiseStatus() > 0) {
                holder.reply_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_selected_thumbs));
            } else {
                holder.reply_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_thumbs));
            }
            holder.reply_item_like_num.setText("" + commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getPraiseNum());
        }

        holder.reply_item_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The real child position is passed so the activity can find this reply inside the
                // group's child list.
                if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getPraiseStatus() > 0) {
                    // 取消点赞
                    activity.praiseMark(groupPosition, childPosition, 0);
                } else {
                    // 点赞
                    activity.praiseMark(groupPosition, childPosition, 1);
                }
            }
        });

        holder.reply_item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回复
                activity.showCommentDialog(groupPosition, 3, commentBeanList.get(groupPosition).getNo(), commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getUserNo());
            }
        });

        holder.reply_item_logo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CheckUserinfoActivity.class);
                intent.putExtra("userno", commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getUserNo());
                activity.startActivity(intent);
            }
        });
        holder.show_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole parent comment bean is handed over so the activity has everything it
                // needs to open the full reply list.
                activity.toDetails(commentBeanList.get(groupPosition));
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves as selectable so child click events can reach the list view's
        // listeners.
        return true;
    }

    public void addTheCommentData(CommentDetailBean bean) {
        // A null bean throws before the list is touched, so a failed add leaves the data
        // unchanged.
        if (bean == null) {
            throw new IllegalArgumentException("评论数据为空!");
        }
        // A new comment goes to index 0 so it appears at the top. Group ids follow object
        // identity, so existing groups keep their ids after the shift.
        commentBeanList.add(0, bean);
        notifyDataSetChanged();
    }

    public void addTheReplyData(ReplyDetailBean bean, int groupPosition) {
        if (bean == null) {
            throw new IllegalArgumentException("回复数据为空!");
        }
        Log.e(TAG, "addTheReplyData: >>>>该刷新回复列表了:" + bean.toString());
        // The new reply goes to the front. Only the first two child positions show content, so it
        // is visible at once and the old second reply moves into the "show more" slot.
        if (commentBeanList.get(groupPosition).getChildCommentList() != null) {
            commentBeanList.get(groupPosition).getChildCommentList().add(0, bean);
        } else {
            // If the comment had no reply list, a new one-item list is set on the bean, so
            // getChildrenCount then returns 1.
            List<ReplyDetailBean> list = new ArrayList<>();
            list.add(bean);
            commentBeanList.get(groupPosition).setChildCommentList(list);
        }
        notifyDataSetChanged();
    }

    private void addReplyList(List<ReplyDetailBean> list, int groupPosition) {
        // An existing list is refilled in place, so the bean keeps the same list object. Otherwise
        // the passed list is adopted as it is.
        if (commentBeanList.get(groupPosition).getChildCommentList() != null) {
            commentBeanList.get(groupPosition).getChildCommentList().clear();
            commentBeanList.get(groupPosition).getChildCommentList().addAll(list);
        } else {
            commentBeanList.get(groupPosition).setChildCommentList(list);
        }
        notifyDataSetChanged();
    }

    public void update(List<CommentDetailBean> commentBeanList) {
        // The backing list reference is swapped. The old list is no longer read, and later adds
        // change the new one.
        this.commentBeanList = commentBeanList;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one reply row. child_ll wraps the normal reply content and show_more is
     * the other entry, and getChildView switches between them by position.
     */
    private class ChildHolder {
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

        public ChildHolder(View view) {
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

    /**
     * Holds the views of one comment row so getGroupView can rebind a recycled view without
     * looking up its children again.
     */
    private class GroupHolder {
        private ImageView comment_item_logo;
        private TextView comment_item_userName;
        private ImageView comment_support;
        private TextView comment_item_content;
        private TextView comment_item_time;
        private ImageView comment_item_like;
        private TextView comment_item_like_num;
        private TextView comment_item_btn;

        public GroupHolder(View view) {
            comment_item_logo = (ImageView) view.findViewById(R.id.comment_item_logo);
            comment_item_userName = (TextView) view.findViewById(R.id.comment_item_userName);
            comment_support = (ImageView) view.findViewById(R.id.comment_support);
            comment_item_content = (TextView) view.findViewById(R.id.comment_item_content);
            comment_item_time = (TextView) view.findViewById(R.id.comment_item_time);
            comment_item_like = (ImageView) view.findViewById(R.id.comment_item_like);
            comment_item_like_num = (TextView) view.findViewById(R.id.comment_item_like_num);
            comment_item_btn = (TextView) view.findViewById(R.id.comment_item_btn);
        }
    }
}
