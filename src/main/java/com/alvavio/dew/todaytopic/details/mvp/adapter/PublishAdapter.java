package com.alvavio.dew.todaytopic.details.mvp.adapter;

import com.alvavio.dew.common.view.PickedPathsAdapter;
import com.alvavio.dew.todaytopic.details.mvp.ui.PublishDkzxPicActivity;

/**
 * Pictures picked for an expert post; before the first pick only the "+" cell.
 */
public class PublishAdapter extends PickedPathsAdapter {

    private final PublishDkzxPicActivity activity;

    public PublishAdapter(PublishDkzxPicActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onAdd() {
        activity.SelectPic();
    }
}
