/*
 * Shows a two-tab record screen whose pages are an InComeFragment and an OutFragment in a
 * ViewPager. onCreate reads the state extra and binds the views, then initView builds the title
 * and the pages, so binding must come before initView. The tab headers and the pager stay in step
 * both ways: a header click moves the pager, and each page change restyles the headers. The screen
 * uses no presenter and no injected component.
 */
package com.alvavio.dew.mine.income.record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.mine.income.record.mvp.ui.InComeFragment;
import com.alvavio.dew.mine.income.record.mvp.ui.OutFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineRecordActivity extends CustomBaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.jxz_name)
    TextView jxzName;
    @BindView(R.id.jxz_line)
    TextView jxzLine;
    @BindView(R.id.wq_name)
    TextView wqName;
    @BindView(R.id.wq_line)
    TextView wqLine;


    /**
     * Pages by position: index 0 is the income fragment and index 1 the out fragment. The click
     * handler and the page listener both rely on this order.
     */
    private List<Fragment> fragments=new ArrayList<>();
    /**
     * Copied from the launching intent, with 0 as the default when the extra is missing. A value
     * of 0 selects the first title and any other value the second, and both fragments receive it.
     */
    private int state=0;

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {

    }

    @org.jetbrains.annotations.Nullable
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_record);
        state = getIntent().getIntExtra("state", 0);

        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);

        initView();
    }

    private void initView() {
        if (state==0){
            title.setText("零钱记录");
        }else {
            title.setText("答票记录");
        }

        // Clearing first keeps the list at exactly two pages if initView runs again.
        fragments.clear();
        // Both fragments get this same Bundle as their arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("state",state);
        InComeFragment inComeFragment = new InComeFragment();
        inComeFragment.setArguments(bundle);
        OutFragment outFragment = new OutFragment();
        outFragment.setArguments(bundle);

        fragments.add(inComeFragment);
        fragments.add(outFragment);

        //设置监听事件，来改变菜单布局
        vpHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Each branch resets both headers first and then highlights only the selected one,
                // so at most one header is marked.
                switch (position) {
                    case 0:
                        resetBtn();
                        jxzName.setTextColor(getResources().getColor(R.color.yellow_dark));
                        jxzLine.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        resetBtn();
                        wqName.setTextColor(getResources().getColor(R.color.yellow_dark));
                        wqLine.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // getItem hands back the pre-built instances from the list instead of creating new ones,
        // so the pager always shows these two fragments.
        vpHome.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int index) {
                return fragments.get(index);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vpHome.setCurrentItem(0);
    }


    @OnClick({R.id.iv_back_ll, R.id.jxz_rl, R.id.wq_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.jxz_rl:
                vpHome.setCurrentItem(0);
                break;
            case R.id.wq_rl:
                vpHome.setCurrentItem(1);
                break;
        }
    }


    /**
     * Puts both headers into the unselected style; the caller then highlights one.
     */
    private void resetBtn() {
        jxzName.setTextColor(getResources().getColor(R.color.yellow_light));
        jxzLine.setVisibility(View.GONE);
        wqName.setTextColor(getResources().getColor(R.color.yellow_light));
        wqLine.setVisibility(View.GONE);
    }
}
