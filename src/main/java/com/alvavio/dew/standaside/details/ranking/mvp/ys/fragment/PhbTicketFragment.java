/*
 * Shows a ranking by count for one item, twenty rows per page, with pull-to-refresh and load-more.
 * onCreateView reads "topicNo", binds views, connects the list to the shared rankingBeans list and
 * requests page 1 from the injected RankingPresenter. Results return through getRankingSuccess or
 * getRankingError, which hand the list to the base fragment's onListQuerySuccess and
 * onListQueryError. pageIndex and hasNextPage together decide whether load-more fetches another
 * page or just stops the loading animation.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment;

import android.os.Bundle;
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
import com.alvavio.dew.standaside.details.ranking.di.component.DaggerRankingComponent;
import com.alvavio.dew.standaside.details.ranking.di.module.RankingModule;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.ArticDetailsBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankingBean;
import com.alvavio.dew.standaside.details.ranking.mvp.presenter.RankingPresenter;
import com.alvavio.dew.standaside.details.ranking.mvp.ui.RankingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Describe:榜单类型数量
 */

public class PhbTicketFragment extends CustomBaseFragment implements OnRefreshListener, OnLoadmoreListener, RankingView {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    Unbinder unbinder;
    /**
     * Page last requested, starting at 1. Load-more raises it, an error lowers it again, and
     * refresh resets it.
     */
    private int pageIndex = 1;
    /**
     * True after a response that contained rows. onLoadmore reads it to decide whether to ask for
     * the next page.
     */
    private boolean hasNextPage = false;
    /**
     * Shared with the adapter through setData and filled by onListQuerySuccess.
     */
    private List<RankingBean> rankingBeans = new ArrayList<>();
    private YsTicketRankingAdapter mAdapter;
    @Inject
    RankingPresenter presenter;
    private String topicNo = "";

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerRankingComponent
                .builder()
                .appComponent(appComponent)
                .rankingModule(new RankingModule())
                .build().inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_phb_ticket, container, false);
        topicNo = getArguments().getString("topicNo");
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        loadingLayout.setStatus(0);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        mAdapter = new YsTicketRankingAdapter(getActivity());
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        recycleview.setLayoutManager(wrapContentLinearLayoutManager);
        recycleview.setAdapter(mAdapter);

        mAdapter.setData(rankingBeans);

        getRankingList(true, pageIndex);
    }

    /**
     * Same request as the income list, plus "goodsFlag" set to "1". It calls getRanking rather
     * than getRankMoney, with pageSize 20.
     */
    private void getRankingList(boolean progess, int page) {
        if (progess) {
            showProgressDialog();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", "" + topicNo);
        map.put("goodsFlag", "1");
        map.put("page", "" + page);
        map.put("pageSize", 20);
        presenter.getRanking(map);
    }

    private void refrushQuery(boolean progess) {
        hasNextPage = false;
        pageIndex = 1;
        getRankingList(progess, pageIndex);
    }

    /**
     * For example, page 1 returns rows, so hasNextPage is true and load-more asks for page 2. If
     * page 2 comes back empty, hasNextPage turns false, and the next load-more only shows the
     * no-more-data toast and ends the animation.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (hasNextPage) {
            ++pageIndex;
            getRankingList(false, pageIndex);
        } else {
            showToast(getString(R.string.no_more_data));
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refrushQuery(false);
    }

    @Override
    public void getRankingSuccess(List<RankingBean> rankingBeans) {
        closeProgressDialog();
        // The parameter shadows the field. It holds only the new page, while this.rankingBeans is
        // the list the adapter shows. Any non-empty page counts as a sign that another page may
        // follow.
        hasNextPage = rankingBeans != null && !rankingBeans.isEmpty();
        onListQuerySuccess(hasNextPage, refresh, pageIndex, this.rankingBeans, rankingBeans, loadingLayout, mAdapter);
    }

    @Override
    public void getRankingError(ApiException e) {
        closeProgressDialog();
        onListQueryError(e, refresh, rankingBeans, loadingLayout);
        // If load-more for page 3 fails, pageIndex drops back to 2, so the next load-more asks for
        // page 3 again.
        if (pageIndex != 1) {
            --pageIndex;
        }
    }

    @Override
    public void articDetailsSuccess(ArticDetailsBean bean) {

    }

    @Override
    public void articDetailsError(ApiException e) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void getRankMoneySuccess(RankMoneyBean bean) {

    }

    @Override
    public void getRankMoneyError(ApiException e) {

    }

}
