/*
 * Shows a paged list of stand-aside items in a pull-to-refresh RecyclerView and acts as the
 * StandAsideView that receives the results. Dagger injects the presenter in setupComponent,
 * onCreateView binds the views, and initView sends the request for page 1. Pull-down refresh
 * resets to page 1, load-more advances pageIndex only while hasNextPage is true, and each response
 * comes back through getStanAsideListSuccess or getStanAsideListError, which pass the shared
 * asideBeans list, adapter and layouts to the base-class list helpers.
 */
package com.alvavio.dew.standaside.main.mvp.wq;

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
import com.alvavio.dew.standaside.main.di.component.DaggerStandAsideListComponent;
import com.alvavio.dew.standaside.main.di.module.StandAsideListModule;
import com.alvavio.dew.standaside.main.mvp.StandAsideView;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBannerBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.main.mvp.jxz.JxzAdapter;
import com.alvavio.dew.standaside.main.mvp.presenter.StandAsideListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class WqFragemnt extends CustomBaseFragment implements OnRefreshListener, OnLoadmoreListener, StandAsideView {
    @Inject
    StandAsideListPresenter presenter;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private List<StandAsideBannerBean> bannerBeanList = new ArrayList<>();
    private List<StandAsideBean> asideBeans = new ArrayList<>();
    private JxzAdapter mAdapter;
    /**
     * Page number sent as "page", starting at 1; raised on load-more, reset on refresh and stepped
     * back when a request fails.
     */
    private int pageIndex = 1;
    /**
     * Set from the size of the last page received; it starts false, so load-more does nothing
     * until a full first page has arrived.
     */
    private boolean hasNextPage = false;
    Unbinder unbinder;

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and fills the @Inject presenter
        // field, which initPresenter then hands to the base class.
        DaggerStandAsideListComponent.builder().appComponent(appComponent).standAsideListModule(new StandAsideListModule())
                .build().inject(this);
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
        View view = inflater.inflate(R.layout.fragment_wq, container, false);
        // ButterKnife.bind fills the three @BindView fields from the inflated layout, so initView
        // must run after it; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        loadingLayout.setStatus(0);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);

        mAdapter = new JxzAdapter(getContext(), 2);
        WrapContentLinearLayoutManager llManager = new WrapContentLinearLayoutManager(getContext());
        recycleview.setLayoutManager(llManager);
        recycleview.setAdapter(mAdapter);
        // The adapter is given the same asideBeans list that the success and error handlers later
        // pass to the base-class helpers.
        mAdapter.setData(asideBeans);
        // Only this first load shows the progress dialog; refresh and load-more pass false.
        getStanAsideList(true, pageIndex);
    }


    /**
     * 获取独立岗列表
     */
    private void getStanAsideList(boolean isShow, int page) {
        if (isShow) {
            showProgressDialog();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("status", "2");
        // The page number is sent as text, e.g. page 3 becomes "3"; the pageSize of 10 matches the
        // full-page test in getStanAsideListSuccess.
        map.put("page", page + "");
        map.put("pageSize", "10");
        presenter.getStanAsideList(map);
    }

    /**
     * 下拉刷新，从第一页开始
     */
    private void refrushQuery(boolean isShow) {
        // Clearing hasNextPage blocks load-more until the refreshed first page shows whether more
        // pages exist.
        hasNextPage = false;
        pageIndex = 1;
        getStanAsideList(isShow, pageIndex);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Example: after a 10-item page 1, hasNextPage is true and page 2 is requested; after a
        // shorter page the toast is shown and the load-more indicator is stopped here, since no
        // request will finish it.
        if (hasNextPage) {
            pageIndex += 1;
            getStanAsideList(false, pageIndex);
        } else {
            showToast(getString(R.string.no_more_data));
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refrushQuery(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the destroyed view hierarchy is no longer referenced; a
        // second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void getBannerSuccess(List<StandAsideBannerBean> list) {

    }

    @Override
    public void getBannerError(ApiException ex) {

    }

    @Override
    public void getStanAsideListSuccess(List<StandAsideBean> list) {
        // Only a full page of 10 allows another load-more.
        closeProgressDialog();
        // An empty page never reaches this method, because the presenter routes it to the error
        // path; e.g. 7 items on page 3 leave hasNextPage false.
        hasNextPage = list != null && list.size() >= 10;
        onListQuerySuccess(hasNextPage, refresh, pageIndex, asideBeans, list, loadingLayout, mAdapter);
    }

    @Override
    public void getStanAsideListError(ApiException ex) {
        closeProgressDialog();
        onListQueryError(ex, refresh, asideBeans, loadingLayout);
        // Undoes the increment made by onLoadmore so the next load-more asks for the same page
        // again, e.g. a failed page 3 sets pageIndex back to 2; a failed page 1 stays at 1.
        if (pageIndex != 1) {
            pageIndex = pageIndex - 1;
        }
    }
}
