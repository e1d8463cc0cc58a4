/* Stand-in for ImagePicker (com.lcw.library.imagepicker, not served): a picker of the device's picture and video files. */
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/**
 * Loads pictures for the picker; the app supplies its own (Glide) implementation.
 */
public interface ImageLoader {
    /** A grid thumbnail. */
    void loadImage(ImageView imageView, String imagePath);

    /** A full-size preview. */
    void loadPreImage(ImageView imageView, String imagePath);

    /** Called when the picker closes. */
    void clearMemoryCache();
}
