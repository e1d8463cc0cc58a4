/*
 * Wraps a focusable PopupWindow around a content view and offers ways to show it relative to
 * another view. init installs listeners on the content view so that the back key, or any touch on
 * it while showing, dismisses the popup. dismiss restores the host window's alpha to 1 before
 * closing. mContext must be an Activity, because darkenBackground casts it to reach the window.
 */
package com.alvavio.dew.standaside.details.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWindowFactory {
    private PopupWindow mPop;

    private Context mContext;

    public PopupWindowFactory(Context context, View contentView) {
        this(context, contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * isMatchParent is not read; this constructor always fills both dimensions.
     */
    public PopupWindowFactory(Context context, View contentView, boolean isMatchParent) {
        this(context, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public PopupWindowFactory(Context context, View contentView, int width, int height) {
        init(context, contentView, width, height, 0);
    }

    public PopupWindowFactory(Context context, View contentView, int width, int height, int gravity) {
        init(context, contentView, width, height, gravity);
    }

    // gravity 实际用作动画样式，0 表示不设置
    private void init(Context context, View contentView, int width, int height, final int gravity) {
        mContext = context;
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // 初始化 PopWindow对象
        mPop = new PopupWindow(contentView, width, height, true);
        if (gravity != 0)
            mPop.setAnimationStyle(gravity);
        mPop.setFocusable(true);
        contentView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    PopupWindowFactory.this.dismiss();
                    return true;
                }
                return false;
            }
        });
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch that reaches the content view itself while the popup is showing closes
                // the popup and consumes the event.
                if (mPop != null && mPop.isShowing()) {
                    PopupWindowFactory.this.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public PopupWindow getPopupWindow() {
        return mPop;
    }

    /**
     * @param parent        要依附在的view
     * @param gravity       相对于parent的位置
     * @param x             相对于parent view的x方向偏移量(像素值矫正)
     * @param y             相对于parent view的y方向偏移量(像素值)
     */
    public boolean showAtLocation(View parent, int gravity, int x, int y) {
        // Returns false without moving the popup if it is already showing.
        if (mPop.isShowing()) return false;
        mPop.showAtLocation(parent, gravity, x, y);
        return true;
    }

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }
    public void showOnLeft(View view, View anchor) {
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural size; view
        // should be the popup's content for the offsets to match.
        view.measure(0, 0);
        int x = view.getMeasuredWidth();
        int y = view.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Places the popup left of the anchor and centred vertically. With the anchor at (500,
        // 300) and 100 high, and a 200x80 view, x = 300 and y = 300 + 50 - 40 = 310. Unlike
        // showAtLocation, it does not check isShowing.
        mPop.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - x, location[1] + anchor.getHeight() / 2 - y / 2);
    }

    public void showOnRight(View view, View anchor) {
        view.measure(0, 0);
        int x = view.getMeasuredWidth();
        int y = view.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Uses the same vertical centring, but x starts at the anchor's right edge.
        mPop.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth(), location[1] + anchor.getHeight() / 2 - y / 2);
    }

    /**
     * @param x             相对于anchor的x方向偏移量(像素值矫正)
     * @param y             相对于anchor的y方向偏移量(像素值)
     */
    public void showAsDropDown(View anchor, int x, int y) {
        if (mPop.isShowing()) return;
        mPop.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        if (mPop.isShowing()) {
            // Restores full opacity before closing, undoing any dimming a caller applied through
            // darkenBackground.
            darkenBackground(1f);
            mPop.dismiss();
        }
    }

    /**
     * Sets the Activity window's alpha to bgcolor and adds FLAG_DIM_BEHIND; values below 1 fade
     * the window, and 1 returns it to opaque.
     */
    public void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgcolor;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
