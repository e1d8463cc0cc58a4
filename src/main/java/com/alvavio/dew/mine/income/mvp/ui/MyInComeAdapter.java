/*
 * Renders each IncomeBean as one card in a RecyclerView, styles the card by its income type and
 * wires its buttons to open the MineDhActivity, MineTxActivity and record screens. The list is
 * supplied through setData and read during binding. getItemCount reports zero until setData is
 * called, and setData does not notify the view, so the caller must trigger the refresh. Each click
 * handler captures the bean at its bound position and starts activities through the host
 * MyInComeActivity.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvavio.base.utils.NumberUtils;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.mine.income.mvp.entity.IncomeBean;
import com.alvavio.dew.mine.income.record.MineRecordActivity;

import java.util.List;

public class MyInComeAdapter extends RecyleViewAdapter {
    /**
     * Host activity, used for resources and to start the child screens; MineDhActivity is started
     * for a result so that the host receives its outcome.
     */
    MyInComeActivity context;
    /**
     * The caller's list is held directly, so later changes to it appear on the next bind.
     */
    List<IncomeBean> list;

    public MyInComeAdapter(MyInComeActivity activity) {
        this.context = activity;
    }

    public void setData(List<IncomeBean> list){
        this.list=list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_income, parent,false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Records the adapter position on the item view; nothing in this class reads the tag back.
        holder.itemView.setTag(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        final IncomeBean bean = list.get(position);

        // Type 0 shows raw amounts and the action buttons. Type 2 trims zeros and hides them. Any
        // other type shows raw amounts with no label and hides the buttons.
        if (bean.getIncomeType()==0){
            viewHolder.total_money.setText(bean.getIncome()+"");
            viewHolder.today_income.setText(bean.getTodayIncome()+"");
            viewHolder.all_income.setText(bean.getTotalIncome()+"");
            viewHolder.ll_group.setBackground(context.getResources().getDrawable(R.mipmap.mine_change));
            viewHolder.money_style.setText("拥有零钱");
            viewHolder.btn_ll.setVisibility(View.VISIBLE);
        }else if(bean.getIncomeType()==2){
            // Balances of 100000 or more show a fixed label instead of the number. For example,
            // 100000.0 shows the label, while 99999.5 is passed through NumberUtils.delZero.
            if (bean.getIncome()>=(double)100000){
                viewHolder.total_money.setText("答票已满");
            }else {
                viewHolder.total_money.setText(NumberUtils.delZero(bean.getIncome())+"");
            }

            viewHolder.today_income.setText(NumberUtils.delZero(bean.getTodayIncome())+"");
            viewHolder.all_income.setText(NumberUtils.delZero(bean.getTotalIncome())+"");
            viewHolder.ll_group.setBackground(context.getResources().getDrawable(R.mipmap.mine_change2));
            viewHolder.money_style.setText("拥有答票");
            viewHolder.btn_ll.setVisibility(View.GONE);
        }else {
            viewHolder.total_money.setText(bean.getIncome()+"");
            viewHolder.today_income.setText(bean.getTodayIncome()+"");
            viewHolder.all_income.setText(bean.getTotalIncome()+"");
            viewHolder.money_style.setText("");
            viewHolder.btn_ll.setVisibility(View.GONE);
        }


        // Listeners are set again on every bind, so a recycled holder never acts on an earlier
        // row's bean.
        viewHolder.dh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MineDhActivity.class);
                // The balance goes as a string extra under incomeS, and request code 1 identifies
                // the result back in the host.
                intent.putExtra("incomeS", "" + bean.getIncome());
                context.startActivityForResult(intent,1);
            }
        });
        viewHolder.tx_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MineTxActivity.class);
                intent.putExtra("incomeS", "" + bean.getIncome());
                context.startActivity(intent);
            }
        });
        viewHolder.serach_all_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MineRecordActivity.class);
                // The record screen reads this as its state, which picks its title and is passed
                // on to both of its fragments.
                intent.putExtra("state",bean.getIncomeType());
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
        // Returns the position as the id, so an id follows the slot in the list rather than the
        // bean.
        return position;
    }


    /**
     * Looks up the card's views once for each inflated row, so binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_group;
        AppCompatTextView money_style;
        AppCompatTextView total_money;
        AppCompatTextView today_income;
        AppCompatTextView all_income;
        LinearLayout btn_ll;
        TextView tx_btn;
        TextView dh_btn;
        LinearLayout serach_all_btn;

        public ViewHolder(View itemView) {
            super(itemView);

            ll_group = (LinearLayout) itemView.findViewById(R.id.ll_group);
            money_style = (AppCompatTextView) itemView.findViewById(R.id.money_style);
            total_money = (AppCompatTextView) itemView.findViewById(R.id.total_money);
            today_income = (AppCompatTextView) itemView.findViewById(R.id.today_income);
            all_income = (AppCompatTextView) itemView.findViewById(R.id.all_income);
            btn_ll = (LinearLayout) itemView.findViewById(R.id.btn_ll);

            tx_btn = (TextView) itemView.findViewById(R.id.tx_btn);
            dh_btn = (TextView) itemView.findViewById(R.id.dh_btn);

            serach_all_btn = (LinearLayout) itemView.findViewById(R.id.serach_all_btn);


        }
    }



}
