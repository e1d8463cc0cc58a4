/*
 * Draws the rows of the income ranking: avatar, rank, nickname and income with a currency suffix.
 * The list comes from setData by reference, so the fragment can change it in place. Until setData
 * is called, the item count is zero. Tapping a row's avatar opens CheckUserinfoActivity with that
 * row's "userno". The view holder looks up its four views once per inflated row, and binding only
 * fills them in.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment;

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
import com.alvavio.dew.mine.main.mvp.ui.activity.CheckUserinfoActivity;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;

import java.util.List;

public class YsMoneyAdapter extends RecyleViewAdapter {
    /**
     * Used to start the user-info activity, so it must be a context that can start activities. The
     * fragment passes its activity.
     */
    Context context;
    /**
     * Held by reference, not copied. Changes to the fragment's list show up here.
     */
    List<RankMoneyBean.UserIncomeListBean> list;
    private DisplayImageOptions options;

    public YsMoneyAdapter(Context context) {
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)  //加载中的图片
                .showImageForEmptyUri(R.mipmap.default_head)  //uri为空时的图片
                .showImageOnFail(R.mipmap.default_head)  //加载失败的图片
                .cacheInMemory(true)  //是否在内存中缓存
                .considerExifParams(true)  //是否识别exif
                .displayer(new RoundedBitmapDisplayer(140))
                .build();  //构建完成

    }

    /**
     * Only stores the reference and does not refresh the list. Redrawing is left to the caller.
     */
    public void setData(List<RankMoneyBean.UserIncomeListBean> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_phb_price, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Tags the row with its adapter position at bind time.
        holder.itemView.setTag(position);
        final ViewHolder holder1 = (ViewHolder) holder;
        // position is always below list.size() here, because getItemCount reports 0 while list is
        // null.
        final RankMoneyBean.UserIncomeListBean bean = list.get(position);
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getHeadImgUrl()), holder1.rank_price_head, options);
        holder1.rank_price_pm.setText(bean.getRankNum() + "");
        holder1.rank_price_name.setText(StringUtils.nullToSpace(bean.getNickName()));
        holder1.rank_price_price.setText(StringUtils.nullToSpaceInt(bean.getIncomeNum()) + "元");
        // A new listener is set on every bind. It captures this row's bean, so a recycled view
        // opens the user currently shown in it.
        holder1.rank_price_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CheckUserinfoActivity.class);
                intent.putExtra("userno",bean.getUserNo());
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
        // The id is the position itself, so ids follow the row's place in the list, not the user
        // shown in it.
        return position;
    }

    /**
     * Caches the four row views, so binding does not look them up again for every row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView rank_price_pm;
        ImageView rank_price_head;
        TextView rank_price_name;
        TextView rank_price_price;

        public ViewHolder(View itemView) {
            super(itemView);
            rank_price_pm = itemView.findViewById(R.id.rank_price_pm);
            rank_price_head = itemView.findViewById(R.id.rank_price_head);
            rank_price_name = itemView.findViewById(R.id.rank_price_name);
            rank_price_price = itemView.findViewById(R.id.rank_price_price);
        }
    }
}
