/*
 * Feeds a RecyclerView with rows of DkBean entries, each showing a rounded head image and a
 * nickname. The host passes a Context to the constructor and hands in the list through setData.
 * The RecyclerView then drives onCreateViewHolder, onBindViewHolder and getItemCount. Tapping a
 * row's head image starts ExpertActivity with that entry's number under the key "dkNo".
 */
package com.alvavio.dew.todaytopic.main.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;
import com.alvavio.dew.todaytopic.main.mvp.entity.DkBean;

import java.util.List;

public class DkAdapter extends RecyleViewAdapter {
    /**
     * Held by reference from setData and null until then, which getItemCount treats as zero rows.
     */
    List<DkBean> list;
    /**
     * Kept for the click listener, which starts ExpertActivity from it.
     */
    Context context;
    private DisplayImageOptions options;

    public DkAdapter(Context context) {
        this.context = context;
        // Built once and shared by every bound row, so all head images load with the same
        // placeholders, memory caching and rounded corners.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)    //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_head)        //没有图片资源时显示的图片
                .showImageOnFail(R.mipmap.default_head)            //加载失败时显示的图片
                .cacheInMemory(true)                //设置下载的图片是否缓存在内存中
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))  //是否设置为圆角，弧度为多少
                .build();
    }

    /**
     * Only swaps the list reference; nothing here tells the RecyclerView to redraw.
     */
    public void setData(List<DkBean> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dk, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // position stays below list.size() because getItemCount reports that same size.
        final DkBean bean = list.get(position);
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getHeadImgUrl())
                , viewHolder.dk_head, options);
        viewHolder.dk_name.setText(bean.getNickName());
        // A new listener is set on each bind and captures this row's bean, so a recycled holder
        // never opens the expert from the row it showed before.
        viewHolder.dk_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExpertActivity.class);
                intent.putExtra("dkNo", bean.getNo());
                context.startActivity(intent);
            }
        });

    }




    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is simply its position in the list.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView dk_head;
        TextView dk_name;

        public ViewHolder(View itemView) {
            super(itemView);
            dk_head = (ImageView) itemView.findViewById(R.id.dk_head);
            dk_name = (TextView) itemView.findViewById(R.id.dk_name);
        }
    }
}
