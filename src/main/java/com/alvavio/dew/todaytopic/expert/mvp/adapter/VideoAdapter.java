/*
 * Shows DkVideoBean entries in a RecyclerView, one video player row per entry with a cover image,
 * title and date. setData only replaces the list reference and calls no notify method. Each
 * ViewHolder sets up its player once, when it is created. On player event 10, the holder reports
 * its current row to the owning DkVideoActivity's calculator.
 */
package com.alvavio.dew.todaytopic.expert.mvp.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.utils.TimeUtil;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.todaytopic.expert.mvp.entity.DkVideoBean;
import com.alvavio.dew.todaytopic.expert.mvp.ui.DkVideoActivity;

import java.util.List;

import org.song.videoplayer.DemoQSVideoView;
import org.song.videoplayer.PlayListener;
import org.song.videoplayer.media.IjkMedia;

public class VideoAdapter extends RecyleViewAdapter {

    List<DkVideoBean> list;
    DkVideoActivity context;

    public VideoAdapter(DkVideoActivity context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, so later edits to it show through. It may be null, which
     * getItemCount treats as empty.
     */
    public void setData(List<DkVideoBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dk_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        final ViewHolder mViewHolder = (ViewHolder) holder;
        DkVideoBean mDkVideoBean = list.get(position);
        final String url = mDkVideoBean.getVideoUrl();
        String imgUrl = mDkVideoBean.getHeadImgUrl();
        String title = mDkVideoBean.getNewsTitle();
        // Runs on every bind because holders are recycled and would otherwise keep the previous
        // row's video.
        mViewHolder.myJzvdStd.setUp(url, "");
        // The cover is loaded into the player's own cover view, not into a separate image view.
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(imgUrl), mViewHolder.myJzvdStd.getCoverImageView());
        // A null or empty title hides the view. The else branch has to set VISIBLE again, because
        // a recycled holder may still be hidden from an earlier row.
        if (TextUtils.isEmpty(title)) {
            mViewHolder.item_collection_name.setVisibility(View.GONE);
        } else {
            mViewHolder.item_collection_name.setVisibility(View.VISIBLE);
            mViewHolder.item_collection_name.setText(title);
        }
        // The video time is formatted as month-day, so a time falling on 5 March shows as 03-05.
        mViewHolder.item_collection_num.setText(String.valueOf(TimeUtil.getFormatTimeFromTimestamp(mDkVideoBean.getVideoTime(), "MM-dd")));
    }


    @Override
    public int getItemCount() {
        // A null list, as before setData is called, gives zero rows instead of a
        // NullPointerException.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift whenever rows are inserted or removed ahead
        // of an item.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public DemoQSVideoView myJzvdStd;
        AppCompatTextView actv_subtitle;
        AppCompatTextView item_collection_num;
        AppCompatTextView item_collection_name;

        public ViewHolder(View itemView) {
            super(itemView);
            item_collection_num = (AppCompatTextView) itemView.findViewById(R.id.item_collection_num);
            actv_subtitle = (AppCompatTextView) itemView.findViewById(R.id.actv_subtitle);
            item_collection_name = (AppCompatTextView) itemView.findViewById(R.id.item_collection_name);
            myJzvdStd = (DemoQSVideoView) itemView.findViewById(R.id.videoplayer);
            myJzvdStd.setDecodeMedia(IjkMedia.class);
            myJzvdStd.setPlayListener(new PlayListener() {
                @Override
                public void onStatus(int status) {

                }

                @Override
                public void onMode(int mode) {

                }

                @Override
                public void onEvent(int what, Integer... extra) {
                    // getLayoutPosition is read when the event fires, not when the holder is
                    // built, so it gives whichever row the recycled holder shows at that moment.
                    if (what == 10) {
                        context.calculator.setCurrentActiveItem(getLayoutPosition());
                    }
                }
            });
            myJzvdStd.isShowWifiDialog = false;

        }
    }
}
