package com.alvavio.base.refreshlayout.api;

import com.alvavio.base.refreshlayout.listener.OnLoadmoreListener;
import com.alvavio.base.refreshlayout.listener.OnRefreshListener;

/**
 * A layout that refreshes on a pull down and loads more on a pull up. It is handed to the
 * listeners, which end each state with finishRefresh or finishLoadmore.
 */
public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    /**
     * Ends the refreshing state. Does nothing when not refreshing.
     */
    void finishRefresh();

    /**
     * Ends the loading-more state. Does nothing when not loading.
     */
    void finishLoadmore();
}
