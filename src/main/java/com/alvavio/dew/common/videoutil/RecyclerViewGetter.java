/*
 * Answers ListCalculator's questions for a RecyclerView. Positions and views come from its
 * LinearLayoutManager, and the height comes from the RecyclerView itself.
 */
package com.alvavio.dew.common.videoutil;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Getter over a RecyclerView with a LinearLayoutManager (GridLayoutManager included).
 */
public class RecyclerViewGetter implements Getter {

    private final LinearLayoutManager layoutManager;
    private final RecyclerView recyclerView;

    public RecyclerViewGetter(LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getFirstVisiblePosition() {
        // Partly visible items count. NO_POSITION on an empty list makes findMostVisible pick
        // nothing.
        return layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public int getLastVisiblePosition() {
        return layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public View getChildAt(int position) {
        // Null for a position that is not currently laid out, as Getter requires.
        return layoutManager.findViewByPosition(position);
    }

    @Override
    public int getHeight() {
        // Padding is removed, so 1000px with 20 top and 30 bottom gives 950, and onScrolling uses
        // 475.
        return recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
    }
}
