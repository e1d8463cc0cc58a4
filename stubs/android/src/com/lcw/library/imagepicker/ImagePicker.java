/* Stand-in for ImagePicker (com.lcw.library.imagepicker, not served): a picker of the device's picture and video files. */
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Builds a picker request and opens ImagePickerActivity. The picked paths come back to the
 * caller's onActivityResult as the String list extra EXTRA_SELECT_IMAGES ("selectItems").
 * The settings are cleared after each start, so every request starts from the defaults.
 */
public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private String title;
    private boolean showCamera;
    private boolean showImage;
    private boolean showVideo;
    private boolean singleType;
    private int maxCount;
    private ArrayList<String> imagePaths;
    private ImageLoader imageLoader;

    private ImagePicker() {
        reset();
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Offers a camera cell that takes a new photo (only when pictures are shown). */
    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    /** Pictures and videos may not be picked together. */
    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Paths picked last time; those still on the device start out ticked. */
    public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * The loader the open picker draws its thumbnails with.
     */
    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_TITLE, title);
        intent.putExtra(ImagePickerActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(ImagePickerActivity.EXTRA_SHOW_IMAGE, showImage);
        intent.putExtra(ImagePickerActivity.EXTRA_SHOW_VIDEO, showVideo);
        intent.putExtra(ImagePickerActivity.EXTRA_SINGLE_TYPE, singleType);
        intent.putExtra(ImagePickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(ImagePickerActivity.EXTRA_IMAGE_PATHS,
                imagePaths == null ? new ArrayList<String>() : new ArrayList<>(imagePaths));
        activity.startActivityForResult(intent, requestCode);
        ImageLoader loader = imageLoader;
        reset();
        imageLoader = loader;
    }

    private void reset() {
        title = "";
        showCamera = false;
        showImage = true;
        showVideo = false;
        singleType = false;
        maxCount = 1;
        imagePaths = null;
    }
}
