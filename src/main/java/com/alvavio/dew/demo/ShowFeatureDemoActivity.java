package com.alvavio.dew.demo;

import android.os.Bundle;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.common.view.CustomBaseActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Host of ShowFeatureDemoFragment. Its pages post through the activity's mHandler, so the host is a
 * CustomBaseActivity.
 */
public class ShowFeatureDemoActivity extends CustomBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ShowFeatureDemoFragment())
                    .commit();
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {

    }
}
