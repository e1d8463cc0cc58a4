/*
 * Feeds a RecyclerView with topic rows that take one of two shapes inside the same inflated
 * layout: a picture row when the topic's news type is 1, and a video row otherwise. Binding
 * switches the two sections' visibility and fills in titles, visit counts and relative times.
 * Picture rows also show up to three expert avatars, plus the first expert's name, occupation and
 * comment. Data arrives through setData. A tap anywhere on the row container starts
 * TopicDetailsActivity carrying the whole TopicBean under the key "TopicBean".
 */
package com.alvavio.dew.todaytopic.main.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.utils.NumberUtils;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.utils.TimeUtil;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsActivity;
import com.alvavio.dew.todaytopic.main.mvp.entity.TopicBean;

import java.util.List;

public class TopicAdapter extends RecyleViewAdapter {
    List<TopicBean> list;
    /**
     * options gives expert avatars placeholder images and a large corner radius; optionsnocircle
     * is used for topic and video thumbnails, with slight rounding and no placeholder images.
     */
    private DisplayImageOptions options, optionsnocircle;
    private Context mContext;

    public TopicAdapter(Context context) {
        mContext = context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)    //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_head)        //没有图片资源时显示的图片
                .showImageOnFail(R.mipmap.default_head)            //加载失败时显示的图片
                .cacheInMemory(true)                //设置下载的图片是否缓存在内存中
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))  //是否设置为圆角，弧度为多少
                .build();
        // Sets no loading, empty-URI or failure images, unlike the avatar options above.
        optionsnocircle = new DisplayImageOptions.Builder()
                .cacheInMemory(true)                //设置下载的图片是否缓存在内存中
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(2))
                .build();

    }

    /**
     * Stores the list reference only; the RecyclerView is not notified here.
     */
    public void setData(List<TopicBean> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout holds both the picture and video sections, so a single view type serves every
        // row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_today_hot, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        final TopicBean bean = list.get(position);
        // Type 1 selects the picture section; any other value falls to the video branch. Both
        // branches set the visibility of both sections, because a recycled holder may still carry
        // the other shape.
        if (1 == bean.getNewsType()) {
            viewHolder.pic_type_ll.setVisibility(View.VISIBLE);
            viewHolder.video_type_ll.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getHeadImgUrl())
                    , viewHolder.hot_img, optionsnocircle);
            // Concatenating with an empty string turns a null title into the text "null" instead
            // of throwing.
            viewHolder.hot_title.setText("" + bean.getNewsTitle());

            viewHolder.hot_num.setText(NumberUtils.delZero(bean.getVisitNum()) + "次围观");
            viewHolder.hot_time.setText(TimeUtil.getDescriptionTimeFromTimestamp(Long.valueOf(bean.getPublishTime())));
            // A null expert list and an empty one (the final else) both hide the divider and the
            // expert panel. Every branch sets these visibilities so that a recycled row does not
            // keep a panel from another topic.
            if (list.get(position).getExpertNewsVos() == null) {
                viewHolder.v_line.setVisibility(View.GONE);
                viewHolder.hot_dk.setVisibility(View.GONE);
            } else if (list.get(position).getExpertNewsVos().size() > 0) {
                viewHolder.v_line.setVisibility(View.VISIBLE);
                viewHolder.hot_dk.setVisibility(View.VISIBLE);
                List<TopicBean.ExpertNewsVosBean> expertNewsVos = list.get(position).getExpertNewsVos();
                // Avatar slots by count: one expert shows only hot_dk_img, and two add
                // hot_dk_img2. Three or more fill hot_dk_img, hot_dk_img2 and hot_dk_img1 with
                // experts 0, 1 and 2, and any further experts are not shown. The name, occupation
                // and comment always come from the first expert.
                if (list.get(position).getExpertNewsVos().size() == 1) {
                    viewHolder.hot_dk_img1.setVisibility(View.GONE);
                    viewHolder.hot_dk_img2.setVisibility(View.GONE);
                    ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(expertNewsVos.get(0).
                            getExpertHeadImgUrl()), viewHolder.hot_dk_img, options);
                    viewHolder.hot_dk_name.setText(expertNewsVos.get(0).getExpertName());
                    viewHolder.hot_dk_zy.setText(expertNewsVos.get(0).getOccupationName());
                    // A null or empty comment hides the comment line, so a row without a comment
                    // leaves no blank gap.
                    if (TextUtils.isEmpty(expertNewsVos.get(0).getExpertComments())) {
                        viewHolder.hot_dk_content.setVisibility(View.GONE);
                    } else {
                        viewHolder.hot_dk_content.setVisibility(View.VISIBLE);
                        viewHolder.hot_dk_content.setText(expertNewsVos.get(0).getExpertComments());
                    }
                } else if (list.get(position).getExpertNewsVos().size() == 2) {
                    viewHolder.hot_dk_img1.setVisibility(View.GONE);
                    viewHolder.hot_dk_img2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(expertNewsVos.get(0).getExpertHeadImgUrl()), viewHolder.hot_dk_img, options);
                    ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(expertNewsVos.get(1).getExpertHeadImgUrl()), viewHolder.hot_dk_img2, options);
                    viewHolder.hot_dk_name.setText(expertNewsVos.get(0).getExpertName());
                    viewHolder.hot_dk_zy.setText(expertNewsVos.get(0).getOccupationName());
                    if (TextUtils.isEmpty(expertNewsVos.get(0).getExpertComments())) {
                        viewHolder.hot_dk_content.setVisibility(View.GONE);
                    } else {
                        viewHolder.hot_dk_content.setVisibility(View.VISIBLE);
                        viewHolder.hot_dk_content.setText(expertNewsVos.get(0).getExpertComments());
                    }
                } else {
                    // Reached for sizes of three or more: the third expert's avatar goes into
                    // hot_dk_img1 and the second's into hot_dk_img2.
                    viewHolder.hot_dk_img1.setVisibility(View.VISIBLE);
                    viewHolder.hot_dk_img2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(expertNewsVos.get(0).getExpertHeadImgUrl()), viewHolder.hot_dk_img, options);
                    ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(expertNewsVos.get(1).getExpertHeadImgUrl()), viewHolder.hot_dk_img2, options);
                    ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(expertNewsVos.get(2).getExpertHeadImgUrl()), viewHolder.hot_dk_img1, options);
                    viewHolder.hot_dk_name.setText(expertNewsVos.get(0).getExpertName());
                    viewHolder.hot_dk_zy.setText(expertNewsVos.get(0).getOccupationName());
                    if (TextUtils.isEmpty(expertNewsVos.get(0).getExpertComments())) {
                        viewHolder.hot_dk_content.setVisibility(View.GONE);
                    } else {
                        viewHolder.hot_dk_content.setVisibility(View.VISIBLE);
                        viewHolder.hot_dk_content.setText(expertNewsVos.get(0).getExpertComments());
                    }
                }
            } else {
                viewHolder.v_line.setVisibility(View.GONE);
                viewHolder.hot_dk.setVisibility(View.GONE);
            }

        } else {
            // Video rows hide the picture section and fill in the video title, visit count, time
            // and thumbnail.
            viewHolder.pic_type_ll.setVisibility(View.GONE);
            viewHolder.video_type_ll.setVisibility(View.VISIBLE);
            viewHolder.hot_video_title.setText("" + bean.getNewsTitle());
            viewHolder.hot_video_num.setText(NumberUtils.delZero(bean.getVisitNum()) + "次围观");
            viewHolder.hot_video_time.setText(TimeUtil.getDescriptionTimeFromTimestamp(bean.getPublishTime()));
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getHeadImgUrl())
                    , viewHolder.hot_video_thumb, optionsnocircle);
        }
        // Rebuilt on every bind, so a click always carries the bean of the row currently shown
        // rather than one left over from a recycled holder.
        viewHolder.item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,TopicDetailsActivity.class);
                // Passing the bean as an extra compiles only because TopicBean is Serializable or
                // Parcelable.
                intent.putExtra("TopicBean",bean);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to index it before
        // setData.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an item's id changes if the list is reordered.
        return position;
    }

    /**
     * Caches every view of both row shapes once per inflated item, so binding only switches
     * visibility and sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item_rl;
        LinearLayout pic_type_ll;
        ImageView hot_img;
        TextView hot_title, hot_time;
        TextView hot_num;//围观次数
        View v_line;
        LinearLayout hot_dk;
        ImageView hot_dk_img;
        TextView hot_dk_name;
        TextView hot_dk_zy;
        ImageView hot_dk_img1;
        ImageView hot_dk_img2;
        TextView hot_dk_content;

        LinearLayout video_type_ll;
        TextView hot_video_title, hot_video_time;
        TextView hot_video_num;
        ImageView hot_video_thumb;

        public ViewHolder(View itemView) {
            super(itemView);
            item_rl = (RelativeLayout) itemView.findViewById(R.id.item_rl);
            pic_type_ll = (LinearLayout) itemView.findViewById(R.id.pic_type_ll);

            hot_img = (ImageView) itemView.findViewById(R.id.hot_img);
            hot_title = (TextView) itemView.findViewById(R.id.hot_title);
            hot_time = (TextView) itemView.findViewById(R.id.hot_time);
            hot_num = (TextView) itemView.findViewById(R.id.hot_num);

            // Looked up as a plain View, since only its visibility is changed.
            v_line = itemView.findViewById(R.id.v_line);
            hot_dk = (LinearLayout) itemView.findViewById(R.id.hot_dk);
            hot_dk_img = (ImageView) itemView.findViewById(R.id.hot_dk_img);
            hot_dk_name = (TextView) itemView.findViewById(R.id.hot_dk_name);
            hot_dk_zy = (TextView) itemView.findViewById(R.id.hot_dk_zy);
            hot_dk_img1 = (ImageView) itemView.findViewById(R.id.hot_dk_img1);
            hot_dk_img2 = (ImageView) itemView.findViewById(R.id.hot_dk_img2);
            hot_dk_content = (TextView) itemView.findViewById(R.id.hot_dk_content);

            video_type_ll = (LinearLayout) itemView.findViewById(R.id.video_type_ll);
            hot_video_title = (TextView) itemView.findViewById(R.id.hot_video_title);
            hot_video_time = (TextView) itemView.findViewById(R.id.hot_video_time);
            hot_video_num = (TextView) itemView.findViewById(R.id.hot_video_num);
            hot_video_thumb = (ImageView) itemView.findViewById(R.id.hot_video_thumb);
        }
    }
}
