package com.alvavio.base.refreshlayout.listener;

import com.alvavio.base.refreshlayout.api.RefreshLayout;

/**
 * Called when the user pulls down far enough at the top of the content.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
