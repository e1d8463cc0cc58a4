package com.alvavio.dew.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A 270-degree meter: a grey track, a progress arc that runs from the first colour to the second,
 * and the percentage in the middle. Progress is 0..100.
 */
public class CircleMeterProgressView extends View {

    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mStartColor = Color.GREEN;
    private int mEndColor = Color.RED;
    private int mProgress = 0;

    public CircleMeterProgressView(Context context) {
        this(context, null);
    }

    public CircleMeterProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setColor(Color.LTGRAY);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Colours at the start and at the end of the progress arc.
     */
    public void setColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);

        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE, false, mTrackPaint);

        // The gradient is laid along the arc: rotated so it starts where the arc starts.
        SweepGradient gradient = new SweepGradient(mRect.centerX(), mRect.centerY(),
                new int[]{mStartColor, mEndColor}, new float[]{0f, SWEEP_ANGLE / 360f});
        Matrix matrix = new Matrix();
        matrix.setRotate(START_ANGLE, mRect.centerX(), mRect.centerY());
        gradient.setLocalMatrix(matrix);
        mProgressPaint.setShader(gradient);
        canvas.drawArc(mRect, START_ANGLE, SWEEP_ANGLE * mProgress / 100, false, mProgressPaint);

        mTextPaint.setColor(mEndColor);
        float y = mRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mProgress + "%", mRect.centerX(), y, mTextPaint);
    }
}
