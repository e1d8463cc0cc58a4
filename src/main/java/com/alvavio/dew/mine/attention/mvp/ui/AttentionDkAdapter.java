/*
 * RecyclerView adapter for the followed users. Each AttentionDkBean becomes a row with a rounded
 * avatar, a name, an occupation and a count line. Tapping the row opens ExpertActivity with that
 * user's number. The list is held by reference through setData. The image options are built once
 * in the constructor and reused for every row.
 */
package com.alvavio.dew.mine.attention.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.mine.attention.mvp.entity.AttentionDkBean;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;

import java.util.List;

public class AttentionDkAdapter extends RecyleViewAdapter {
    List<AttentionDkBean> list;
    Context context;
    private int state = 0;
    private DisplayImageOptions options;
    public AttentionDkAdapter(Context context,int state) {
        this.context = context;
        this.state = state;
        // The same options object serves every row. It chooses the image shown while loading, on
        // an empty URI and on a failed load, and keeps decoded bitmaps in the memory cache.
        options = new DisplayImageOptions.Builder()
                //  显示图片在下载期间
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                // 不显示图片更空uri的时候
                .showImageForEmptyUri(R.mipmap.default_head)
                // 显示图片失败
                .showImageOnFail(R.mipmap.default_head)
                //设置下载对象的参数
                .cacheInMemory(true)
                .considerExifParams(true)
                // 设置为圆形的图形
                .displayer(new RoundedBitmapDisplayer(140)).build();
    }

    /**
     * Only the reference is stored and no change notification is sent, so the caller must notify
     * the adapter after setting or changing the list.
     */
    public void setData(List<AttentionDkBean> list) {
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.list_item_mine_dk, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The row view is tagged with its position at bind time, so a recycled view carries the
        // position it was last bound to.
        vh.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) vh;
        // onBindViewHolder runs only when getItemCount is above zero, and getItemCount returns
        // zero for a null list, so list is set by the time this line runs.
        AttentionDkBean item = list.get(position);
        viewHolder.dk_name.setText(item.getAttentionUserName()+"");
        viewHolder.dk_work.setText(item.getAttentionUserOccupationName());
        viewHolder.dk_dtnum.setText(item.getNewsNum()+"条动态");
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(item.getAttentionUserImgUrl()),viewHolder.dk_head,options );
        // A new listener is attached on every bind. It captures this row's item, so a recycled
        // view always opens the user it currently shows.
        viewHolder.ll_attention_dk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(context, ExpertActivity.class);
                it.putExtra("dkNo", item.getAttentionUserNo());
                context.startActivity(it);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id. Ids therefore move with the data whenever rows are
        // inserted or removed.
        return position;
    }

    /**
     * The child views are looked up once when the holder is created, and rebinding reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_attention_dk;
        ImageView dk_head;
        AppCompatTextView dk_name;
        AppCompatTextView dk_work;
        AppCompatTextView dk_dtnum;
        public ViewHolder(View view) {
            super(view);
            ll_attention_dk = view.findViewById(R.id.ll_attention_dk);
            dk_head = view.findViewById(R.id.dk_head);
            dk_name = view.findViewById(R.id.dk_name);
            dk_work = view.findViewById(R.id.dk_work);
            dk_dtnum = view.findViewById(R.id.dk_dtnum);

        }

    }
}
