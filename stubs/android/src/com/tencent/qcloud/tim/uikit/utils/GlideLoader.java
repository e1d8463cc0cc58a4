/* Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): loads the ImagePicker's images with Glide. */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class GlideLoader implements ImageLoader {

    public GlideLoader() {
    }

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        TUIKit.rememberContext(imageView.getContext());
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        TUIKit.rememberContext(imageView.getContext());
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Context context = TUIKit.getAppContext();
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
