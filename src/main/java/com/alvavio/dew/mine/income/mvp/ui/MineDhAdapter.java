/*
 * Renders a list of DhDbBean exchange options as tappable cards and keeps one selection among
 * them. Each bind writes the two amounts and picks text colors and background from the bean's
 * select flag. A tap clears every flag, marks the tapped bean, redraws, stores the position and
 * passes it to the hosting context through OnClickListener. The list belongs to the caller and its
 * beans are changed in place, so the caller sees the same select flags.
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
import com.alvavio.dew.mine.income.mvp.entity.DhDbBean;

import java.util.List;

public class MineDhAdapter extends RecyleViewAdapter
{
	Context context;
	List<DhDbBean> list;
	private OnClickListener onClickListener;
	/**
	 * Position of the last tapped item; it stays -1 until a tap, and getSelect returns it as is.
	 */
	private int selectPosition=-1;
	public MineDhAdapter(Context context) {
		this.context=context;
		// The constructor requires the context to implement MineDhAdapter.OnClickListener; any
		// other context fails this cast with a ClassCastException.
		onClickListener= (OnClickListener) context;
	}

	/**
	 * Swaps the list without asking the view to redraw; upData does the same swap and then calls
	 * notifyDataSetChanged so a visible list updates.
	 */
	public void setData(List<DhDbBean> list) {
		this.list=list;
	}
	public void upData(List<DhDbBean> list) {
		this.list=list;
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.list_item_dh, parent, false);
		return new ViewHolder(view);
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		holder.itemView.setTag(position);
		ViewHolder viewHolder= (ViewHolder) holder;
		final DhDbBean bean=list.get(position);
		// The main title shows ten times the money value and the subtitle shows the value itself,
		// so a money of 5 puts 50 above and 5 below.
		viewHolder.actv_maintitle.setText(bean.getMoney()*10+"答贝");
		viewHolder.actv_subtitle.setText(bean.getMoney()+"元");
		if(bean.isSelect()){
			viewHolder.actv_subtitle.setTextColor(context.getResources().getColor(R.color.main6b4401));
			viewHolder.actv_maintitle.setTextColor(context.getResources().getColor(R.color.black));
			viewHolder.ll_group.setBackground(context.getResources().getDrawable(R.drawable.shape_cda367_8));
		}else{
			viewHolder.actv_subtitle.setTextColor(context.getResources().getColor(R.color.maind5c6a1));
			viewHolder.actv_maintitle.setTextColor(context.getResources().getColor(R.color.mainfdc904));
			viewHolder.ll_group.setBackground(context.getResources().getDrawable(R.drawable.shape_322b25_8));
		}
		// The listener captures this bind's bean and position; reset runs first, so at most one
		// bean carries the select flag after any tap.
		viewHolder.ll_group.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				reset();
				bean.setSelect(true);
				notifyDataSetChanged();
				selectPosition=position;
				onClickListener.setSelectedPos(position);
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
		return list == null ? 0 : list.size();
	}

	@Override
	public long getItemId(int position) {

		return position;
	}
	public class ViewHolder extends RecyclerView.ViewHolder {
		AppCompatTextView actv_maintitle,actv_subtitle;
		LinearLayout ll_group;
		public ViewHolder(View view) {
			super(view);
			ll_group=view.findViewById(R.id.ll_group);
			actv_maintitle=view.findViewById(R.id.actv_maintitle);
			actv_subtitle=view.findViewById(R.id.actv_subtitle);
		}
	}
		public interface OnClickListener
	{
		void  setSelectedPos(int position);
	}
}
