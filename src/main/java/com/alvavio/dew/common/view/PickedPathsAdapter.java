package com.alvavio.dew.common.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvavio.dew.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Files picked on a screen (pictures, or a video's cover frame), in a row. An empty path is the "+"
 * cell: tapping it calls onAdd, where the screen opens its picker (SelectPic). The adapter shows the
 * caller's list itself, so update after changing it.
 */
public abstract class PickedPathsAdapter extends RecyclerView.Adapter<PickedPathsAdapter.ViewHolder> {

    private List<String> paths = new ArrayList<>();
    private final DisplayImageOptions options;

    protected PickedPathsAdapter() {
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageOnFail(R.mipmap.web_vedio_play_default)
                .cacheInMemory(true)
                .considerExifParams(true)
                .build();
    }

    public void setData(ArrayList<String> paths) {
        this.paths = paths == null ? new ArrayList<String>() : paths;
        notifyDataSetChanged();
    }

    public void update(ArrayList<String> paths) {
        setData(paths);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int size = dp(context, 80);
        FrameLayout cell = new FrameLayout(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = dp(context, 8);
        cell.setLayoutParams(params);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(size, size));
        TextView add = new TextView(context);
        add.setText("+");
        add.setGravity(Gravity.CENTER);
        add.setTextColor(Color.GRAY);
        add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        add.setBackgroundColor(0xFFEEEEEE);
        cell.addView(add, new FrameLayout.LayoutParams(size, size));
        return new ViewHolder(cell, image, add);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = paths.get(position);
        if (TextUtils.isEmpty(path)) {
            holder.add.setVisibility(View.VISIBLE);
            holder.image.setImageDrawable(null);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdd();
                }
            });
        } else {
            holder.add.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            ImageLoader.getInstance().displayImage("file://" + path, holder.image, options);
        }
    }

    /** The "+" cell was tapped. */
    protected abstract void onAdd();

    @Override
    public int getItemCount() {
        return paths.size();
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;

        ViewHolder(View itemView, ImageView image, TextView add) {
            super(itemView);
            this.image = image;
            this.add = add;
        }
    }
}
