/*
 * Page fragment that, once its view is bound, shows a loading view and builds a text from the
 * parent fragment's year and month. One second later it hides the loading and no-data views and
 * shows that text. The delay is posted on the hosting CustomBaseActivity's mHandler. The fragment
 * must therefore live inside a ShowFeatureDemoFragment within a CustomBaseActivity, or the casts
 * throw ClassCastException.
 */
package com.alvavio.dew.demo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.common.view.CustomBaseFragment;

public class LeftRightDemoFragment extends CustomBaseFragment {

  @BindView(R.id.data_view)
  TextView data_view;
  Unbinder unbinder;

  private String data;


  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_leftright_demo, container, false);
    // Binding happens before initView, so loading_tv is set when loadData checks it.
    unbinder = ButterKnife.bind(this, root);
    initView();
    return root;
  }

  @BindView(R.id.loading_tv)
  TextView loading_tv;

  protected void initView() {
    loadData();
  }

  private void loadData() {
    Log.v("hg", "onFragmentVisibleChange LeftRightDemoFragment come loadData===" + data);
    Log.v("hg", "onFragmentVisibleChange LeftRightDemoFragment come loadData loading_tv==" + loading_tv);
    if (loading_tv == null)
      return;

    loading_tv.setVisibility(View.VISIBLE);
    ShowFeatureDemoFragment parentFragment = (ShowFeatureDemoFragment) getParentFragment();
    // The text is built now from the parent's current_year and current_month, not when the delayed
    // task runs.
    data = "这是" + parentFragment.current_year + "年" + parentFragment.current_month + "月的数据";

    ((CustomBaseActivity) getActivity()).mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {

        // onDestroyView unbinds and nulls loading_tv. A task that fires after the view is gone
        // stops here instead of touching stale views.
        if (loading_tv == null)
          return;

        loading_tv.setVisibility(View.GONE);
        nodata_layout.setVisibility(View.GONE);
        Log.v("hg","onFragmentVisibleChange LeftRightDemoFragment come loadData data_view.setVisibility");
        data_view.setVisibility(View.VISIBLE);
        data_view.setText(data);
      }
    }, 1000);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the three bound view fields, which is what the delayed runnable relies on.
    unbinder.unbind();
  }

  @Override
  protected BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void setupComponent(AppComponent appComponent) {

  }

  @BindView(R.id.nodata_layout)
  View nodata_layout;

}
