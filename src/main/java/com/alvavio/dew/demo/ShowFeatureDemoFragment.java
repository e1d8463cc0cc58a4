/*
 * Hosts a ViewPager of three LeftRightDemoFragment pages and exposes the year and month those
 * pages read to build their text. initView runs after ButterKnife binding in onCreateView. It
 * refills the page list, attaches a FragmentStatePagerAdapter on the child fragment manager and
 * opens on the middle page without animation. setDataSize caps stored sizes at maxNum.
 */
package com.alvavio.dew.demo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShowFeatureDemoFragment extends CustomBaseFragment {

  @BindView(R.id.viewPager)
  ViewPager viewPager;
  Unbinder unbinder;
  /**
   * Cleared and refilled on each onCreateView, so recreating the view does not stack extra pages.
   */
  private List<LeftRightDemoFragment> mFragments = new ArrayList<>();
  public static final int maxNum = 12;

  public int getDataSize() {
    return dataSize;
  }

  /**
   * Values above maxNum are capped: 15 is stored as 12, while 5 and negative values are kept as
   * given.
   */
  public void setDataSize(int dataSize) {
    if (dataSize > maxNum) {
      this.dataSize = maxNum;
    } else {
      this.dataSize = dataSize;
    }
  }

  private int dataSize = 0;

  @BindView(R.id.dateSelect_btn)
  Button dateSelect_btn;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View root = inflater.inflate(R.layout.fragment_normal_demo, container, false);
    unbinder = ButterKnife.bind(this, root);
    initView();
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears viewPager and dateSelect_btn after the view is destroyed.
    unbinder.unbind();
  }

  @Override
  @NotNull
  protected BasePresenter initPresenter() {
    return null;
  }

  @Override
  protected void setupComponent(@NotNull AppComponent appComponent) {

  }

    /**
     * Read by each child page in loadData when its view is created, so any change must happen
     * before the pages load.
     */
    public int current_year = 2018;
    public int current_month = 9;


    private void initView() {
      mFragments.clear();
      LeftRightDemoFragment frag1 = new LeftRightDemoFragment();
      mFragments.add(frag1);
      LeftRightDemoFragment frag2 = new LeftRightDemoFragment();
      mFragments.add(frag2);
      LeftRightDemoFragment frag3 = new LeftRightDemoFragment();
      mFragments.add(frag3);

      // Uses the child fragment manager because the pages are nested in this fragment. getItem
      // hands back the same instances held in mFragments.
      viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
          return mFragments.get(position);
        }

        @Override
        public int getCount() {
          return mFragments.size();
        }
      });

      //从中间一页开始显示，不带切换动画
      viewPager.setCurrentItem(1, false);


      // All three callbacks are empty, so page changes trigger no reload.
      viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });
    }

  @OnClick(R.id.dateSelect_btn)
  public void onViewClicked(View view) {
    switch (view.getId()) {
    }
  }
}
