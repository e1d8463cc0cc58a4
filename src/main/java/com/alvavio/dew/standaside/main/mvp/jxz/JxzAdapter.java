/*
 * Binds each StandAsideBean in a list to one row card. The card shows the title, views and time
 * text, both captains' names, avatars and viewpoints, the total ticket count, and a finish tag
 * chosen by status. JxzFragment hands the list over once through setData and keeps changing it in
 * place, so every bind reads the current contents. Tapping a row opens StandAsideYsActivity with
 * the bean, the screen code given to the constructor, and the row index.
 */
package com.alvavio.dew.standaside.main.mvp.jxz;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.utils.TimeUtil;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.RiseNumberTextView;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JxzAdapter extends RecyleViewAdapter {
    /**
     * Used to start the detail activity and to load the finish-tag drawables.
     */
    Context context;
    /**
     * Holds the caller's list by reference, so later changes to it show up here once notify is
     * called.
     */
    List<StandAsideBean> list;
    private DisplayImageOptions options;
    /**
     * Sent as the "from" extra on row clicks; JxzFragment passes 1.
     */
    private int state=0;
    public JxzAdapter(Context context,int state) {
        this.context = context;
        this.state=state;

        // Avatar options are built once per adapter and shared by every row: cached in memory,
        // drawn with a corner radius of 140.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_head) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.default_head) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140)) // 设置成圆角图片
                .build();
    }

    /**
     * Only stores the reference and does not notify; the caller must call notifyDataSetChanged.
     */
    public void setData(List<StandAsideBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stand_aside, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // getItemCount returns 0 while the list is null, so binding only runs once a list is set.
        final StandAsideBean bean = list.get(position);
        viewHolder.apptv_maintitle.setText(bean.getTitle() + "");
        String time="";
        // Status 1 shows the remaining time until the lottery; every other status shows the
        // publish date instead.
        if(bean.getStatus()==1) {
            // A zero server or lottery timestamp leaves the time text blank instead of computing a
            // gap.
            if (0 == bean.getLotteryTime() || 0 == bean.getServerTime()) {
                time = "";
            } else {
                // Both timestamps go through the same format-and-parse pair, so getGapCount
                // compares two Dates built the same way.
                Date now = TimeUtil.parseServerTime(TimeUtil.timeStamp2Date(bean.getServerTime(), ""), "");
                Date end = TimeUtil.parseServerTime(TimeUtil.timeStamp2Date(bean.getLotteryTime(), ""), "");
                // A gap of 0 gives the ends-today text; otherwise the count is put before the
                // days-later text, so a gap of 3 reads "3天后结束".
                if (0 == TimeUtil.getGapCount(now, end)) {
                    time = "今天结束";
                } else {
                    time = TimeUtil.getGapCount(now, end) + "天后结束";
                }

            }
            // The text is the visit count, the views label, four spaces, then the time text; for
            // example 120 views and a gap of 3 give "120次围观    3天后结束".
            viewHolder.actv_time.setText(bean.getVisitCount() + "次围观" + "    " + time );
        }else {
            // Finished rows show the publish timestamp as month-day, such as "05-17".
            time=TimeUtil.getFormatTimeFromTimestamp(bean.getPublishTime(),"MM-dd");
            viewHolder.actv_time.setText(bean.getVisitCount() + "次围观" + "    " + time );
        }

        // Blue fills the left-side views (name, guest1 avatar) and red fills the right-side ones.
        // Each side's captain and viewpoint objects are dereferenced directly.
        viewHolder.actv_blue_name.setText(StringUtils.nullToSpace(bean.getBlue().getCaptain().getName()));
        viewHolder.actv_red_name.setText(StringUtils.nullToSpace(bean.getRed().getCaptain().getName()));

                ImageLoader.getInstance()
                        .displayImage(StringUtils.setEmptyString(bean.getBlue()
                                .getCaptain().getAvatar()), viewHolder.tv_comment_header_guest1, options);

                ImageLoader.getInstance()
                        .displayImage(StringUtils.setEmptyString(bean.getRed()
                                .getCaptain().getAvatar()), viewHolder.tv_comment_header_guest2, options);

        viewHolder.actv_blue_point.setText(StringUtils.nullToSpace(bean.getBlue().getViewPoint().getViewPointText()));
        viewHolder.actv_red_point.setText(StringUtils.nullToSpace(bean.getRed().getViewPoint().getViewPointText()));

        // The counter shows blue plus red tickets, so 12 and 30 give 42. start() is called on
        // every bind.
        final RiseNumberTextView rntv_pk = viewHolder.rntv_pk.withNumber(bean.getBlue().getTicket() + bean.getRed().getTicket());
        rntv_pk.start();

        // The marquee is given one fixed label on each bind.
        List<String> marqueeStrings = new ArrayList<>();
        marqueeStrings.add("当前票数");

        // Status 1 hides the finish tag, status 2 shows pk_finish, and any other value shows
        // pk_finished.
        if (1 == bean.getStatus()) {//进行中
            viewHolder.actv_finishtag.setVisibility(View.GONE);
        } else {
            viewHolder.actv_finishtag.setVisibility(View.VISIBLE);
            if (2 == bean.getStatus()) {
                viewHolder.actv_finishtag.setBackground(context.getResources().getDrawable(R.mipmap.pk_finish));

            } else {
                viewHolder.actv_finishtag.setBackground(context.getResources().getDrawable(R.mipmap.pk_finished));

            }

        }


        viewHolder.marqueeView.startWithList(marqueeStrings);
        viewHolder.ll_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is passed as an extra, so StandAsideBean must be Serializable or
                // Parcelable. The position is the index at bind time, and JxzFragment's bus
                // handler uses RefBean positions as indexes into this same list.
                Intent intent = new Intent(context, StandAsideYsActivity.class);
                intent.putExtra("StandAsideBean", bean);
                intent.putExtra("from", state);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so ids shift whenever an earlier row is removed.
        return position;
    }

    /**
     * Looks up each row view once by id, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_group;
        TextView apptv_maintitle;
        AppCompatTextView actv_time;
        AppCompatTextView actv_finishtag;
        AppCompatTextView actv_blue_name;
        AppCompatTextView actv_red_name;
        AppCompatTextView actv_vs;
        AppCompatTextView actv_blue_point;
        AppCompatTextView actv_red_point;
        ImageView tv_comment_header_guest1;
        ImageView tv_comment_header_guest2;
        MarqueeView marqueeView;
        RiseNumberTextView rntv_pk;
        FrameLayout fl_group_red;
        FrameLayout fl_group_blue;
        ImageView tv_pk_thumbs1;
        ImageView tv_pk_thumbs2;
        LinearLayout ll_group_kingship1;
        LinearLayout ll_group_kingship2;


        public ViewHolder(View convertView) {
            super(convertView);
            ll_group = convertView.findViewById(R.id.ll_group);
            apptv_maintitle = convertView.findViewById(R.id.apptv_maintitle);
            actv_time = convertView.findViewById(R.id.actv_time);
            actv_finishtag = convertView.findViewById(R.id.actv_finishtag);
            actv_blue_name = convertView.findViewById(R.id.actv_blue_name);
            actv_red_name = convertView.findViewById(R.id.actv_red_name);
            actv_vs = convertView.findViewById(R.id.actv_vs);

            actv_blue_point = convertView.findViewById(R.id.actv_blue_point);
            actv_red_point = convertView.findViewById(R.id.actv_red_point);
            tv_comment_header_guest1 = convertView.findViewById(R.id.tv_comment_header_guest1);
            tv_comment_header_guest2 = convertView.findViewById(R.id.tv_comment_header_guest2);

            marqueeView = convertView.findViewById(R.id.marqueeview);
            rntv_pk = convertView.findViewById(R.id.rntv_pk);
            fl_group_red = convertView.findViewById(R.id.fl_group_red);
            fl_group_blue = convertView.findViewById(R.id.fl_group_blue);
            tv_pk_thumbs1 = convertView.findViewById(R.id.tv_pk_thumbs1);
            tv_pk_thumbs2 = convertView.findViewById(R.id.tv_pk_thumbs2);
            ll_group_kingship1 = convertView.findViewById(R.id.ll_group_kingship1);
            ll_group_kingship2 = convertView.findViewById(R.id.ll_group_kingship2);

        }
    }
}
