package com.alvavio.dew.standaside.details.mvp.ysadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of T; subclasses build the rows in getView from datas and inflater.
 * setDatas keeps the caller's list itself, so items the caller adds later show after
 * notifyDataSetChanged.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> datas = new ArrayList<>();
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Shows datas; null shows an empty list.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
