/*
 * Provides a base RecyclerView adapter that holds the backing list and forwards item clicks to one
 * OnItemClickListener as a position. The click position is read from the clicked view's tag, so
 * subclasses must tag each item view with an Integer position and set this adapter as its click
 * listener.
 */
package com.alvavio.base.weight.recycleview;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import java.util.List;

public abstract class RecyleViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public interface OnItemClickListener {
        //所有点击事件的接口 使用 int类型的参数
        void onItemClick(int position);
    }

    /**
     * 使创建的接口可以使用
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setmOnItemClickListener(RecyleViewAdapter.OnItemClickListener ml) {
        Log.v("hg", "itemclick bug come adapter setmOnItemClickListener mOnItemClickListener==" + ml);

        this.mOnItemClickListener = ml;
    }


    @Override
    public void onClick(View view) {
        Log.v("hg", "itemclick bug come adapter onClick mOnItemClickListener==" + mOnItemClickListener);

        // With no listener set, clicks are dropped. A tag that is null or not an Integer throws
        // when it is cast or unboxed.
        if (mOnItemClickListener != null) {
            //将点击的位置回调给监听者,位置取自 view 的 tag
            mOnItemClickListener.onItemClick((Integer) view.getTag());
        }
    }



   public List data;



    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // After a removal, later items shift down one place, so their range is rebound. For
        // example, removing index 1 from 5 items leaves a size of 4 and refreshes 3 items from
        // index 1; removing the last item skips this.
        if (position != data.size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, data.size() - position);
        }
    }


}
