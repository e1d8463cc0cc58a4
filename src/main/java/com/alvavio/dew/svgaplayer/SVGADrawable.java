/*
 * Renders a frame chosen by the caller, and can be marked cleared to draw nothing. The setters
 * invalidate only when the value really changes, so setting the same frame again costs no redraw.
 * draw maps the movie's view box onto the bounds once. It then places each sprite with its own
 * affine transform inside that space, drawing its image with the sprite's alpha times the
 * drawable's alpha.
 */
package com.alvavio.dew.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws one frame of an {@link SVGAVideoEntity}: each sprite's image in its layout rectangle, moved by its
 * transform and faded by its alpha. Its intrinsic size is the movie's view box, which is scaled to the bounds.
 */
public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private int currentFrame;
    private boolean cleared;
    private int alpha = 255;
    /**
     * One paint is shared by all sprites, so a color filter set here tints every sprite; only its
     * alpha is reset per sprite in draw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * values, matrix and dst are reused on every draw rather than allocated per sprite.
     */
    private final float[] values = new float[9];
    private final RectF dst = new RectF();

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setCurrentFrame(int currentFrame) {
        if (this.currentFrame != currentFrame) {
            this.currentFrame = currentFrame;
            invalidateSelf();
        }
    }

    public void setCleared(boolean cleared) {
        if (this.cleared != cleared) {
            this.cleared = cleared;
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // The view box is truncated to int, so a movie 100.7 units wide reports 100.
        return (int) videoItem.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) videoItem.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // Stopping on a zero or negative view box also keeps the scale below from dividing by zero
        // into an infinite factor.
        if (cleared || videoItem.getWidth() <= 0 || videoItem.getHeight() <= 0) {
            return;
        }
        Rect bounds = getBounds();
        int save = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        // Maps view-box units to pixels: bounds of 300 by 150 over a 600 by 300 view box give 0.5
        // on both axes. Each axis scales on its own, so a different aspect ratio stretches the
        // picture.
        canvas.scale((float) (bounds.width() / videoItem.getWidth()), (float) (bounds.height() / videoItem.getHeight()));
        for (SVGAVideoEntity.Sprite sprite : videoItem.getSprites()) {
            SVGAVideoEntity.Frame frame = sprite.getFrame(currentFrame);
            Bitmap bitmap = videoItem.getImage(sprite.getImageKey());
            // A sprite with no frame at this index, no loaded image, or a fully transparent frame
            // is skipped.
            if (frame == null || bitmap == null || frame.alpha <= 0) {
                continue;
            }
            // Android's Matrix takes its values row by row, so a, c, tx form the first row and b,
            // d, ty the second, giving x' = a·x + c·y + tx and y' = b·x + d·y + ty. The fixed last
            // row keeps the transform affine.
            values[0] = (float) frame.a;
            values[1] = (float) frame.c;
            values[2] = (float) frame.tx;
            values[3] = (float) frame.b;
            values[4] = (float) frame.d;
            values[5] = (float) frame.ty;
            values[6] = 0;
            values[7] = 0;
            values[8] = 1;
            matrix.setValues(values);
            // The layout rectangle is in the sprite's own units; the matrix concatenated below
            // moves it into view-box space.
            dst.set((float) frame.x, (float) frame.y, (float) (frame.x + frame.width), (float) (frame.y + frame.height));
            // Frame alpha is capped at 1 and then multiplied by the drawable's alpha: 0.5 with
            // alpha 255 gives 127.5, which rounds to 128.
            paint.setAlpha((int) Math.round(Math.min(1, frame.alpha) * alpha));
            // Each sprite saves and restores the canvas so its transform does not stack onto the
            // next sprite's.
            int spriteSave = canvas.save();
            canvas.concat(matrix);
            canvas.drawBitmap(bitmap, null, dst, paint);
            canvas.restoreToCount(spriteSave);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because sprites can be partly transparent or leave parts of the
        // bounds undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
