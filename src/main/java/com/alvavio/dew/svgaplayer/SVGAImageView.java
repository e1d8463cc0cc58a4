package com.alvavio.dew.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Shows an {@link SVGADrawable} and plays its frames at the movie's frame rate, for the set number of loops
 * (0 = forever). Playback runs on the main thread.
 */
public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    // Whether the view goes blank when playback ends or is stopped; otherwise the last frame stays.
    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    // Plays the shown movie from its first frame.
    public void startAnimation() {
        play(0);
    }

    // Shows that frame, and plays on from it when andPlay is set.
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            play(frame);
            return;
        }
        stopAnimator();
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            drawable.setCleared(false);
            drawable.setCurrentFrame(Math.max(0, Math.min(frame, drawable.getVideoItem().getFrames() - 1)));
        }
        if (callback != null) {
            callback.onPause();
        }
    }

    // Stops playback on the current frame; clear blanks the view.
    public void stopAnimation(boolean clear) {
        stopAnimator();
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            drawable.setCleared(clear);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimator();
    }

    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    private void play(int startFrame) {
        stopAnimator();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        SVGAVideoEntity videoItem = drawable.getVideoItem();
        final int frames = Math.max(videoItem.getFrames(), 1);
        int fps = Math.max(videoItem.getFps(), 1);
        int start = Math.max(0, Math.min(startFrame, frames - 1));
        drawable.setCleared(false);
        drawable.setCurrentFrame(start);

        // The value runs from start to frames, so each frame is shown for 1/fps s; frames itself means the last one.
        final ValueAnimator va = ValueAnimator.ofInt(start, frames);
        va.setInterpolator(new LinearInterpolator());
        va.setDuration((frames - start) * 1000L / fps);
        va.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int lastFrame = -1;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int frame = Math.min((Integer) animation.getAnimatedValue(), frames - 1);
                SVGADrawable current = svgaDrawable();
                if (current != null) {
                    current.setCurrentFrame(frame);
                }
                if (frame != lastFrame) {
                    lastFrame = frame;
                    if (callback != null) {
                        callback.onStep(frame, (frame + 1) / (double) frames);
                    }
                }
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator != va) {
                    return;
                }
                animator = null;
                SVGADrawable current = svgaDrawable();
                if (current != null) {
                    current.setCleared(clearsAfterStop);
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = va;
        va.start();
    }

    // Cancels the running playback without calling back.
    private void stopAnimator() {
        ValueAnimator va = animator;
        animator = null;
        if (va != null) {
            va.removeAllListeners();
            va.removeAllUpdateListeners();
            va.cancel();
        }
    }
}
