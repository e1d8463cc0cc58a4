/*
 * RecyclerView adapter that shows a list of DkDetailsZxBean expert posts. Each row has an avatar,
 * a name, text, a comment count, and either an image grid or a video thumbnail. The list is
 * supplied through setData, and getItemCount reports zero until that happens. Tapping a row opens
 * DkzxDetailsActivity with that row's bean.
 */
package com.alvavio.dew.todaytopic.dkzx.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.common.NineGridLayout.NineGridTestLayout;
import com.alvavio.dew.todaytopic.details.mvp.ui.DkzxDetailsActivity;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;

import java.util.List;

public class DkzxAdapter extends RecyleViewAdapter {
    /**
     * This context is used to start the details activity, so it must be an Activity or allow
     * startActivity.
     */
    private Context mContext;
    List<DkDetailsZxBean> list;
    private DisplayImageOptions options;
    private DisplayImageOptions optionsnocircle;

    public DkzxAdapter(Context mContext) {
        this.mContext = mContext;
        // Avatar options: a placeholder is shown while loading, the default head image is used for
        // empty or failed URLs, and the large corner radius of 140 makes the avatar look round.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_head)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.default_head)        // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .considerExifParams(true)        // 考虑图片的EXIF信息（如旋转方向）
                .displayer(new RoundedBitmapDisplayer(140))
                .build();

        // Video thumbnail options: only a slight 2 px corner rounding, and no placeholder images.
        optionsnocircle = new DisplayImageOptions.Builder()
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .considerExifParams(true)        // 考虑图片的EXIF信息（如旋转方向）
                .displayer(new RoundedBitmapDisplayer(2))
                .build();
    }

    /**
     * This only swaps the list reference. Nothing here notifies the adapter, so the caller must
     * trigger a refresh for new data to appear.
     */
    public void setData(List<DkDetailsZxBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_dk_zx, viewGroup, false);
        ViewHolder pViewHolder = new ViewHolder(view);
        return pViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Stores the position on the row view so other code can read it back from the view.
        holder.itemView.setTag(i);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Declared final so the click listener below can capture this row's bean.
        final DkDetailsZxBean bean = list.get(i);

        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getCreateUserHeadImgUrl()), viewHolder.user_head, options);
        viewHolder.user_name.setText(bean.getCreateUserName() + "");
        viewHolder.actv_content.setText(bean.getNewsData());
        // Concatenating with an empty string turns the count into text before it is passed to
        // setText.
        viewHolder.actv_comment_num.setText(bean.getTotalComment() + "");

        //1 图文，其他为视频
        if (1 == bean.getNewsType()) {
            viewHolder.layout_nine_grid.setVisibility(View.VISIBLE);
            viewHolder.video_type_ll.setVisibility(View.GONE);
            viewHolder.layout_nine_grid.setIsShowAll(false);
            if (ListUtils.isEmpty(bean.getExpertNewsImgUrl())) {
                viewHolder.layout_nine_grid.setVisibility(View.GONE);
            } else {
                viewHolder.layout_nine_grid.setVisibility(View.VISIBLE);
                viewHolder.layout_nine_grid.setUrlList(bean.getExpertNewsImgUrl());
            }
        } else {
            viewHolder.layout_nine_grid.setVisibility(View.GONE);
            viewHolder.video_type_ll.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getVideoUrl())) {
                viewHolder.video_type_ll.setVisibility(View.GONE);
            } else {
                viewHolder.video_type_ll.setVisibility(View.VISIBLE);
                // The thumbnail is loaded from headImgUrl, while videoUrl only decides whether the
                // video area is visible.
                ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getHeadImgUrl()), viewHolder.hot_video_thumb, optionsnocircle);

            }
        }

        //跳转界面
        viewHolder.item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DkzxDetailsActivity.class);
                // The bean travels under the key "DkDetailsZxBean", so the details screen must
                // read that exact key. Using putExtra also requires the bean to be Serializable or
                // Parcelable.
                intent.putExtra("DkDetailsZxBean", bean);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never runs before setData.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        // The item id is the position itself, so ids follow positions rather than the items.
        return i;
    }

    /**
     * Looks up all row views once per inflated layout, so binds do not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_ll;
        ImageView user_head;
        AppCompatTextView user_name;
        AppCompatTextView actv_content;
        NineGridTestLayout layout_nine_grid;
        LinearLayout video_type_ll;
        ImageView hot_video_thumb;
        LinearLayout pls_ll;
        AppCompatTextView actv_comment_num;

        public ViewHolder(View view) {
            super(view);
            item_ll = view.findViewById(R.id.item_ll);
            user_head = view.findViewById(R.id.user_head);
            user_name = view.findViewById(R.id.user_name);
            actv_content = view.findViewById(R.id.actv_content);
            layout_nine_grid = view.findViewById(R.id.layout_nine_grid);
            video_type_ll = view.findViewById(R.id.video_type_ll);
            hot_video_thumb = view.findViewById(R.id.hot_video_thumb);
            pls_ll = view.findViewById(R.id.pls_ll);
            actv_comment_num = view.findViewById(R.id.actv_comment_num);
        }
    }
}
