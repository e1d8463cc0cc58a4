/*
 * Shows a ranking of PhBean entries in a RecyclerView. Each row gets a rank badge, the nickname, a
 * line with the invite count and answer-ticket total, and a rounded avatar loaded through
 * Universal Image Loader. setData only swaps the list reference; it does not notify the
 * RecyclerView, and getItemCount reads the current reference. Each ViewHolder saves the rank
 * view's original background, so rows below third place can restore it after a recycled view
 * carried a medal drawable.
 */
package com.alvavio.dew.mine.invite.mvp.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.weight.recycleview.RecyleViewAdapter;
import com.alvavio.dew.R;
import com.alvavio.dew.mine.invite.mvp.entity.PhBean;

import java.util.List;

public class MineInviteAdapter extends RecyleViewAdapter {
    List<PhBean> list;
    Context context;
    private DisplayImageOptions options;

     /**
      * These display options are shared by every row. They show a loading placeholder, show the
      * default head for an empty URI or a failed load, cache in memory, honour EXIF rotation, and
      * round the corners with a 140-pixel radius.
      */
     public MineInviteAdapter(Context cxt) {
        this.context = cxt;
        //图片配置
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head)
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))
                .build();
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up on the next bind.
     */
    public void setData(List<PhBean> li) {
        this.list = li;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_mine_ranking, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Stores the position of this row's latest bind on the row view, so code that reads the
        // tag gets the current index.
        viewHolder.itemView.setTag(i);
        ViewHolder holder= (ViewHolder) viewHolder;
        PhBean user = list.get(i);
        // Views are recycled, so every bind resets visibility, text and background before choosing
        // the rank style. Without this, a row could keep a previous row's number or medal.
        holder.img_bottom.setVisibility(View.GONE);
        holder.rank_type.setVisibility(View.VISIBLE);
        holder.rank_type.setText("");
        // Positions 0, 1 and 2 get medal drawables with empty text. For example, i = 4 restores
        // the layout's own background and shows "5".
        if (i==0){
           holder.rank_type.setBackground(context.getResources().getDrawable(R.mipmap.rank_first));
        } else if (i==1){
            holder.rank_type.setBackground(context.getResources().getDrawable(R.mipmap.rank_second));
        } else if (i==2){
            holder.rank_type.setBackground(context.getResources().getDrawable(R.mipmap.rank_third));
        }
        else {
            holder.rank_type.setBackground(holder.defaultRankBg);
            holder.rank_type.setText((i+1)+"");
        }
        holder.rank_name.setText(user.getNickName());
        holder.rank_content.setText("邀请"+user.getInviteRankNum()+"位好友,已获得"+user.getAnswerTicket() +"答票");
        // The URL passes through StringUtils.setEmptyString before loading. The options above
        // decide what shows while the image loads or when it fails.
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(user.getHeadImgUrl()),holder.rank_header, options);
     }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so a row's id changes whenever the list order changes.
        return i;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView rank_type;
        ImageView rank_header;
        TextView rank_name;
        TextView rank_content;
        ImageView img_bottom;
        Drawable defaultRankBg;

        public ViewHolder(View itemView) {
            super(itemView);
            rank_type = (TextView) itemView.findViewById(R.id.rank_type);
            // Read right after lookup and before any bind changes it, so this is the layout's own
            // background, reused for ranks 4 and beyond.
            defaultRankBg = rank_type.getBackground();
            rank_header = (ImageView) itemView.findViewById(R.id.rank_header);
            rank_name = (TextView) itemView.findViewById(R.id.rank_name);
            rank_content = (TextView) itemView.findViewById(R.id.rank_content);
            img_bottom = (ImageView) itemView.findViewById(R.id.img_bottom);
        }
    }
}
