/*
 * Lists the users the current user invited, each with avatar, name, invite date and a recall
 * button that is active only when getIsRouse() returns 1. Tapping an active button shares a topic
 * web page through WXShareUtil. The share uses the logged-in user's number, read from
 * SharedPreferences in the constructor, and the topic and thumbnail set by setTopicBean. The click
 * handler reads mtopicBean, so setTopicBean needs a call before an active button is tapped.
 * setData stores only the list reference.
 */
package com.alvavio.dew.mine.invite.mvp.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.utils.TimeUtil;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.common.wx.WXShareUtil;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.mine.invite.mvp.entity.MineInviteListBean;

import java.util.List;

public class MineInviteListAdapter extends RecyleViewAdapter {
    List<MineInviteListBean.UserInviteListBean> list;
    Context context;
    private DisplayImageOptions options;
    private LoginUserInfo loginUserInfo;
    private MineInviteListBean.TopicBean mtopicBean;

    /**
     * topicBean is dereferenced at once, so it must be non-null. With no share image URL, the
     * thumbnail is the bundled logo decoded right away; otherwise Glide fetches it.
     */
    public void setTopicBean(MineInviteListBean.TopicBean topicBean) {
        this.mtopicBean = topicBean;
        if (TextUtils.isEmpty(mtopicBean.getShareImgUrl())) {
            wxthumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.mzlogo);
        } else {
            //加载分享缩略图
            try {
                // Glide loads asynchronously and wxthumb is assigned only when onResourceReady
                // fires. Until then it keeps whatever value it held before.
                Glide.with(context).asBitmap().load(mtopicBean.getShareImgUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        wxthumb = resource;
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * This is the share thumbnail: written by setTopicBean or its Glide callback, and read each
     * time an active button is tapped.
     */
    private Bitmap wxthumb;

    public MineInviteListAdapter(Context cxt) {
        this.context = cxt;
        //图片配置
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head)
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))
                .build();
        // Reads the cached login JSON under key "userInfo" in prefs file "login_userinfo". When
        // the key is missing or the string is empty, loginUserInfo stays null.
        if (SPUtils.contains(context, "login_userinfo", "userInfo")) {
            String cacheInfo = (String) SPUtils.get(context, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(cacheInfo)) {
                loginUserInfo = new Gson().fromJson(cacheInfo, LoginUserInfo.class);
            }
        }
        //图片配置
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head)
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))
                .build();
    }

    public void setData(List<MineInviteListBean.UserInviteListBean> li) {
        this.list = li;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_mine_invite_list, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Stores the position of this row's latest bind on the row view for code that reads the
        // tag.
        viewHolder.itemView.setTag(i);
        ViewHolder holder = (ViewHolder) viewHolder;
        MineInviteListBean.UserInviteListBean bean = list.get(i);
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getBeInvitedImgUrl()), holder.civ_header, options);
        holder.actv_name.setText(bean.getBeInvitedName() + "");
        // The createTime timestamp is formatted with the pattern yyyy-MM-dd, so this column shows
        // the invite date.
        holder.actv_invite_num.setText(TimeUtil.getFormatTimeFromTimestamp(bean.getCreateTime(),"yyyy-MM-dd") + "");
        // Both branches set the hint visibility, background and text colour, so a recycled row
        // never keeps the previous row's style. isRouse 1 shows the hint with black text on the
        // highlighted shape; any other value hides it and uses white text on the gray shape.
        if (1 == bean.getIsRouse()) {
            holder.actv_hint.setText("好友已经超过30天未参与话题投票了，成功召回好友投票可以再次获得100票");
            holder.actv_hint.setVisibility(View.VISIBLE);
            holder.actv_btn.setBackground(context.getResources().getDrawable(R.drawable.shap_hxhy));
            holder.actv_btn.setTextColor(context.getResources().getColor(R.color.black));
        } else {
           holder.actv_hint.setVisibility(View.GONE);
            holder.actv_btn.setBackground(context.getResources().getDrawable(R.drawable.shap_hxhy_gray));
            holder.actv_btn.setTextColor(context.getResources().getColor(R.color.white));
         }
        // Each bind installs a new listener that captures this row's bean and replaces the one
        // from the view's earlier bind. The isRouse check is repeated, so gray buttons do nothing
        // when tapped.
        holder.actv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == bean.getIsRouse()) {
                    // The link carries the user's number as shareFrom and the topic number after
                    // the fragment. Title and description come from the topic, and wxthumb is read
                    // at tap time.
                    WXShareUtil.shareWeb(context, "http://share.example/app1/?shareFrom="+loginUserInfo.getNo()+"#/topic/"+mtopicBean.getNo(),
                            mtopicBean.getTitle(), mtopicBean.getShareDepict(), wxthumb, 0);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids shift whenever rows are inserted or removed.
        return i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView actv_name, actv_invite_num, actv_hint, actv_btn;
        ImageView civ_header;

        public ViewHolder(View itemView) {
            super(itemView);
            actv_name = (AppCompatTextView) itemView.findViewById(R.id.actv_name);
            actv_invite_num = (AppCompatTextView) itemView.findViewById(R.id.actv_invite_num);
            actv_hint = (AppCompatTextView) itemView.findViewById(R.id.actv_hint);
            civ_header = (ImageView) itemView.findViewById(R.id.civ_header);
            actv_btn = (AppCompatTextView) itemView.findViewById(R.id.actv_btn);
        }
    }
}
