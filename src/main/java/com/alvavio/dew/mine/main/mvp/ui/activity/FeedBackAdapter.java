package com.alvavio.dew.mine.main.mvp.ui.activity;

import com.alvavio.dew.common.view.PickedPathsAdapter;

/**
 * Pictures picked for a feedback, in a row, followed by the "+" cell.
 */
public class FeedBackAdapter extends PickedPathsAdapter {

    private final FeedBackActivity activity;

    public FeedBackAdapter(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onAdd() {
        activity.SelectPic();
    }
}
