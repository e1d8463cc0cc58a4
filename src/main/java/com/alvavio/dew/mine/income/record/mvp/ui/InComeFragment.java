/*
 * Shows one paged list of MineRecordBean rows, ten per page, and picks one of two presenter
 * requests using the "state" argument. On creation it injects the presenter, inflates the layout,
 * reads "state" and binds the views, and then initView requests page 1. Pull-to-refresh starts
 * again from page 1, and load-more moves to the next page only while the last page came back full.
 * Results arrive through the MineRecordView callbacks. These update hasNextPage and pass the page,
 * the shared asideBeans list and the widgets to the base class helpers. A failed later page steps
 * pageIndex back so the next load-more asks for it again.
 */
package com.alvavio.dew.mine.income.record.mvp.ui;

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
import com.alvavio.dew.mine.income.record.di.component.DaggerMyRecordComponent;
import com.alvavio.dew.mine.income.record.di.module.MyRecordModule;
import com.alvavio.dew.mine.income.record.mvp.entity.MineRecordBean;
import com.alvavio.dew.mine.income.record.mvp.presenter.MyRecordPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class InComeFragment extends CustomBaseFragment implements OnRefreshListener, OnLoadmoreListener, MineRecordView {
    @Inject
    MyRecordPresenter                presenter;
    @BindView(R.id.recycleview)
    RecyclerView                     recycleview;
    @BindView(R.id.loading_layout)
    LoadingLayout                    loadingLayout;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout               refresh;
    Unbinder                         unbinder;
    private MineRecordAdapter        mAdapter;
    /**
     * Page number last requested, starting at 1; onLoadmore raises it and the error handlers lower
     * it again.
     */
    private int                      pageIndex     = 1;
    /**
     * Gate for load-more. It is set from the size of each successful page and cleared by a
     * refresh.
     */
    private boolean hasNextPage = false;

    /**
     * Backing list handed to the adapter by reference and passed to the base class helpers with
     * each result; it is never replaced.
     */
    private List<MineRecordBean> asideBeans = new ArrayList<>();

    /**
     * 0 selects the small-income request and any other value the recordType 1 request; it is also
     * passed to the adapter as its score format type.
     */
    private int state = 0;

    public InComeFragment() {
    }

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Fills the presenter field, so it must run before initView calls getInList; each call
        // builds a new component with a fresh MyRecordModule.
        DaggerMyRecordComponent.builder().appComponent(appComponent).myRecordModule(new MyRecordModule()).build().inject(this);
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
        Bundle bundle = getArguments();

        // getArguments() must not be null here or this line throws. If the key "state" is missing,
        // getInt returns 0, which selects the income request.
        state = bundle.getInt("state");
        // Views are bound before initView because initView uses loadingLayout, refresh and
        // recycleview right away.
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        loadingLayout.setStatus(0);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);


        // With show false the status column stays invisible; state decides whether scores are
        // shown raw or through NumberUtils.delZero.
        mAdapter = new MineRecordAdapter(getActivity(), false, state);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(mAdapter);
        // Attaching asideBeans before the first request lets getItemCount return 0 rather than
        // working from a null list.
        mAdapter.setData(asideBeans);

        // First load shows the progress dialog and asks for page 1.
        getInList(true, pageIndex);
    }

    private void getInList(boolean shouldShow, int pageIndex) {
        if (shouldShow) {
            showProgressDialog();
        }
        // Parameters are strings. For example, state 0 and page 2 send page "2" and pageSize "10"
        // to mySmallIncome, while state 1 adds recordType "1" and calls myAnswerPicket.
        if (state == 0)
        {
            Map<String, Object> params = new HashMap();
            params.put("page", pageIndex + "");
            params.put("pageSize", "10");

            presenter.mySmallIncome(params);

        } else {

            Map<String, Object> params = new HashMap();
            params.put("recordType", "1");
            params.put("page", pageIndex + "");
            params.put("pageSize", "10");

            presenter.myAnswerPicket(params);

        }
    }

    private void refrushQuery(boolean needForce) {
        // Clearing hasNextPage blocks load-more until page 1's result arrives and sets it again.
        hasNextPage = false;
        pageIndex = 1;
        getInList(needForce, pageIndex);
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

        // After a full page of 10 rows, pageIndex goes for example from 1 to 2 and page 2 is
        // fetched without the dialog. Otherwise a toast is shown and finishLoadmore is called
        // here, because no request is made whose callback would end the load.
        if (hasNextPage) {
            pageIndex++;
            getInList(false, pageIndex);
        } else {
            showToast(getString(R.string.no_more_data));
            refreshLayout.finishLoadmore();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull refresh reloads page 1 without the progress dialog.
        refrushQuery(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the binding throws IllegalStateException if it
        // is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void mySmallIncomeSuccess(List<MineRecordBean> beans) {
        closeProgressDialog();
        // True only when the page came back full (10 rows), so a short page ends paging.
        hasNextPage = beans != null && beans.size() >= 10;
        onListQuerySuccess(hasNextPage, refresh, pageIndex, asideBeans, beans, loadingLayout, mAdapter);
    }

    /**
     * This fragment only ever calls mySmallIncome and myAnswerPicket, so both pay callbacks are
     * left empty.
     */
    @Override
    public void mySmallPaySuccess(List<MineRecordBean> beans) {
    }

    @Override
    public void myAnswerPicketSuccess(List<MineRecordBean> beans) {
        closeProgressDialog();
        // Same full-page rule as the income result: 10 rows keep load-more on, and 0 to 9 rows
        // turn it off.
        hasNextPage = beans != null && beans.size() >= 10;
        onListQuerySuccess(hasNextPage, refresh, pageIndex, asideBeans, beans, loadingLayout, mAdapter);
    }

    @Override
    public void mySmallIncomeError(ApiException ex) {
        closeProgressDialog();
        onListQueryError(ex, refresh, asideBeans, loadingLayout);
        // Undoes the increment from onLoadmore so the retry asks for the same page. For example, a
        // failed page 3 leaves pageIndex at 2. Page 1 is never lowered to 0.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    @Override
    public void mySmallPayError(ApiException ex) {
    }

    @Override
    public void myAnswerPicketError(ApiException ex) {
        closeProgressDialog();
        onListQueryError(ex, refresh, asideBeans, loadingLayout);
        if (pageIndex != 1) {
            pageIndex--;
        }
    }
}
