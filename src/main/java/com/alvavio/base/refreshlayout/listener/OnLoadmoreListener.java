package com.alvavio.base.refreshlayout.listener;

import com.alvavio.base.refreshlayout.api.RefreshLayout;

/**
 * Called when the user pulls up far enough at the bottom of the content.
 */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
