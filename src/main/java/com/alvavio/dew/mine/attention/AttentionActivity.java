/*
 * Shows two fragments in a ViewPager under a pair of tab labels and keeps the tab styling in step
 * with the visible page. AttentionAsideFragment is page 0 (the jxz tab) and AttentionDkFragment is
 * page 1 (the wq tab). Tab clicks only call setCurrentItem. The page-change listener then restyles
 * the tabs through resetBtn, so swipes and clicks both take the same path. The activity holds no
 * presenter of its own.
 */
package com.alvavio.dew.mine.attention;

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
import com.alvavio.dew.mine.attention.mvp.ui.AttentionAsideFragment;
import com.alvavio.dew.mine.attention.mvp.ui.AttentionDkFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AttentionActivity extends CustomBaseActivity {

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
     * initView fixes the page order, and onPageSelected and onViewClicked both rely on it: index 0
     * maps to the jxz tab and index 1 to the wq tab.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        // initView in turn needs the bound fields, so these calls cannot be reordered.
        setContentView(R.layout.activity_mine_attention);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        title.setText("我的关注");
        // Clearing first keeps the list at exactly two entries even if initView runs again on the
        // same instance.
        fragments.clear();
        fragments.add(new AttentionAsideFragment());
        fragments.add(new AttentionDkFragment());
        //vp监听
        vpHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // resetBtn returns both tabs to the light colour with the underline hidden, and
                // then only the selected tab is made dark and underlined. For example, swiping to
                // page 1 leaves jxz light and highlights wq.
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
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpHome.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter hands out the prebuilt instances from the list instead of creating
                // new ones. A count of 2 keeps position at 0 or 1.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vpHome.setCurrentItem(0);
    }

    /**
     * There is no injection or presenter for the activity itself: MineAttentionComponent declares
     * inject methods only for the two fragments.
     */
    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {

    }

    @Override
    protected @org.jetbrains.annotations.Nullable
    BasePresenter initPresenter() {
        return  null;
    }

    @OnClick({R.id.iv_back_ll, R.id.jxz_rl, R.id.wq_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.jxz_rl:
                // Changing the page is enough here, because onPageSelected then updates the tab
                // styling.
                vpHome.setCurrentItem(0);
                break;
            case R.id.wq_rl:
                vpHome.setCurrentItem(1);
                break;
        }
    }

    private void resetBtn() {
        jxzName.setTextColor(getResources().getColor(R.color.yellow_light));
        // The underline uses GONE rather than INVISIBLE, so a hidden underline takes no layout
        // space.
        jxzLine.setVisibility(View.GONE);
        wqName.setTextColor(getResources().getColor(R.color.yellow_light));
        wqLine.setVisibility(View.GONE);
    }
}
