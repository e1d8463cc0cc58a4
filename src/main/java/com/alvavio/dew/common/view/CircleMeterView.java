/*
 * Draws a circular gauge whose 240-degree track, tick ring and progress arcs reflect a percentage
 * set through setProgress. The constructor reads colors and sizes from styled attributes and
 * builds every Paint once in initUI; onMeasure fixes mWidth and mHeight, which every drawing
 * method uses to find the rotation centre. setProgress stores the percentage in three fields (raw,
 * angle, display value) and invalidates, so the next onDraw repaints the outer arcs, the middle
 * band and the ticks in that order. Each drawing method saves the canvas, rotates it, draws and
 * restores, so no rotation leaks into the next step.
 */
package com.alvavio.dew.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alvavio.base.utils.Util;
import com.alvavio.dew.R;

/**
 * @描述 圆弧表计控件
 */

public class CircleMeterView extends View {

    private Paint mScalePaint;

    private Paint mScaleTextPaint;

    private Paint mScalePaintrough;

    private Paint mScalePaintProgress;

    private Paint mScalePaintroughProgress;

    private Paint mTextPaint;

    private Paint mInsidePaint, mInsidePaintrough, mInsidePaintMid;

    private Paint mPointerPaint;

    private Context mContext;

    /**
     * Pointer angle in degrees, set by setProgress as percent times 2.4, so 100 maps to the full
     * 240-degree sweep.
     */
    private float mProgress = 0;

    /**
     * Raw percentage from setProgress; drives the progress arc length, the tick coloring and the
     * text color.
     */
    private float mInsideProgress = 0;

    private float mWidth, mHeight;

    /**
     * Shown by drawInsideSumText; as a float, 50 is rendered as "50.0".
     */
    private float value=0;

    // 刻度颜色
    private int scaleColor;
    // 刻度文字颜色
    private int scaleTextColor;
    // 内圆颜色
    private int insideCircleColor;
    // 文字大小
    private int textSize;
    // 文字颜色
    private  int textColor;
    // 指针颜色
    private  int pointerColor;

    public CircleMeterView(Context context) {
        this(context, null);
    }

    public CircleMeterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleMeterView(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by raw index into the CircleMeter styleable, so these numbers must
        // follow the attribute order declared there.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CircleMeter);
        this.scaleColor = a.getColor(4,
                Color.LTGRAY);
        this.scaleTextColor = a.getColor(5,
                Color.BLACK);
        this.insideCircleColor =a.getColor(2,
                Color.BLUE);

        // Fallback of 36 is in pixels, not dp.
        this.textSize =  a.getDimensionPixelSize(7,
                36);

        this.textColor=a.getColor(6,
                Color.BLACK);

        this.pointerColor=a.getColor(3,
                Color.RED);

        a.recycle();
        initUI();
    }

    private void initUI() {
        mContext = getContext();
        mScalePaint = new Paint();
        mScalePaint.setAntiAlias(true);
        // This 1dp stroke width is also reused as the base inset for every arc rectangle in
        // drawArcScale and drawArcScaleMid.
        mScalePaint.setStrokeWidth(Util.dp2px(mContext, 1));
        mScalePaint.setColor(getResources()
                .getColor(R.color.dark_blue));
        mScalePaint.setStrokeCap(Paint.Cap.ROUND);
        mScalePaint.setStyle(Paint.Style.STROKE);

        mScalePaintProgress = new Paint();
        mScalePaintProgress.setAntiAlias(true);//抗锯齿
        mScalePaintProgress.setStrokeWidth(Util.dp2px(mContext, 1));
        mScalePaintProgress.setColor(getResources().getColor(R.color.dark_yellow));
        mScalePaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mScalePaintProgress.setStyle(Paint.Style.STROKE);//设置空心

        mScalePaintrough = new Paint();
        mScalePaintrough.setAntiAlias(true);
        mScalePaintrough.setStrokeWidth(Util.dp2px(mContext, 6));
        mScalePaintrough.setColor(getResources().getColor(R.color.shallow_blue));
        mScalePaintrough.setStyle(Paint.Style.STROKE);

        mScalePaintroughProgress = new Paint();
        mScalePaintroughProgress.setAntiAlias(true);
        mScalePaintroughProgress.setStrokeWidth(Util.dp2px(mContext, 6));
        mScalePaintroughProgress.setColor(getResources().getColor(R.color.shallow_yellow));
        mScalePaintroughProgress.setStyle(Paint.Style.STROKE);

        mScaleTextPaint = new Paint();
        mScaleTextPaint.setAntiAlias(true);
        mScaleTextPaint.setStrokeWidth(Util.dp2px(mContext, 2));
        mScaleTextPaint.setColor(this.scaleTextColor);
        // Text size here is in raw pixels.
        mScaleTextPaint.setTextSize(24);
        mScaleTextPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(Util.dp2px(mContext, 2));
        mTextPaint.setTextSize(36);
        mTextPaint.setColor(this.textColor);
        mTextPaint.setStrokeJoin(Paint.Join.ROUND);
        mTextPaint.setStyle(Paint.Style.FILL);

        mInsidePaint = new Paint();
        mInsidePaint.setAntiAlias(true);

        mInsidePaint.setStrokeWidth(Util.dp2px(mContext, 1));

        mInsidePaint.setColor(getResources().getColor(R.color.dark_blue));

        mInsidePaint.setStyle(Paint.Style.FILL);


        mInsidePaintMid = new Paint();
        mInsidePaintMid.setAntiAlias(true);
        mInsidePaintMid.setStrokeWidth(Util.dp2px(mContext, 15));
        mInsidePaintMid.setColor(getResources().getColor(R.color.shallow_blue));
        mInsidePaintMid.setStyle(Paint.Style.FILL);



        mInsidePaintrough = new Paint();
        mInsidePaintrough.setAntiAlias(true);
        mInsidePaintrough.setStrokeWidth(Util.dp2px(mContext, 5));
        mInsidePaintrough.setColor(getResources().getColor(R.color.dark_yellow));
        mInsidePaintrough.setStyle(Paint.Style.FILL);

        mPointerPaint = new Paint();
        mPointerPaint.setAntiAlias(true);
        mPointerPaint.setStrokeWidth(Util.dp2px(mContext, 5));
        mPointerPaint.setColor(this.pointerColor);
        mPointerPaint.setStrokeCap(Paint.Cap.ROUND);
        mPointerPaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        /**1.  画最外层的一个刻度*/
        drawArcScale(canvas);

        /**0.  画刻度中间的散点*/
        drawArcScaleMid(canvas);

        /**2.  画图形内部的刻度*/

        drawArcInside(canvas);

    }


    /**   mInsidePaintMid
     * 画刻度中间的散点
     * @param canvas
     */
    private void drawArcScaleMid(Canvas canvas) {
        canvas.save();
        // Rotating -45 and drawing from 180 with a 270 sweep spans 135 to 405 (45) degrees
        // clockwise from 3 o'clock, leaving a symmetric 90-degree gap at the bottom.
        canvas.rotate(-45, mWidth / 2, mHeight / 2);

        float strokeWidth = mScalePaint.getStrokeWidth();
        // The rectangle is a square sized from mWidth alone, inset 28dp plus the stroke width; its
        // centre matches the rotation centre only when mWidth equals mHeight.
        RectF rlScale= new RectF(strokeWidth + Util.dp2px(mContext, 28), strokeWidth
                + Util.dp2px(mContext, 28), mWidth - strokeWidth
                - Util.dp2px(mContext, 28), mWidth - strokeWidth
                - Util.dp2px(mContext, 28));
        // With a FILL paint and useCenter false, Android fills the region between the arc and its
        // chord rather than stroking a line.
        canvas.drawArc(rlScale, 180, 270,
                false, mInsidePaintMid);

        canvas.restore();
    }

    /**
     * 画最外层的一个刻度
     *
     * @param canvas
     */
    private void drawArcScale(Canvas canvas) {
        canvas.save();
        // Rotating -30 and starting at 180 makes the arc run from 150 degrees (lower left)
        // clockwise 240 degrees to 30 (lower right), symmetric about the vertical axis.
        canvas.rotate(-30, mWidth / 2, mHeight / 2);

        //画第一层
        float strokeWidth = mScalePaint.getStrokeWidth();
        RectF rl = new RectF(strokeWidth + Util.dp2px(mContext, 19), strokeWidth
                + Util.dp2px(mContext, 19), mWidth - strokeWidth
                - Util.dp2px(mContext, 19), mWidth - strokeWidth
                - Util.dp2px(mContext, 19));
        // Thick 6dp background track, inset 19dp; the progress arcs below reuse the same
        // rectangles so they lie exactly on top.
        canvas.drawArc(rl, 180, 240,
                false, mScalePaintrough);
        //画第二层

        RectF rl2 = new RectF(strokeWidth + Util.dp2px(mContext, 24), strokeWidth
                + Util.dp2px(mContext, 24), mWidth - strokeWidth
                - Util.dp2px(mContext, 24), mWidth - strokeWidth
                - Util.dp2px(mContext, 24));
        canvas.drawArc(rl2, 180, 240,
                false, mScalePaint);
        //进度线第二层

        int z = (int) ((mInsideProgress / 100) * 240);

        RectF rlProgress = new RectF(strokeWidth + Util.dp2px(mContext, 24), strokeWidth
                + Util.dp2px(mContext, 24), mWidth - strokeWidth
                - Util.dp2px(mContext, 24), mWidth - strokeWidth
                - Util.dp2px(mContext, 24));
        // Drawn after the background arcs so the yellow progress covers the blue track from the
        // same 180 start.
        canvas.drawArc(rlProgress, 180, z,
                false, mScalePaintProgress);

        //进度线第一层
        RectF rlProgressOut = new RectF(strokeWidth + Util.dp2px(mContext, 19), strokeWidth
                + Util.dp2px(mContext, 19), mWidth - strokeWidth
                - Util.dp2px(mContext, 19), mWidth - strokeWidth
                - Util.dp2px(mContext, 19));
        canvas.drawArc(rlProgressOut, 180, z,
                false, mScalePaintroughProgress);


        canvas.restore();
    }




    /**
     * 画图形内部的刻度小线
     *
     * @param canvas
     */
    private void drawArcInside(Canvas canvas) {
        canvas.save();
        canvas.rotate(-30, mWidth / 2, mHeight / 2);

        // 51 ticks (i = 0..50) spaced 4.8 degrees apart cover 50 * 4.8 = 240 degrees, matching the
        // arc sweep.
        for (int i = 0; i <= 50; i++) {

            // Number of ticks to highlight: 50 percent gives 25, so ticks 0..24 turn yellow; rint
            // rounds halves to even, so 37 percent (18.5) gives 18.
            int z= (int)Math.rint(mInsideProgress / 2);

            if (z > i) {

                if (i <= z) {
                    // The shared paints are recolored on every iteration, so each tick's color is
                    // fixed just before it is drawn.
                    mInsidePaint.setColor(getResources().getColor(R.color.dark_yellow));
                    mInsidePaintrough.setColor(getResources().getColor(R.color.dark_yellow));

                } else {
                    mInsidePaintrough.setColor(getResources().getColor(R.color.dark_blue));
                    mInsidePaint.setColor(getResources().getColor(R.color.dark_blue));

                }

            } else {
                mInsidePaintrough.setColor(getResources().getColor(R.color.dark_blue));
                mInsidePaint.setColor(getResources().getColor(R.color.dark_blue));

            }


            // Major ticks at multiples of 5 (11 of them, 0 to 50) run from 15dp to 25dp with the
            // 5dp-wide paint.
            if (i % 5 == 0) {

                canvas.drawLine(Util.dp2px(mContext, 15), mHeight / 2,
                        Util.dp2px(mContext, 25), mHeight / 2, mInsidePaintrough);


            } else if (i == 3 || i == 8 || i == 13 || i == 18
                    || i == 23 || i == 28 || i == 33 || i == 38 || i == 43 || i == 48) {

                // Minor ticks at i = 3, 8, ..., 48 (10 of them) are shorter, 20dp to 25dp, and
                // shifted 2dp down; every other index draws nothing but still advances the
                // rotation.
                canvas.drawLine(Util.dp2px(mContext, 20), (mHeight / 2) + Util.dp2px(mContext, 2),
                        Util.dp2px(mContext, 25), (mHeight / 2) + Util.dp2px(mContext, 2), mInsidePaint);
            }


            // The rotation accumulates across iterations; the single save and restore around the
            // loop undo the whole 240 degrees at once.
            canvas.rotate(4.8f, mWidth / 2, mHeight / 2);
        }
        canvas.restore();
    }

    /**
     * 画图形内部的中间文字
     *
     * @param canvas
     */
    private void drawInsideSumText(Canvas canvas) {
        canvas.save();

        // Above 75 percent the text turns red, otherwise black, overriding the textColor read from
        // attributes.
        if (mInsideProgress > 75) {
            mTextPaint.setColor(Color.RED);
        }else{
            mTextPaint.setColor(Color.BLACK);

        }

        String centerText = String.valueOf(value);
        Rect rect = new Rect();
        mTextPaint.getTextBounds(centerText, 0, centerText.length(), rect);

        // Width from the measured bounds centres the text horizontally; the baseline sits the text
        // height plus 45dp below the centre.
        float textWidth = rect.right - rect.left;
        float textHeight = rect.bottom - rect.top;
        canvas.drawText(centerText,
                (mWidth / 2) - (textWidth / 2),
                (mHeight / 2) + (textHeight) + Util.dp2px(mContext, 45), mTextPaint);
        canvas.restore();
    }


    /**
     * 画指针
     *
     * @param canvas
     */
    private void drawPointer(Canvas canvas) {
        canvas.save();
        // The two rotations compose: -30 puts 0 percent at the 150-degree start, then mProgress
        // (percent * 2.4) turns the pointer clockwise, so 100 percent lands at the 30-degree end.
        canvas.rotate(-30, mWidth / 2, mHeight / 2);
        canvas.rotate(mProgress, mWidth / 2, mHeight / 2);
        // The pointer runs 50dp from the centre toward the left and, with the 5dp hub circle, is
        // drawn with the same fill-and-stroke paint.
        canvas.drawLine(mWidth / 2 - Util.dp2px(mContext, 50), mHeight / 2,
                mWidth / 2, mHeight / 2, mPointerPaint);
        canvas.drawCircle(mWidth / 2, mHeight / 2, Util.dp2px(mContext, 5), mPointerPaint);
        canvas.restore();
    }


    /**
     * 设置进度
     *
     * @param per
     */
    public void setProgress(int per) {
        // No clamping: values outside 0..100 make the progress arc and pointer go past the
        // 240-degree range or backwards.
        mInsideProgress = per;
        mProgress = ((float) per) * 2.4f;
        value = per;
        // Only a redraw is requested; the size is unchanged, so no new layout pass is needed.
        invalidate();


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only an EXACTLY spec is honoured; AT_MOST and UNSPECIFIED both fall back to 120dp,
        // whatever limit the parent gives.
        if (mWidthMode == MeasureSpec.EXACTLY) {
            mWidth = mWidthSize;
        } else {
            mWidth = Util.dp2px(mContext, 120);
        }

        if (mHeightMode == MeasureSpec.EXACTLY) {
            mHeight = mHeightSize;
        } else {
            mHeight = Util.dp2px(mContext, 120);
        }
        // mWidth and mHeight are set only here, so drawing depends on a measure pass having run
        // first.
        setMeasuredDimension((int) mWidth, (int) mHeight);
    }
}
