/*
 * Draws each Owner as a row with its name and a radio icon, reusing row views through a ViewHolder
 * stored in the view's tag. One row index is tracked as selected. That row gets the checked icon
 * and black text, and every other row gets the unchecked icon and gray text. Setting the selected
 * index triggers a redraw so the highlight moves.
 */
package com.alvavio.dew.login.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvavio.dew.R;
import com.alvavio.dew.login.mvp.entity.Owner;

import java.util.HashMap;
import java.util.List;

public class DialogFactoryListAdapter extends ArrayAdapter<Owner> {
    private HashMap<Integer, Boolean> states = new HashMap<Integer, Boolean>();
    List<Owner> mList;
    private Context mContext;

    /**
     * The resource id passed to the superclass is 0 because getView inflates its own layout
     * instead of using the ArrayAdapter default.
     */
    public DialogFactoryListAdapter(Context context, List<Owner> resource) {
        super(context, 0, resource);
        mList = resource;
        mContext = context;
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    public static class ViewHolder {
        public TextView textView;
        public Boolean check = false;
        public ImageView imageView;
        public View rl;
    }

    /**
     * -1 matches no position, so no row shows as checked until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    // will get called for each item in the list//重写getView方法

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;


        // A new row is inflated and its child views are looked up only when there is no view to
        // recycle; a recycled row gets its holder back from its tag.
        if (convertView == null) {
            //read cellforitme xmlfile
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_factory_choice, null);
            mViewHolder = new ViewHolder();
            mViewHolder.textView = (TextView) convertView.findViewById(R.id.factory_name);
            mViewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            mViewHolder.rl = convertView.findViewById(R.id.rl);
            convertView.setTag(mViewHolder);

        } else {
            mViewHolder = (ViewHolder) convertView.getTag();

        }
        mViewHolder.textView.setText(getItem(position).getName());
        // Both branches set the icon and the text colour, so a recycled row never keeps the
        // highlight from its previous position. For example, after choosing row 2, only the row
        // drawn for position 2 shows the checked icon.
        if (selectedIndex == position) {
            mViewHolder.imageView.setImageResource(R.drawable.icon_radiochecked);
            mViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.black));

        } else {
            mViewHolder.imageView.setImageResource(R.drawable.icon_radiounchecked);
            mViewHolder.textView.setTextColor(mContext.getResources().getColor(R.color.common_text_gray));


        }

        return convertView;
    }

    /**
     * notifyDataSetChanged redraws the visible rows so the old selection loses its highlight and
     * the new one gains it.
     */
    public void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

}
