/*
 * Renders MineRecordBean rows into list_item_record views, each showing a summary, a signed score,
 * an optional status label and a date. setData stores the list by reference without copying it, so
 * changes made to it by the caller appear on the next bind. type picks how the score is formatted,
 * and show decides whether the status column is visible.
 */
package com.alvavio.dew.mine.income.record.mvp.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.alvavio.base.utils.NumberUtils;
import com.alvavio.base.utils.TimeUtil;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.mine.income.record.mvp.entity.MineRecordBean;

import java.util.List;

public class MineRecordAdapter extends RecyleViewAdapter {

    Context  context;
    List<MineRecordBean> list;
    private DisplayImageOptions options;
    /**
     * When false, the status view is set to INVISIBLE, which keeps its space in the row.
     */
    private boolean          show = false;
    /**
     * 0 prints scores as they are; any other value passes them through NumberUtils.delZero first.
     */
    private int type = 0;

    public MineRecordAdapter(Context context, boolean show, int type) {
        this.context = context;
        this.show = show;
        this.type = type;
    }

    public void setData(List<MineRecordBean> list){
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        holder.itemView.setTag(position);
        ViewHolder myHolder = (ViewHolder) holder;

        // Assumes setData has been called; getItemCount reports 0 for a null list, so no bind
        // happens before then.
        MineRecordBean bean = list.get(position);

        myHolder.actv_name1.setText("" + bean.getSummary());

        // recordType 1 puts "+ " before the score; any other recordType prints the score with no
        // added sign.
        if (bean.getRecordType() == 1)
        {
            if (type == 0) {
                myHolder.actv_name2.setText("+ "+ bean.getScore());
            } else {
                myHolder.actv_name2.setText("+ "+ NumberUtils.delZero(bean.getScore()));
            }
        } else {
            if (type == 0) {
                myHolder.actv_name2.setText("" + bean.getScore());
            } else {
                myHolder.actv_name2.setText("" + NumberUtils.delZero(bean.getScore()));
            }
        }

        if (show)
        {
            myHolder.actv_name3.setVisibility(View.VISIBLE);

            int stats = bean.getStatus();
            // Fallback label used for any status other than 0 or 1, which get their own labels
            // below.
            String text = "已拒绝";
            if (stats == 0)
            {
                text = "待审核";
            } else if (stats == 1) {
                text = "已提现";
            }
            myHolder.actv_name3.setText(text);
        } else {

            myHolder.actv_name3.setVisibility(View.INVISIBLE);
        }

        // scoreTime is formatted by TimeUtil with the pattern year-month-day.
        myHolder.actv_name4.setText("" + TimeUtil.getFormatTimeFromTimestamp(bean.getScoreTime(), "yyyy-MM-dd"));

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list so the adapter can be attached before setData.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the four text views of one row, looked up once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        AppCompatTextView actv_name1;
        AppCompatTextView actv_name2;
        AppCompatTextView actv_name3;
        AppCompatTextView actv_name4;

        public ViewHolder(View itemView)
        {
            super(itemView);

            actv_name1 = itemView.findViewById(R.id.actv_name1);
            actv_name2 = itemView.findViewById(R.id.actv_name2);
            actv_name3 = itemView.findViewById(R.id.actv_name3);
            actv_name4 = itemView.findViewById(R.id.actv_name4);

        }
    }
}
