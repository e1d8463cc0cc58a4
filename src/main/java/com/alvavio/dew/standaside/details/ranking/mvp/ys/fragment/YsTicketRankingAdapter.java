/*
 * Fills a RecyclerView with ranking rows. Each RankingBean supplies one blue entry and one red
 * entry, each with a head image, a rank label, a name and a ticket count. The list is handed over
 * through setData; getItemCount and onBindViewHolder read the same reference. Row position, not
 * the bean's rank numbers, decides the decoration: positions 0 to 2 get their own backgrounds,
 * larger rank text and an SVGA animation loaded through playsvg, while later rows show divider
 * lines instead. Tapping either head opens CheckUserinfoActivity with that side's user number.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.utils.NumberUtils;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.mine.main.mvp.ui.activity.CheckUserinfoActivity;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankingBean;
import com.alvavio.dew.svgaplayer.SVGAImageView;
import com.alvavio.dew.svgaplayer.SVGAParser;
import com.alvavio.dew.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class YsTicketRankingAdapter extends RecyleViewAdapter {

    /**
     * Used for resources, for building the SVGA parser, and as the launcher of the user-info
     * activity, so it has to be able to start activities.
     */
    Context context;
    /**
     * Filled on the first call to randomSample and reused afterwards.
     */
    private ArrayList<String> samples = new ArrayList<>();

    /**
     * Built once in the constructor and shared by every head-image load in every row.
     */
    private DisplayImageOptions options;
    /**
     * Read on every bind; while it is null, getItemCount reports zero rows.
     */
    List<RankingBean> list;


    public YsTicketRankingAdapter(Context context1) {
        this.context = context1;
        // A head still loading shows the video placeholder, and an empty or failed URI shows
        // default_head; corners are rounded with radius 140 through RoundedBitmapDisplayer.
        options = new DisplayImageOptions.Builder()

                .showImageOnLoading(R.mipmap.web_vedio_play_default) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_head) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.default_head) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new RoundedBitmapDisplayer(140)) // 是否设置为圆角，弧度为多少
                .build(); // 构建完成

    }

    @Override
    public long getItemId(int position) {
        // Item ids are just adapter positions, so the same bean gets a different id if it moves.
        return position;
    }

    public void setData(List<RankingBean> list) {
        // Only replaces the reference; nothing here asks the RecyclerView to redraw, so the caller
        // must trigger the refresh after setting data.
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建出ItemView
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_rankinglistnew, parent, false);
        // The holder looks up every child view once, so binding needs no further findViewById
        // calls.
        return new ViewHolder(view);
    }

    //    绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //设置 tag
        holder.itemView.setTag(position);

        ViewHolder vh = (ViewHolder) holder;
        // Not reached while list is null, because getItemCount then returns 0 and no row is bound.
        final RankingBean bean = list.get(position);

        // Rows are recycled, so each of the four branches sets the same group of properties:
        // lines, backgrounds, text size, VS group and animations. A row that once showed position
        // 0 and is reused for position 5 gets its background set to null, text size 12 and its
        // animations set to GONE.
        if (position == 0) {//第一名
            //隐藏分割线

            vh.v_blue_line.setVisibility(View.GONE);
            vh.v_red_line.setVisibility(View.GONE);

            vh.ll_group_blue.setBackground(context.getResources().getDrawable(R.mipmap.ranklistnew_blue_first));
            vh.ll_group_red.setBackground(context.getResources().getDrawable(R.mipmap.ranklistnew_red_first));

            // getDimension already returns pixels, so the unit is given as COMPLEX_UNIT_PX; the
            // one-argument setTextSize would treat the value as sp and scale it a second time.
            vh.actv_blue_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_16));
            vh.actv_red_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_16));

            //第一名和第二名，先显示出来
            vh.ll_group_vs.setVisibility(View.VISIBLE);
            vh.phb_blue_svga.setVisibility(View.VISIBLE);
            vh.phb_red_svga.setVisibility(View.VISIBLE);

            // Index 0 picks rank1.svga for both sides; positions 1 and 2 pass 1 and 2, the only
            // indexes that randomSample can serve.
            playsvg(vh.phb_blue_svga, 0);
            playsvg(vh.phb_red_svga, 0);

        } else if (position == 1) {//第二名
            //隐藏分割线

            vh.v_blue_line.setVisibility(View.GONE);
            vh.v_red_line.setVisibility(View.GONE);

            vh.ll_group_blue.setBackground(context.getResources().getDrawable(R.mipmap.ranklistnew_blue_second));
            vh.ll_group_red.setBackground(context.getResources().getDrawable(R.mipmap.ranklistnew_red_second));

            vh.actv_blue_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_16));
            vh.actv_red_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_16));

            //第一名和第二名，先显示出来
            vh.ll_group_vs.setVisibility(View.VISIBLE);
            vh.phb_blue_svga.setVisibility(View.VISIBLE);
            vh.phb_red_svga.setVisibility(View.VISIBLE);

            playsvg(vh.phb_blue_svga, 1);
            playsvg(vh.phb_red_svga, 1);

        } else if (position == 2) {//第三名

            //隐藏分割线
            vh.v_blue_line.setVisibility(View.GONE);
            vh.v_red_line.setVisibility(View.GONE);

            vh.ll_group_blue.setBackground(context.getResources().getDrawable(R.mipmap.ranklistnew_blue_third));
            vh.ll_group_red.setBackground(context.getResources().getDrawable(R.mipmap.ranklistnew_red_third));

            vh.actv_blue_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_16));
            vh.actv_red_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_16));

            //第三名先显示出来
            vh.ll_group_vs.setVisibility(View.VISIBLE);

            vh.phb_blue_svga.setVisibility(View.VISIBLE);
            vh.phb_red_svga.setVisibility(View.VISIBLE);

            playsvg(vh.phb_blue_svga, 2);
            playsvg(vh.phb_red_svga, 2);

        } else {//其他名次


            // INVISIBLE keeps the VS group's space in the layout, while the animations below are
            // removed from it with GONE.
            vh.ll_group_vs.setVisibility(View.INVISIBLE);

            //显示分割线
            vh.v_blue_line.setVisibility(View.VISIBLE);
            vh.v_red_line.setVisibility(View.VISIBLE);

            vh.ll_group_blue.setBackground(null);
            vh.ll_group_red.setBackground(null);

            vh.actv_blue_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_12));
            vh.actv_red_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_12));

            //排名先不显示

            vh.phb_blue_svga.setVisibility(View.GONE);
            vh.phb_red_svga.setVisibility(View.GONE);

        }

        // A side counts as occupied when delZero of its rank number is not the string "0". The
        // line visibility set here overrides the default from the position branch above.
        if (!"0".equals(NumberUtils.delZero(bean.getRankNum()))) {
            if (position != 0 && position != 1 && position != 2) {//其他名次
                vh.v_blue_line.setVisibility(View.VISIBLE);

            } else {
                //隐藏分割线

                vh.v_blue_line.setVisibility(View.GONE);
            }


            // Visibility and text are set again because an earlier bind of this holder may have
            // left the group hidden or emptied.
            vh.ll_group_blue.setVisibility(View.VISIBLE);
            vh.civ_blue_head.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getHeadImgUrl()), vh.civ_blue_head, options);

            vh.actv_blue_no.setVisibility(View.VISIBLE);
            vh.actv_blue_no.setText("NO." + NumberUtils.delZero(bean.getRankNum()));



            vh.actv_blue_name.setText(bean.getNickName() + "");
            vh.actv_blue_ticket.setText(NumberUtils.delZero(bean.getTicket()) + "票");


        } else {//蓝方没有人
            // For rows from position 3 on, the empty side is made INVISIBLE so the row keeps its
            // width and the red side stays in place.
            if (position != 0 && position != 1 && position != 2) {//其他名次
                //隐藏分割线
                vh.ll_group_blue.setVisibility(View.INVISIBLE);
                vh.v_blue_line.setVisibility(View.INVISIBLE);

                vh.civ_blue_head.setVisibility(View.VISIBLE);
                vh.phb_blue_svga.setVisibility(View.VISIBLE);

            } else {
                //隐藏分割线
                vh.ll_group_blue.setVisibility(View.VISIBLE);
                vh.v_blue_line.setVisibility(View.GONE);

                vh.civ_blue_head.setVisibility(View.GONE);
                vh.phb_blue_svga.setVisibility(View.GONE);
            }


            // The head is given a new load request so any image left from the recycled row is
            // replaced; the text fields are cleared for the same reason.
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), vh.civ_blue_head, options);
            vh.actv_blue_no.setText("");
            vh.actv_blue_name.setText("");
            vh.actv_blue_ticket.setText("");

        }

        // Mirrors the blue-side logic for the red entry, using the red rank number, head URL,
        // nickname and tickets.
        if (!"0".equals(NumberUtils.delZero(bean.getRedRankNum()))) {//对方有人

            if (position != 0 && position != 1 && position != 2) {//其他名次
                // 显示分割线
                vh.v_red_line.setVisibility(View.VISIBLE);

            } else {
                //隐藏分割线
                vh.v_red_line.setVisibility(View.GONE);

            }
            vh.ll_group_red.setVisibility(View.VISIBLE);

            vh.civ_red_head.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getRedHeadImgUrl()), vh.civ_red_head, options);

            vh.actv_red_no.setVisibility(View.VISIBLE);
            vh.actv_red_no.setText("NO." + NumberUtils.delZero(bean.getRedRankNum()));
            vh.actv_red_name.setText(bean.getRedNickName() + "");
            vh.actv_red_ticket.setText(NumberUtils.delZero(bean.getRedTicket()) + "票");


        } else {//对方没有人
            // Same layout rule as the empty blue side: rows from position 3 hide the group but
            // keep its space, and the top three hide only the head and the animation.
            if (position != 0 && position != 1 && position != 2) {
                //隐藏分割线
                vh.v_red_line.setVisibility(View.INVISIBLE);
                vh.ll_group_red.setVisibility(View.INVISIBLE);

                vh.civ_red_head.setVisibility(View.VISIBLE);
                vh.phb_red_svga.setVisibility(View.VISIBLE);
            } else {
                //隐藏分割线

                vh.v_red_line.setVisibility(View.GONE);
                vh.ll_group_red.setVisibility(View.VISIBLE);

                vh.civ_red_head.setVisibility(View.GONE);
                vh.phb_red_svga.setVisibility(View.GONE);
            }


            // Clears the red side's image and texts so values from the recycled row do not remain.
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), vh.civ_red_head, options);
            vh.actv_red_no.setText("");
            vh.actv_red_name.setText("");
            vh.actv_red_ticket.setText("");

        }
        // The listener is attached again on each bind and captures this bind's final bean, so a
        // recycled holder opens the current row's user and not the earlier one.
        vh.civ_blue_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CheckUserinfoActivity.class);
                intent.putExtra("userno", bean.getNo());
                context.startActivity(intent);
            }
        });
        vh.civ_red_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CheckUserinfoActivity.class);
                // The red head sends getRedNo under the same "userno" key, so the target screen
                // reads one key for both sides.
                intent.putExtra("userno", bean.getRedNo());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the adapter be attached before setData is called.
        return list == null ? 0 : list.size();
    }

    /**
     * All ids belong to list_item_rankinglistnew, the layout inflated in onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View v_red_line, v_blue_line;
        LinearLayout ll_group_blue;
        LinearLayout ll_group_red;
        LinearLayout ll_group_vs;
        AppCompatTextView actv_red_no;
        AppCompatTextView actv_blue_no;
        ImageView civ_blue_head;
        ImageView civ_red_head;
        AppCompatTextView actv_blue_name;
        AppCompatTextView actv_red_name;
        AppCompatTextView actv_blue_ticket;
        AppCompatTextView actv_red_ticket;
        SVGAImageView phb_blue_svga;
        SVGAImageView phb_red_svga;


        public ViewHolder(View view) {
            super(view);
            v_red_line = view.findViewById(R.id.v_red_line);
            v_blue_line = view.findViewById(R.id.v_blue_line);

            ll_group_blue = view.findViewById(R.id.ll_group_blue);
            ll_group_red = view.findViewById(R.id.ll_group_red);
            ll_group_vs = view.findViewById(R.id.ll_group_vs);

            actv_red_no = view.findViewById(R.id.actv_red_no);
            actv_blue_no = view.findViewById(R.id.actv_blue_no);

            civ_blue_head = view.findViewById(R.id.civ_blue_head);
            civ_red_head = view.findViewById(R.id.civ_red_head);

            actv_blue_name = view.findViewById(R.id.actv_blue_name);
            actv_red_name = view.findViewById(R.id.actv_red_name);

            actv_blue_ticket = view.findViewById(R.id.actv_blue_ticket);
            actv_red_ticket = view.findViewById(R.id.actv_red_ticket);

            phb_blue_svga = view.findViewById(R.id.phb_blue_svga);
            phb_red_svga = view.findViewById(R.id.phb_red_svga);
        }

    }


    /**
     * Each call builds its own parser, so every bind of a top-three row decodes its asset again.
     * The loop count is set to 0 and clearing after stop is enabled before decoding starts.
     */
    private void playsvg(SVGAImageView svgaImageView, int id) {
        svgaImageView.setLoops(0);
        svgaImageView.setClearsAfterStop(true);
        SVGAParser parser = new SVGAParser(context);
        // The parsed item arrives through the callback; it is attached to the view, which then
        // steps to frame 0 with the flag set to true.
        parser.decodeFromAssets(randomSample(id), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                svgaImageView.setVideoItem(videoItem);
                svgaImageView.stepToFrame(0, true);
            }

            @Override
            public void onError() {
            }
        });


    }

    // 按名次取对应的 svga 动画文件
    private String randomSample(int id) {
        // Fills the list lazily on the first call, so the three asset names exist before any
        // lookup.
        if (samples.size() == 0) {
            samples.add("rank1.svga");
            samples.add("rank2.svga");
            samples.add("rank3.svga");
        }

        // Maps 0, 1 and 2 to rank1, rank2 and rank3; any other index throws
        // IndexOutOfBoundsException, so callers pass only the top-three positions.
        return samples.get(id);
    }


}
