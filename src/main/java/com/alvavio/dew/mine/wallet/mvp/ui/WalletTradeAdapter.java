/*
 * Shows wallet records as a RecyclerView list, one inflated list_item_tradrecord row per
 * WalletRecordBean.RowsBean. The caller supplies the rows with setData; onCreateViewHolder looks
 * up the three text views once per holder, and onBindViewHolder fills them from the row at the
 * given position. Only the score and score time vary per row; the status text is the same fixed
 * string on every row.
 */
package com.alvavio.dew.mine.wallet.mvp.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavio.base.utils.NumberUtils;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletRecordBean;

import java.util.List;

public class WalletTradeAdapter extends RecyleViewAdapter{

    Context context;

    public WalletTradeAdapter(Context context) {
        this.context = context;
    }

    List<WalletRecordBean.RowsBean>list;
    /**
     * Keeps the given list reference without calling any notify method; a null list shows zero
     * rows through getItemCount.
     */
    public void setData(List<WalletRecordBean.RowsBean> list){
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tradrecord, parent, false);
        WalletTradeAdapter.ViewHolder viewHolder = new WalletTradeAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final  RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ViewHolder  viewHolder  = (ViewHolder) holder;
        WalletRecordBean.RowsBean conversation = list.get(position);
        // The amount is the score passed through NumberUtils.delZero, with a plus sign in front
        // and a unit suffix after it.
        viewHolder.actv_money_name.setText("+"+NumberUtils.delZero(conversation.getScore())+"答贝");

        viewHolder.actv_applyfor_time.setText("申请时间"+conversation.getScore_time_exp());
        viewHolder.actv_money_status.setText("充值成功");

    }

    @Override
    public int getItemCount() {
        return  list==null?0:list.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so ids follow list order rather than row content.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView  actv_money_name;//钱数
        AppCompatTextView  actv_applyfor_time;//申请时间
        AppCompatTextView  actv_money_status;//状态

        public ViewHolder(View itemView) {
            super(itemView);
            actv_money_name = (AppCompatTextView) itemView.findViewById(R.id.actv_money_name);
            actv_applyfor_time = (AppCompatTextView) itemView.findViewById(R.id.actv_applyfor_time);
            actv_money_status = (AppCompatTextView) itemView.findViewById(R.id.actv_money_status);
        }
    }
}
