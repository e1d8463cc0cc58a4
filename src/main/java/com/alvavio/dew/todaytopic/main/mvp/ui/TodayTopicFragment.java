/*
 * Shows the topic screen: a banner carousel, a horizontal DK list with a link to DkManorActivity,
 * and a paged topic list with pull-to-refresh and load-more. Dagger injects the presenter in
 * setupComponent. onCreateView binds the views with ButterKnife, and initView sends the banner, DK
 * and first-page topic requests. Results come back through the TodayView callbacks, which fill the
 * views and update pageIndex and hasNextPage. Refresh resets paging to page 1 and fetches all
 * three again; load-more asks for the next page only while the last page was full.
 */
package com.alvavio.dew.todaytopic.main.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.alvavio.base.di.AppComponent;
import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.refreshlayout.LoadingLayout;
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.base.refreshlayout.api.RefreshLayout;
import com.alvavio.base.refreshlayout.listener.OnLoadmoreListener;
import com.alvavio.base.refreshlayout.listener.OnRefreshListener;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.weight.recycleview.WrapContentLinearLayoutManager;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseFragment;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBannerBean;
import com.alvavio.dew.todaytopic.main.di.component.DaggerTodayComponent;
import com.alvavio.dew.todaytopic.main.di.module.TodayModule;
import com.alvavio.dew.todaytopic.main.mvp.adapter.DkAdapter;
import com.alvavio.dew.todaytopic.main.mvp.adapter.TopicAdapter;
import com.alvavio.dew.todaytopic.main.mvp.entity.DkBean;
import com.alvavio.dew.todaytopic.main.mvp.entity.TopicBean;
import com.alvavio.dew.todaytopic.main.mvp.presenter.TodayPresenter;
import com.alvavio.dew.todaytopic.manor.mvp.ui.DkManorActivity;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * 话题Fragment
 */
public class TodayTopicFragment extends CustomBaseFragment implements OnRefreshListener, OnLoadmoreListener, TodayView {


    /**
     * Set by ButterKnife.bind in onCreateView and used to clear the bindings in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @Inject
    TodayPresenter presenter;

    /**
     * Image options shared by every banner page; initView builds them before it sends the banner
     * request.
     */
    private DisplayImageOptions options;
    @BindView(R.id.dk_recycleview)
    RecyclerView dkRecycleview;
    @BindView(R.id.topic_recycleview)
    RecyclerView topicRecycleview;
    @BindView(R.id.statusbar)
    View statusbar;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.order_refresh)

    SmartRefreshLayout refresh;

    private TopicAdapter topicAdapter;
    private DkAdapter dkAdapter;
    /**
     * Holds the topic pages shown by topicAdapter; it is passed to the base list helpers on each
     * success or error.
     */
    private List<TopicBean> topicBeanList = new ArrayList<>();
    /**
     * One-based number of the topic page requested last.
     */
    private int pageIndex = 1;
    /**
     * 是否有下一页
     **/
    private boolean hasNextPage = false;

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Builds the screen's component from the app component and TodayModule; inject then fills
        // presenter.
        DaggerTodayComponent.builder()
                .appComponent(appComponent)
                .todayModule(new TodayModule())
                .build().inject(this);
    }

    @NotNull
    @Override
    protected BasePresenter initPresenter() {
        // Returns the injected field, so setupComponent must have run before this is called.
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind must come after inflation and before initView, which uses the bound
        // views.
        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }


    private void initView() {
        // Rounded corners with a 20-pixel radius, cached in memory, with EXIF orientation applied.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();//构建完成

        loadingLayout.setStatus(0);
        // The fragment itself handles both pull-to-refresh and load-more.
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        topicAdapter = new TopicAdapter(getContext());
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        topicRecycleview.setLayoutManager(layoutManager);
        topicRecycleview.setAdapter(topicAdapter);
        topicAdapter.setData(topicBeanList);


        // The first topic page is requested with the progress dialog shown; refresh and load-more
        // pass false.
        getBanner();
        getDk();
        getTodayTopic(true, 1);

    }

    /**
     * 获取话题的banner
     */
    private void getBanner() {
        Map<String, Object> map = new HashMap<>();
        map.put("contentType", "4");
        presenter.getBanner(map);
    }

    /**
     * 获取DK列表
     */
    private void getDk() {
        HashMap<String, Object> map = new HashMap<>();
        presenter.geDKList(map);
    }

    /**
     * 获取话题
     */
    private void getTodayTopic(boolean isShowMusic, int photoNum) {
        // isShowMusic only decides whether the progress dialog is shown; photoNum is the page
        // number sent to the server.
        if (isShowMusic)
            showProgressDialog();
        Map<String, Object> map = new HashMap<>();
        // Both values are sent as strings. The pageSize of 10 is the same threshold
        // getHotListSuccess uses to decide whether another page exists.
        map.put("page", photoNum + "");
        map.put("pageSize", "10");
        presenter.getHotList(map);
    }

    /**
     * 刷新查询数据
     */
    private void refrushQuery(boolean isShowMusic) {
        // Resetting before the request means a load-more during the refresh asks for nothing until
        // page 1 arrives.
        hasNextPage = false;
        pageIndex = 1;
        getTodayTopic(isShowMusic, pageIndex);

        getBanner();
        getDk();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references once the view is gone.
        unbinder.unbind();

    }

    /**
     * Being an inner class, it can read the fragment's options field. The creator in
     * getBannerSuccess makes a new one each time it is asked.
     */
    public class BannerViewHolder implements MZViewHolder<StandAsideBannerBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_img, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_img);
            return view;
        }

        @Override
        public void onBind(Context context, int i, StandAsideBannerBean dataBean) {
            ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(dataBean.getBannerImgUrl()), mImageView, options);
        }
    }


    @Override
    public void getBannerSuccess(List<StandAsideBannerBean> bannerList) {
        // Replaces the banner pages with the new list on every success, then starts auto-play.
        bannerNormal.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        bannerNormal.start();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // hasNextPage is reset to false by refresh. It is set true after every delivered full
        // page.
        if (hasNextPage) {
            // For example, a full first page sets hasNextPage, so this asks for page 2; if page 2
            // fails or comes back empty, getHotListError returns pageIndex to 1.
            pageIndex++;
            getTodayTopic(false, pageIndex);
        } else {
            showToast(getString(R.string.no_more_data));
            // No request goes out in this branch, so the load-more state is ended here directly.
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Passing false means no progress dialog is shown during pull-to-refresh.
        refrushQuery(false);
    }

    @OnClick(R.id.more_dk)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), DkManorActivity.class);
        startActivity(intent);
    }

    @Override
    public void getBannerError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void getDkListSuccess(List<DkBean> dkBeanList) {
        // A new adapter and horizontal layout manager are set on every success, so each refresh
        // replaces the whole DK list.
        dkAdapter = new DkAdapter(getActivity());
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dkRecycleview.setLayoutManager(layoutManager);
        dkRecycleview.setAdapter(dkAdapter);
        dkAdapter.setData(dkBeanList);
    }

    @Override
    public void getDkListError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void getHotListSuccess(List<TopicBean> topicBeanList) {
        closeProgressDialog();
        // A page of at least 10 items, the pageSize sent, means more may exist. For example, 10
        // items turn load-more on and 7 turn it off.
        hasNextPage = topicBeanList.size() >= 10;
        // Hands the page number, the list built up so far, the new page, and the refresh and
        // loading widgets to the base class to apply.
        onListQuerySuccess(hasNextPage, refresh, pageIndex, this.topicBeanList, topicBeanList, loadingLayout, topicAdapter);

    }

    @Override
    public void getHotListError(ApiException e) {
        closeProgressDialog();
        onListQueryError(e, refresh, this.topicBeanList, loadingLayout);
        // Undoes the increment from onLoadmore so the next load-more asks for the same page again;
        // page 1 is never stepped below 1.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Auto-play is stopped while the fragment is paused and started again in onResume.
        bannerNormal.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerNormal.start();
    }
}
