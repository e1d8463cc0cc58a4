/*
 * Paged list screen for the followed topics. It asks the presenter for pages of ten and feeds the
 * replies into a JxzAdapter through the base class helpers. pageIndex and hasNextPage decide what
 * refresh and load-more request. Example: page 1 returns ten items, so hasNextPage becomes true.
 * Load-more then asks for page 2, which returns four items, so hasNextPage becomes false and the
 * next load-more only shows a toast. If the page 2 request fails, pageIndex drops back to 1, so
 * the next load-more asks for page 2 again.
 */
package com.alvavio.dew.mine.attention.mvp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.base.refreshlayout.api.RefreshLayout;
import com.alvavio.base.refreshlayout.listener.OnLoadmoreListener;
import com.alvavio.base.refreshlayout.listener.OnRefreshListener;
import com.alvavio.base.weight.recycleview.WrapContentLinearLayoutManager;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseFragment;
import com.alvavio.dew.mine.attention.di.component.DaggerMineAttentionComponent;
import com.alvavio.dew.mine.attention.di.module.MineAttentionModule;
import com.alvavio.dew.mine.attention.mvp.entity.AttentionDkBean;
import com.alvavio.dew.mine.attention.mvp.presenter.MineAttentionPresenter;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBannerBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.main.mvp.jxz.JxzAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class AttentionAsideFragment extends CustomBaseFragment implements
        OnRefreshListener,
        OnLoadmoreListener,
        AttentionView {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout refresh;
    Unbinder unbinder;

    private JxzAdapter mAdapter;
    /**
     * The page most recently asked for, starting at 1. Load-more raises it before the request, and
     * an error on any page above 1 lowers it again.
     */
    private int pageIndex = 1;
    /**
     * False until a page arrives. It is set true only when a full page of ten arrives, so
     * load-more stops asking after a partly filled page.
     */
    private boolean hasNextPage = false;
    private List<StandAsideBannerBean> bannerBeanList = new ArrayList<>();
    private List<StandAsideBean> asideBeans = new ArrayList<>();



    @Inject
    MineAttentionPresenter presenter;

    /**
     * Dagger injection fills presenter. initPresenter returns that field, so it is null until this
     * inject call has run.
     */
    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerMineAttentionComponent.builder()
                .appComponent(appComponent)
                .mineAttentionModule(new MineAttentionModule())
                .build()
                .inject(this);

    }


    @NotNull
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_wq, container, false);
        // Binding must happen before initView, which uses the bound views. onDestroyView releases
        // it through unbinder.
        unbinder = ButterKnife.bind(this, v);
        initView();
        return v;
    }
    private void initView() {
        loadingLayout.setStatus(0);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);

        mAdapter = new JxzAdapter(getContext(), 4);
        WrapContentLinearLayoutManager gridLayoutManager = new WrapContentLinearLayoutManager(getContext());
        recycleview.setLayoutManager(gridLayoutManager);
        recycleview.setAdapter(mAdapter);
        // The adapter is given asideBeans itself, the same list later passed to onListQuerySuccess
        // and onListQueryError together with the adapter.
        mAdapter.setData(asideBeans);

        // The first load shows the progress dialog. Pull-to-refresh and load-more do not.
        getStanAsideList(true,pageIndex);
    }

    // 查询页面
    private void getStanAsideList(boolean progress, int start) {
        if (progress) {
            showProgressDialog();
        }
        Map<String, Object> map = new HashMap<>();
        // The page size sent here must match the threshold of ten in getStanAsideListSuccess.
        // Otherwise a full page would be read as the last one.
        map.put("page", start+"");
        map.put("pageSize", "10");
        presenter.getStanAsideList(map);
    }

    //刷新
    private void refrushQuery(boolean progress) {
        // Both fields are reset before the request, so a load-more during the refresh gets the
        // no-more-data toast instead of asking for page 2.
        hasNextPage = false;
        pageIndex = 1;
        getStanAsideList(progress, pageIndex);
    }

    // 加载更多时调用
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // A request only goes out when the last page was full. Otherwise the loading footer is
        // closed at once.
        if (hasNextPage) {
            pageIndex += 1;
            getStanAsideList(false, pageIndex);
        } else {
            showToast(getString(R.string.no_more_data));
            refreshlayout.finishLoadmore();
        }
    }

    // 下来刷新时调用
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refrushQuery(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getAttentionDkError(ApiException e) {

    }

    @Override
    public void getAttentionDkSuccess(List<AttentionDkBean> attentionDkBeans) {

    }

    @Override
    public void getStanAsideListError(ApiException e) {
        // The dialog is closed on every reply, including refresh and load-more replies that never
        // opened it.
        closeProgressDialog();
        onListQueryError(e, refresh, asideBeans, loadingLayout);
        // This undoes the increment from onLoadmore, so a failed page 3 leaves pageIndex at 2.
        // Page 1 is never lowered below 1.
        if (pageIndex != 1) {
            pageIndex -= 1;
        }
    }

    @Override
    public void getStanAsideListSuccess(List<StandAsideBean> standAsideBeans) {
        closeProgressDialog();
        // Worked example: a reply of ten items sets true, nine sets false, and null sets false
        // because of the null check.
        hasNextPage = standAsideBeans != null && standAsideBeans.size() >= 10;
        onListQuerySuccess(hasNextPage, refresh, pageIndex, asideBeans, standAsideBeans, loadingLayout, mAdapter);
    }
}
