/*
 * setUrlList copies the URLs, rebuilds one CENTER_CROP ImageView child per shown picture, and asks
 * the subclass to load each one. onMeasure chooses the column count and square cell size from the
 * number of children and the width it is given. It keeps both in fields for onLayout, which places
 * the children row by row. dispatchDraw then paints the count overlay using mHiddenCount. The
 * show-all flag is only applied inside setUrlList, so changing it takes effect at the next call.
 */
package com.alvavio.dew.common.NineGridLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of up to nine pictures: one picture is shown large, four as 2 x 2, any other count in rows
 * of three. Unless setIsShowAll(true) is set, only nine are shown and the ninth carries "+n" for
 * the rest. Subclasses load the pictures.
 */
public abstract class NineGridLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private final List<String> mUrlList = new ArrayList<>();
    private boolean mIsShowAll = false;
    /**
     * Gap between cells, 3 dp truncated to whole pixels.
     */
    private int mSpacing;
    private int mColumns;
    private int mCellSize;
    /**
     * Pictures beyond the ninth that get no child view; 0 when every picture is shown.
     */
    private int mHiddenCount;
    private final Paint mMorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMoreBgPaint = new Paint();

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                context.getResources().getDisplayMetrics());
        mMorePaint.setColor(Color.WHITE);
        mMorePaint.setTextAlign(Paint.Align.CENTER);
        mMorePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                context.getResources().getDisplayMetrics()));
        // Packed ARGB: half-transparent black, drawn over the last cell under the count.
        mMoreBgPaint.setColor(0x88000000);
        setWillNotDraw(false);
    }

    /**
     * false (the default) limits the grid to nine pictures, true shows every picture.
     */
    public void setIsShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
    }

    /**
     * Replaces the pictures. A null or empty list empties the grid.
     */
    public void setUrlList(List<String> urlList) {
        // The list is copied, so later changes to the caller's list do not reach the grid until
        // setUrlList is called again.
        mUrlList.clear();
        if (urlList != null) {
            mUrlList.addAll(urlList);
        }
        removeAllViews();
        int shown = mUrlList.size();
        mHiddenCount = 0;
        // For example, 12 URLs with show-all off give mHiddenCount 3 and 9 children, and the ninth
        // is labelled "+3".
        if (!mIsShowAll && shown > MAX_COUNT) {
            mHiddenCount = shown - MAX_COUNT;
            shown = MAX_COUNT;
        }
        for (int i = 0; i < shown; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
            displayImage(imageView, mUrlList.get(i));
        }
        requestLayout();
        invalidate();
    }

    /**
     * Loads url into imageView.
     */
    protected abstract void displayImage(ImageView imageView, String url);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int available = width - getPaddingLeft() - getPaddingRight();
        // An empty grid takes the full width but no height.
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        if (count == 1) {
            mColumns = 1;
            // A lone picture is two thirds of the available width; for example, 300 px gives a 200
            // px cell.
            mCellSize = available * 2 / 3;
        } else {
            mColumns = count == 4 ? 2 : 3;
            // Every other count uses a third of the width after two gaps, including the 2 × 2
            // layout; for example, 306 px with 3 px spacing gives 100 px cells.
            mCellSize = (available - 2 * mSpacing) / 3;
        }
        // Ceiling division: 5 children in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + mColumns - 1) / mColumns;
        int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // For example, 2 rows of 100 px with a 3 px gap give 203 px plus the vertical padding.
        int height = rows * mCellSize + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // For example, in 2 columns index 3 lands at row 1, column 1.
            int row = i / mColumns;
            int column = i % mColumns;
            int left = getPaddingLeft() + column * (mCellSize + mSpacing);
            int top = getPaddingTop() + row * (mCellSize + mSpacing);
            getChildAt(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The last shown picture is dimmed and labelled with the number left out.
        if (mHiddenCount > 0 && getChildCount() > 0) {
            View last = getChildAt(getChildCount() - 1);
            canvas.drawRect(last.getLeft(), last.getTop(), last.getRight(), last.getBottom(), mMoreBgPaint);
            // Since ascent is negative, subtracting half of descent plus ascent moves the baseline
            // so the text sits centred vertically in the cell.
            float y = (last.getTop() + last.getBottom()) / 2f - (mMorePaint.descent() + mMorePaint.ascent()) / 2f;
            canvas.drawText("+" + mHiddenCount, (last.getLeft() + last.getRight()) / 2f, y, mMorePaint);
        }
    }
}
