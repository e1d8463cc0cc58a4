/*
 * Shows a paged list of attention records in a pull-to-refresh RecyclerView, fetched ten at a time
 * through an injected MineAttentionPresenter. setupComponent must inject the presenter before
 * onCreateView binds the views and initView requests page 1. A refresh resets to page 1, and
 * load-more moves pageIndex forward only when the last page came back full. Results arrive through
 * the AttentionView callbacks getAttentionDkSuccess and getAttentionDkError, which pass pageIndex,
 * the shared asideBeans list and the adapter to the base fragment's list helpers.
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
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class AttentionDkFragment extends CustomBaseFragment implements OnRefreshListener, OnLoadmoreListener
        , AttentionView {


    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    Unbinder unbinder;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout refresh;
    /**
     * Page number of the latest request, starting at 1; it is stepped back when a later page
     * fails, so the next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Set after each successful answer and read by onLoadmore to decide whether another page may
     * be requested.
     */
    private boolean hasNextPage = false;

    /**
     * One list instance is given to the adapter in initView and to the base helpers on every
     * result, so the adapter and the paging code always work on the same list.
     */
    private List<AttentionDkBean> asideBeans = new ArrayList<>();
    private AttentionDkAdapter mAdapter;

    @Inject
    MineAttentionPresenter presenter;

    @Override
    @NotNull
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerMineAttentionComponent.builder()
                .appComponent(appComponent)
                .mineAttentionModule(new MineAttentionModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_wq, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        loadingLayout.setStatus(0);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        mAdapter = new AttentionDkAdapter(getContext(), 2);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(mAdapter);
        // The adapter gets the list before the first request is sent, so the first result fills a
        // list the adapter already shows.
        mAdapter.setData(asideBeans);
        getStanAsideList(true, pageIndex);
    }

    /**
     * Only the page number and a fixed page size are sent, both as strings; the size of 10 must
     * match the threshold in getAttentionDkSuccess, or hasNextPage will be wrong.
     */
    private void getStanAsideList(boolean isRefresh, int pageIndex) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", pageIndex + "");
        map.put("pageSize", "10");
        presenter.getDk(map);
    }

    /**
     * Clears hasNextPage before the new first page answers, so a flag left from an older result
     * cannot allow load-more in the meantime.
     */
    private void refrushQuery(boolean isRefresh) {
        hasNextPage = false;
        pageIndex = 1;
        getStanAsideList(isRefresh, pageIndex);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // With no next page, no request is sent, so no callback will arrive; the footer has to be
        // stopped here or its loading animation keeps running.
        if (hasNextPage) {
            pageIndex++;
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
        // Releases the ButterKnife bindings so the fragment keeps no view references after its
        // view is gone.
        unbinder.unbind();
    }

    @Override
    public void getStanAsideListSuccess(List<StandAsideBean> data) {

    }

    @Override
    public void getStanAsideListError(ApiException exception) {

    }

    @Override
    public void getAttentionDkSuccess(List<AttentionDkBean> data) {
        // Example: 10 items gives true, while 7 items or a null list gives false, which ends
        // paging.
        hasNextPage = data != null && data.size() >= 10;
        onListQuerySuccess(hasNextPage, refresh, pageIndex, asideBeans, data, loadingLayout, mAdapter);
    }

    @Override
    public void getAttentionDkError(ApiException exception) {
        onListQueryError(exception, refresh, asideBeans, loadingLayout);
        // Example: load-more moved pageIndex from 2 to 3 and that request failed, so it goes back
        // to 2 and the next load-more asks for page 3 again; page 1 never drops to 0.
        if (pageIndex != 1) pageIndex--;
    }
}
