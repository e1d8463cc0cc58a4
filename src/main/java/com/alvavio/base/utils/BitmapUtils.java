/*
 * Shrinks a bitmap in two stages: a power-of-two downsample during decoding, then repeated JPEG
 * encoding at falling quality until it is small enough.
 */
package com.alvavio.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1280;
    private static final int MAX_BYTES = 100 * 1024;

    /**
     * Compresses the bitmap: scaled down by a power of two until it fits 720 x 1280 (either way
     * round), then JPEG quality lowered step by step until it is under 100 KB or quality 10.
     */
    public static Bitmap comp(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A full-quality JPEG is the source for the sampled decode; it drops any transparency.
        image.compress(Bitmap.CompressFormat.JPEG, 100, out);

        int longSide = Math.max(image.getWidth(), image.getHeight());
        int shortSide = Math.min(image.getWidth(), image.getHeight());
        int sampleSize = 1;
        // For example, 3000 x 4000 gives 8: at 4 the short side is still 750 > 720, and at 8 it is
        // 500 x 375.
        while (longSide / sampleSize > MAX_HEIGHT || shortSide / sampleSize > MAX_WIDTH) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap scaled = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()), null, options);
        // If decoding fails, the original bitmap is returned unscaled.
        if (scaled == null) {
            return image;
        }

        int quality = 90;
        out.reset();
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // There are at most eight re-encodings, from quality 90 down to 10.
        while (out.size() > MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        Bitmap result = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
        return result == null ? scaled : result;
    }
}
