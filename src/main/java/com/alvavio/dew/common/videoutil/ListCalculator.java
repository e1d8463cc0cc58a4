package com.alvavio.dew.common.videoutil;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Picks the list item that should be active (autoplay): the one with the largest visible share.
 * When scrolling stops, onScrolled makes it active and deactivates the one before. While the list
 * moves, onScrolling deactivates the active item once less than half of it is visible.
 */
public class ListCalculator {

    /**
     * Share of an item (percent) that must stay visible for it to remain active while scrolling.
     */
    private static final int KEEP_ACTIVE_PERCENT = 50;

    private final Getter getter;
    private final CallBack callBack;
    private int activePosition = RecyclerView.NO_POSITION;
    private final Rect rect = new Rect();

    public ListCalculator(Getter getter, CallBack callBack) {
        this.getter = getter;
        this.callBack = callBack;
    }

    /**
     * Called when scrolling has stopped. Among equally visible items the one whose middle is
     * closest to offset px below the top of the list wins.
     */
    public void onScrolled(int offset) {
        int best = findMostVisible(offset);
        if (best == RecyclerView.NO_POSITION || best == activePosition) {
            return;
        }
        deactivateCurrent();
        activePosition = best;
        callBack.activeOnScrolled(getter.getChildAt(best), best);
    }

    /**
     * Called while the list moves, with the last scroll state.
     */
    public void onScrolling(int scrollState) {
        if (activePosition != RecyclerView.NO_POSITION) {
            View active = getter.getChildAt(activePosition);
            if (active == null || visiblePercent(active) < KEEP_ACTIVE_PERCENT) {
                deactivateCurrent();
            }
        }
        int best = findMostVisible(getter.getHeight() / 2);
        if (best != RecyclerView.NO_POSITION) {
            callBack.activeOnScrolling(getter.getChildAt(best), best);
        }
    }

    /**
     * An item the user started by hand becomes the active one; the one before is deactivated.
     */
    public void setCurrentActiveItem(int position) {
        if (position == activePosition) {
            return;
        }
        deactivateCurrent();
        activePosition = position;
    }

    private void deactivateCurrent() {
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }
        View view = getter.getChildAt(activePosition);
        int position = activePosition;
        activePosition = RecyclerView.NO_POSITION;
        // An item already recycled out of the list has no view left to release.
        if (view != null) {
            callBack.deactivate(view, position);
        }
    }

    private int findMostVisible(int offset) {
        int first = getter.getFirstVisiblePosition();
        int last = getter.getLastVisiblePosition();
        if (first == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        int best = RecyclerView.NO_POSITION;
        int bestPercent = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int position = first; position <= last; position++) {
            View view = getter.getChildAt(position);
            if (view == null) {
                continue;
            }
            int percent = visiblePercent(view);
            int distance = Math.abs((view.getTop() + view.getBottom()) / 2 - offset);
            if (percent > bestPercent || (percent == bestPercent && percent > 0 && distance < bestDistance)) {
                best = position;
                bestPercent = percent;
                bestDistance = distance;
            }
        }
        return best;
    }

    /**
     * Visible part of view in percent of its height.
     */
    private int visiblePercent(View view) {
        if (view.getHeight() == 0 || !view.getLocalVisibleRect(rect)) {
            return 0;
        }
        return rect.height() * 100 / view.getHeight();
    }
}
