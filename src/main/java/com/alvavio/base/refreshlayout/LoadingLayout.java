/*
 * Switches a FrameLayout between its inflated children and one of four status views, each built in
 * code the first time it is needed. onFinishInflate records the children present after inflation
 * as the content; setStatus then either hides all of them and shows a single status view, or shows
 * them all and hides every status view. Each status view fills the layout and, being added after
 * the content, draws on top of it. The empty view's image and text can be set before or after it
 * is first shown.
 */
package com.alvavio.base.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either its content (the children declared in XML) or one status view made in code.
 * setStatus takes 0 (content), 1 (empty), 2 (error), 3 (no network) or 4 (loading).
 */
public class LoadingLayout extends FrameLayout {

    private static final int EMPTY = 1;
    private static final int ERROR = 2;
    private static final int NO_NETWORK = 3;
    private static final int LOADING = 4;

    /**
     * Holds only the children present when inflation finished; status views are added later, so
     * they never land in this list.
     */
    private final List<View> mContentViews = new ArrayList<>();
    private View mEmptyView;
    private ImageView mEmptyImage;
    private TextView mEmptyText;
    private View mErrorView;
    private View mNoNetworkView;
    private View mLoadingView;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
    }

    /**
     * Shows the content for 0 (or any unknown value), otherwise the matching status view with the
     * content hidden.
     */
    public void setStatus(int status) {
        // Stays null for 0 or an unknown value, which makes the loops below show the content. For
        // example, a first setStatus(2) builds the error view, hides the content and shows only
        // that view.
        View statusView = null;
        switch (status) {
            case EMPTY:
                statusView = getEmptyView();
                break;
            case ERROR:
                if (mErrorView == null) {
                    mErrorView = addStatusView(createMessageView("加载失败"));
                }
                statusView = mErrorView;
                break;
            case NO_NETWORK:
                if (mNoNetworkView == null) {
                    mNoNetworkView = addStatusView(createMessageView("网络连接失败，请检查网络"));
                }
                statusView = mNoNetworkView;
                break;
            case LOADING:
                if (mLoadingView == null) {
                    mLoadingView = addStatusView(createLoadingView());
                }
                statusView = mLoadingView;
                break;
            default:
                break;
        }
        for (View content : mContentViews) {
            content.setVisibility(statusView == null ? VISIBLE : GONE);
        }
        // Only views already built are touched, so a status never requested stays unbuilt;
        // setStatus(4) followed by setStatus(0) hides the loading view and brings the content
        // back.
        View[] statusViews = {mEmptyView, mErrorView, mNoNetworkView, mLoadingView};
        for (View view : statusViews) {
            if (view != null) {
                view.setVisibility(view == statusView ? VISIBLE : GONE);
            }
        }
    }

    public void setEmptyImage(int resId) {
        // Called for its side effect: building the empty view creates mEmptyImage, so this works
        // before the empty status was ever shown, and the view stays hidden until setStatus(1).
        getEmptyView();
        mEmptyImage.setImageResource(resId);
        mEmptyImage.setVisibility(VISIBLE);
    }

    public void setEmptyText(String text) {
        getEmptyView();
        mEmptyText.setText(text);
    }

    private View getEmptyView() {
        if (mEmptyView == null) {
            LinearLayout box = createBox();
            mEmptyImage = new ImageView(getContext());
            // No image until setEmptyImage gives one.
            mEmptyImage.setVisibility(GONE);
            box.addView(mEmptyImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            mEmptyText = createText("暂无数据");
            box.addView(mEmptyText);
            // addStatusView leaves it GONE; setStatus alone makes it visible.
            mEmptyView = addStatusView(box);
        }
        return mEmptyView;
    }

    private View createMessageView(String message) {
        LinearLayout box = createBox();
        box.addView(createText(message));
        return box;
    }

    private View createLoadingView() {
        LinearLayout box = createBox();
        ProgressBar progress = new ProgressBar(getContext());
        progress.setIndeterminate(true);
        box.addView(progress, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(createText("加载中..."));
        return box;
    }

    private LinearLayout createBox() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // Swallows touches so the hidden content underneath gets none.
        box.setClickable(true);
        return box;
    }

    private TextView createText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        // 12dp converted to pixels for the current screen density, for example 24px at a density
        // of 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /**
     * Added GONE with MATCH_PARENT on both axes, so once shown it covers the whole layout.
     */
    private View addStatusView(View view) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }
}
