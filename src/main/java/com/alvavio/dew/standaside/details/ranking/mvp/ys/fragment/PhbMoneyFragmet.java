/*
 * Shows an income ranking for one item, together with the current user's own place in it.
 * onCreateView reads "topicNo" and "topicState" from the arguments, binds the views, prepares the
 * list and asks the injected RankingPresenter for page 1. The presenter answers through
 * getRankMoneySuccess or getRankMoneyError. These fill the shared rankingBeans list through the
 * base fragment's onListQuerySuccess and onListQueryError, and switch LoadingLayout between the
 * list and an empty notice. Pull-to-refresh resets paging and sends the request again. initView
 * calls the presenter, so setupComponent must already have injected it by the time onCreateView
 * runs.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.alvavio.base.refreshlayout.listener.OnRefreshListener;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.base.utils.StringUtils;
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
 * Describe:榜单类型收益
 */

public class PhbMoneyFragmet extends CustomBaseFragment implements OnRefreshListener, RankingView {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Set when onCreateView binds the views, and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.mine_pm)
    TextView minePm;
    @BindView(R.id.mine_pm_head)
    ImageView minePmHead;
    @BindView(R.id.mine_pm_name)
    TextView minePmName;
    @BindView(R.id.mine_pm_price)
    TextView minePmPrice;
    @BindView(R.id.price_rank_hint)
    TextView price_rank_hint;

    /**
     * One-based page number sent with each request. Only refrushQuery sets it, always back to 1.
     */
    private int pageIndex = 1;
    private boolean hasNextPage = false;
    /**
     * This one list instance is handed to the adapter in initView and to onListQuerySuccess on
     * every response, so rows written there appear in the adapter without reassigning anything.
     */
    private List<RankMoneyBean.UserIncomeListBean> rankingBeans = new ArrayList<>();
    private YsMoneyAdapter mAdapter;
    /**
     * Sent to the server as "goodsNo". It is replaced from the arguments in onCreateView.
     */
    private String topicNo = "";
    private int topicState = 0;
    @Inject
    RankingPresenter presenter;
    private DisplayImageOptions options;


    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Builds the ranking component on top of the app component and injects this fragment,
        // which fills the presenter field.
        DaggerRankingComponent
                .builder()
                .appComponent(appComponent)
                .rankingModule(new RankingModule())
                .build().inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        // Hands the injected presenter to the base fragment. It is null if setupComponent has not
        // run.
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_phb_money, container, false);
        // Calls getArguments() directly, so the fragment must be created with an arguments bundle.
        topicNo = getArguments().getString("topicNo");
        topicState=getArguments().getInt("topicState");
        // Binding has to come before initView, which uses the bound views straight away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        // Display settings for the user's own avatar: a placeholder while loading, a default head
        // for an empty or failed URL, in-memory caching and corners rounded with a radius of 140.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)  //加载中的图片
                .showImageForEmptyUri(R.mipmap.default_head)  //uri为空时的图片
                .showImageOnFail(R.mipmap.default_head)  //加载失败的图片
                .cacheInMemory(true)  //是否在内存中缓存
                .considerExifParams(true)  //是否识别exif
                .displayer(new RoundedBitmapDisplayer(140))
                .build();  //构建完成
        // Status 0 is the same status the success path sets when rows arrive, so the list area
        // starts out showing.
        loadingLayout.setStatus(0);
        refresh.setOnRefreshListener(this);
        mAdapter = new YsMoneyAdapter(getActivity());
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        recycleview.setLayoutManager(wrapContentLinearLayoutManager);
        recycleview.setAdapter(mAdapter);
        // The adapter must hold rankingBeans before the first response comes back, so that it
        // draws what the response adds.
        mAdapter.setData(rankingBeans);
        getRankingList(true, pageIndex);

    }

    /**
     * Asks for one page of 10 income rows. progess is true only for the first load. Refreshes pass
     * false because the refresh header is already showing.
     */
    private void getRankingList(boolean progess, int page) {
        if (progess) {
            showProgressDialog();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsNo", "" + topicNo);
        map.put("page", "" + page);
        map.put("pageSize", 10);
        presenter.getRankMoney(map);

    }


    /**
     * Starts paging again from page 1 and clears hasNextPage before the new answer arrives.
     */
    private void refrushQuery(boolean progess) {
        hasNextPage = false;
        pageIndex = 1;
        getRankingList(progess, pageIndex);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refrushQuery(false);
    }

    @Override
    public void getRankingSuccess(List<RankingBean> rankingBeans) {

    }

    @Override
    public void getRankingError(ApiException e) {

    }

    /**
     * A null bean or an empty income list shows the empty notice. Any rows show the list. The
     * user's own entry is shown whenever it is present, even when the list is empty.
     */
    @Override
    public void getRankMoneySuccess(RankMoneyBean bean) {
        closeProgressDialog();
        if (bean == null) {
            loadingLayout.setEmptyImage(R.mipmap.loading_empt_bg);
            loadingLayout.setEmptyText("暂无收益排行榜");
            loadingLayout.setStatus(1);
        } else if (ListUtils.isEmpty(bean.getUserIncomeList())) {
            loadingLayout.setEmptyImage(R.mipmap.loading_empt_bg);
            loadingLayout.setEmptyText("暂无收益排行榜");
            loadingLayout.setStatus(1);
        } else if (bean.getUserIncomeList().size() > 0) {
            loadingLayout.setStatus(0);
            hasNextPage = true;
            // pageIndex is passed along so the base method knows which page these rows belong to.
            onListQuerySuccess(hasNextPage, refresh, pageIndex, rankingBeans, bean.getUserIncomeList(), loadingLayout, mAdapter);

        } else {
            loadingLayout.setEmptyImage(R.mipmap.loading_empt_bg);
            loadingLayout.setEmptyText("暂无收益排行榜");
            loadingLayout.setStatus(1);
        }
        if (bean != null && bean.getUserIncome() != null) {
            setMineInfo(bean.getUserIncome());
        }
    }

    @Override
    public void getRankMoneyError(ApiException e) {
        closeProgressDialog();
        showToast(e.getDisplayMessage());
        // When no rows are loaded, the empty image, text and status set after this call override
        // whatever onListQueryError left on the layout.
        onListQueryError(e, refresh, rankingBeans, loadingLayout);
        if (ListUtils.isEmpty(rankingBeans)) {
            loadingLayout.setEmptyImage(R.mipmap.loading_empt_bg);
            loadingLayout.setEmptyText("暂无收益排行榜");
            loadingLayout.setStatus(1);
        }
        // Undoes a page advance so that a retry asks for the same page again. Page 1 is never
        // decremented.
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

    /**
     * Ranks 1 to 10 show as the number. Anything else, such as 0 or 11, shows the not-ranked text.
     * For example, a rankNum of 3 shows "3". The income gets the currency suffix appended.
     */
    private void setMineInfo(RankMoneyBean.UserIncomeBean bean) {
        if (bean.getRankNum() <= 10 && (bean.getRankNum() >= 1)) {
            minePm.setText(bean.getRankNum() + "");
        } else {
            minePm.setText("未上榜");
        }
        minePmName.setText(StringUtils.nullToSpace(bean.getNickName()));
        minePmPrice.setText(StringUtils.nullToSpace(bean.getIncomeNum()) + "元");
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(bean.getHeadImgUrl()), minePmHead, options);
    }
}
