/*
 * Shows a paged expert news list for the expert whose number arrives in the intent extra expertNo,
 * with pull-to-refresh, load-more and a publish button. Requests go through the injected
 * DkzxPresenter, which calls back getExpertNewsListSuccess or getExpertNewsListError. Both
 * callbacks hand the result to the list helpers of CustomBaseActivity together with the shared
 * list, adapter and layouts. pageIndex and hasNextPage carry paging state between the refresh,
 * load-more and callback methods. Publishing needs a token and opens a picture or video editor for
 * a result; a result code of 2 refreshes the list from page 1.
 */
package com.alvavio.dew.todaytopic.dkzx.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.alvavio.base.superdialog.SuperDialog;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.weight.recycleview.WrapContentLinearLayoutManager;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.PublishDkzxPicActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.PublishDkzxVideoActivity;
import com.alvavio.dew.todaytopic.dkzx.di.component.DaggerDkzxComponent;
import com.alvavio.dew.todaytopic.dkzx.di.module.DkzxModule;
import com.alvavio.dew.todaytopic.dkzx.mvp.adapter.DkzxAdapter;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;
import com.alvavio.dew.todaytopic.dkzx.mvp.presenter.DkzxPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DkzxActivity extends CustomBaseActivity implements OnRefreshListener, OnLoadmoreListener, DkzxView {

    @Inject
    DkzxPresenter presenter;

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

    private DkzxAdapter mAdapter;

    /**
     * Expert number from the launching intent; it is sent with every list request and passed to
     * both publish screens.
     */
    private String expertNo;
    private LoginUserInfo loginUserInfo;//登录用户信息

    /**
     * One-based page of the latest request; it is raised before a load-more and stepped back when
     * that request fails.
     */
    private int pageIndex = 1;
    /**
     * Set by each successful response; load-more asks for a new page only while it is true.
     */
    private boolean hasNextPage=false;

    /**
     * The same list instance is given to the adapter and to the base-class list helpers.
     */
    private List<DkDetailsZxBean> dkDetailsZxBeans = new ArrayList<>();

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerDkzxComponent.builder().appComponent(appComponent)
                .dkzxModule(new DkzxModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        // Returns the field filled by setupComponent, so injection has to run before the base
        // class asks for the presenter.
        return presenter;
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dkzx);

        // Read before initView, because the first getList call puts expertNo into the request.
        expertNo = getIntent().getStringExtra("expertNo");

        // Binding has to come before initView, which uses the bound views.
        ButterKnife.bind(this);

        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);

        initView();
    }

    private void initView() {
        title.setText("大咖资讯");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");

        loadingLayout.setStatus(0);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        mAdapter = new DkzxAdapter(this);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(mAdapter);
        mAdapter.setData(dkDetailsZxBeans);
        // First load of page 1, with the progress dialog shown.
        getList(true, pageIndex);
    }

    /**
     * 初始化list
     */
    private void getList(boolean show, int page) {
        if (show) {
            showProgressDialog();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("expertNo", expertNo);
        // The page goes out as a string; for example, page 2 becomes "2".
        params.put("page", page + "");
        // This size has to match the full-page check in getExpertNewsListSuccess, where a full
        // page of 10 is what marks more data.
        params.put("pageSize", "10");
        presenter.getExpertNewsList(params);
    }

    @OnClick({R.id.iv_back_ll, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.btn_right:
                // Without a stored token the user is sent to login and the publish choice is not
                // shown.
                if (TextUtils.isEmpty(AppUtils.token)){
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                showSelect();
                break;
        }
    }

    /**
     * 文章，视频选择
     */
    private void showSelect() {
        List<String> data = new ArrayList<>();
        data.add("图文");
        data.add("视频");
        new SuperDialog.Builder(this)
                .setCanceledOnTouchOutside(true)
                .setItems(data, new SuperDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Item 0 opens the picture-text editor and any other item opens the video
                        // editor; both use request code 1, which onActivityResult checks.
                        if (position == 0) {
                            Intent intent = new Intent(DkzxActivity.this, PublishDkzxPicActivity.class);
                            intent.putExtra("expertNo",expertNo);
                            startActivityForResult(intent,1);


                        } else {
                            Intent intent = new Intent(DkzxActivity.this, PublishDkzxVideoActivity.class);
                            intent.putExtra("expertNo",expertNo);
                            startActivityForResult(intent,1);
                        }
                    }
                }).setNegativeButton("取消", null).build();
    }

    /**
     * 刷新请求
     */
    private void refrushQuery(boolean show) {
        // Clearing hasNextPage first means a load-more fired while the page-1 request is pending
        // does not advance pageIndex.
        hasNextPage = false;
        pageIndex = 1;
        getList(show, pageIndex);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Example: page 2 returned 10 items, so this requests page 3; if that fails, pageIndex
        // goes back to 2.
        if (hasNextPage) {
            pageIndex += 1;
            getList(false, pageIndex);
        } else {
            showToast(getString(R.string.no_more_data));
            // No request is made on this branch, so the load-more state has to be ended here
            // directly.
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 without the progress dialog, unlike the first load
        // and the refresh after publishing.
        refrushQuery(false);
    }

    @Override
    public void getExpertNewsListSuccess(List<DkDetailsZxBean> beans) {
        closeProgressDialog();
        // Only a full page of 10 enables another load-more.
        hasNextPage = beans != null && beans.size() >= 10;
        onListQuerySuccess(hasNextPage, refresh, pageIndex, dkDetailsZxBeans, beans, loadingLayout, mAdapter);
    }

    @Override
    public void getExpertNewsListError(ApiException exception) {
        closeProgressDialog();
        onListQueryError(exception, refresh, dkDetailsZxBeans, loadingLayout);
        // This undoes the increment from onLoadmore so the next load-more asks for the same page
        // again; for example, a failed page 3 leaves pageIndex at 2. Page 1 is never decremented.
        if (pageIndex != 1) {
            pageIndex -= 1;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads from page 1, with the dialog, only when a publish screen opened from
        // showSelect finishes with result code 2.
        if (requestCode == 1 && resultCode == 2) {
            refrushQuery(true);
        }
    }
}
