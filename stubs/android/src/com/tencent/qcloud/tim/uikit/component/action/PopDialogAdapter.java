/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): list adapter showing the names of pop-up menu actions. */
package com.tencent.qcloud.tim.uikit.component.action;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PopDialogAdapter extends BaseAdapter {
    private final List<PopMenuAction> dataSource = new ArrayList<>();

    public PopDialogAdapter() {
    }

    public void setDataSource(List<PopMenuAction> dataSource) {
        this.dataSource.clear();
        this.dataSource.addAll(dataSource);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public PopMenuAction getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
            text.setPadding(padding * 2, padding, padding * 2, padding);
            text.setTextSize(15);
            text.setTextColor(Color.BLACK);
        }
        text.setText(getItem(position).getActionName());
        return text;
    }
}
