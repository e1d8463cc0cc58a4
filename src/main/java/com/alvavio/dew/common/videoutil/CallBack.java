package com.alvavio.dew.common.videoutil;

import android.view.View;

/**
 * Told by ListCalculator which list item is the active (autoplay) one.
 */
public interface CallBack {
    /**
     * itemView at position became the active item after scrolling stopped.
     */
    void activeOnScrolled(View itemView, int position);

    /**
     * itemView at position is the most visible item while the list is still moving.
     */
    void activeOnScrolling(View itemView, int position);

    /**
     * The item that was active is no longer; curVisibleView is its view.
     */
    void deactivate(View curVisibleView, int position);
}
