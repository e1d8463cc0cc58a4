/*
 * Feeds an Android ExpandableListView with comments as groups and their replies as children. Each
 * row is filled from a bean's fields: a rounded avatar loaded through Universal Image Loader, a
 * flag icon, the text, the time and the like state. Like, reply and "more" clicks are handed back
 * to the owning YsPLActivity through praiseMark, showCommentDialog and toDetails, and avatar
 * clicks open CheckUserinfoActivity, so the adapter never changes like state itself. It keeps the
 * list it is given rather than a copy. addTheCommentData, addTheReplyData and update change or
 * swap that list and then call notifyDataSetChanged so the view redraws.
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
import com.alvavio.dew.standaside.ysaside.mvp.ui.YsPLActivity;

import java.util.ArrayList;
import java.util.List;

//评论数据适配器
public class YsCommentExpandAdapter extends BaseExpandableListAdapter {

    /**
     * The constructor overwrites this empty list with the caller's list. If null is passed,
     * getGroupCount throws a NullPointerException on the first layout.
     */
    private List<CommentDetailBean> commentBeanList = new ArrayList<>();
    private List<ReplyDetailBean> replyBeanList;
    private int pageIndex = 1;
    private YsPLActivity activity;
    /**
     * Built once in the constructor and shared by group and child avatars, so both use the same
     * placeholders and corner rounding.
     */
    private DisplayImageOptions options;
    private static final String TAG = "CommentExpandAdapter";

    boolean isLike = false;

    public YsCommentExpandAdapter(final YsPLActivity activity, List<CommentDetailBean> commentList) {
        this.activity = activity;
        this.commentBeanList = commentList;
        // Shows the loading placeholder while fetching, and default_head for an empty URI or a
        // failed load. Results are cached in memory, and EXIF orientation is honored. Corners are
        // rounded with a 140-pixel radius, so an avatar up to 280 pixels across comes out
        // circular.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.default_head).showImageOnFail(R.mipmap.default_head)
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))
                .build();
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    public List<CommentDetailBean> getList() {
        return commentBeanList;
    }

    @Override
    public int getChildrenCount(int i) {
        // A null reply list counts as zero children. Otherwise the count is the list size, so a
        // comment with 5 replies reports 5 child rows, even though getChildView only draws two of
        // them plus a "more" row.
        int replyCount = 0;
        if (commentBeanList.get(i).getChildCommentList() == null) {
            return 0;
        } else {
            replyCount = commentBeanList.get(i).getChildCommentList().size();
        }
        return replyCount > 0 ? commentBeanList.get(i).getChildCommentList().size() : replyCount;
    }

    @Override
    public Object getGroup(int i) {
        return commentBeanList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Would throw on a null reply list, but the list view only asks for positions below
        // getChildrenCount, which is 0 in that case.
        return commentBeanList.get(i).getChildCommentList().get(i1);
    }


    @Override
    public long getGroupId(int i) {
        // Ids follow the comment object rather than its position, so they stay with a comment when
        // addTheCommentData inserts at the top.
        return System.identityHashCode(commentBeanList.get(i));
    }

    @Override
    public long getChildId(int i, int i1) {
        // getCombinedChildId is given positions here, not object identities. Child ids therefore
        // move when addTheReplyData inserts at index 0, unlike group ids.
        return getCombinedChildId(i, i1);
    }

    @Override
    public boolean hasStableIds() {
        // True tells the ExpandableListView to match expanded groups by id across
        // notifyDataSetChanged. That is why group ids come from the comment objects.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupHolder groupHolder;
        // Inflates only when the list offers no recycled view. The holder is stored in the tag so
        // later binds skip findViewById.
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.comment_item_layout, viewGroup, false);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // Everything below is rebound on every call because a recycled view may still show a
        // different comment's avatar, flag, text and like icon.
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(commentBeanList.get(groupPosition).getUserHeadImgUrl()), groupHolder.comment_item_logo, options);
        groupHolder.comment_item_userName.setText(commentBeanList.get(groupPosition).getUserName());
        //1:蓝旗，2,：红旗
        if (commentBeanList.get(groupPosition).getSupportFlag() == 1) {
            groupHolder.comment_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_blue));
        } else if (commentBeanList.get(groupPosition).getSupportFlag() == 2) {
            groupHolder.comment_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_red));
        } else {
            // Any other supportFlag value, for example 0, falls back to the placeholder drawable
            // so a recycled row never keeps the previous comment's flag.
            groupHolder.comment_support.setBackground(activity.getResources().getDrawable(R.mipmap.web_vedio_play_default));
        }
        groupHolder.comment_item_content.setText(commentBeanList.get(groupPosition).getCommentData());
        groupHolder.comment_item_time.setText(TimeUtil.getFormatTimeFromTimestamp(commentBeanList.get(groupPosition).getCreateTime(), "MM-dd HH:mm") + "");
        // Any praiseStatus above 0 counts as liked.
        if (commentBeanList.get(groupPosition).getPraiseStatus() > 0) {
            groupHolder.comment_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_selected_thumbs));
        } else {
            groupHolder.comment_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_thumbs));
        }
        groupHolder.comment_item_like_num.setText(commentBeanList.get(groupPosition).getPraiseNum() + "");
        //点赞事件
        groupHolder.comment_item_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends childPosition -1 to mark the comment itself, with 0 to unlike when it is
                // already liked and 1 to like otherwise. A liked comment at position 4 sends
                // praiseMark(4, -1, 0). The icon here only changes on the next bind after the
                // bean's praiseStatus changes.
                if (commentBeanList.get(groupPosition).getPraiseStatus() > 0) {
                    activity.praiseMark(groupPosition, -1, 0);
                } else {
                    activity.praiseMark(groupPosition, -1, 1);
                }
            }
        });

        //点击回复
        groupHolder.comment_item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 2 with the comment's no and an empty user number. The reply button on a
                // reply row passes 3 and that reply author's userNo instead.
                activity.showCommentDialog(groupPosition, 2, commentBeanList.get(groupPosition).getNo(), "");
            }
        });
        //点击头像进入个人信息
        groupHolder.comment_item_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile screen receives the author's user number under the extra key
                // "userno". The child rows use the same key.
                Intent intent = new Intent(activity, CheckUserinfoActivity.class);
                intent.putExtra("userno", commentBeanList.get(groupPosition).getUserNo());
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ChildHolder childHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.comment_reply_item_layout, viewGroup, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // 只显示前两条回复，第三条位置显示“更多”
        if (childPosition == 2) {
            // With 5 replies, rows 0 and 1 show full content, row 2 shows only the "more" link,
            // and rows 3 and 4 hide both parts.
            childHolder.child_ll.setVisibility(View.GONE);
            childHolder.show_more.setVisibility(View.VISIBLE);
        } else if (childPosition > 2) {
            childHolder.child_ll.setVisibility(View.GONE);
            childHolder.show_more.setVisibility(View.GONE);
        } else {
            childHolder.child_ll.setVisibility(View.VISIBLE);
            childHolder.show_more.setVisibility(View.GONE);
            // Reply avatars come from getReUserImgUrl, not from the field the group row uses.
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getReUserImgUrl()), childHolder.reply_item_logo, options);
            childHolder.reply_item_user.setText(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getUserName());
            if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getSupportFlag() == 1) {
                childHolder.reply_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_blue));
            } else if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getSupportFlag() == 2) {
                childHolder.reply_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_red));
            } else {
                childHolder.reply_support.setBackground(activity.getResources().getDrawable(R.mipmap.web_vedio_play_default));
            }
            // An empty respondedUserNo means a direct reply to the comment, shown as plain text.
            // Otherwise the text is prefixed, giving "回复 <name>:<text>".
            if (TextUtils.isEmpty(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getRespondedUserNo())) {
                childHolder.reply_item_content.setText(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getCommentData());
            } else {
                childHolder.reply_item_content.setText("回复 " + commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getRespondedUserName() + ":" + commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getCommentData());
            }
            // The time uses the same "MM-dd HH:mm" pattern as the group row. Appending "" turns
            // the result into a String for setText.
            childHolder.reply_item_time.setText(TimeUtil.getFormatTimeFromTimestamp(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getCreateTime(), "MM-dd HH:mm") + "");

            if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getPraiseStatus() > 0) {
                childHolder.reply_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_selected_thumbs));
            } else {
                childHolder.reply_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_thumbs));
            }
            childHolder.reply_item_like_num.setText(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getPraiseNum() + "");
        }

        //点赞子条目
        childHolder.reply_item_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These listeners are attached on every row, including hidden ones, and capture
                // this row's positions. The activity therefore gets the exact group and reply
                // index along with 0 to unlike or 1 to like.
                if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getPraiseStatus() > 0) {
                    activity.praiseMark(groupPosition, childPosition, 0);
                } else {
                    activity.praiseMark(groupPosition, childPosition, 1);
                }
            }
        });
        childHolder.reply_item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The parent comment's no is passed along with the reply author's userNo, so a
                // reply to a reply still belongs to the top-level comment.
                activity.showCommentDialog(groupPosition, 3, commentBeanList.get(groupPosition).getNo(), commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getUserNo());
            }
        });
        //点击头像进入个人信息
        childHolder.reply_item_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CheckUserinfoActivity.class);
                intent.putExtra("userno", commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getUserNo());
                activity.startActivity(intent);
            }
        });
        childHolder.show_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the whole parent comment bean to the activity, not just the replies shown
                // here.
                activity.toDetails(commentBeanList.get(groupPosition));
            }
        });

        return convertView;
    }

    /**
     * Returning true lets child rows receive the list's own child click events, in addition to the
     * per-view listeners above.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        //回复点击事件
        return true;
    }

    /**
     * Caches the views of comment_item_layout once per inflated row. getGroupView reads them from
     * the row's tag.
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

        public GroupHolder(View itemView) {
            comment_item_logo = (ImageView) itemView.findViewById(R.id.comment_item_logo);
            comment_item_userName = (TextView) itemView.findViewById(R.id.comment_item_userName);
            comment_support = (ImageView) itemView.findViewById(R.id.comment_support);
            comment_item_content = (TextView) itemView.findViewById(R.id.comment_item_content);
            comment_item_time = (TextView) itemView.findViewById(R.id.comment_item_time);
            comment_item_like = (ImageView) itemView.findViewById(R.id.comment_item_like);
            comment_item_like_num = (TextView) itemView.findViewById(R.id.comment_item_like_num);
            comment_item_btn = (TextView) itemView.findViewById(R.id.comment_item_btn);
        }
    }

    /**
     * Caches the views of comment_reply_item_layout. child_ll holds the full reply, and show_more
     * is the alternate "more" link that getChildView switches between.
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

        public ChildHolder(View itemView) {
            show_more = (TextView) itemView.findViewById(R.id.show_more);
            child_ll = (LinearLayout) itemView.findViewById(R.id.child_ll);
            reply_item_logo = (ImageView) itemView.findViewById(R.id.reply_item_logo);
            reply_item_user = (TextView) itemView.findViewById(R.id.reply_item_user);
            reply_support = (ImageView) itemView.findViewById(R.id.reply_support);
            reply_item_content = (TextView) itemView.findViewById(R.id.reply_item_content);
            reply_item_time = (TextView) itemView.findViewById(R.id.reply_item_time);
            reply_item_like = (ImageView) itemView.findViewById(R.id.reply_item_like);
            reply_item_like_num = (TextView) itemView.findViewById(R.id.reply_item_like_num);
            reply_item_btn = (TextView) itemView.findViewById(R.id.reply_item_btn);
        }
    }

    //在列表顶部添加评论
    public void addTheCommentData(CommentDetailBean commentDetailBean) {
        // A null comment is rejected with IllegalArgumentException before the list changes.
        if (commentDetailBean == null)
            throw new IllegalArgumentException("评论数据为空!");
        // Inserting at 0 raises every existing comment's position by one, and it also changes the
        // caller's list because the reference is shared. notifyDataSetChanged rebinds the rows so
        // their click listeners capture the new positions.
        commentBeanList.add(0, commentDetailBean);
        notifyDataSetChanged();
    }


    //在指定评论下添加回复信息。
    public void addTheReplyData(ReplyDetailBean replyBean, int groupPosition) {
        // A null reply is rejected with IllegalArgumentException. groupPosition must be a valid
        // index, or get throws IndexOutOfBoundsException.
        if (replyBean == null)
            throw new IllegalArgumentException("回复数据为空!");
        Log.e(TAG, "addTheReplyData: >>>>该刷新回复列表了:" + replyBean.toString());
        // The newest reply goes to index 0 so it lands among the two rows that are drawn in full.
        // A comment without a list gets a new one holding just this reply.
        if (commentBeanList.get(groupPosition).getChildCommentList() != null) {
            commentBeanList.get(groupPosition).getChildCommentList().add(0, replyBean);
        } else {
            List<ReplyDetailBean> list = new ArrayList<>();
            list.add(replyBean);
            commentBeanList.get(groupPosition).setChildCommentList(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces a comment's replies with clear and addAll, so the existing list object is kept. A
     * comment with no list adopts the given list itself.
     */
    private void addReplyList(List<ReplyDetailBean> childCommentList, int groupPosition) {
        if (commentBeanList.get(groupPosition).getChildCommentList() != null) {
            commentBeanList.get(groupPosition).getChildCommentList().clear();
            commentBeanList.get(groupPosition).getChildCommentList().addAll(childCommentList);
        } else {
            commentBeanList.get(groupPosition).setChildCommentList(childCommentList);
        }
        notifyDataSetChanged();
    }

    //替换评论数据并刷新
    public void update(List<CommentDetailBean> commentDetailBeanList) {
        // Swaps the reference, so later addTheCommentData and addTheReplyData calls change the new
        // list, not the one passed to the constructor.
        this.commentBeanList = commentDetailBeanList;
        notifyDataSetChanged();
    }
}
