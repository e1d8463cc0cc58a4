package com.alvavio.dew.common.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.alvavio.dew.common.view.CustomBaseFragment;

/**
 * Fragment that learns when it becomes visible to the user, for loading only what is shown.
 * Visibility comes from setUserVisibleHint (set by the host, e.g. MainActivity's tabs or a pager
 * adapter) once the view exists, or from the hint already set when the view is created.
 * onFragmentFirstVisible runs on the first time, onFragmentVisibleChange on every change.
 */
public abstract class LazyLoadFragment extends CustomBaseFragment {

    private boolean mViewCreated = false;
    private boolean mFirstVisible = true;
    private boolean mVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only stored; onViewCreated acts on it.
        if (!mViewCreated) {
            return;
        }
        dispatchVisible(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        if (getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewCreated = false;
        mVisible = false;
    }

    private void dispatchVisible(boolean visible) {
        if (visible) {
            if (mFirstVisible) {
                mFirstVisible = false;
                onFragmentFirstVisible();
            }
            mVisible = true;
            onFragmentVisibleChange(true);
        } else if (mVisible) {
            mVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * The first time the fragment is visible with its view created.
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * The fragment became visible (true) or hidden (false).
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
