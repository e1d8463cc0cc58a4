/*
 * Shows an expert's videos in a two-column grid with pull-to-refresh and paged load-more. It
 * tracks one video player at a time, pausing or releasing it as the screen loses focus or reloads.
 * The expert id from the "dkNo" intent extra and the current page build each request sent to the
 * injected presenter. The presenter's ExpertView callbacks update paging state and hand results to
 * base-class list helpers. A ListCalculator fed by scroll events picks the active item and reports
 * back through CallBack, which records that item's player or releases the one leaving focus.
 */
package com.alvavio.dew.todaytopic.expert.mvp.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.alvavio.dew.R;
import com.alvavio.dew.common.videoutil.CallBack;
import com.alvavio.dew.common.videoutil.ListCalculator;
import com.alvavio.dew.common.videoutil.RecyclerViewGetter;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.todaytopic.expert.di.component.DaggerExpertComponent;
import com.alvavio.dew.todaytopic.expert.di.module.ExpertModule;
import com.alvavio.dew.todaytopic.expert.mvp.adapter.VideoAdapter;
import com.alvavio.dew.todaytopic.expert.mvp.entity.DkVideoBean;
import com.alvavio.dew.todaytopic.expert.mvp.entity.ExpertBean;
import com.alvavio.dew.todaytopic.expert.mvp.presenter.ExpertPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.song.videoplayer.DemoQSVideoView;

public class DkVideoActivity extends CustomBaseActivity implements OnRefreshListener, OnLoadmoreListener, ExpertView, CallBack {
    @Inject
    ExpertPresenter presenter;
    /**
     * Fed by the scroll listener in initView; it reports the active item through the CallBack
     * methods below.
     */
    public ListCalculator calculator;
    /**
     * Player of the item last reported by activeOnScrolled; it stays null until then, so every
     * pause or release checks it first.
     */
    DemoQSVideoView demoQSVideoView;
    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerExpertComponent.builder()
                .appComponent(appComponent)
                .expertModule(new ExpertModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private String dkNo;
    /**
     * Page last requested, starting at 1; onLoadmore raises it before the request and
     * getVideoListError lowers it again on failure.
     */
    private int pageIndex = 1;
    /**
     * Set only by getVideoListSuccess after a full page; onLoadmore requests another page only
     * while this is true.
     */
    private boolean hasNextPage = false;
    /**
     * List given to the adapter in initView and passed to the base-class list helpers on each
     * success or error.
     */
    private List<DkVideoBean> dkVideoBeanList=new ArrayList<>();
    private VideoAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dk_video);
        dkNo = getIntent().getStringExtra("dkNo");
        // Binding must follow setContentView so the layout's views exist to be looked up.
        ButterKnife.bind(this);
        //可以让 StatusBar 和 图片 重叠起来
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    private void initView() {
        title.setText("大咖视频");
        loadingLayout.setStatus(0);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        mAdapter = new VideoAdapter(this);

        GridLayoutManager layoutManager = new GridLayoutManager(DkVideoActivity.this, 2);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(mAdapter);

        mAdapter.setData(dkVideoBeanList);

        // The layout manager is read back from the RecyclerView and cast; it is the
        // GridLayoutManager set just above, so the cast holds.
        calculator = new ListCalculator(new RecyclerViewGetter((GridLayoutManager) recycleview.getLayoutManager(),recycleview), this);
        // 列表滚动的时候计算
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Keeps the latest scroll state so onScrolled, which is not given it, can pass it to
            // the calculator.
            int newState = 0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                this.newState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 停止状态，执行onScrolled方法，计算position
                    calculator.onScrolled(300);//300是偏移量，取中间合适值即可
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i1) {
                calculator.onScrolling(newState);
            }
        });

        // Only this first load opens the progress dialog; refreshes and load-mores pass false.
        getList(true, pageIndex);
    }

    private void getList(boolean show, int page) {
        if (show) {
            showProgressDialog();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("expertNo", dkNo);
        params.put("page", page + "");
        // This page size must match the 10 checked in getVideoListSuccess. With a size of 20, a
        // 15-item last page would still look full, and the next load-more would fetch an empty
        // page that ends in the error path.
        params.put("pageSize", "10");

        presenter.getExpertVideoList(params);
    }

    /**
     * 重新查询
     */
    private void refrushQuery(boolean show) {//刷新前先释放视频播放
        // The tracked player is released before the list reloads from page 1, and paging state is
        // reset so onLoadmore waits for the new first page.
        if (demoQSVideoView != null) {
            demoQSVideoView.release();
        }
        hasNextPage = false;
        pageIndex = 1;
        getList(show, pageIndex);
    }

    @OnClick({R.id.iv_back_ll})
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Without a next page the footer is closed at once and a toast is shown; otherwise the
        // page is raised first and getVideoListError lowers it again if the request fails.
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
        // A refresh reloads from page 1 without opening the progress dialog.
        refrushQuery(false);
    }

    @Override
    public void getVideoListSuccess(List<DkVideoBean> data) {
        closeProgressDialog();
        // Only a full page of 10 sets hasNextPage, so a shorter page ends loading more.
        hasNextPage = data != null && data.size() >= 10;
        onListQuerySuccess(hasNextPage, refresh, pageIndex, dkVideoBeanList, data, loadingLayout, mAdapter);
    }

    @Override
    public void getVideoListError(ApiException e) {
        closeProgressDialog();
        onListQueryError(e, refresh, dkVideoBeanList, loadingLayout);
        // Undoes the increment from onLoadmore so the same page is asked for next time, while page
        // 1 is never lowered. For example, if a load-more to page 3 fails, pageIndex returns to 2
        // and the next load-more requests page 3 again.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    @Override
    protected void onPause() {
        // Only the tracked player is paused here; players of items that scrolled away were already
        // released in deactivate.
        if (demoQSVideoView != null) {
            demoQSVideoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (demoQSVideoView != null) {
            demoQSVideoView.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (demoQSVideoView != null) {
            demoQSVideoView.release();
        }
    }

    @Override
    public void activeOnScrolled(View itemView, int position) {
        // Remembers the active item's player so the lifecycle methods and refreshQuery can pause
        // or release it later.
        demoQSVideoView = (DemoQSVideoView) itemView.findViewById(R.id.videoplayer);
        Log.d("dkv-activeOnScrolled", ""+position);
    }

    @Override
    public void activeOnScrolling(View itemView, int position) {
        Log.d("dkv-activeOnScrolled", ""+position);
    }

    @Override
    public void deactivate(View curVisibleView, int position) {
        // The player is looked up from the view passed in rather than from demoQSVideoView, and is
        // freed with releaseInThread instead of release.
        DemoQSVideoView sampleCoverVideo = (DemoQSVideoView)curVisibleView.findViewById(R.id.videoplayer);
        if (sampleCoverVideo != null) {
            sampleCoverVideo.releaseInThread();
        }
        Log.d("dkv-deactivate", ""+position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (demoQSVideoView != null) {
            demoQSVideoView.release();
        }
    }

    /**
     * This screen only requests the video list, so none of its calls start the detail or attention
     * requests that lead to these four callbacks.
     */
    @Override
    public void expertDetailSuccess(ExpertBean data) {

    }

    @Override
    public void expertDetailError(ApiException e) {

    }

    @Override
    public void attentionMarkSuccess(Object data) {

    }

    @Override
    public void attentionMarkError(ApiException e) {

    }
}
