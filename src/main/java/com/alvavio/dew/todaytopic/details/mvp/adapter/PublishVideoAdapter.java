package com.alvavio.dew.todaytopic.details.mvp.adapter;

import com.alvavio.dew.common.view.PickedPathsAdapter;
import com.alvavio.dew.todaytopic.details.mvp.ui.PublishDkzxVideoActivity;

/**
 * Cover frame of the video picked for an expert post; before the pick only the "+" cell.
 */
public class PublishVideoAdapter extends PickedPathsAdapter {

    private final PublishDkzxVideoActivity activity;

    public PublishVideoAdapter(PublishDkzxVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onAdd() {
        activity.SelectPic();
    }
}
