/*
 * Shows the recharge amounts in a grid and keeps a single selection. Each tile shows the price in
 * yuan and the shell count, colored by its bean's select flag. A tap clears every flag, marks the
 * tapped bean, redraws all tiles and reports the bean's price to MineWalletActivity through
 * setMoney. The selection lives in the shared WalletBeen list, not in the adapter.
 */
package com.alvavio.dew.mine.wallet.mvp.ui;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.mine.income.mvp.entity.WalletBeen;

import java.util.List;

public class MineWalletAdapter extends RecyleViewAdapter {
    /**
     * Typed as the concrete activity because clicks call its setMoney.
     */
    MineWalletActivity context;
    List<WalletBeen> list;
    private int selectPosition = -1;


    public MineWalletAdapter(MineWalletActivity context) {
        this.context = context;
    }

    public void setData(List<WalletBeen> list) {
        // Keeps the caller's list reference. Until this is called, the item count is 0.
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tx, parent, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rholder, int position) {
        // Tags the row view with its adapter position.
        rholder.itemView.setTag(position);
        ViewHolder holder = (ViewHolder) rholder;
        // bean is final so the click listener below uses the bean of this binding. Rebinding a
        // recycled holder installs a new listener.
        final WalletBeen bean = list.get(position);
        holder.actv_subtitle.setVisibility(View.VISIBLE);
        holder.actv_subtitle.setText(bean.getMoney() + "元");
        holder.actv_maintitle.setText(bean.getName()+ "答贝");
        // Selected tiles use black text on one background, and the others use the mainfdc904 color
        // on another.
        if (bean.isSelect()) {
            holder.actv_maintitle.setTextColor(context.getResources().getColor(R.color.black));
            holder.actv_subtitle.setTextColor(context.getResources().getColor(R.color.black));
            holder.ll_group.setBackground(context.getResources().getDrawable(R.drawable.shape_cda367_8));
        } else {
            holder.actv_maintitle.setTextColor(context.getResources().getColor(R.color.mainfdc904));
            holder.actv_subtitle.setTextColor(context.getResources().getColor(R.color.mainfdc904));
            holder.ll_group.setBackground(context.getResources().getDrawable(R.drawable.shape_322b25_8));
        }

      holder.ll_group.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Clearing first keeps at most one bean selected. For example, tapping "88" after
              // "6" unflags "6" before flagging "88".
              reset();
              bean.setSelect(true);
              notifyDataSetChanged();
              context.setMoney(bean.getMoney());
          }
      });

    }

    private void reset() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    public int getSelect() {
        return selectPosition;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position as the item id.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView actv_maintitle, actv_subtitle;
        LinearLayout ll_group;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_group = (LinearLayout) itemView.findViewById(R.id.ll_group);
            actv_maintitle = (AppCompatTextView) itemView.findViewById(R.id.actv_maintitle);
            actv_subtitle = (AppCompatTextView) itemView.findViewById(R.id.actv_subtitle);
        }
    }
}
