/*
 * Shows a single-choice list of vote options, one row per WalletBeen, drawing the tapped row
 * highlighted and the rest outlined. The selection is kept both in each bean's select flag and in
 * selectPosition. A tap clears every flag, sets the tapped one and redraws, then hands the
 * option's money, position and HaveVote back to the owning StandAsideDetailsActivity through
 * setMoney. setData must be called before any row can appear, since getItemCount reports zero
 * while the list is null.
 */
package com.alvavio.dew.standaside.details.mvp.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.mine.income.mvp.entity.WalletBeen;

import java.util.List;

public class TpAdapter extends RecyleViewAdapter {
    StandAsideDetailsActivity context;
    List<WalletBeen> list;
    /**
     * Stays -1 until the first tap and is not reset by setData, so a fresh list keeps the old
     * index.
     */
    private int selectPosition = -1; //选择的位置
    /**
     * Only the value 1 shows the extra marker on the first row; any other value hides it.
     */
    private int HaveVote;
    public TpAdapter(StandAsideDetailsActivity context, int HaveVote) {
        this.context = context;
        this.HaveVote = HaveVote;
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger a refresh; the
     * beans' select flags are used as they come.
     */
    public  void setData( List<WalletBeen> list){
        this.list = list;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pk_vote, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
          final WalletBeen walletBeen = list.get(position);
        // The marker uses INVISIBLE rather than GONE, so every row keeps the same layout whether
        // or not it shows.
        if (position==0){
            if (HaveVote==1){
                viewHolder.actv_maintitle.setText(walletBeen.getName());
                viewHolder.tv_pk_free.setVisibility(View.VISIBLE);
            }else {
                viewHolder.actv_maintitle.setText(walletBeen.getName());
                viewHolder.tv_pk_free.setVisibility(View.INVISIBLE);
            }
        }else {
            viewHolder.actv_maintitle.setText(walletBeen.getName());
            viewHolder.tv_pk_free.setVisibility(View.INVISIBLE);
        }

          if (walletBeen.isSelect()){
              viewHolder.ll_group.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_blue_004bc7));
              viewHolder.actv_maintitle.setTextColor(context.getResources().getColor(R.color.main2b1104));
              viewHolder.actv_maintitle.getPaint().setFakeBoldText(true);
          }else {
              viewHolder.ll_group.setBackground(context.getResources().getDrawable(R.drawable.stroke_blue_667296));
              viewHolder.actv_maintitle.setTextColor(context.getResources().getColor(R.color.maind5c6a1));
              viewHolder.actv_maintitle.getPaint().setFakeBoldText(false);
          }
        viewHolder.ll_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing all flags before setting the tapped one leaves exactly one bean
                // selected after a tap; position is the index captured when this row was bound.
                reset();
                walletBeen.setSelect(true);
                selectPosition = position;
                notifyDataSetChanged();
                context.setMoney(walletBeen.getMoney(),position,HaveVote);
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
        // A null list counts as empty, so no row is bound before setData.
        return list ==null?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView actv_maintitle;
        ImageView tv_pk_free;
        FrameLayout ll_group;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_group = (FrameLayout) itemView.findViewById(R.id.ll_group);
            actv_maintitle = (TextView) itemView.findViewById(R.id.actv_maintitle);
            tv_pk_free = (ImageView) itemView.findViewById(R.id.tv_pk_free);

        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
