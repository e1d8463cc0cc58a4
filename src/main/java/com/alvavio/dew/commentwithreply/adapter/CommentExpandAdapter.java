/*
 * Feeds an ExpandableListView with comments as groups and their replies as children, binding each
 * to a recycled row through a view holder. Group rows show the avatar, name, support flag, text,
 * time and a like toggle. Child rows show the same for replies, but only the first two in full:
 * the third becomes a "more" link and the rest are hidden. Clicks never change data here; likes,
 * reply dialogs and the details screen are handed back to the owning StandAsideDetailsActivity
 * along with the group and child positions. New comments and replies are inserted at index 0 by
 * the add methods, which then call notifyDataSetChanged, and update swaps in a whole new list.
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
import com.alvavio.dew.standaside.details.mvp.ui.StandAsideDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论的适配器
 */
public class CommentExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Log tag for the debug line printed when a reply is inserted.
     */
    private static final String TAG = "CommentExpandAdapter";
    /**
     * Host screen, used as the inflation context, for drawable lookups, to start the profile
     * screen and as the target of every click callback.
     */
    private StandAsideDetailsActivity activity;
    /**
     * Live backing list of groups; the constructor and update replace it with the caller's list,
     * so outside changes to that list appear after the next notifyDataSetChanged.
     */
    private List<CommentDetailBean> commentBeanList = new ArrayList<>();
    private List<ReplyDetailBean> replyBeanList;
    /**
     * Shared image options, built once in the constructor and used for every avatar.
     */
    private DisplayImageOptions options;

    private int pageIndex = 1;
    boolean isLike = false;

    public CommentExpandAdapter(StandAsideDetailsActivity activity, List<CommentDetailBean> commentBeanList) {
        this.activity = activity;
        this.commentBeanList = commentBeanList;
        // Avatars show a placeholder while loading and the default head for an empty URI or a
        // failed load; they are cached in memory, follow EXIF orientation and are drawn with a 140
        // px corner radius.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default) // resource or drawable
                .showImageForEmptyUri(R.mipmap.default_head) // resource or drawable
                .showImageOnFail(R.mipmap.default_head) // resource or drawable
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))
                .build();
    }

    /**
     * 获取组的个数
     *
     * @return
     */
    @Override
    public int getGroupCount() {
        // One group per comment; there is no null check, so the list must be set before the list
        // view asks.
        return commentBeanList.size();
    }

    /**
     * Hands out the live list, not a copy, so edits made through it need a notifyDataSetChanged to
     * reach the screen.
     */
    public List<CommentDetailBean> getList() {
        return commentBeanList;
    }

    /**
     * 获取组下元素的条目个数
     *
     * @param groupPosition
     * @return
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A comment whose reply list was never set counts as having no children, so getChildView
        // is never called for it.
        if (commentBeanList.get(groupPosition).getChildCommentList() == null) return 0;
        // Returns the reply count; 5 replies give 5 child rows, even though only the first three
        // show anything.
        return commentBeanList.get(groupPosition).getChildCommentList().size() > 0 ? commentBeanList.get(groupPosition).getChildCommentList().size() : 0;
    }

    /**
     * 获取条目
     *
     * @param groupPosition
     * @return
     */
    @Override
    public Object getGroup(int groupPosition) {
        // Returns the CommentDetailBean at that position.
        return commentBeanList.get(groupPosition);
    }

    /**
     * Returns the ReplyDetailBean at that position within the comment's reply list.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return commentBeanList.get(groupPosition).getChildCommentList().get(childPosition);
    }

    /**
     * 获取组的id
     *
     * @param groupPosition
     * @return
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Group ids follow the comment object, so they survive shifts in position.
        return System.identityHashCode(commentBeanList.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs the group and child positions into one long with the base class helper, so a
        // child's id follows its position rather than the reply object.
        return getCombinedChildId(groupPosition, childPosition);
    }

    /**
     * 设置组View的显示
     *
     * @param groupPosition
     * @param isExpanded
     * @param view
     * @param parent
     * @return
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        // A recycled row already carries its GroupHolder as its tag; only a new row is inflated
        // and has its widgets looked up.
        final GroupHolder groupHolder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.comment_item_layout, parent, false);
            groupHolder = new GroupHolder(view);
            view.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) view.getTag();
        }
        // Loads the avatar asynchronously with the shared options; a recycled row shows the
        // placeholder until the new image arrives.
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(commentBeanList.get(groupPosition).getUserHeadImgUrl()),groupHolder.comment_item_logo, options);
        groupHolder.comment_item_userName.setText(commentBeanList.get(groupPosition).getUserName());
        // Support flag 1 draws the blue flag, 2 draws the red flag, and any other value draws the
        // default placeholder, so every bind overwrites the previous row's flag.
        if(commentBeanList.get(groupPosition).getSupportFlag()==1){
            groupHolder.comment_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_blue));
        }else if(commentBeanList.get(groupPosition).getSupportFlag()==2){
            groupHolder.comment_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_red));
        }else {
            groupHolder.comment_support.setBackground(activity.getResources().getDrawable(R.mipmap.web_vedio_play_default));
        }
        groupHolder.comment_item_content.setText(commentBeanList.get(groupPosition).getCommentData());
        // Formats the creation timestamp as month-day hour:minute; the leading "" turns the result
        // into a String for setText.
        groupHolder.comment_item_time.setText(""+TimeUtil.getFormatTimeFromTimestamp(commentBeanList.get(groupPosition).getCreateTime(),"MM-dd HH:mm"));
        // Any positive praise status counts as liked; both branches set a drawable, so a recycled
        // row never keeps the last comment's state.
        if (commentBeanList.get(groupPosition).getPraiseStatus() > 0) {
            groupHolder.comment_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_selected_thumbs));
        } else {
            groupHolder.comment_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_thumbs));
        }
        groupHolder.comment_item_like_num.setText("" + commentBeanList.get(groupPosition).getPraiseNum());
        // Listeners are reattached on every bind, so a recycled row acts on its current position
        // rather than the one it was created for.
        groupHolder.comment_item_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child index -1 marks a group-level like; the third argument asks for the
                // opposite of the current state, 0 to unlike and 1 to like.
                if (commentBeanList.get(groupPosition).getPraiseStatus() > 0) {
                    activity.praiseMark(groupPosition, -1, 0);
                } else {
                    activity.praiseMark(groupPosition, -1, 1);
                }

            }
        });
        groupHolder.comment_item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 opens the dialog as a reply to the comment itself, passing the comment's
                // number and an empty target user.
                activity.showCommentDialog(groupPosition, 2, commentBeanList.get(groupPosition).getNo(),"");
            }
        });
        groupHolder.comment_item_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens the profile screen for the comment's author, whose
                // number is passed under the "userno" extra.
                Intent intent = new Intent(activity, CheckUserinfoActivity.class);
                intent.putExtra("userno",commentBeanList.get(groupPosition).getUserNo());
                activity.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * 设置子View的显示
     *
     * @return
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Reuses holders the same way as the group rows, but with the reply layout.
        final ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.comment_reply_item_layout, parent, false);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Only the first two replies show in full; the row at index 2 hides its content and shows
        // the "more" link instead. With 5 replies, rows 0 and 1 show replies, row 2 is the link,
        // and rows 3 and 4 hide both parts.
        if (childPosition == 2) {
            childHolder.child_ll.setVisibility(View.GONE);
            childHolder.show_more.setVisibility(View.VISIBLE);
        } else if (childPosition > 2) {
            childHolder.child_ll.setVisibility(View.GONE);
            childHolder.show_more.setVisibility(View.GONE);
        } else {
            childHolder.child_ll.setVisibility(View.VISIBLE);
            childHolder.show_more.setVisibility(View.GONE);
            // Reply fields are bound only for visible rows; hidden rows keep whatever the recycled
            // row last held.
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getReUserImgUrl()),childHolder.reply_item_logo, options);
            childHolder.reply_item_user.setText(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getUserName());
            if(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getSupportFlag()==1){
                childHolder.reply_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_blue));
            }else if(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getSupportFlag()==2){
                childHolder.reply_support.setBackground(activity.getResources().getDrawable(R.mipmap.icon_flag_red));
            }else {
                childHolder.reply_support.setBackground(activity.getResources().getDrawable(R.mipmap.web_vedio_play_default));
            }
            // A reply aimed at another user gets a "回复 name:" prefix, so target "Sam" and text
            // "ok" give "回复 Sam:ok"; with no target user number, only the text is shown.
            if(TextUtils.isEmpty(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getRespondedUserNo())){
                childHolder.reply_item_content.setText(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getCommentData());
            }else {
            childHolder.reply_item_content.setText("回复 " + commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getRespondedUserName() + ":" + commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getCommentData());
            }
            childHolder.reply_item_time.setText(""+TimeUtil.getFormatTimeFromTimestamp(commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getCreateTime(),"MM-dd HH:mm"));

            if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getPraiseStatus() > 0) {
                childHolder.reply_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_selected_thumbs));
            } else {
                childHolder.reply_item_like.setBackground(activity.getResources().getDrawable(R.mipmap.pk_comment_thumbs));
            }
            childHolder.reply_item_like_num.setText("" + commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getPraiseNum());
        }
        // Listeners are set for every child, including rows at index 2 and above whose like button
        // is hidden, so only the visible ones can be tapped.
        childHolder.reply_item_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the group like toggle, but passes the real child position so the
                // activity knows which reply to update.
                if (commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getPraiseStatus() > 0) {
                    activity.praiseMark(groupPosition, childPosition, 0);
                } else {
                    activity.praiseMark(groupPosition, childPosition, 1);
                }
            }
        });
        childHolder.reply_item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 replies to a reply, passing the parent comment's number and the number of
                // the user being answered.
                activity.showCommentDialog(groupPosition, 3, commentBeanList.get(groupPosition).getNo(),commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getUserNo());
            }
        });
        childHolder.reply_item_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CheckUserinfoActivity.class);
                intent.putExtra("userno",commentBeanList.get(groupPosition).getChildCommentList().get(childPosition).getUserNo());
                activity.startActivity(intent);
            }
        });
        // The link passes the whole parent comment to the details screen, where the replies beyond
        // the second can be seen.
        childHolder.show_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.toDetails(commentBeanList.get(groupPosition));
            }
        });
        return convertView;
    }

    /**
     * 设置子View是否可以点击
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts clicks, including hidden ones.
        return true;
    }


    @Override
    public boolean hasStableIds() {
        // Tells the list view that the ids from getGroupId and getChildId identify items across
        // data changes.
        return true;
    }

    /**
     * Caches the group row's widgets so that findViewById runs only once per inflated row.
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
            comment_support= (ImageView) view.findViewById(R.id.comment_support);
            comment_item_content = (TextView) view.findViewById(R.id.comment_item_content);
            comment_item_time = (TextView) view.findViewById(R.id.comment_item_time);
            comment_item_like = (ImageView) view.findViewById(R.id.comment_item_like);
            comment_item_like_num = (TextView) view.findViewById(R.id.comment_item_like_num);
            comment_item_btn = (TextView) view.findViewById(R.id.comment_item_btn);
        }
    }

    /**
     * Caches the reply row's widgets; getChildView toggles show_more and child_ll for each
     * position.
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
            reply_support= (ImageView) view.findViewById(R.id.reply_support);
            reply_item_content = (TextView) view.findViewById(R.id.reply_item_content);
            reply_item_time = (TextView) view.findViewById(R.id.reply_item_time);
            reply_item_like = (ImageView) view.findViewById(R.id.reply_item_like);
            reply_item_like_num = (TextView) view.findViewById(R.id.reply_item_like_num);
            reply_item_btn = (TextView) view.findViewById(R.id.reply_item_btn);

        }
    }

    /**
     * Rejects null, then puts the new comment first, so every existing group position shifts down
     * by one.
     */
    public void addTheCommentData(CommentDetailBean commentDetailBean) {
        if (commentDetailBean == null) throw new IllegalArgumentException("评论数据为空!");
        commentBeanList.add(0, commentDetailBean);
        notifyDataSetChanged();
    }

    /**
     * Rejects null with an exception; otherwise the reply goes to index 0 of the comment's
     * replies, becoming the first visible row and pushing the old second reply into the "more"
     * link slot.
     */
    public void addTheReplyData(ReplyDetailBean replyDetailBean, int groupPosition) {
        if (replyDetailBean == null) throw new IllegalArgumentException("回复数据为空!");
        Log.e(TAG, "addTheReplyData: >>>>该刷新回复列表了:" + replyDetailBean.toString());
        if (commentBeanList.get(groupPosition).getChildCommentList() != null) {
            commentBeanList.get(groupPosition).getChildCommentList().add(0, replyDetailBean);
        } else {
            // A comment with no reply list yet gets a new one holding just this reply.
            List<ReplyDetailBean> list = new ArrayList<>();
            list.add(replyDetailBean);
            commentBeanList.get(groupPosition).setChildCommentList(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces a comment's replies with the given list: an existing list is cleared and refilled,
     * keeping the same list object, while a missing one is set to the caller's list directly.
     */
    private void addReplyList(List<ReplyDetailBean> replyDetailBean, int groupPositon) {
        if (commentBeanList.get(groupPositon).getChildCommentList() != null) {
            commentBeanList.get(groupPositon).getChildCommentList().clear();
            commentBeanList.get(groupPositon).getChildCommentList().addAll(replyDetailBean);
        } else {
            commentBeanList.get(groupPositon).setChildCommentList(replyDetailBean);
        }
        notifyDataSetChanged();
    }

    /**
     * 刷新列表数据
     *
     * @param list
     */
    public void update(List<CommentDetailBean> list) {
        // Swaps the reference rather than copying, so the adapter shares the caller's list and
        // later inserts land in it.
        commentBeanList = list;
        notifyDataSetChanged();
    }
}
