/*
 * Shows a ranked list of user income entries, one row each with a rounded avatar, a nickname and
 * an income amount, and a place badge on the first three rows. A caller hands the entries over
 * with setData, and RecyclerView then calls getItemCount, onCreateViewHolder and onBindViewHolder
 * to build the rows. The image display options are built once in the constructor and shared by
 * every row. setData only swaps the list reference, so the caller has to notify the adapter before
 * new data shows.
 */
package com.alvavio.dew.standaside.ysaside.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;

import java.util.List;

public class StandListPerAdapter extends RecyleViewAdapter {
    /**
     * Null until setData is called; getItemCount reports 0 in that state, so nothing is bound.
     */
    List<RankMoneyBean.UserIncomeListBean> list;
    private int state = 0;
    Context context;
    /**
     * Shared by every row: the same default picture shows while loading, for an empty URI and on
     * failure, with in-memory caching and a corner radius of 140.
     */
    private DisplayImageOptions options;

    public StandListPerAdapter(Context context) {
        this.context = context;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.web_vedio_play_default)
                .showImageOnFail(R.mipmap.web_vedio_play_default)
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))
                .build();
    }

    /**
     * Keeps the caller's list by reference and does not call any notify method, so the caller must
     * refresh the adapter afterwards.
     */
    public void setData(List<RankMoneyBean.UserIncomeListBean> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stand_details_per, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        final RankMoneyBean.UserIncomeListBean userIncomeListBean = list.get(position);
        // Positions 0, 1 and 2 get the first, second and third place icons. Other positions have
        // the badge cleared.
        if (position == 0) {
            viewHolder.per_level.setBackground(context.getResources().getDrawable(R.mipmap.icon_stand_per_one));
        }
        if (position == 1) {
            viewHolder.per_level.setBackground(context.getResources().getDrawable(R.mipmap.icon_stand_per_two));
        }
        if (position == 2) {
            viewHolder.per_level.setBackground(context.getResources().getDrawable(R.mipmap.icon_stand_per_three));
        }
        // Rows are recycled, so a holder that showed a medal at positions 0 to 2 would keep it at
        // a later position without this reset.
        if (position > 2) {
            viewHolder.per_level.setBackground(null);
        }
        // The URL goes through StringUtils.setEmptyString first; if it comes out empty, the
        // empty-URI default image from options is shown.
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(userIncomeListBean.getHeadImgUrl()), viewHolder.per_head, options);
        viewHolder.per_name.setText(userIncomeListBean.getNickName() + "");
        // The amount gets the 元 suffix, so an income value of 12 shows as "12元".
        viewHolder.per_money.setText(userIncomeListBean.getIncomeNum() + "元");
        viewHolder.per_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Looks up the five row views once per inflated row, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView per_level;
        ImageView per_head;
        LinearLayout per_ll;
        TextView per_name;
        TextView per_money;

        public ViewHolder(View view) {
            super(view);
            per_level = view.findViewById(R.id.per_level);
            per_head = view.findViewById(R.id.per_head);
            per_name = view.findViewById(R.id.per_name);
            per_money = view.findViewById(R.id.per_money);
            per_ll = view.findViewById(R.id.per_ll);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, not the entry, so they change when the list order changes.
        return position;
    }
}
