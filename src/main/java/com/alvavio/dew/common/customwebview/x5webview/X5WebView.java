package com.alvavio.dew.common.customwebview.x5webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvavio.base.utils.RxBus;
import com.alvavio.dew.common.customwebview.OnInfoFetchCallback;

/**
 * The app's web view for H5 pages and HTML bodies, on the system WebView (no X5 engine here).
 * Pages talk back to the app through links that are not loaded but turned into RxBus events:
 * - a link whose last path segment is "close" (or window.close()) posts "close" = true, which
 *   finishes CustomBrowserWebAcitity;
 * - a link whose last path segment is "H5vote" posts "H5vote" = true, which starts the vote of
 *   StandAsideDetailsActivity.
 */
public class X5WebView extends WebView {

    /**
     * Last path segments of links that ask the app to close the page / to vote; each is also the
     * RxBus tag posted.
     */
    private static final String CLOSE_ACTION = "close";
    private static final String VOTE_ACTION = "H5vote";

    private final X5WebViewClient mClient = new X5WebViewClient();
    private boolean mCanBackPreviousPage = false;
    private Activity mActivity;

    /**
     * @param fitPage true for whole H5 pages: they are laid out in a wide viewport and zoomed to
     *                fit the screen. false for HTML bodies, which are shown at their own size.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, boolean fitPage, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(fitPage);
        settings.setLoadWithOverviewMode(fitPage);
        setWebViewClient(mClient);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                RxBus.get().post(CLOSE_ACTION, true);
            }
        });
    }

    /**
     * With canBack true the back key first steps back through the pages this view has visited;
     * once there is none left, or with canBack false, it finishes activity.
     */
    public void setCanBackPreviousPage(boolean canBack, Activity activity) {
        mCanBackPreviousPage = canBack;
        mActivity = activity;
    }

    public X5WebViewClient getX5WebViewClient() {
        return mClient;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mActivity != null) {
            if (mCanBackPreviousPage && canGoBack()) {
                goBack();
            } else {
                mActivity.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps links inside this view, turns the close and vote links into their events and reports
     * finished pages to the listener.
     */
    public static class X5WebViewClient extends WebViewClient {

        private OnInfoFetchCallback mListener;

        public void setLisener(OnInfoFetchCallback listener) {
            mListener = listener;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String action = Uri.parse(url).getLastPathSegment();
            if (CLOSE_ACTION.equals(action) || VOTE_ACTION.equals(action)) {
                RxBus.get().post(action, true);
                return true;
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mListener != null) {
                mListener.onFinish();
            }
        }
    }
}
