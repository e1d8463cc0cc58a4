/*
 * Shows a banner carousel above a paged list of stand-aside items, requesting only status 1, ten
 * per page. onCreateView binds the views and then initView wires the adapter to the shared
 * asideBeans list, subscribes to the "refStandList" bus, and asks the presenter for the banner and
 * page 1. Results come back through the StandAsideView callbacks, and list pages are merged by
 * onListQuerySuccess using pageIndex. Pull-to-refresh resets paging to page 1, load-more moves to
 * the next page, and a failed load steps the page back. Bus messages either re-query from page 1
 * or patch one row in place.
 */
package com.alvavio.dew.standaside.main.mvp.jxz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.alvavio.base.utils.RxBus;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.weight.recycleview.WrapContentLinearLayoutManager;
import com.alvavio.dew.R;
import com.alvavio.dew.X5Browser.CustomBrowserWebAcitity;
import com.alvavio.dew.common.view.CustomBaseFragment;
import com.alvavio.dew.standaside.main.di.component.DaggerStandAsideListComponent;
import com.alvavio.dew.standaside.main.di.module.StandAsideListModule;
import com.alvavio.dew.standaside.main.mvp.StandAsideView;
import com.alvavio.dew.standaside.main.mvp.entity.RefBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBannerBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.main.mvp.presenter.StandAsideListPresenter;
import com.alvavio.dew.standaside.ysaside.mvp.ui.StandAsideYsActivity;
import com.alvavio.dew.todaytopic.details.mvp.ui.TopicDetailsActivity;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;
import com.alvavio.dew.todaytopic.main.mvp.entity.TopicBean;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.functions.Action1;

public class JxzFragment extends CustomBaseFragment implements OnRefreshListener, OnLoadmoreListener, StandAsideView {
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout refresh;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Filled by the component built in setupComponent and returned by initPresenter.
     */
    @Inject
    StandAsideListPresenter presenter;
    private JxzAdapter mAdapter;
    /**
     * The page most recently requested, starting at 1. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Decides whether load-more sends a request or only shows the no-more-data toast.
     */
    private boolean hasNextPage = false;
    private List<StandAsideBannerBean> bannerBeanList = new ArrayList<>();
    /**
     * The adapter holds this same list, so merges in onListQuerySuccess and patches from the bus
     * change the rows directly.
     */
    private List<StandAsideBean> asideBeans = new ArrayList<>();
    /**
     * The last banner list received; a banner page click index is looked up in it.
     */
    List<StandAsideBannerBean> BeanList;

    @NotNull
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and injects this fragment, which sets
        // presenter.
        DaggerStandAsideListComponent.builder()
                .appComponent(appComponent)
                .standAsideListModule(new StandAsideListModule())
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_jxz, container, false);
        // Views are bound before initView because initView uses them right away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Kept so onDestroyView can unregister the same observable it registered.
     */
    private Observable<RefBean> refStandList;

    private void initView() {

        refStandList = RxBus.get().register("refStandList", RefBean.class);

        refStandList.subscribe(new Action1<RefBean>() {
            @Override
            public void call(RefBean bean) {
                // A request flag re-queries page 1 and the banner without a dialog. Otherwise the
                // message carries one updated item for the row at its position.
                if(bean.isRequst()) {
                    refrushQuery(false);
                }else {
                    // Any status above 1 means the item is no longer in progress, so its row is
                    // removed and later rows move up one. Status 1 replaces the row in place. The
                    // position must be a valid index into asideBeans.
                    if(bean.getStandAsideBean().getStatus()>1){
                        asideBeans.remove(bean.getPosition());
                    }else {
                        asideBeans.set(bean.getPosition(),bean.getStandAsideBean());
                    }
                    mAdapter.notifyDataSetChanged();
                }


            }
        });

        // Options for banner images, with a corner radius of 20, used by BannerViewHolder.onBind.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();

        loadingLayout.setStatus(0);

        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        // State 1 becomes the "from" extra sent when a list row is clicked.
        mAdapter = new JxzAdapter(getContext(), 1);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(mAdapter);
        // The list is attached before the first request so that rows merged into asideBeans
        // appear.
        mAdapter.setData(asideBeans);
        getBanner();
        // Only the first list load shows the progress dialog; refresh and load-more pass false.
        getStanAsideList(true,pageIndex);


        bannerNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Pages exist only after getBannerSuccess has stored BeanList, so index i matches
                // that list.
                final StandAsideBannerBean bean=BeanList.get(i);

               // Jump type 1 opens the expert screen with jumpNo as "dkNo". Type 2 opens the
               // stand-aside detail with a bean holding only its number, "from" 5 and position -1.
               // Type 3 opens topic details with newsType 1. Type 4 opens the in-app browser. Any
               // other type does nothing.
               switch (bean.getJumpType()){
                   case 1:
                       Intent intent1 = new Intent(getContext(), ExpertActivity.class);
                       intent1.putExtra("dkNo", "" + bean.getJumpNo());
                       startActivity(intent1);
                       break;
                   case 2:
                       Intent intent2 = new Intent(getActivity(), StandAsideYsActivity.class);
                       StandAsideBean bean2=new StandAsideBean();
                       bean2.setNo(""+bean.getJumpNo());

                       intent2.putExtra("StandAsideBean", bean2);
                       intent2.putExtra("from", 5);
                       intent2.putExtra("position", -1);
                       startActivity(intent2);
                       break;

                   case 3:
                       Intent intent3 = new Intent(getActivity(), TopicDetailsActivity.class);
                       TopicBean bean3 = new TopicBean();
                       bean3.setNo("" + bean.getJumpNo());
                       bean3.setNewsType(1);
                       intent3.putExtra("TopicBean", bean3);
                       startActivity(intent3);
                       break;

                   case 4:
                       String webUrl;
                       Intent intent4 = new Intent(getActivity(), CustomBrowserWebAcitity.class);
                       // The page address is built from the banner's active type and jump number.
                       webUrl = "http://web.app.example/app1/#/activity/" + bean.getActiveType() + "/" + bean.getJumpNo();
                       intent4.putExtra("webUrl", webUrl);
                       intent4.putExtra("state", 0);
                       startActivity(intent4);
                       break;

                   default:
                       break;
               }


            }
        });

    }

    /**
     * 获取轮播
     */
    private void getBanner() {
        Map<String, Object> params = new HashMap<>();
        // Content type "5" selects which banners the presenter requests.
        params.put("contentType", "5");
        presenter.getBanner(params);
    }

    /**
     * 获取站边列表
     */
    private void getStanAsideList(boolean showDialog, int pageIndex) {
        if (showDialog) {
            showProgressDialog();
        }
        Map<String, Object> params = new HashMap<>();
        // The page size of 10 must match the 10 checked in getStanAsideListSuccess, or hasNextPage
        // misjudges the last page.
        params.put("status", "1");
        params.put("page", "" + pageIndex);
        params.put("pageSize", "10");
        presenter.getStanAsideList(params);
    }

    /**
     * Paging is reset before the request so the success handler sees page 1. The banner is
     * reloaded as well.
     */
    private void refrushQuery(boolean showDialog) {
        hasNextPage = false;
        pageIndex = 1;
        getStanAsideList(showDialog, pageIndex);
        getBanner();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // With no next page no request is made, so the load-more spinner is finished here
        // directly.
        if (hasNextPage) {
            pageIndex++;
            getStanAsideList(false, pageIndex);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, and then unregisters the bus so no later message reaches this
        // fragment.
        unbinder.unbind();

        RxBus.get().unregister("refStandList", refStandList);
    }

    private DisplayImageOptions options;

    @Override
    public void getBannerSuccess(List<StandAsideBannerBean> beanList) {
        // Stored before setPages so page clicks find the right item.
        BeanList = beanList;
        bannerNormal.setPages(beanList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        bannerNormal.start();
    }

    @Override
    public void getBannerError(ApiException apiException) {
        // Also closes the dialog, since a banner error may arrive while the first list load's
        // dialog is still showing.
        closeProgressDialog();
        showToast(apiException.getDisplayMessage());
    }

    @Override
    public void getStanAsideListSuccess(List<StandAsideBean> beanList) {
        closeProgressDialog();
        // Set true only when a full page of 10 came back. onListQuerySuccess receives it with the
        // current page and the shared list.
        hasNextPage = beanList != null && beanList.size() >= 10;
        // For example, 10 items set hasNextPage and 7 clear it. A last page of exactly 10 still
        // sets it, so one more load-more request is sent.
        onListQuerySuccess(hasNextPage, refresh,
                pageIndex, asideBeans, beanList, loadingLayout, mAdapter);



    }


    @Override
    public void getStanAsideListError(ApiException apiException) {
        closeProgressDialog();
        onListQueryError(apiException, refresh, asideBeans, loadingLayout);
        // The failed page is undone so the next load-more asks for it again; loading page 3 fails,
        // pageIndex goes back to 2, and the next load-more requests 3. Page 1 is never lowered.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    /**
     * Creates one banner page view and loads its image URL using the fragment's options field.
     */
    public class BannerViewHolder implements MZViewHolder<StandAsideBannerBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_img, null);
            mImageView = view.findViewById(R.id.banner_img);
            return view;
        }

        @Override
        public void onBind(Context context, int position, StandAsideBannerBean data) {
            // 数据绑定
            ImageLoader.getInstance()
                    .displayImage(StringUtils.setEmptyString(data.getBannerImgUrl()), mImageView, options);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerNormal.pause();//暂停轮播
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerNormal.start();//开始轮播
    }
}
