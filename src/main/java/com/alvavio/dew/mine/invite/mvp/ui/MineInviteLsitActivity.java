/*
 * Shows the current user's invited users as a paged list, loaded ten at a time through the
 * injected MineInvitePresenter. onCreate binds the views, then initView wires the refresh and
 * load-more listeners and hands the adapter the shared userInviteListBeans list before requesting
 * page 1. Pull-to-refresh resets pageIndex to 1 and load-more advances it only while hasNextPage
 * is true. The presenter answers through myInvitedUserListSuccess or myInvitedUserListError, which
 * pass the page, the shared list and the views to the base-class onListQuerySuccess and
 * onListQueryError. The other MineInviteView callbacks are left empty because this activity only
 * calls myInvitedUserList.
 */
package com.alvavio.dew.mine.invite.mvp.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.alvavio.dew.mine.invite.di.component.DaggerMineInviteComponent;
import com.alvavio.dew.mine.invite.di.module.MineInviteModule;
import com.alvavio.dew.mine.invite.mvp.entity.InviteNumBean;
import com.alvavio.dew.mine.invite.mvp.entity.MineInviteListBean;
import com.alvavio.dew.mine.invite.mvp.entity.PhBean;
import com.alvavio.dew.mine.invite.mvp.presenter.MineInvitePresenter;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 我邀请的好友
public class MineInviteLsitActivity extends CustomBaseActivity implements OnRefreshListener, OnLoadmoreListener, MineInviteView {

    /**
     * Filled by DaggerMineInviteComponent in setupComponent and handed to the base class through
     * initPresenter.
     */
    @Inject
    MineInvitePresenter presenter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout refresh;
    private MineInviteListAdapter mAdapter;
    /**
     * pageIndex is the 1-based page number last requested, and hasNextPage is derived from the
     * size of the last successful response.
     */
    private int pageIndex = 1;
    private boolean hasNextPage = false;
    /**
     * The adapter gets this same instance in initView, and it is also passed to onListQuerySuccess
     * and onListQueryError, so both work on one list.
     */
    private List<MineInviteListBean.UserInviteListBean> userInviteListBeans = new ArrayList<>();

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Uses the app-wide component and a fresh MineInviteModule, then fills this activity's
        // @Inject presenter field.
        DaggerMineInviteComponent
                .builder()
                .appComponent(appComponent)
                .mineInviteModule(new MineInviteModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_ivite_list);
        // Must run after setContentView because ButterKnife looks the bound ids up in the inflated
        // layout, and before initView, which uses those fields.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        title.setText("我邀请的好友");
        // 0: loading state
        loadingLayout.setStatus(0);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        mAdapter = new MineInviteListAdapter(this);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(userInviteListBeans);
        // The first load shows the progress dialog, while refresh and load-more pass false because
        // the refresh layout shows its own indicator.
        getList(true, pageIndex);
    }


    /**
     * Builds the request parameters as strings, so page 3 becomes {"page":"3","pageSize":"10"}.
     * The page size of 10 must match the 10 used in myInvitedUserListSuccess to decide
     * hasNextPage.
     */
    private void getList(boolean isShowLoading, int page) {
        if (isShowLoading) {
            showProgressDialog();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page",page+"");
        map.put("pageSize","10");
        presenter.myInvitedUserList(map);
    }

    @OnClick({R.id.iv_back_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
        }
    }

    private void refrushQuery(boolean isShowLoading) {
        // Clears paging state before the request so a late load-more cannot advance past page 1
        // while the refresh is in flight.
        hasNextPage = false;
        pageIndex = 1;
        getList(isShowLoading, pageIndex);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // pageIndex is raised before the request is sent. myInvitedUserListError lowers it again
        // if that request fails.
        if (hasNextPage) {
            pageIndex++;
            getList(false, pageIndex);
        } else {
            showToast(getString(R.string.no_more_data));
            // No request is made in this branch, so the load-more indicator has to be stopped here
            // or it keeps spinning.
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refrushQuery(false);
    }

    @Override
    public void myInvitedUserListSuccess(MineInviteListBean bean) {
        closeProgressDialog();
        mAdapter.setTopicBean(bean.getTopic());
        // A full page means more may follow. For example, 10 items give true and the next
        // load-more may return an empty page, 7 items give false, and a null list gives false.
        hasNextPage = bean.getUserInviteList() != null && bean.getUserInviteList().size() >= 10;
        onListQuerySuccess(hasNextPage, refresh, pageIndex, userInviteListBeans, bean.getUserInviteList(), loadingLayout, mAdapter);
    }

    @Override
    public void myInvitedUserListError(ApiException apiException) {
        closeProgressDialog();
        onListQueryError(apiException, refresh, userInviteListBeans, loadingLayout);
        // Undoes the increment from onLoadmore so the next load-more asks for the same page again.
        // For example, if page 2 fails, pageIndex goes back to 1 and the next load-more requests 2
        // again. Page 1 has no increment to undo.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    /**
     * Left empty because this activity never issues the matching request.
     */
    @Override
    public void getInviteNumError(ApiException e) {
        //ignore
    }

    @Override
    public void getInviteNumSuccess(InviteNumBean inviteNumBean) {
        //ignore
    }

    @Override
    public void getRankingListError(ApiException e) {
        //ignore
    }

    @Override
    public void getRankingListSuccess(PhBean phBean) {
        //ignore
    }

    @Override
    public void getRankingOtherListError(ApiException e) {
        //ignore
    }

    @Override
    public void getRankingOtherListSuccess(List<PhBean> list) {
        //ignore
    }

    @Override
    public void getStanAsideListError(ApiException e) {
        //ignore
    }

    @Override
    public void getStanAsideListSuccess(List<StandAsideBean> list) {
        //ignore
    }
}
