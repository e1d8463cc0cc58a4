/*
 * Hides and reshows a fragment's title bar by watching raw touch events that the host MainActivity
 * forwards. onCreateView registers a listener that turns a mostly vertical move into a title
 * animation, and onDestroyView unregisters it. The animation callbacks then set the title's
 * visibility and the margins of the title and content views, while mIsAnim blocks new gestures
 * until the running animation ends. Subclasses must supply the title and content views and a
 * header height dimension resource, and set canHide, before gestures have any effect.
 */
package com.alvavio.dew.common.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvavio.dew.R;
import com.alvavio.dew.main.MainActivity;

/**
 * @Description 滑动隐藏的FragMent
 */
public abstract class AbstractHideFragment extends LazyLoadFragment implements Animation.AnimationListener {

    private ViewGroup title_view;
    private ViewGroup content_view;
    /**
     * Flipped as soon as an animation is started, so while it runs this holds the state being
     * animated toward.
     */
    private boolean mIsTitleHide = false;
    private boolean mIsAnim = false;

    private float lastX = 0;
    private float lastY = 0;

    private MainActivity mainActivity = null;
    private MainActivity.TouchListener touchListener;

    public boolean canHide = false;//是否启用可以隐藏Title

    /**
     * Resource id passed to getDimensionPixelSize when the title is reshown, so it must name a
     * dimension resource by then; 0 names no resource.
     */
    private int header_height_dimen = 0;

    public int getHeader_height_dimen() {
        return header_height_dimen;
    }

    public void setHeader_height_dimen(int header_height_dimen) {
        this.header_height_dimen = header_height_dimen;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The cast requires the host activity to be a MainActivity.
        mainActivity = (MainActivity) getActivity();
        touchListener = new MainActivity.TouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                //动画过程中，不允许再次触摸
                if (mIsAnim) return;

                if(!canHide)return;

                int action = event.getAction();
                float x = event.getX();
                float y = event.getY();

                // Only down and move events are handled; up, cancel and the rest fall through with
                // no effect.
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = x;
                        lastY = y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        //本次位移和上次位移的直线距离
                        float deltaY = Math.abs(y - lastY);
                        float deltaX = Math.abs(x - lastX);
                        boolean isUpScroll = y > lastY;

                        lastX = x;
                        lastY = y;

                        //向上且有效滑动
                        if (deltaX < 18 && deltaY > 18 && !mIsTitleHide && !isUpScroll) {
                            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_top_in);
                            animation.setAnimationListener(AbstractHideFragment.this);
                            title_view.startAnimation(animation);
                        } else if (deltaX < 18 && deltaY > 18 && mIsTitleHide && isUpScroll) {
                            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_top_out);
                            animation.setAnimationListener(AbstractHideFragment.this);
                            title_view.startAnimation(animation);
                        } else return;
                        // Set only after startAnimation, and cleared again in onAnimationEnd.
                        mIsTitleHide = !mIsTitleHide;
                        mIsAnim = true;
                        break;
                }
            }
        };
        // Paired with the unregister in onDestroyView so the activity stops calling into a
        // fragment whose views are gone.
        mainActivity.registerTouchListener(touchListener);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainActivity.unregisterTouchListener(touchListener);
    }

    public ViewGroup getTitle_view() {
        return title_view;
    }

    public void setTitle_view(ViewGroup title_view) {
        this.title_view = title_view;
    }

    public ViewGroup getContent_view() {
        return content_view;
    }

    public void setContent_view(ViewGroup content_view) {
        this.content_view = content_view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Made visible in both directions so the hiding animation can be seen; onAnimationEnd
        // removes it afterward when hiding.
        title_view.setVisibility(View.VISIBLE);
        // When hiding, the content's top margin is cleared so it takes the title's space; when
        // showing, the title's margins are reset and the content is pushed down by the header
        // height.
        if (mIsTitleHide) {
            this.setMargins(content_view, 0, 0, 0, 0);
        } else {
            this.setMargins(title_view, 0, 0, 0, 0);
            this.setMargins(content_view, 0, getResources().getDimensionPixelSize(header_height_dimen), 0, 0);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (mIsTitleHide) {
            title_view.setVisibility(View.GONE);
        }
        mIsAnim = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Picks the LayoutParams subclass that matches the parent; for a parent other than
     * RelativeLayout or LinearLayout, the view must hold FrameLayout.LayoutParams or the cast
     * fails.
     */
    private void setMargins(ViewGroup v, int l, int t, int r, int b) {
        ViewParent viewParent = v.getParent();
        if (viewParent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
            params.setMargins(l, t, r, b);
            v.setLayoutParams(params);
        } else if (viewParent instanceof LinearLayout) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
            params.setMargins(l, t, r, b);
            v.setLayoutParams(params);
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) v.getLayoutParams();
            params.setMargins(l, t, r, b);
            v.setLayoutParams(params);
        }
    }
}
