package com.alvavio.dew.common.customwebview;

/**
 * Told by X5WebView's client when a page has finished loading.
 */
public interface OnInfoFetchCallback {
    void onFinish();
}
