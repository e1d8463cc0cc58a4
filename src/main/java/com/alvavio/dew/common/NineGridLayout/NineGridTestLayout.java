/*
 * A concrete grid that loads each picture through the ImageLoader singleton.
 */
package com.alvavio.dew.common.NineGridLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.dew.R;

/**
 * Nine-picture grid of an expert post; the pictures come through ImageLoader.
 */
public class NineGridTestLayout extends NineGridLayout {

    private DisplayImageOptions options;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built once per view and reused for every picture. The same placeholder is shown while
        // loading, for an empty URI and on failure; decoded images are cached in memory, and EXIF
        // orientation is applied.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.web_vedio_play_default)
                .showImageOnFail(R.mipmap.web_vedio_play_default)
                .cacheInMemory(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    protected void displayImage(ImageView imageView, String url) {
        // The url is passed through StringUtils.setEmptyString before ImageLoader receives it.
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(url), imageView, options);
    }
}
