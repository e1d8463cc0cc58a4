package com.alvavio.dew.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring that fills clockwise from the top, 0..100. setProgress(p, duration) fills it gradually,
 * used as the countdown to a car's departure.
 */
public class CircularProgressView extends View {

    private final Paint mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress = 0;
    private ValueAnimator mAnimator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics()));
        mProgPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * Ring colour, from a colour resource id.
     */
    public void setProgColor(int colorRes) {
        mProgPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    /**
     * Sets the progress at once, stopping a running fill.
     */
    public void setProgress(int progress) {
        cancelAnimation();
        mProgress = clamp(progress);
        invalidate();
    }

    /**
     * Fills from the current progress to progress over duration ms. A duration of 0 or less sets
     * it at once.
     */
    public void setProgress(int progress, long duration) {
        cancelAnimation();
        if (duration <= 0) {
            setProgress(progress);
            return;
        }
        mAnimator = ValueAnimator.ofInt(mProgress, clamp(progress));
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public int getProgress() {
        return mProgress;
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private static int clamp(int progress) {
        return Math.max(0, Math.min(100, progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mProgPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mRect, -90, 360f * mProgress / 100, false, mProgPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }
}
