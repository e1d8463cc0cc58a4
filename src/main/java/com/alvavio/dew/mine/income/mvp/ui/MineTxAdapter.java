/*
 * Shows withdrawal amounts as a grid of cards with one selected at a time. Binding colors each
 * card from its bean's select flag. A tap clears every flag in the caller's list, marks the tapped
 * bean, redraws and records the position. Nothing is reported on tap; the host reads getSelect
 * when it needs the choice.
 */
package com.alvavio.dew.mine.income.mvp.ui;

import android.content.Context;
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

public class MineTxAdapter extends RecyleViewAdapter
{
	Context context;
	List<WalletBeen> list;

	/**
	 * Stays -1 until the first tap; MineTxActivity treats -1 as no amount chosen.
	 */
	private int selectPosition=-1;
	public MineTxAdapter(Context context) {
		this.context=context;
	}

	/**
	 * Keeps the caller's list by reference, so select flags set here also show through the
	 * caller's list; no redraw is requested.
	 */
	public void setData(List<WalletBeen> list) {
		this.list=list;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.list_item_tx, parent, false);
		return new ViewHolder(view);
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		holder.itemView.setTag(position);
		ViewHolder viewHolder= (ViewHolder) holder;
		final WalletBeen bean=list.get(position);
		// Only the amount with a yuan suffix is shown, so 300 becomes 300元.
		viewHolder.actv_maintitle.setText(bean.getMoney()+"元");
		if(bean.isSelect()){
			viewHolder.actv_maintitle.setTextColor(context.getResources().getColor(R.color.black));
			viewHolder.ll_group.setBackground(context.getResources().getDrawable(R.drawable.shape_cda367_8));
		}else{
			viewHolder.actv_maintitle.setTextColor(context.getResources().getColor(R.color.mainfdc904));
			viewHolder.ll_group.setBackground(context.getResources().getDrawable(R.drawable.shape_322b25_8));
		}
		viewHolder.ll_group.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Clearing every flag before setting this one leaves at most one bean selected
				// after any tap.
				reset();
				bean.setSelect(true);
				notifyDataSetChanged();
				selectPosition=position;
			}
		});

	}

	private void reset() {
		for(int i=0;i<list.size();i++){
			list.get(i).setSelect(false);
		}
		notifyDataSetChanged();
	}
	public int getSelect() {
		return selectPosition;
	}

	@Override
	public int getItemCount() {
		// A null list, before setData is called, gives zero rows instead of failing.
		return list == null ? 0 : list.size();
	}

	@Override
	public long getItemId(int position) {

		return position;
	}
	public class ViewHolder extends RecyclerView.ViewHolder {
		AppCompatTextView actv_maintitle;
		LinearLayout ll_group;
		public ViewHolder(View view) {
			super(view);
			ll_group=view.findViewById(R.id.ll_group);
			actv_maintitle=view.findViewById(R.id.actv_maintitle);
		}
	}

}
