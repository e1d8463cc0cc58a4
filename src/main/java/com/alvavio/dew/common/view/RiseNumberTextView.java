/*
 * withNumber only stores the target in mNumber, and start reads it to build a fresh 1.5-second
 * decelerating int animation from 0 to that target, so call withNumber before start. mAnimator is
 * shared by start and onDetachedFromWindow. start replaces it on each call, and detaching cancels
 * it.
 */
package com.alvavio.dew.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

/**
 * TextView that counts up from 0 to a number: withNumber(n).start().
 */
public class RiseNumberTextView extends AppCompatTextView {

    /**
     * Milliseconds, the unit that ValueAnimator.setDuration takes.
     */
    private static final long DURATION = 1500;

    private int mNumber;
    private ValueAnimator mAnimator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The number to count up to; start() runs the count.
     */
    public RiseNumberTextView withNumber(int number) {
        // A count already running keeps its old end value, because ofInt captured it; the new
        // number applies from the next start.
        mNumber = number;
        return this;
    }

    public void start() {
        // Cancelling first stops an earlier count from writing its values over the new one.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // A negative number counts down from 0, and 0 shows 0 for the whole duration.
        mAnimator = ValueAnimator.ofInt(0, mNumber);
        mAnimator.setDuration(DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A count cut short by detaching still leaves the final number.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
            setText(String.valueOf(mNumber));
        }
    }
}
