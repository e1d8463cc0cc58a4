/*
 * Hosts a two-page ViewPager of nested fragments, a JxzFragment at index 0 and a WqFragemnt at
 * index 1, with two tappable header blocks above it. onCreateView inflates the layout, binds the
 * views through ButterKnife and then builds the pager, so initview must run after binding. A tap
 * on a header only moves the pager. The page-change listener does all header styling, which keeps
 * the header look and the current page in step whether the user taps or swipes.
 */
package com.alvavio.dew.standaside.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvavio.dew.R;
import com.alvavio.dew.standaside.main.mvp.jxz.JxzFragment;
import com.alvavio.dew.standaside.main.mvp.wq.WqFragemnt;

import java.util.ArrayList;
import java.util.List;

public class StandAsideMainFragment extends Fragment {

    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.jxz_name)
    TextView jxzName;
    @BindView(R.id.jxz_line)
    TextView jxzLine;
    @BindView(R.id.jxz_rl)
    RelativeLayout jxzRl;
    @BindView(R.id.wq_name)
    TextView wqName;
    @BindView(R.id.wq_line)
    TextView wqLine;
    @BindView(R.id.wq_rl)
    RelativeLayout wqRl;
    Unbinder unbinder;
    /**
     * Page list read by the adapter; its order fixes which index belongs to which header.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_standaside_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        initview();
        return view;
    }

    private void initview() {
        // onCreateView can run again on the same fragment instance after its view is destroyed;
        // without the clear the list would grow to four entries and the pager would show duplicate
        // pages.
        fragments.clear();
        fragments.add(new JxzFragment());
        fragments.add(new WqFragemnt());
        vpHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // resetBtn first dims both names and hides both underlines, so exactly one header
                // ends up highlighted after either case.
                switch (position) {
                    case 0:
                        resetBtn();
                        jxzName.setTextColor(getActivity().getResources().getColor(R.color.yellow_dark));
                        jxzLine.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        resetBtn();
                        wqName.setTextColor(getActivity().getResources().getColor(R.color.yellow_dark));
                        wqLine.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Uses the child fragment manager so the pages are nested inside this fragment; getItem
        // hands back the stored instance for that index, and getCount follows the list size, here
        // 2.
        vpHome.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        vpHome.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and removes the header click listeners, so this fragment
        // must not touch those fields again until onCreateView binds a new view.
        unbinder.unbind();
    }

    @OnClick({R.id.jxz_rl, R.id.wq_rl})
    public void onViewClicked(View view) {
        // Only switches page; the header colours change in onPageSelected once the pager lands on
        // a different item.
        switch (view.getId()) {
            case R.id.jxz_rl:
                vpHome.setCurrentItem(0);
                break;
            case R.id.wq_rl:
                vpHome.setCurrentItem(1);
                break;
        }
    }
    private void resetBtn() {
        jxzName.setTextColor(getActivity().getResources().getColor(R.color.yellow_light));
        jxzLine.setVisibility(View.GONE);
        wqName.setTextColor(getActivity().getResources().getColor(R.color.yellow_light));
        wqLine.setVisibility(View.GONE);
    }
}
