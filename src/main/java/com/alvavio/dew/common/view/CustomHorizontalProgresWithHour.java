/*
 * Draws a horizontal progress bar with a label that follows the end of the filled part. It paints
 * a rounded filled bar up to the current ratio, then the string set through setProgressEndNum,
 * then a rounded unfilled bar after the label when there is room. Colours, bar heights, text size
 * and the label gap come from styled attributes with fallback defaults. The constructor reads them
 * once into fields that onMeasure and onDraw share, and both use the single mPaint.
 */
package com.alvavio.dew.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.alvavio.dew.R;

public class CustomHorizontalProgresWithHour extends ProgressBar {
    /**
     * 进度文本字体大小 10sp
     */
    protected static final int DEAFUALT_PROGRESS_TEXT_SIZE = 10;
    /**
     * 进度文本 颜色
     */
    protected static final int DEAFUALT_PROGRESS_TEXT_CORLOR = 0xffd3d6da;

    /**
     * This label is drawn after the filled bar as given; it is not derived from the progress
     * value.
     */
    protected String progressEndNum = "0h";

    /**
     * 绘制进度文本的画笔
     */
    protected Paint mPaint = new Paint();

    /**
     * 进度条和文本提示偏移量
     */
    protected static final int DEAFUALT_PROGRESS_TEXT_OFFSET = 10;
    /**
     * 默认已到达的颜色
     */
    protected static final int DEAFUALT_PROGRESS_REACH_CORLOR = 0xfffc00d1;
    /**
     * 默认 未到达的颜色
     */
    protected static final int DEAFUALT_PROGRESS_UNREACH_CORLOR = 0xffd3d6da;
    /**
     * 默认 未到达的进度条高度
     */
    private static final int DEAFUALT_PROGRESS_UNREACH_HEIGHH = 10;


    /**
     * 默认进度条到达的高度
     */
    protected static final int DEAFUALT_PROGRESS_REACH_HEIGHH = 6;

    /**
     * 进度条到达的高度(可由自定义属性修改)
     */
    private int HorizontalProgresReachHeight;

    /**
     * 进度条未到达的高度(可由自定义属性修改)
     */
    private int HorizontalProgresUnReachHeight;
    /**
     * 进度文本颜色(可有自定义属性覆盖)
     */
    protected int HorizontalProgresTextColor;
    /**
     * 进度条文本字体大小(可由自定义属性修改)
     */
    protected int HorizontalProgresTextSize;
    /**
     * 进度条和文本提示偏移量
     */
    protected int HorizontalProgresTextOffset;
    /**
     * 默认进度控件宽度
     */
    protected static final int DEAFUALT_PROGRESS_VIEW_WIDTH = 200;

    protected int HorizontalProgresReachColor;
    protected int HorizontalProgresUnReachColor;

    /**
     * Does not request a redraw, so the new text appears on the next draw.
     */
    public void setProgressEndNum(String progressEndNumm) {
        progressEndNum = progressEndNumm;
    }

    public CustomHorizontalProgresWithHour(Context context) {
        this(context, null);
    }

    public CustomHorizontalProgresWithHour(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalProgresWithHour(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read before the paint is configured because the paint's text size and
        // colour come from them.
        getStyleabletAttr(attrs);
        mPaint.setTextSize(HorizontalProgresTextSize);
        mPaint.setColor(HorizontalProgresTextColor);
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        mPaint.setTypeface(typeface);
        mPaint.setAntiAlias(true);
    }

    protected void getStyleabletAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomHorizontalProgresStyle);
        HorizontalProgresUnReachColor = typedArray.getColor(R.styleable.CustomHorizontalProgresStyle_horizontal_unreached_color, DEAFUALT_PROGRESS_UNREACH_CORLOR);
        HorizontalProgresReachColor = typedArray.getColor(R.styleable.CustomHorizontalProgresStyle_horizontal_reached_color, DEAFUALT_PROGRESS_REACH_CORLOR);
        // Dimension defaults are converted from dp or sp to pixels and truncated to int; for
        // example 6dp at density 1.5 gives 9 px.
        HorizontalProgresReachHeight = (int) typedArray.getDimension(R.styleable.CustomHorizontalProgresStyle_horizontal_progress_height, dp2px(getContext(), DEAFUALT_PROGRESS_REACH_HEIGHH));
        HorizontalProgresUnReachHeight = (int) typedArray.getDimension(R.styleable.CustomHorizontalProgresStyle_horizontal_unreached_height, dp2px(getContext(), DEAFUALT_PROGRESS_UNREACH_HEIGHH));
        HorizontalProgresTextColor = typedArray.getColor(R.styleable.CustomHorizontalProgresStyle_horizontal_text_color, DEAFUALT_PROGRESS_TEXT_CORLOR);
        HorizontalProgresTextSize = (int) typedArray.getDimension(R.styleable.CustomHorizontalProgresStyle_horizontal_text_size, sp2px(getContext(), DEAFUALT_PROGRESS_TEXT_SIZE));
        HorizontalProgresTextOffset = (int) typedArray.getDimension(R.styleable.CustomHorizontalProgresStyle_horizontal_text_offset, DEAFUALT_PROGRESS_TEXT_OFFSET);
        // recycle returns the TypedArray to the system, so it must not be read after this.
        typedArray.recycle();
    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, and its result is then replaced by the custom width and
        // height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //在对控件的宽和高进行测量
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        //将画布移动到指定位置
        canvas.translate(0, getHeight() / 2);
        // Fraction of the bar that is filled; progress 50 of max 100 gives 0.5.
        float ratio = getProgress() * 1.0f / getMax();
        // Room for the label is reserved as the width of a fixed seven-digit sample string, so the
        // bar length does not change with the label's actual text.
        int textWidth = (int) mPaint.measureText("9999999");
        //计算Progress的可用长度  需减去文本宽度和偏移量
        float max = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - HorizontalProgresTextOffset;
        // Example: width 400, no padding, sample width 60 and offset 10 give max 330, so at 0.5
        // the filled bar ends at 165 and the label starts at 170.
        float reach = ratio * max;
        //设置进度
        mPaint.setColor(HorizontalProgresReachColor);
        mPaint.setStrokeWidth(HorizontalProgresReachHeight);
        //使用圆角的矩形背景
        RectF reachRectf = new RectF(getPaddingLeft(), getPaddingTop() - HorizontalProgresReachHeight / 2, getPaddingLeft() + (int) reach, HorizontalProgresReachHeight / 2);
        canvas.drawRoundRect(reachRectf, 15, 15, mPaint);
        //绘制进度文本
        mPaint.setColor(HorizontalProgresTextColor);
        mPaint.setTextSize(HorizontalProgresTextSize);
        //根据第二三象限的坐标
        int baseLine = (int) -((mPaint.descent() + mPaint.ascent()) / 2);

        canvas.drawText(progressEndNum, getPaddingLeft() + HorizontalProgresTextOffset / 2 + reach, getPaddingTop() + baseLine, mPaint);

        //剩余空间足够时才绘制未到达区域
        if (HorizontalProgresTextOffset + reach + textWidth < getWidth() - getPaddingLeft() - getPaddingRight()) {
            //设置进度
            mPaint.setColor(HorizontalProgresUnReachColor);
            mPaint.setStrokeWidth(HorizontalProgresUnReachHeight);
            // The unreached bar starts after the full reserved label width, not after the label's
            // actual text.
            RectF unReachRectf = new RectF(getPaddingLeft() + HorizontalProgresTextOffset + reach + textWidth, getPaddingTop() - HorizontalProgresUnReachHeight / 2, getWidth() - getPaddingRight(), HorizontalProgresUnReachHeight / 2);
            //使用圆角的矩形背景
            canvas.drawRoundRect(unReachRectf, 15, 15, mPaint);
        }
        // Restores the state saved before the translate.
        canvas.restore();
    }

    /**
     * Uses the display density and truncates the fraction.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Like dp2px but also follows the user's font scale.
     */
    public static int sp2px(Context context, float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources().getDisplayMetrics());
    }

    /**
     * An exact spec is used as given; otherwise the default is 200dp, capped by the parent's size
     * in AT_MOST mode. At density 2 with AT_MOST 300 px, 400 px is capped to 300.
     */
    protected int measureWidth(int width) {
        int result;
        int mode = MeasureSpec.getMode(width);
        int size = MeasureSpec.getSize(width);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = dp2px(getContext(), DEAFUALT_PROGRESS_VIEW_WIDTH);
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    protected int measureHeight(int height) {
        int result;
        int mode = MeasureSpec.getMode(height);
        int size = MeasureSpec.getSize(height);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            // The result is the tallest of the text line and the two bar heights, plus vertical
            // padding; for example bars of 12 and 20 px with 14 px text give 20 plus padding.
            int textHegiht = (int) (mPaint.descent() - mPaint.ascent());
            result = Math.max(textHegiht, Math.max(HorizontalProgresReachHeight, HorizontalProgresUnReachHeight));
            result += getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }
}
