/*
 * Feeds an expandable list with two-level comment data, where each top-level comment is a group
 * and its replies are the group's children. Group and child rows are inflated once, then recycled
 * through holder objects kept in each view's tag and rebound on every call. Taps are handed back
 * to the owning TopicDetailsActivity (praiseMark, showCommentDialog, toDetails) or open the user
 * info screen, so the adapter never changes praise or reply state itself on a click. All methods
 * share commentBeanList, which the constructor and update replace by reference and the add methods
 * change in place before calling notifyDataSetChanged. Only the first two replies of a comment are
 * drawn in full; the third child row becomes a "show more" link and later rows are collapsed.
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
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class TopicCommentExpandAdapter extends BaseExpandableListAdapter
{
    private static final String TAG = "CommentExpandAdapter";
    private TopicDetailsActivity activity;
    /**
     * Holds the caller's list itself, not a copy, because the constructor and update assign the
     * reference directly; inserts made here are therefore visible to whoever passed the list in.
     */
    private List<CommentDetailBean> commentBeanList = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Avatar settings shared by every group and child row: a placeholder while loading, the
     * default head for an empty URI or a failed load, memory caching, and rounded corners of
     * radius 140.
     */
    private DisplayImageOptions options;
    boolean isLike = false;
    private List<ReplyDetailBean> replyBeanList;

    public TopicCommentExpandAdapter(TopicDetailsActivity activity, List<CommentDetailBean> parentList)
    {
        this.activity = activity;
        this.commentBeanList = parentList;

        // Built once here so that every bind in getGroupView and getChildView reuses the same
        // options object.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default) // 加载图片时显示图片
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head) // 加载失败时显示图片
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140)).build();// 设置图片显示方式为圆角方式
    }


    @Override
    public int getGroupCount()
    {
        return commentBeanList.size();
    }

    public List<CommentDetailBean> getList()
    {
        return commentBeanList;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // A comment whose reply list is null counts as having no children. Every reply gets its
        // own child row, including those past the second, which getChildView renders as hidden
        // rows.
        if (commentBeanList.get(groupPosition).getChildCommentList() == null)
        {
            return 0;
        } else
        {
            return commentBeanList.get(groupPosition).getChildCommentList().size() > 0 ? commentBeanList.get(groupPosition).getChildCommentList().size() : 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // Reads the reply list without a null check, so it relies on getChildrenCount having
        // reported zero children when that list is null.
        return commentBeanList.get(groupPosition).getChildCommentList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // Derived from the comment's number, so a group keeps its id when positions shift.
        return String.valueOf(commentBeanList.get(groupPosition).getNo()).hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Packs the group and child positions into one id with the BaseExpandableListAdapter
        // helper.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds()
    {
        // Declaring stable ids lets the expandable list match rows to data by id when
        // notifyDataSetChanged runs.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpand, View view, ViewGroup viewGroup)
    {
        final GroupHolder holder;
        // A null view means nothing can be recycled, so a new row is inflated and its holder is
        // stored in the tag; otherwise the holder saved earlier is reused.
        if (view == null)
        {
            view = LayoutInflater.from(activity).inflate(R.layout.comment_item_layout, viewGroup, false);
            holder = new GroupHolder(view);
            view.setTag(holder);
        } else
        {
            holder = (GroupHolder) view.getTag();
        }
        //头像
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(commentBeanList.get(groupPosition).getUserHeadImgUrl()), holder.comment_item_logo, options);
        //用户名
        holder.comment_item_userName.setText(commentBeanList.get(groupPosition).getUserName());
        // supportFlag picks the camp marker: 1 shows the blue flag, 2 the red flag, and any other
        // value the loading placeholder image.
        if (commentBeanList.get(groupPosition).getSupportFlag() == 1)
        {
            holder.comment_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_blue));

        } else if (commentBeanList.get(groupPosition).getSupportFlag() == 2)
        {
            holder.comment_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_red));
        } else
        {
            holder.comment_support.setBackground(activity.getResources().getDrawable(R.mipmap.web_vedio_play_default));
        }
        //评论内容
        holder.comment_item_content.setText(commentBeanList.get(groupPosition).getCommentData());
        //评论时间
        holder.comment_item_time.setText("" + TimeUtil.getFormatTimeFromTimestamp(commentBeanList.get(groupPosition).getCreateTime(), "MM-dd HH:mm"));
        //点赞状态
        int isLike = commentBeanList.get(groupPosition).getPraiseStatus();
        // Any positive praiseStatus counts as already liked; zero or a negative value shows the
        // empty thumb.
        if (isLike > 0)
        {
            holder.comment_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_selected_thumbs));
        } else
        {
            holder.comment_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_thumbs));
        }
        //点赞数
        int num = commentBeanList.get(groupPosition).getPraiseNum();
        // The like count is concatenated with an empty string so that setText receives text rather
        // than an int.
        holder.comment_item_like_num.setText("" + num);
        //点赞
        holder.comment_item_like.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The status is read at click time rather than captured at bind time. A child
                // index of -1 marks the group itself: a liked comment sends 0, an unliked one
                // sends 1.
                if (commentBeanList.get(groupPosition).getPraiseStatus() > 0)
                {
                    //点过
                    activity.praiseMark(groupPosition, -1, 0);
                } else
                {
                    //没点过
                    activity.praiseMark(groupPosition, -1, 1);
                }
            }
        });
        //回复
        holder.comment_item_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Reply type 2 targets the comment itself, so no target user number is passed,
                // only an empty string.
                activity.showCommentDialog(groupPosition, 2, commentBeanList.get(groupPosition).getNo(),"");
            }
        });
        //查看个人信息
        holder.comment_item_logo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //跳转用户信息主页
                Intent intent = new Intent(activity, CheckUserinfoActivity.class);
                // The user number goes to the profile screen under the "userno" extra key.
                intent.putExtra("userno", commentBeanList.get(groupPosition).getUserNo());
                activity.startActivity(intent);

            }
        });

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup)
    {
        final ChildHolder holder;

        if (view == null)
        {
            view = LayoutInflater.from(activity).inflate(R.layout.comment_reply_item_layout, viewGroup, false);
            holder = new ChildHolder(view);
            view.setTag(holder);
        } else
        {
            holder = (ChildHolder) view.getTag();
        }

        // Child positions 0 and 1 show a full reply, position 2 shows only the "show more" link,
        // and higher positions hide both parts. For example, a comment with 5 replies gets 5 child
        // rows: two replies, one link, and two blank rows.
        if (childPosition == 2)
        {
            //查看更多的
            holder.child_ll.setVisibility(View.GONE);
            holder.show_more.setVisibility(View.VISIBLE);
        } else if (childPosition > 2)
        {
            //回复里面只显示两个回复消息  所以剩余的都不显示
            holder.child_ll.setVisibility(View.GONE);
            holder.show_more.setVisibility(View.GONE);
        } else
        {
            //显示回复
            holder.child_ll.setVisibility(View.VISIBLE);
            holder.show_more.setVisibility(View.GONE);
            //回复者头像
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getReUserImgUrl()), holder.reply_item_logo, options);
            //回复者姓名
            holder.reply_item_user.setText(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getUserName());

            // Uses the same flag mapping as the group row: 1 blue, 2 red, and anything else the
            // placeholder.
            if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getSupportFlag() == 1)
            {
                holder.reply_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_blue));

            } else if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getSupportFlag() == 2)
            {
                holder.reply_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_red));
            } else
            {
                holder.reply_support.setBackground(activity.getResources().getDrawable(R.mipmap.web_vedio_play_default));
            }
            // If the reply names no responded user, only its text is shown. Otherwise the text is
            // prefixed, so a reply by Li to Wang reading "ok" shows as 回复Wang:ok.
            if (TextUtils.isEmpty(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getRespondedUserNo()))
            {
                holder.reply_item_content.setText(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getCommentData());
            } else
            {
                //拼接回复字段
                holder.reply_item_content.setText("回复" + commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getRespondedUserName() + ":" + commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getCommentData());

            }
            //回复时间
            holder.reply_item_time.setText("" + TimeUtil.getFormatTimeFromTimestamp(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getCreateTime(), "MM-dd HH:mm"));
            //点赞状态
            int isLike = commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getPraiseStatus();
            // As in the group row, any positive praiseStatus shows the selected thumb.
            if (isLike > 0)
            {
                holder.reply_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_selected_thumbs));

            } else
            {
                holder.reply_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_thumbs));

            }
            //点赞数
            holder.reply_item_like_num.setText("" + commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getPraiseNum());

        }
        //点赞
        holder.reply_item_like.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Passes the real child index so the activity can tell a reply from a group (-1).
                // 0 cancels an existing like and 1 adds one.
                if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getPraiseStatus() > 0)
                {
                    //点过
                    activity.praiseMark(groupPosition, childPosition, 0);

                } else
                {
                    //没点过
                    activity.praiseMark(groupPosition, childPosition, 1);
                }

            }
        });
        //回复
        holder.reply_item_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Reply type 3 sends the parent comment's number together with the replying user's
                // number, so the new reply can be addressed to that user.
                activity.showCommentDialog(groupPosition, 3, commentBeanList.get(groupPosition).getNo(), commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getUserNo());
            }
        });
        //查看个人信息
        holder.reply_item_logo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //跳转用户信息主页
                Intent intent = new Intent(activity, CheckUserinfoActivity.class);
                intent.putExtra("userno", commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getUserNo());
                activity.startActivity(intent);
            }
        });
        //查看更多回复
        holder.show_more.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //跳转详情界面
                activity.toDetails(commentBeanList.get(groupPosition));
            }
        });


        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1)
    {
        return true;
    }

    /**
     * 添加发出的评论数据到最前面
     *
     * @param commentBean
     */


    public void addTheCommentData(CommentDetailBean commentBean)
    {
        // A null comment is rejected with an exception before the list is changed.
        if (commentBean == null)
        {
            throw new IllegalArgumentException("评论数据为空!");
        }
        // Inserting at index 0 puts the newest comment first and shifts every other group down by
        // one. Group ids come from each comment's number, so they do not change with the shift.
        commentBeanList.add(0, commentBean);
        notifyDataSetChanged();
    }

    /**
     * 添加发出的回复数据到最前面 并刷新
     *
     * @param replyBean
     */


    public void addTheReplyData(ReplyDetailBean replyBean, int groupPosition)
    {
        if (replyBean == null)
        {
            throw new IllegalArgumentException("回复数据为空!");
        }
        Log.e(TAG, "addTheReplyData: >>>>该刷新回复列表了:" + replyBean.toString());
        // Either the reply is put in front of the existing replies, or a new one-element list is
        // attached when the comment has none yet.
        if (commentBeanList.get(groupPosition).getChildCommentList() != null)
        {
            // The new reply becomes child 0. If a comment already had two replies, the one that
            // was second moves to position 2 and is replaced on screen by the "show more" link.
            commentBeanList.get(groupPosition).getChildCommentList().add(0, replyBean);
        } else
        {
            List<ReplyDetailBean> replyBeanList = new ArrayList<>();
            replyBeanList.add(replyBean);
            commentBeanList.get(groupPosition).setChildCommentList(replyBeanList);
        }

        notifyDataSetChanged();
    }

    /**
     * 添加回复数据并刷新
     *
     * @param mReplyDetailBeanList
     * @param groupPostion
     */
    private void addReplyList(List<ReplyDetailBean> mReplyDetailBeanList, int groupPostion)
    {
        // If a list already exists, its contents are replaced in place, so the bean keeps the same
        // list object; otherwise the given list is attached as it is.
        if (commentBeanList.get(groupPostion).getChildCommentList() != null)
        {
            commentBeanList.get(groupPostion).getChildCommentList().clear();
            commentBeanList.get(groupPostion).getChildCommentList().addAll(mReplyDetailBeanList);
        } else
        {
            //说明集合为空，，数据为空，直接赋值
            commentBeanList.get(groupPostion).setChildCommentList(mReplyDetailBeanList);
        }

        notifyDataSetChanged();
    }

    /**
     * Caches the group row's subviews so that findViewById runs only once for each inflated row.
     */
    private class GroupHolder
    {
        /**
         * 组列表
         */
        private ImageView comment_item_logo;//头像
        private TextView comment_item_userName;//昵称
        private ImageView comment_support;//阵营状态
        private TextView comment_item_content;//评论内容
        private TextView comment_item_time;//评论时间
        private ImageView comment_item_like;//点赞
        private TextView comment_item_like_num;//点赞数
        private TextView comment_item_btn;//回复

        /**
         * Looks up each subview once. The ids must exist in comment_item_layout, or the fields
         * stay null and binding fails.
         */
        public GroupHolder(View view)
        {
            //组评论item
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

    private class ChildHolder
    {
//组回复item
        private TextView show_more;//查看更多
        /**
         * Container for the full reply content. getChildView shows either this or show_more, never
         * both.
         */
        private LinearLayout child_ll;

        private ImageView reply_item_logo;//头像
        private TextView reply_item_user;//发言人
        private ImageView reply_support;//阵营
        private TextView reply_item_content;//内容
        private TextView reply_item_time;//时间
        private ImageView reply_item_like;//点赞
        private TextView reply_item_like_num;//点赞数
        private TextView reply_item_btn;//回复

        /**
         * Performs the same one-time lookup as GroupHolder against comment_reply_item_layout,
         * including the container and the "show more" link.
         */
        public ChildHolder(View view)
        {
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
     * 刷新集合
     */
    public void update(List<CommentDetailBean> commentBeanList)
    {
        // Replaces the reference rather than copying the data, so later calls to addTheCommentData
        // or addTheReplyData change the new list.
        this.commentBeanList = commentBeanList;
        notifyDataSetChanged();

    }


}
