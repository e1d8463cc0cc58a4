package com.alvavio.dew.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.alvavio.dew.R;

/**
 * The blue / red ratio bar of a topic: blue from the left takes currentCount / maxCount of the
 * width, red the rest. With maxCount 0 both halves are equal.
 */
public class RTProgressView extends View {

    private final Paint mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMaxCount = 100;
    private int mCurrentCount = 50;

    public RTProgressView(Context context) {
        this(context, null);
    }

    public RTProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBluePaint.setColor(ContextCompat.getColor(context, R.color.stand_blue));
        mRedPaint.setColor(ContextCompat.getColor(context, R.color.stand_red));
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        invalidate();
    }

    /**
     * The blue side's count.
     */
    public void setCurrentCount(int currentCount) {
        mCurrentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float ratio = mMaxCount <= 0 ? 0.5f : Math.max(0f, Math.min(1f, (float) mCurrentCount / mMaxCount));
        float split = width * ratio;
        float radius = height / 2;
        // Each side is a rounded bar; the blue one is drawn over the red one's left end.
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mRedPaint);
        if (split > 0) {
            mRect.set(0, 0, split, height);
            canvas.drawRoundRect(mRect, radius, radius, mBluePaint);
            if (split > radius && split < width) {
                // Square off the blue bar's right end so the boundary is a straight line.
                mRect.set(split - radius, 0, split, height);
                canvas.drawRect(mRect, mBluePaint);
            }
        }
    }
}
