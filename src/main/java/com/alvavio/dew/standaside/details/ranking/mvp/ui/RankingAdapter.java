/*
 * Binds a two-sided ranking list into a RecyclerView. Each row shows a blue entry and a red entry
 * from one RankingBean, side by side. The owner supplies the list through setData.
 * onBindViewHolder first styles the row by its position: rows 0 to 2 get medal backgrounds, larger
 * rank text and a one-shot SVGA animation picked by row index. It then fills or blanks each side.
 * Avatars load through the shared ImageLoader with one rounded options set built in the
 * constructor, and animations are decoded from assets by playsvg.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ui;

import android.content.Context;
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
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankingBean;
import com.alvavio.dew.svgaplayer.SVGAImageView;
import com.alvavio.dew.svgaplayer.SVGAParser;
import com.alvavio.dew.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RankingAdapter extends RecyleViewAdapter {
    /**
     * Backing rows, held by reference and never copied; null until setData runs, which
     * getItemCount reports as zero rows.
     */
    List<RankingBean> list;
    Context context;
    /**
     * Cache of the three animation asset names, filled on first use by randomSample; index 0 is
     * the first-place file.
     */
    private ArrayList<String> samples = new ArrayList<>();

    public RankingAdapter(Context context) {
        this.context = context;
        // One options set shared by every avatar: a placeholder while loading, the default head
        // when the URI is empty or loading fails, memory caching, and corners rounded with radius
        // 140.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head)
                .cacheInMemory(true)
                .considerExifParams(true).displayer(new RoundedBitmapDisplayer(140))
                .build();
    }

    /**
     * Only stores the reference; nothing here asks the RecyclerView to redraw, so rows change only
     * when the caller triggers a refresh.
     */
    public void setData(List<RankingBean> list) {
        this.list = list;
    }

    private DisplayImageOptions options;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still lets the layout params from the XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_rankinglistnew, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setTag(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        final RankingBean bean = list.get(position);
        // Holders are recycled, so every branch below must set every styled view. A holder that
        // last showed a top row must lose its medal background and animation when reused for row
        // 5. For example, position 1 gets the second-place backgrounds, and playsvg(…, 1) plays
        // rank2.svga on both sides.
        if (position == 0) {
            viewHolder.v_blue_line.setVisibility(View.GONE);
            viewHolder.v_red_line.setVisibility(View.GONE);

            viewHolder.ll_group_blue.setBackground(context.getResources().getDrawable(R.mipmap.ranklistnew_blue_first));
            viewHolder.ll_group_red.setBackground(context.getResources().getDrawable(R.mipmap.ranklistnew_red_first));

            viewHolder.actv_blue_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_16));
            viewHolder.actv_red_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_16));

            viewHolder.ll_group_vs.setVisibility(View.VISIBLE);
            viewHolder.phb_blue_svga.setVisibility(View.VISIBLE);
            viewHolder.phb_red_svga.setVisibility(View.VISIBLE);
            playsvg(viewHolder.phb_blue_svga, 0);
            playsvg(viewHolder.phb_red_svga, 0);

        } else if (position == 1) {
            viewHolder.v_blue_line.setVisibility(View.GONE);
            viewHolder.v_red_line.setVisibility(View.GONE);
            viewHolder.ll_group_blue.setBackground(context.getResources().getDrawable(R.mipmap.ranklistnew_blue_second));
            viewHolder.ll_group_red.setBackground(context.getResources().getDrawable(R.mipmap.ranklistnew_red_second));

            viewHolder.actv_blue_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_16));
            viewHolder.actv_red_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_16));

            viewHolder.ll_group_vs.setVisibility(View.VISIBLE);
            viewHolder.phb_blue_svga.setVisibility(View.VISIBLE);
            viewHolder.phb_red_svga.setVisibility(View.VISIBLE);
            playsvg(viewHolder.phb_blue_svga, 1);
            playsvg(viewHolder.phb_red_svga, 1);
        } else if (position == 2) {
            viewHolder.v_blue_line.setVisibility(View.GONE);
            viewHolder.v_red_line.setVisibility(View.GONE);
            viewHolder.ll_group_blue.setBackground(context.getResources().getDrawable(R.mipmap.ranklistnew_blue_third));
            viewHolder.ll_group_red.setBackground(context.getResources().getDrawable(R.mipmap.ranklistnew_red_third));

            viewHolder.actv_blue_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_16));
            viewHolder.actv_red_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_16));

            viewHolder.ll_group_vs.setVisibility(View.VISIBLE);
            viewHolder.phb_blue_svga.setVisibility(View.VISIBLE);
            viewHolder.phb_red_svga.setVisibility(View.VISIBLE);
            playsvg(viewHolder.phb_blue_svga, 2);
            playsvg(viewHolder.phb_red_svga, 2);
        } else {
            // Rows past the third undo all top-three styling: no animation, the vs group hidden
            // but still taking up space, divider lines shown, no background and smaller rank text.
            viewHolder.phb_blue_svga.setVisibility(View.GONE);
            viewHolder.phb_red_svga.setVisibility(View.GONE);
            viewHolder.ll_group_vs.setVisibility(View.INVISIBLE);

            viewHolder.v_blue_line.setVisibility(View.VISIBLE);
            viewHolder.v_red_line.setVisibility(View.VISIBLE);

            viewHolder.ll_group_blue.setBackground(null);
            viewHolder.ll_group_red.setBackground(null);

            viewHolder.actv_blue_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_12));
            viewHolder.actv_red_no.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.qb_px_12));
        }


        // A side counts as present unless its rank, after delZero, reads "0". The visibility of
        // the line is set again here because the empty-side branch below may have set it to
        // INVISIBLE on this recycled holder.
        if (!"0".equals(NumberUtils.delZero(bean.getRankNum()))) {
            if (position == 0 || position == 1 || position == 2) {
                viewHolder.v_blue_line.setVisibility(View.GONE);
            } else {
                viewHolder.v_blue_line.setVisibility(View.VISIBLE);
            }
            viewHolder.ll_group_blue.setVisibility(View.VISIBLE);
            viewHolder.civ_blue_head.setVisibility(View.VISIBLE);
            // With an empty or failed URL, the options built in the constructor fall back to the
            // default head image.
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getHeadImgUrl()), viewHolder.civ_blue_head, options);

            viewHolder.actv_blue_no.setVisibility(View.VISIBLE);
            viewHolder.actv_blue_no.setText("NO." + NumberUtils.delZero(bean.getRankNum()));
            viewHolder.actv_blue_name.setText(bean.getNickName() + "");
            viewHolder.actv_blue_ticket.setText(NumberUtils.delZero(bean.getTicket()) + "票");
        } else {
            // Empty blue side. In a top-three row the group stays visible so its medal background
            // still shows, but the head and the animation are hidden. In lower rows the whole
            // group turns INVISIBLE, so the row keeps its width.
            if (position == 0 || position == 1 || position == 2) {
                viewHolder.ll_group_blue.setVisibility(View.VISIBLE);
                viewHolder.v_blue_line.setVisibility(View.GONE);
                viewHolder.civ_blue_head.setVisibility(View.GONE);
                viewHolder.phb_blue_svga.setVisibility(View.GONE);
            } else {
                viewHolder.ll_group_blue.setVisibility(View.INVISIBLE);
                viewHolder.v_blue_line.setVisibility(View.INVISIBLE);
                viewHolder.civ_blue_head.setVisibility(View.VISIBLE);
                viewHolder.phb_blue_svga.setVisibility(View.VISIBLE);
            }
            // Rebinding the head with an empty URL replaces any avatar a recycled holder still
            // shows from its previous row.
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), viewHolder.civ_blue_head, options);

            viewHolder.actv_blue_no.setText("");
            viewHolder.actv_blue_name.setText("");
            viewHolder.actv_blue_ticket.setText("");
        }

        // Same rules as the blue side, using the red fields of the same bean.
        if (!"0".equals(NumberUtils.delZero(bean.getRedRankNum()))) {

            if (position == 0 || position == 1 || position == 2) {
                viewHolder.v_red_line.setVisibility(View.GONE);
            } else {
                viewHolder.v_red_line.setVisibility(View.VISIBLE);
            }
            viewHolder.ll_group_red.setVisibility(View.VISIBLE);
            viewHolder.civ_red_head.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getRedHeadImgUrl()), viewHolder.civ_red_head, options);

            viewHolder.actv_red_no.setVisibility(View.VISIBLE);
            viewHolder.actv_red_no.setText("NO." + NumberUtils.delZero(bean.getRedRankNum()));
            viewHolder.actv_red_name.setText(bean.getRedNickName() + "");
            viewHolder.actv_red_ticket.setText(NumberUtils.delZero(bean.getRedTicket()) + "票");
        } else {
            if (position == 0 || position == 1 || position == 2) {
                viewHolder.v_red_line.setVisibility(View.GONE);
                viewHolder.ll_group_red.setVisibility(View.VISIBLE);
                viewHolder.civ_red_head.setVisibility(View.GONE);
                viewHolder.phb_red_svga.setVisibility(View.GONE);
            } else {
                viewHolder.v_red_line.setVisibility(View.INVISIBLE);
                viewHolder.ll_group_red.setVisibility(View.INVISIBLE);
                viewHolder.civ_red_head.setVisibility(View.VISIBLE);
                viewHolder.phb_red_svga.setVisibility(View.VISIBLE);
            }
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(""), viewHolder.civ_red_head, options);

            viewHolder.actv_red_no.setText("");
            viewHolder.actv_red_name.setText("");
            viewHolder.actv_red_ticket.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set, so the RecyclerView never calls onBindViewHolder
        // with a null list.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding does no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View v_red_line;
        View v_blue_line;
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
     * Plays one asset a single time and clears the frame when it stops. A new parser is created on
     * every call, and decoding finishes asynchronously. Each bind of a top-three row calls this
     * for both sides, so scrolling such a row back into view replays its animation.
     */
    private void playsvg(SVGAImageView svgaImageView, int type) {
        svgaImageView.setLoops(1);
        svgaImageView.setClearsAfterStop(true);
        SVGAParser parser = new SVGAParser(context);

        // randomSample maps the row index straight to an asset; it picks nothing at random.
        parser.decodeFromAssets(randomSample(type), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                svgaImageView.setVideoItem(videoItem);

                // Starts the decoded animation at its first frame, with true asking it to play.
                svgaImageView.stepToFrame(0, true);

            }

            // A decode failure is ignored, so the view simply shows no animation.
            @Override
            public void onError() {

            }
        });
    }

    // Returns the rank animation asset for the given top-three index.
    private String randomSample(int type) {
        // Filled lazily; insertion order fixes the index-to-asset mapping 0→rank1, 1→rank2,
        // 2→rank3.
        if (samples.size() == 0) {
                samples.add("rank1.svga");
                samples.add("rank2.svga");
                samples.add("rank3.svga");
        }
        // Only indices 0 to 2 exist; any other type throws IndexOutOfBoundsException.
        return samples.get(type);

    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so it names a slot in the list and not a particular
        // entry; it changes whenever rows shift.
        return position;
    }
}
