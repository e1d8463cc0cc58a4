/*
 * Lists the user's recharge records ten at a time, with pull to refresh and load more. pageIndex
 * and hasNextPage are shared by the listeners and the callbacks. A refresh resets them to page 1,
 * and load more advances one page only when the last response showed more rows. An error on a
 * later page steps pageIndex back, so that page is requested again. Each response goes to the base
 * class's onListQuerySuccess together with the shared row list, adapter and loading layout.
 */
package com.alvavio.dew.mine.wallet.mvp.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.base.refreshlayout.api.RefreshLayout;
import com.alvavio.base.refreshlayout.listener.OnLoadmoreListener;
import com.alvavio.base.refreshlayout.listener.OnRefreshListener;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.weight.recycleview.WrapContentLinearLayoutManager;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.mine.wallet.di.component.DaggerMineWalletComponent;
import com.alvavio.dew.mine.wallet.di.module.MineWalletModule;
import com.alvavio.dew.mine.wallet.mvp.entity.CreateOrderBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletRecordBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WalletmyBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WxSignBean;
import com.alvavio.dew.mine.wallet.mvp.presenter.MineWalletPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * describe:充值记录页面
 */
public class WalletRecordActivity extends CustomBaseActivity implements OnRefreshListener, OnLoadmoreListener, WalletView {
    @Inject
    MineWalletPresenter presenter;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * 1-based number of the last page requested.
     */
    private int pageIndex = 1;
    /**
     * Set from each response's total, and false until the first response arrives.
     */
    private boolean hasNextPage = false;
    private WalletTradeAdapter mAdapter;
    /**
     * Rows shown by mAdapter. The list is passed to it once and handed to the base list handlers.
     */
    private List<WalletRecordBean.RowsBean> asideBeans = new ArrayList<>();

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerMineWalletComponent.builder()
                .appComponent(appComponent)
                .mineWalletModule(new MineWalletModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }


    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recycle);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        title.setText("充值记录");
        loadingLayout.setStatus(0);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        mAdapter = new WalletTradeAdapter(this);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        recycleview.setLayoutManager(wrapContentLinearLayoutManager);
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(asideBeans);
        // Only this first load shows a progress dialog. Refresh and load more pass false.
        getList(true, pageIndex);
    }

    /**
     * The parameter shadows the field. Callers pass the field, so both hold the same page.
     */
    private void getList(boolean isShow, int pageIndex) {
        if (isShow) {
            showProgressDialog();
        }
        Map<String, Object> param = new HashMap<>();
        // psize must match the 10 used in WalletListSuccess, or hasNextPage will be computed from
        // the wrong page size.
        param.put("type", "0");
        param.put("pindex", "" + pageIndex);
        param.put("psize", "10");
        presenter.WalletList(param);
    }

    @OnClick(R.id.iv_back_ll)
    public void onViewClicked() {
        finish();
    }

    /**
     * 刷新列表
     */
    private void refrushQuery(boolean showDialog) {
        // Resets paging so the coming response is treated as page 1.
        hasNextPage = false;
        pageIndex = 1;
        getList(showDialog, pageIndex);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // With no next page, no request is sent, so the load-more indicator is finished here
        // because no callback will do it.
        if (hasNextPage) {
            pageIndex++;
            getList(false, pageIndex);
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
    public void WalletListSuccess(WalletRecordBean bean) {
        closeProgressDialog();
        // The rows covered once this page is added (pageIndex pages of 10) are compared with the
        // total. For example, page 1 with a total of 25 gives true.
        if (pageIndex * 10 < bean.getTotal()) {
            hasNextPage = true;
        } else {
            hasNextPage = false;
        }
        onListQuerySuccess(hasNextPage, refresh, pageIndex,
                asideBeans, bean.getRows(), loadingLayout, mAdapter);
    }


    @Override
    public void WalletListError(ApiException e) {
        closeProgressDialog();
        onListQueryError(e, refresh, asideBeans, loadingLayout);
        // Undoes the increment from onLoadmore. For example, a failed page 3 leaves pageIndex at
        // 2, so the next load more asks for page 3 again. Page 1 is never decremented.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    /**
     * This screen only calls presenter.WalletList, so the order, signature, payment-result and
     * balance callbacks are empty.
     */
    @Override
    public void createUnifiedOrderSuccess(CreateOrderBean object) {

    }

    @Override
    public void createUnifiedOrderError(ApiException e) {

    }

    @Override
    public void generateSignatureSuccess(WxSignBean object) {

    }

    @Override
    public void generateSignatureError(ApiException e) {

    }

    @Override
    public void queryPayResultSuccess(Object object) {

    }

    @Override
    public void queryPayResultError(ApiException e) {
    }

    @Override
    public void getPriceByNoSuccess(WalletmyBean object) {

    }

    @Override
    public void getPriceByNoError(ApiException e) {

    }
}
