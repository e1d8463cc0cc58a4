/*
 * Shows a single-choice list of WalletBeen options inside StandAsideYsActivity. The selected state
 * lives in each bean's select flag, not in the holder, so it survives recycling. Tapping a row
 * clears every flag, marks the tapped bean, records its index, rebinds the list, and reports the
 * bean's money, the index and HaveVote back to the activity through setMoney. When HaveVote is 1,
 * the first row also shows a free badge.
 */
package com.alvavio.dew.standaside.ysaside.mvp.adapter;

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
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;

import java.util.List;

public class TpYsAdapter extends RecyleViewAdapter {
    List<WalletBeen> list;
    StandAsideYsActivity context;
    /**
     * Fixed at construction. Only the value 1 shows the free badge on row 0, and the value is
     * passed back to the activity on every tap.
     */
    private int HaveVote;

    public TpYsAdapter(StandAsideYsActivity context, int HaveVote) {
        this.context = context;
        this.HaveVote = HaveVote;
    }

    public void setData(List<WalletBeen> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pk_vote, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        final WalletBeen walletBeen = list.get(position);
        // The badge shows only for row 0 with HaveVote 1. Every other case sets it INVISIBLE,
        // which keeps its space in the layout and stops a recycled row from keeping a visible
        // badge.
        if (position == 0) {
            if (HaveVote == 1) {
                viewHolder.actv_maintitle.setText(walletBeen.getName());
                viewHolder.tv_pk_free.setVisibility(View.VISIBLE);
            } else {
                viewHolder.actv_maintitle.setText(walletBeen.getName());
                viewHolder.tv_pk_free.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.actv_maintitle.setText(walletBeen.getName());
            viewHolder.tv_pk_free.setVisibility(View.INVISIBLE);
        }
        // The selected bean gets a filled blue background and bold coloured text; every other bean
        // gets the outlined style with plain text.
        if (walletBeen.isSelect()) {
            viewHolder.ll_group.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_blue_004bc7));
            viewHolder.actv_maintitle.setTextColor(context.getResources().getColor(R.color.main2b1104));
            viewHolder.actv_maintitle.getPaint().setFakeBoldText(true);

        } else {
            viewHolder.ll_group.setBackground(context.getResources().getDrawable(R.drawable.stroke_blue_667296));
            viewHolder.actv_maintitle.setTextColor(context.getResources().getColor(R.color.maind5c6a1));
            viewHolder.actv_maintitle.getPaint().setFakeBoldText(false);

        }
        viewHolder.ll_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags first leaves the tapped bean as the only one selected. For
                // example, tapping row 2 after row 0 clears row 0, sets row 2, stores 2 in
                // selectPosition, and rebinds both rows.
                reset();
                walletBeen.setSelect(true);
                selectPosition = position;
                notifyDataSetChanged();
                // The activity is told after the list is redrawn, and receives the tapped bean's
                // money together with its index and HaveVote.
                context.setMoney(walletBeen.getMoney(), position, HaveVote);
            }
        });
    }

    /**
     * Walks the whole list, so it must only run once a list has been set; a click can only come
     * from a bound row, which means the list is already set.
     */
    private void reset() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Stays -1 until the user taps a row, even if a bean arrives with its select flag already
     * true, and setData does not reset it.
     */
    private int selectPosition = -1;

    public int getSelect() {
        return selectPosition;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the row frame, its title text and the free badge, looked up once when the row is
     * inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        FrameLayout ll_group;
        TextView actv_maintitle;
        ImageView tv_pk_free;


        public ViewHolder(View view) {
            super(view);
            ll_group = view.findViewById(R.id.ll_group);
            actv_maintitle = view.findViewById(R.id.actv_maintitle);
            tv_pk_free = view.findViewById(R.id.tv_pk_free);

        }
    }
}
