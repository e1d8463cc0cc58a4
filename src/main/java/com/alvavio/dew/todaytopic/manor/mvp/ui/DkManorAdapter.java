/*
 * A RecyclerView adapter that renders a ranked list of DKManorListBean entries for a
 * DkManorActivity. Each row shows the rank, a rounded avatar loaded through Universal Image
 * Loader, the name, fan and post counts, the occupation, and an attention button whose background
 * follows the entry's status. Tapping the button hands the entry and its position back to the
 * activity's attention method. Tapping the row opens ExpertActivity with the entry's number under
 * the "dkNo" extra. The list can be replaced silently through setData or with a full redraw
 * through updataInfo.
 */
package com.alvavio.dew.todaytopic.manor.mvp.ui;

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
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;
import com.alvavio.dew.todaytopic.manor.mvp.entity.DKManorListBean;

import java.util.List;

public class DkManorAdapter extends RecyleViewAdapter {
    /**
     * Null until a list is supplied, and getItemCount treats null as an empty list.
     */
    List<DKManorListBean> list;
    private DisplayImageOptions options;
    DkManorActivity context;

    public DkManorAdapter(DkManorActivity context) {
        this.context = context;
        // Built once and shared by every row. The loading image differs from the default_head
        // shown for an empty URI or a failed load, and the memory cache lets rebinding a row with
        // the same URL reuse the bitmap.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head)
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))//是否设置为圆角，弧度为多少
                .build();
    }

    /**
     * Swaps the list without notifying the RecyclerView, so the caller must trigger a refresh
     * itself.
     */
    public void setData(List<DKManorListBean> list) {
        this.list = list;
    }

    public List<DKManorListBean> getData() {
        return this.list;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, which rebinds every visible row.
     */
    public void updataInfo(List<DKManorListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pk_area_ranking_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        final DKManorListBean bean = list.get(position);
        // Concatenating with "" turns numeric or null values into text, so a null field would
        // display as "null".
        viewHolder.actv_maintitle.setText(bean.getRankNum()+"");
        // Per the options, an empty URI shows default_head and a failed load shows the same image.
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getHeadImgUrl()), viewHolder.civ_header, options);
        viewHolder.actv_name.setText(bean.getNickName()+"");
        // For example, 12 fans and 3 posts produce "12粉丝  3条动态".
        viewHolder.actv_dt.setText(bean.getFansNum()+"粉丝  "+bean.getNewsNum()+"条动态");
        viewHolder.actv_zy.setText(bean.getOccupationName()+"");
        // A status of 0 gets the unattention background, and any other value gets the attention
        // background.
        if(bean.getAttentStatus()==0){
            viewHolder.actv_subtitle.setBackground(context.getResources().getDrawable(R.mipmap.dkarea_unattention));
        }else{
            viewHolder.actv_subtitle.setBackground(context.getResources().getDrawable(R.mipmap.dkarea_attention));
        }
        // Listeners are set again on every bind because holders are recycled. The bean and
        // position are captured at bind time, so if the list changes without a rebind, the
        // position passed to attention can be stale.
        viewHolder.actv_subtitle.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              context.attention(bean,position);
            }
        });
        viewHolder.dkld_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity passed to the constructor serves as the Context for the intent.
                Intent intent = new Intent(context, ExpertActivity.class);
                intent.putExtra("dkNo",bean.getNo());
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
        // Row ids are simply positions, so they don't stay stable when entries move.
        return position;
    }

    /**
     * Looks up a row's views once when the row is inflated, so binding doesn't repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout dkld_ll;
        AppCompatTextView actv_maintitle;
        ImageView civ_header;
        AppCompatTextView actv_name;
        AppCompatTextView actv_dt;
        AppCompatTextView actv_zy;
        AppCompatTextView actv_subtitle;

        public ViewHolder(View view) {
            super(view);
            dkld_ll = (LinearLayout) view.findViewById(R.id.dkld_ll);
            actv_maintitle = (AppCompatTextView) view.findViewById(R.id.actv_maintitle);
            civ_header = (ImageView) view.findViewById(R.id.civ_header);
            actv_name = (AppCompatTextView) view.findViewById(R.id.actv_name);
            actv_dt = (AppCompatTextView) view.findViewById(R.id.actv_dt);
            actv_zy = (AppCompatTextView) view.findViewById(R.id.actv_zy);
            actv_subtitle = (AppCompatTextView) view.findViewById(R.id.actv_subtitle);
        }
    }


}
