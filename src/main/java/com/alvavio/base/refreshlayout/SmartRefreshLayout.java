/*
 * Lays out one content view with a header hidden above it and a footer hidden below, and moves all
 * children together by a vertical translation to reveal one of them. Touches go through
 * onInterceptTouchEvent or onTouchEvent into tryStartDrag, which picks a pull direction; later
 * moves scale the finger distance into mOffset through moveTo, and release either settles into a
 * working state and calls the listener or animates back to zero. mState records the active phase
 * and blocks any new pull until finishRefresh or finishLoadmore returns it to none.
 */
package com.alvavio.base.refreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvavio.base.refreshlayout.api.RefreshLayout;
import com.alvavio.base.refreshlayout.listener.OnLoadmoreListener;
import com.alvavio.base.refreshlayout.listener.OnRefreshListener;

/**
 * Pull-to-refresh container for one content view declared in XML. Pulling down while the content
 * is at its top shows the header and, when released past it, calls
 * OnRefreshListener.onRefresh(this); pulling up at the bottom does the same with the footer and
 * OnLoadmoreListener.onLoadmore(this), if load-more is enabled. The state lasts until
 * finishRefresh or finishLoadmore. Header and footer are made in code.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * The two pull states follow the finger; the refreshing and loading states hold the indicator
     * open until the matching finish call.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    /** The finger moves this many pixels per pixel of offset. */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Milliseconds for each animateTo run.
     */
    private static final long ANIMATION_DURATION = 250;

    private View mContent;
    private Indicator mHeader;
    private Indicator mFooter;
    /**
     * 60dp in pixels, used both as the indicator height and as the offset a pull must reach to
     * trigger; at density 2 that is 120px, which takes a 240px drag at DRAG_RATE.
     */
    private final int mIndicatorHeight;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;

    private int mState = STATE_NONE;
    /**
     * Current translation of every child: positive shows the header, negative the footer, zero
     * shows neither.
     */
    private float mOffset;
    private float mDownX;
    private float mDownY;
    /**
     * Y where the pull began; offsets are measured from here rather than from mDownY, so the slop
     * distance already moved does not jump the header into view.
     */
    private float mDragStartY;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new Indicator(context, "下拉刷新", "释放立即刷新", "正在刷新...");
        mFooter = new Indicator(context, "上拉加载更多", "释放立即加载", "正在加载...");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first XML child is the content; header and footer come after it.
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        // With no XML child, mContent stays null and both touch methods return false, so the
        // header and footer never come into view.
        addView(mHeader, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight));
        addView(mFooter, new MarginLayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight));
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    @Override
    public void finishRefresh() {
        // State returns to none before the animation runs, so a new pull may start while the
        // header is still sliding away; tryStartDrag then cancels that animation.
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            mHeader.setText("刷新完成", false);
            animateTo(0);
        }
    }

    @Override
    public void finishLoadmore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            mFooter.setText("加载完成", false);
            animateTo(0);
        }
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Indicators do not count toward this layout's size; they are measured below at the
            // final width and exactly mIndicatorHeight.
            if (child == mHeader || child == mFooter) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize follows the parent's spec: with EXACTLY the spec size wins, with AT_MOST the
        // smaller of the two is taken.
        int measuredWidth = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        int measuredHeight = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);

        int indicatorWidth = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        int indicatorHeight = MeasureSpec.makeMeasureSpec(mIndicatorHeight, MeasureSpec.EXACTLY);
        mHeader.measure(indicatorWidth, indicatorHeight);
        mFooter.measure(indicatorWidth, indicatorHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child == mHeader || child == mFooter) {
                continue;
            }
            // Each content child goes at the top-left corner inside padding and margins, at its
            // measured size.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // Header sits just above the top edge and footer just below the bottom edge; both come
        // into view by the translation set in moveTo.
        mHeader.layout(0, -mIndicatorHeight, width, 0);
        mFooter.layout(0, height, width, height + mIndicatorHeight);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Every child must carry MarginLayoutParams for the casts in onMeasure and onLayout to
        // hold, which is why the header and footer are added with them too.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, or with no content to test for scrolling, every touch goes to the
        // children.
        if (!isEnabled() || mContent == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is kept for the slop and hit tests; returning false lets the
                // content take the gesture until a move starts a pull.
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true once a pull starts takes the rest of the gesture from the
                // content, which receives ACTION_CANCEL.
                return tryStartDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: keep the gesture so a pull can still start.
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Reached with no pull active when this view took the down itself or a working
                // state holds; tryStartDrag can start a pull only in the first case.
                if (mState != STATE_PULL_DOWN && mState != STATE_PULL_UP) {
                    tryStartDrag(ev);
                    return true;
                }
                // Example: a finger 300px below mDragStartY gives offset 150, and with
                // mIndicatorHeight 120 the header shows its release text. The clamps below keep a
                // down pull from crossing zero into the footer, and the reverse.
                float offset = (ev.getY() - mDragStartY) * DRAG_RATE;
                if (mState == STATE_PULL_DOWN) {
                    moveTo(Math.max(0, offset));
                    mHeader.setText(mOffset >= mIndicatorHeight ? mHeader.releaseText : mHeader.pullText, false);
                } else {
                    moveTo(Math.min(0, offset));
                    mFooter.setText(-mOffset >= mIndicatorHeight ? mFooter.releaseText : mFooter.pullText, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // release does nothing unless a pull is active, so a tap or a touch during a
                // working state ends with no change.
                release();
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a pull once the finger has moved vertically past the touch slop towards an edge the
     * content cannot scroll further to. Returns whether a pull started.
     */
    private boolean tryStartDrag(MotionEvent ev) {
        // Only one pull or working state at a time; a refresh in progress blocks a new gesture
        // until finishRefresh is called.
        if (mState != STATE_NONE) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // The move must pass the slop and be more vertical than horizontal; dy 20 with dx 25
        // counts as horizontal and stays with the children.
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        // The down point in the content's own coordinates, with its position and any translation
        // set by moveTo removed.
        float x = mDownX - mContent.getLeft() - mContent.getTranslationX();
        float y = mDownY - mContent.getTop() - mContent.getTranslationY();
        // A down pull needs a refresh listener and content already at its top; an up pull also
        // needs load-more enabled and content at its bottom. Otherwise the content keeps
        // scrolling.
        if (dy > 0 && mRefreshListener != null && !canScroll(mContent, -1, x, y)) {
            mState = STATE_PULL_DOWN;
        } else if (dy < 0 && mEnableLoadmore && mLoadmoreListener != null && !canScroll(mContent, 1, x, y)) {
            mState = STATE_PULL_UP;
        } else {
            return false;
        }
        cancelAnimation();
        mDragStartY = ev.getY();
        // Stops ancestors, such as a scrolling parent, from taking the gesture mid-pull.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void release() {
        if (mState == STATE_PULL_DOWN) {
            // Past the indicator height the header is held fully open for the refresh; short of it
            // the pull is dropped. The listener runs after the state change, so it may call
            // finishRefresh at once, which cancels the opening animation.
            if (mOffset >= mIndicatorHeight) {
                mState = STATE_REFRESHING;
                mHeader.setText(mHeader.workText, true);
                animateTo(mIndicatorHeight);
                mRefreshListener.onRefresh(this);
            } else {
                mState = STATE_NONE;
                animateTo(0);
            }
        } else if (mState == STATE_PULL_UP) {
            // Same rule for the footer, measured on the negative offset.
            if (-mOffset >= mIndicatorHeight) {
                mState = STATE_LOADING;
                mFooter.setText(mFooter.workText, true);
                animateTo(-mIndicatorHeight);
                mLoadmoreListener.onLoadmore(this);
            } else {
                mState = STATE_NONE;
                animateTo(0);
            }
        }
    }

    /**
     * Whether the view under the point (in the view's own coordinates), or a view inside it under
     * that point, can still scroll in the direction (-1 up, 1 down).
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        // Checks the view itself, then descends into the topmost visible child under the point,
        // walking from last child to first because later children draw on top.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                // Maps the point into the child's coordinates by adding the group's scroll and
                // removing the child's position and translation; x 50 in an unscrolled group with
                // a child at left 40 gives cx 10.
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    // The first child hit decides the answer; siblings beneath it under the same
                    // point are not checked.
                    return canScroll(child, direction, cx, cy);
                }
            }
        }
        return false;
    }

    // ---- offset ----

    private void moveTo(float offset) {
        // Header, footer and content move alike, so the header laid out at -mIndicatorHeight is
        // fully visible once the offset equals mIndicatorHeight.
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void animateTo(float target) {
        cancelAnimation();
        // Starts from the current offset, so an animation begun mid-drag or mid-slide continues
        // without a jump.
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    /**
     * Cancelling stops further updates, so moveTo from an old animation cannot fight a new drag.
     */
    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer moves this view after it leaves the window.
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Header or footer: a spinner shown while working and a line of state text.
     */
    private static class Indicator extends FrameLayout {
        /**
         * Texts for the three phases; onTouchEvent and release pick among them, while the finish
         * methods pass their own completion text.
         */
        final String pullText;
        final String releaseText;
        final String workText;
        private final ProgressBar progress;
        private final TextView text;

        Indicator(Context context, String pullText, String releaseText, String workText) {
            super(context);
            this.pullText = pullText;
            this.releaseText = releaseText;
            this.workText = workText;

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);

            // 20dp in pixels for the spinner's width and height, with half of that as the gap
            // before the text.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    getResources().getDisplayMetrics());
            progress = new ProgressBar(context);
            progress.setIndeterminate(true);
            progress.setVisibility(GONE);
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(size, size);
            progressParams.rightMargin = size / 2;
            row.addView(progress, progressParams);

            text = new TextView(context);
            text.setTextColor(Color.GRAY);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setText(pullText);
            row.addView(text, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            addView(row, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        /**
         * working toggles the spinner: release shows it for refreshing or loading, and every other
         * call hides it.
         */
        void setText(String value, boolean working) {
            text.setText(value);
            progress.setVisibility(working ? VISIBLE : GONE);
        }
    }
}
