package com.alvavio.dew.common.videoutil;

import android.view.View;

/**
 * What ListCalculator needs to know about a list: which positions are on screen, the view of a
 * position and the list's own height.
 */
public interface Getter {
    int getFirstVisiblePosition();

    int getLastVisiblePosition();

    /**
     * The item view of an adapter position, or null when it is not laid out.
     */
    View getChildAt(int position);

    /**
     * Height of the list's visible area.
     */
    int getHeight();
}
