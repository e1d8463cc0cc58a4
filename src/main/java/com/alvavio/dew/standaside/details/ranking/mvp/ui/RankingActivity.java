/*
 * Shows a paginated ranking list for one topic and lets the user share a link to it. onCreate
 * reads "topicNo", then initView wires the refresh layout and adapter and requests page 1.
 * Requests go through the injected RankingPresenter, and answers arrive on getRankingSuccess or
 * getRankingError. pageIndex, hasNextPage and rankingBeans are shared between these paths: a
 * refresh resets to page 1, load-more moves to the next page only when the last response had rows,
 * and an error rolls that move back. The share button opens a ShareDialog whose WX, Sina and
 * copy-link callbacks all build the same topic URL.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.alvavio.dew.common.util.ShareDialog;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.common.wx.WXShareUtil;
import com.alvavio.dew.standaside.details.ranking.di.component.DaggerRankingComponent;
import com.alvavio.dew.standaside.details.ranking.di.module.RankingModule;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.ArticDetailsBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankingBean;
import com.alvavio.dew.standaside.details.ranking.mvp.presenter.RankingPresenter;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RankingActivity extends CustomBaseActivity implements OnRefreshListener, OnLoadmoreListener, RankingView {

    @Inject
    RankingPresenter presenter;
   @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private RankingAdapter mAdapter;
    /**
     * The 1-based page most recently requested. onLoadmore raises it before a request and
     * getRankingError lowers it again on failure, so it never drops below 1.
     */
    private int pageIndex = 1;
    /**
     * True when the last response held any rows; it starts false and is cleared by refrushQuery.
     */
    private boolean hasNextPage = false;
    /**
     * The same list instance handed to the adapter in initView, and it is also passed to
     * onListQuerySuccess and onListQueryError.
     */
    private List<RankingBean> rankingBeans = new ArrayList<>();
    /**
     * Sent as goodsNo and embedded in every share URL. If the extra is missing the value is null,
     * and string concatenation turns it into the text "null".
     */
    private String topicNo="";


    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerRankingComponent
                .builder()
                .appComponent(appComponent)
                .rankingModule(new RankingModule())

                .build()
                .inject(this);
    }

    @Override
    @Nullable
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);
        topicNo=getIntent().getStringExtra("topicNo");
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }


    private void initView() {
        loadingLayout.setStatus(0);
        title.setText("排行榜");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setBackground(getResources().getDrawable(R.mipmap.share));
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        mAdapter = new RankingAdapter(this);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(mAdapter);
        // The shared list is given to the adapter before the first request is sent.
        mAdapter.setData(rankingBeans);
        // The first load shows the progress dialog; pull-to-refresh and load-more requests pass
        // false.
        getRankingList(true, pageIndex);

    }

    private void getRankingList(boolean showProgress, int pageIndexs) {
        if (showProgress) {
            showProgressDialog();
        }
        // A raw Map lets the values mix strings with the Integer pageSize. For example, topicNo
        // "T9" and page 3 give goodsNo "T9", goodsFlag "1", page "3" and pageSize 20.
        Map rankingMap = new HashMap();
        rankingMap.put("goodsNo", "" + topicNo);
        rankingMap.put("goodsFlag", "1");
        rankingMap.put("page", "" + pageIndexs);
        rankingMap.put("pageSize", 20);
        presenter.getRanking(rankingMap);
    }

    private void refrushQuery(boolean showProgress) {
        // Because hasNextPage is cleared first, a load-more fired before the page-1 answer arrives
        // gets the no-more-data toast instead of a request.
        hasNextPage = false;
        pageIndex = 1;
        getRankingList(showProgress, pageIndex);
    }

    @OnClick({R.id.iv_back_ll, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.btn_right:
                // Each tap builds a new dialog with an empty Bundle, and the listener is attached
                // before show.
                ShareDialog dialog = ShareDialog.getInstance(RankingActivity.this, new Bundle());
                dialog.setOnShareClickLitener(new ShareDialog.OnShareClickLitener() {
                    @Override
                    public void onShareToWX() {
                        // Apart from the last argument, 0 here and 1 in onShareToWXCircle, both WX
                        // callbacks pass the same URL, title and empty description.
                        WXShareUtil.shareWeb(RankingActivity.this, "http://web.topicshare.example/app1/#/topic/" + topicNo + "/ticket-rank", "活动排行榜", "", null, 0);
                    }

                    @Override
                    public void onShareToWXCircle() {
                        WXShareUtil.shareWeb(RankingActivity.this, "http://web.topicshare.example/app1/#/topic/" + topicNo + "/ticket-rank", "活动排行榜", "", null, 1);
                    }

                    @Override
                    public void onShareToQQ() {
                    }

                    @Override
                    public void onShareToQZone() {
                    }

                    @Override
                    public void onShareToSina() {
                        SsoHandler mSsoHandler = new SsoHandler(RankingActivity.this);
                        mSsoHandler.authorize(new WbAuthListener() {
                            @Override
                            public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                            }

                            @Override
                            public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {

                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        // Right after the authorize call, the same method registers the app and
                        // shares a text-only message made of the title and the topic URL.
                        WbShareHandler shareHandler = new WbShareHandler(RankingActivity.this);
                        shareHandler.registerApp();
                        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                        TextObject textObject = new TextObject();
                        textObject.text = "活动排行榜 #http://web.topicshare.example/app1/#/topic/" + topicNo + "/ticket-rank";
                        weiboMessage.textObject = textObject;
                        shareHandler.shareMessage(weiboMessage, false);

                    }

                    @Override
                    public void onShareLink() {
                        String url = "http://web.topicshare.example/app1/#/topic/" + topicNo + "/ticket-rank";
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context
                                .CLIPBOARD_SERVICE);
                        // Copies the bare topic URL as plain text with an empty label, then
                        // confirms with a toast.
                        ClipData clip = ClipData.newPlainText("", url);
                        clipboard.setPrimaryClip(clip);
                        showToast("复制成功");
                    }
                });
                dialog.show(this.getSupportFragmentManager(), "Share");
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // A request is made only if the previous page had rows. Otherwise no response will arrive,
        // so this method finishes the load-more indicator itself.
        if (hasNextPage) {
            pageIndex++;
            getRankingList(false, pageIndex);
        } else {
            showToast("" + getString(R.string.no_more_data));
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refrushQuery(false);
    }

    @Override
    public void getRankingSuccess(List<RankingBean> data) {
        closeProgressDialog();
        // Any non-empty page counts as having a next one, so the end shows up only when a request
        // comes back empty; null or empty data sets false. With 45 rows and pageSize 20, pages 1,
        // 2 and 3 return 20, 20 and 5 rows and all leave this true. Page 4 returns nothing and
        // sets it false.
        hasNextPage = data != null && !data.isEmpty();
        onListQuerySuccess(hasNextPage, refresh, pageIndex, rankingBeans, data, loadingLayout, mAdapter);


    }

    @Override
    public void getRankingError(ApiException apiException) {
        closeProgressDialog();
        onListQueryError(apiException, refresh, rankingBeans, loadingLayout);
        // Undoes the increment from onLoadmore so the next load-more retries the same page. For
        // example, a failed page-3 request sets pageIndex back to 2, and the next load-more asks
        // for page 3 again. A failed page-1 request leaves the value at 1.
        if (pageIndex != 1) {
            pageIndex--;
        }

    }

    @Override
    public void getRankMoneySuccess(RankMoneyBean data) {

    }

    @Override
    public void getRankMoneyError(ApiException apiException) {

    }

    @Override
    public void articDetailsSuccess(ArticDetailsBean data) {

    }

    @Override
    public void articDetailsError(ApiException apiException) {

    }


}
