/*
 * Adapts one page of up to eight gifts from a shared Gift list to a GridView: position p on page n
 * reads list index n*8+p. Each cell shows a selected or unselected background, a free badge, the
 * amount times 100, the name and an icon. A tap only reports page, count, position and gift to the
 * listener, which owns any change to selection.
 */
package com.alvavio.dew.standaside.ysaside.mvp.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvavio.dew.R;

import java.util.ArrayList;

public class GiftGridViewAdapter extends BaseAdapter {

    private Context context;
    private int page;
    /**
     * Number of cells on this page and the value getCount returns; page*8+count must not exceed
     * the list size.
     */
    private int count;
    private ArrayList<Gift> gifts;
    public GiftGridViewAdapter.OnGridViewClickListener onGridViewClickListener;

    /**
     * Keeps the caller's list reference, so flags set on its gifts show on the next bind.
     */
    public void setGifts(ArrayList<Gift> gifts) {
        this.gifts = gifts;
        notifyDataSetChanged();
    }
    public GiftGridViewAdapter(Context context, int page, int count) {
        this.page = page;
        this.count = count;
        this.context=context;
    }

    public void update(ArrayList<Gift> gifts, int page, int count) {
        this.page = page;
        this.count = count;
        this.gifts = gifts;
        notifyDataSetChanged();
    }

    public ArrayList<Gift> getGifts() {
        return gifts;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Gift getItem(int position) {
        // Offsets by the page; for example, page 2, position 3 reads index 19.
        return gifts.get(page * 8 + position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        final Gift catogary=gifts.get(page*8+position);
        ViewHolder holder;
        // New cells build a holder once; recycled cells reuse the holder stored in the tag.
        if(convertView==null){
            holder=new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift, null);
            holder.grid_fragment_home_item_img= (ImageView) convertView.findViewById(R.id.grid_fragment_home_item_img);
            holder.grid_fragment_home_item_txt= (TextView) convertView.findViewById(R.id.grid_fragment_home_item_txt);
            holder.grid_fragment_home_item_name= (TextView) convertView.findViewById(R.id.grid_fragment_home_item_name);
            holder.tv_pk_free= (ImageView) convertView.findViewById(R.id.tv_pk_free);
            holder.gride_bg= (LinearLayout) convertView.findViewById(R.id.gride_bg);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }


        // Both branches set a background because a recycled cell keeps the previous cell's look.
        if(catogary.isselect){
            holder.gride_bg.setBackground(context.getResources().getDrawable(R.drawable.shap_gride_select));
        }else{
            holder.gride_bg.setBackground(context.getResources().getDrawable(R.drawable.shap_gride_unselect));
        }

        if(catogary.isfree==1){
            holder.tv_pk_free.setVisibility(View.VISIBLE);
        }else {
            holder.tv_pk_free.setVisibility(View.GONE);
        }

        // The name text must parse as an integer; for example, "5" is shown as 500.
        holder.grid_fragment_home_item_txt.setText((Integer.valueOf(catogary.name)*100)+"");
        holder.grid_fragment_home_item_name.setText(catogary.giftName);
        holder.grid_fragment_home_item_img.setImageResource(catogary.giftType);

        // The listener is set again on each bind, so the captured position and gift match the
        // current cell.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onGridViewClickListener != null) {
                    onGridViewClickListener.click(page,count,position,catogary);
                }
            }
        });

        return convertView;
    }
    public void setOnGridViewClickListener(OnGridViewClickListener onGridViewClickListener) {
        this.onGridViewClickListener = onGridViewClickListener;
    }

    public interface OnGridViewClickListener {
        /**
         * 点击回调
         *
         * @param page
         * @param count
         * @param position
         * @param catogary
         */
        void click(int page, int count, int position,Gift catogary);
    }

    public class ViewHolder{
        public ImageView grid_fragment_home_item_img,tv_pk_free;
        public TextView grid_fragment_home_item_txt,grid_fragment_home_item_name;
        public LinearLayout gride_bg;
    }
}
