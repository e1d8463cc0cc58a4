/*
 * Shows an expert ranking screen with three parts: a carousel of industry categories, a header for
 * the first three ranked experts, and a paged, pull-to-refresh list for the rest. Startup and
 * refresh ask the presenter for the categories. When that succeeds, the first category is chosen
 * and its first rank page is requested; swiping the carousel clears the list and requests page one
 * of the newly shown category. In a first-page response, the entries ranked 1 to 3 move into
 * headerBeans and setHeader draws them, while later pages only extend the list. A follow tap
 * records in state which row or header slot was tapped, and the success callback flips that
 * entry's stored status locally instead of reloading.
 */
package com.alvavio.dew.todaytopic.manor.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.weight.recycleview.WrapContentLinearLayoutManager;
import com.alvavio.dew.R;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.todaytopic.expert.mvp.ui.ExpertActivity;
import com.alvavio.dew.todaytopic.manor.di.component.DaggerManorComponent;
import com.alvavio.dew.todaytopic.manor.di.module.ManorModule;
import com.alvavio.dew.todaytopic.manor.mvp.entity.DKManorListBean;
import com.alvavio.dew.todaytopic.manor.mvp.entity.DkManorBannerBean;
import com.alvavio.dew.todaytopic.manor.mvp.presenter.ManorPresenter;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 大咖领地
 */
public class DkManorActivity extends CustomBaseActivity implements OnRefreshListener, OnLoadmoreListener, ManorView {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.civ_header1)
    ImageView civHeader1;
    @BindView(R.id.actv_name1)
    AppCompatTextView actvName1;
    @BindView(R.id.actv_ticket1)
    AppCompatTextView actvTicket1;
    @BindView(R.id.actv_attention1)
    AppCompatTextView actvAttention1;
    @BindView(R.id.civ_header2)
    ImageView civHeader2;
    @BindView(R.id.actv_name2)
    AppCompatTextView actvName2;
    @BindView(R.id.actv_ticket2)
    AppCompatTextView actvTicket2;
    @BindView(R.id.actv_attention2)
    AppCompatTextView actvAttention2;
    @BindView(R.id.civ_header3)
    ImageView civHeader3;
    @BindView(R.id.actv_name3)
    AppCompatTextView actvName3;
    @BindView(R.id.actv_ticket3)
    AppCompatTextView actvTicket3;
    @BindView(R.id.actv_attention3)
    AppCompatTextView actvAttention3;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.fl_group1)
    FrameLayout flGroup1;
    @BindView(R.id.fl_group2)
    FrameLayout flGroup2;
    @BindView(R.id.fl_group3)
    FrameLayout flGroup3;
    /**
     * Page number of the latest rank request. It starts at 1, goes up by one on each load-more,
     * and goes back down by one when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * Set from the size of the latest rank response. While it is false, load-more only shows a
     * toast and sends no request.
     */
    private boolean hasNextPage = false;
    /**
     * Rows shown below the header. This list is handed to the adapter once in initView, and
     * onPageSelected clears it and notifies the adapter when the category changes.
     */
    private List<DKManorListBean> beans = new ArrayList<>();
    private DkManorAdapter mAdapter;
    /**
     * Filled in response order, not rank order. For example, if the response lists rank 2 before
     * rank 1, slot 1 shows the rank-2 expert.
     */
    List<DKManorListBean> headerBeans = new ArrayList<>();//排行榜上三个头部
    /**
     * Replaced by getBanner before each category request and filled when it succeeds.
     * onPageSelected reads it by carousel position.
     */
    List<DkManorBannerBean> bannerBeans = new ArrayList<>();
    @Inject
    ManorPresenter presenter;
    /**
     * Category code sent with every rank request. It stays empty until the category request
     * succeeds.
     */
    private String industryCode = "";
    /**
     * When true, the next rank response is treated as a first page and its top three are moved
     * into the header. Load-more sets it to false.
     */
    private boolean onePosition = true;
    /**
     * Starts at -1 until the first follow tap. attentionMarkSuccess reads it to decide which
     * stored status to flip.
     */
    private int state = -1;// 0 列表项关注，1~3 头部对应位置关注

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {

        // Builds the component from the app component and injects presenter, which initPresenter
        // then returns to the base class.
        DaggerManorComponent
                .builder()
                .appComponent(appComponent)
                .manorModule(new ManorModule())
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
        // ButterKnife can only bind after the content view is set. initView must run before
        // getBanner because the request's callbacks use the adapter, image options and carousel
        // listener that initView sets up.
        setContentView(R.layout.activity_dk_manor);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        onePosition = true;
        initView();
        getBanner();

    }

    private DisplayImageOptions options;

    private void initView() {
        // Image settings shared by the three header avatars: a placeholder while loading, the
        // default head for an empty or failed URL, memory caching, and a rounded displayer.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)//正在加载的图片
                .showImageForEmptyUri(R.mipmap.default_head)//url为空的图片
                .showImageOnFail(R.mipmap.default_head)//加载图片失败的图片
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))
                .build();

        title.setText("大咖领地");
        loadingLayout.setStatus(0);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        mAdapter = new DkManorAdapter(this);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        recycleview.setLayoutManager(layoutManager);//创建布局管理
        recycleview.setAdapter(mAdapter);
        // beans stays the activity's list for every later page merge and follow toggle.
        mAdapter.setData(beans);
        // Every carousel swipe restarts paging for the category on the selected page.
        bannerNormal.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clearing first empties the list on screen while the new category loads. Setting
                // onePosition to true lets the incoming page rebuild the header.
                beans.clear();
                mAdapter.notifyDataSetChanged();
                // position indexes bannerBeans, the same list passed to setPages, so the two stay
                // aligned.
                industryCode = bannerBeans.get(position).getNo();
                hasNextPage = false;
                pageIndex = 1;
                onePosition = true;
                // Unlike the first load, a category switch shows the progress dialog.
                getList(true, pageIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Renders one carousel page per category. createView inflates the layout and keeps its
     * subviews, and onBind then fills them for that position's category, so onBind relies on
     * createView having run first.
     */
    public class BannerViewHolder implements MZViewHolder<DkManorBannerBean> {
        LinearLayout ll_group;
        AppCompatTextView civ_header;
        AppCompatTextView actv_maintitle;
        AppCompatTextView actv_subtitle;
        AppCompatTextView actv_subtitle2;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_dk_header, null);
            ll_group = view.findViewById(R.id.ll_group);
            civ_header = view.findViewById(R.id.civ_header);
            actv_maintitle = view.findViewById(R.id.actv_maintitle);
            actv_subtitle = view.findViewById(R.id.actv_subtitle);
            actv_subtitle2 = view.findViewById(R.id.actv_subtitle2);
            return view;
        }

        @Override
        public void onBind(Context context, int position, DkManorBannerBean data) {
            // 数据绑定
            ll_group.setBackground(getResources().getDrawable(R.drawable.shape_cda367_8));
            // Colors, background and avatar visibility are set again on every bind, not once in
            // createView.
            actv_maintitle.setTextColor(getResources().getColor(R.color.main140407));
            actv_subtitle.setTextColor(getResources().getColor(R.color.main6b4401));
            actv_subtitle2.setTextColor(getResources().getColor(R.color.main6b4401));
            civ_header.setVisibility(View.VISIBLE);
            actv_maintitle.setText(data.getCategoryName() + "");
            String temp = "";
            List<String> expertNames = data.getExpertNames();
            // A null name list hides the subtitle but keeps its space. An empty list leaves it
            // visible with blank text.
            if (expertNames == null) {
                actv_subtitle.setVisibility(View.INVISIBLE);
            } else {
                for (String str : expertNames
                ) {
                    // Appends each name in order, so ["A", "B"] becomes "A,B".
                    temp = temp.isEmpty() ? str : temp + "," + str;
                }
                actv_subtitle.setVisibility(View.VISIBLE);
                actv_subtitle.setText(temp);
            }
            // The count comes from getExpertSize, not from how many names were joined above.
            actv_subtitle2.setText("共" + data.getExpertSize() + "位大咖");
        }
    }

    private void getBanner() {
        // A fresh list is made before the request so that the success callback's addAll does not
        // append to the previous categories, for example on pull-to-refresh.
        bannerBeans = new ArrayList<>();
        closeProgressDialog();
        // The category request sends no parameters.
        HashMap<String, Object> map = new HashMap<>();
        presenter.getIndustryExpertName(map);
    }


    /**
     * Requests one rank page of ten rows for the current industryCode. The parameter pageIndex
     * hides the field of the same name, so callers pass the field in.
     */
    private void getList(boolean showLoadingDialog, int pageIndex) {
        if (showLoadingDialog) {
            showProgressDialog();
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("industryCode", industryCode + "");
        params.put("page", pageIndex + "");
        params.put("pageSize", "10");
        presenter.getExpertRanklist(params);
    }

    /**
     * Sends a follow (1) or unfollow (0) for a header expert. With no token it opens the login
     * page and sends nothing, leaving state as the caller set it.
     */
    private void attentionMark(String recordNo, int markValue) {
        if (TextUtils.isEmpty(AppUtils.token)) {    //token为空，未登录，跳转至登录页面
            startActivity(new Intent(DkManorActivity.this, LoginActivity.class));
            return;
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("markValue", markValue);     //标记值，1:关注 0:取消关注
        params.put("recordNo", recordNo + "");
        params.put("recordType", "2");
        presenter.attentionMark(params);
    }

    private int selectPosition = -1;

    /**
     * Handles a follow tap on a list row. The mark is chosen from beans at position, and recordNo
     * comes from the bean argument. For example, a row with attentStatus 0 sends markValue "1",
     * and on success the row's status becomes 1.
     */
    public void attention(DKManorListBean bean, int position) {
        if (TextUtils.isEmpty(AppUtils.token)) {    //token为空，未登录，跳转至登录页面
            startActivity(new Intent(DkManorActivity.this, LoginActivity.class));
            return;
        }
        // state and selectPosition are set only after the login check, so a tap while logged out
        // leaves them unchanged.
        state = 0;
        selectPosition = position;
        Map<String, Object> params = new HashMap<String, Object>();
        if (beans.get(position).getAttentStatus() == 0) {
            params.put("markValue", "1");     //标记值，1:关注 0:取消关注
        } else {
            params.put("markValue", "0");     //标记值，1:关注 0:取消关注
        }
        params.put("recordNo", bean.getNo() + "");
        params.put("recordType", "2");
        presenter.attentionMark(params);
    }

    /**
     * isShowLoading is not read. A refresh reloads the categories, which in turn reloads page one
     * and the header.
     */
    private void refrushQuery(boolean isShowLoading) {
        onePosition = true;
        getBanner();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Cleared even when no request follows, so later pages never replace the header.
        onePosition = false;
        if (hasNextPage) {
            pageIndex++;
            getList(false, pageIndex);
        } else {
            // The load-more spinner is closed here because no response will arrive to close it.
            showToast(getString(R.string.no_more_data));
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refrushQuery(false);
    }

    @Override
    public void getIndustryExpertNameSuccess(List<DkManorBannerBean> data) {
        // The list must hold at least one category, because the first entry's number is read
        // before anything else. Page one for that category is requested before the carousel is
        // filled.
        industryCode = data.get(0).getNo();
        hasNextPage = false;
        pageIndex = 1;
        getList(false, pageIndex);
        // Only entry 0 is marked selected, matching the category that was just requested.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                data.get(i).setIsselct(true);
            } else {
                data.get(i).setIsselct(false);
            }
        }
        bannerBeans.addAll(data);
        bannerNormal.setPages(bannerBeans, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        bannerNormal.setIndicatorVisible(false);
        bannerNormal.getViewPager().setOffscreenPageLimit(0);
    }

    @Override
    public void getIndustryExpertNameError(ApiException e) {
        // The pull-to-refresh spinner is ended here, since no rank request follows a failed
        // category request.
        closeProgressDialog();
        refresh.finishRefresh();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void getExpertRanklistSuccess(List<DKManorListBean> data) {
        closeProgressDialog();
        // Measured before the header entries are removed. So a first page of 10 rows that includes
        // ranks 1 to 3 leaves 7 list rows but still counts as full.
        boolean fullPage = data.size() >= 10;
        // Only a non-empty first page rebuilds the header. An empty first page leaves headerBeans
        // and the header views as they were.
        if (onePosition && data.size() > 0) {
            headerBeans = new ArrayList<>();
            // With a single row, that row becomes the header only if its rank is 1. Otherwise
            // headerBeans stays empty and setHeader hides all three slots.
            if (data.size() == 1) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getRankNum() == 1) {
                        headerBeans.add(data.get(i));
                        data.remove(i);
                    }
                }
            } else if (data.size() == 2) {
                // After each removal, i-- makes sure the row that shifts into index i is still
                // checked.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getRankNum() == 1) {
                        headerBeans.add(data.get(i));
                        data.remove(i);
                        i--;
                    } else if (data.get(i).getRankNum() == 2) {
                        headerBeans.add(data.get(i));
                        data.remove(i);
                        i--;
                    }
                }
            } else {
                // Every row with rank 1, 2 or 3 is moved out. For a response of [rank4, rank1,
                // rank2, rank3], data is left as [rank4], and headerBeans becomes [rank1, rank2,
                // rank3].
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getRankNum() == 1) {
                        headerBeans.add(data.get(i));
                        data.remove(i);
                        i--;
                    } else if (data.get(i).getRankNum() == 2) {
                        headerBeans.add(data.get(i));
                        data.remove(i);
                        i--;
                    } else if (data.get(i).getRankNum() == 3) {
                        headerBeans.add(data.get(i));
                        data.remove(i);
                        i--;
                    }
                }
            }
            setHeader();
        }

        // True only when the response filled a whole page. A shorter page ends the list, so a
        // later load-more requests nothing further.
        hasNextPage = fullPage;
        // The base class receives the trimmed data together with beans, the adapter, the refresh
        // layout and the page number, and merges the page from there.
        super.onListQuerySuccess(hasNextPage, refresh, pageIndex, beans, data, loadingLayout, mAdapter);
    }

    @Override
    public void getExpertRanklistError(ApiException e) {
        closeProgressDialog();
        // On failure the base class is given the same list, refresh and loading views as on
        // success.
        super.onListQueryError(e, refresh, beans, loadingLayout);
        // Stepping back means the next load-more asks for the failed page again. Page 1 is never
        // lowered below 1.
        if (pageIndex != 1) {
            pageIndex--;
        }
    }

    @Override
    public void attentionMarkSuccess(Object data) {
        // For a header slot, the stored status is toggled between 0 and 1 and the label follows it.
        if (state == 1) {
            headerBeans.get(0).setAttentStatus(headerBeans.get(0).getAttentStatus() == 0 ? 1 : 0);
            actvAttention1.setText(headerBeans.get(0).getAttentStatus() == 0 ? "关注" : "已关注");
        }
        if (state == 2) {
            headerBeans.get(1).setAttentStatus(headerBeans.get(1).getAttentStatus() == 0 ? 1 : 0);
            actvAttention2.setText(headerBeans.get(1).getAttentStatus() == 0 ? "关注" : "已关注");
        }
        if (state == 3) {
            headerBeans.get(2).setAttentStatus(headerBeans.get(2).getAttentStatus() == 0 ? 1 : 0);
            actvAttention3.setText(headerBeans.get(2).getAttentStatus() == 0 ? "关注" : "已关注");
        }
        // For a list row, the status at selectPosition is flipped and the whole adapter is
        // refreshed. selectPosition stays -1 until a row has been tapped.
        if (state == 0) {
            if (selectPosition != -1) {
                if (beans.get(selectPosition).getAttentStatus() == 0) {
                    beans.get(selectPosition).setAttentStatus(1);
                } else {
                    beans.get(selectPosition).setAttentStatus(0);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void attentionMarkError(ApiException e) {
        showToast(e.getDisplayMessage());
    }

    @OnClick({R.id.iv_back_ll, R.id.actv_attention1, R.id.actv_attention2, R.id.actv_attention3
            , R.id.fl_group1, R.id.fl_group2, R.id.fl_group3})
    public void onViewClicked(View view) {
        // Each follow button sets state before sending, so the success callback flips the matching
        // header slot. Every header case reads headerBeans by slot index.
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.actv_attention1:
                state = 1;
                // The current status decides the mark: status 0 sends a follow (1), and any other
                // status sends an unfollow (0).
                if (headerBeans.get(0).getAttentStatus() == 0) {
                    attentionMark(headerBeans.get(0).getNo(), 1);
                } else {
                    attentionMark(headerBeans.get(0).getNo(), 0);
                }
                break;
            case R.id.actv_attention2:
                state = 2;
                if (headerBeans.get(1).getAttentStatus() == 0) {
                    attentionMark(headerBeans.get(1).getNo(), 1);
                } else {
                    attentionMark(headerBeans.get(1).getNo(), 0);
                }
                break;
            case R.id.actv_attention3:
                state = 3;
                if (headerBeans.get(2).getAttentStatus() == 0) {
                    attentionMark(headerBeans.get(2).getNo(), 1);
                } else {
                    attentionMark(headerBeans.get(2).getNo(), 0);
                }
                break;
            case R.id.fl_group1:
                // The group taps open that slot's expert page without any login check.
                intentExpert(headerBeans.get(0).getNo());
                break;
            case R.id.fl_group2:
                intentExpert(headerBeans.get(1).getNo());
                break;
            case R.id.fl_group3:
                intentExpert(headerBeans.get(2).getNo());
                break;
        }
    }

    private void intentExpert(String dkNo) {
        // The expert's number is passed under the extra key dkNo.
        Intent i = new Intent(this, ExpertActivity.class);
        i.putExtra("dkNo", dkNo);
        startActivity(i);
    }


    /**
     * Shows as many header slots as headerBeans has entries, from one to three, and fills each
     * slot's avatar, name, fan count and follow label. Any other size, including zero, hides all
     * three. Hidden slots use INVISIBLE, so the layout keeps their space.
     */
    private void setHeader() {
        if (headerBeans.size() == 1) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.INVISIBLE);
            ll3.setVisibility(View.INVISIBLE);
            ImageLoader.getInstance()
                    .displayImage(StringUtils.setEmptyString(headerBeans.get(0).getHeadImgUrl()), civHeader1, options);
            actvName1.setText(headerBeans.get(0).getNickName() + "");
            // The fan count is followed by the suffix 粉丝, for example 12 becomes "12粉丝".
            actvTicket1.setText(headerBeans.get(0).getFansNum() + "粉丝");
            if (headerBeans.get(0).getAttentStatus() == 0) {
                actvAttention1.setText("关注");
            } else {
                actvAttention1.setText("已关注");
            }
        } else if (headerBeans.size() == 2) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.INVISIBLE);

            ImageLoader.getInstance()
                    .displayImage(StringUtils.setEmptyString(headerBeans.get(0).getHeadImgUrl()), civHeader1, options);
            actvName1.setText(headerBeans.get(0).getNickName() + "");
            actvTicket1.setText(headerBeans.get(0).getFansNum() + "粉丝");

            ImageLoader.getInstance()
                    .displayImage(StringUtils.setEmptyString(headerBeans.get(1).getHeadImgUrl()), civHeader2, options);
            actvName2.setText(headerBeans.get(1).getNickName() + "");
            actvTicket2.setText(headerBeans.get(1).getFansNum() + "粉丝");

            if (headerBeans.get(0).getAttentStatus() == 0) {
                actvAttention1.setText("关注");
            } else {
                actvAttention1.setText("已关注");
            }
            if (headerBeans.get(1).getAttentStatus() == 0) {
                actvAttention2.setText("关注");
            } else {
                actvAttention2.setText("已关注");
            }
        } else if (headerBeans.size() == 3) {
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.VISIBLE);

            ImageLoader.getInstance()
                    .displayImage(StringUtils.setEmptyString(headerBeans.get(0).getHeadImgUrl()), civHeader1, options);
            actvName1.setText(headerBeans.get(0).getNickName() + "");
            actvTicket1.setText(headerBeans.get(0).getFansNum() + "粉丝");

            ImageLoader.getInstance()
                    .displayImage(StringUtils.setEmptyString(headerBeans.get(1).getHeadImgUrl()), civHeader2, options);
            actvName2.setText(headerBeans.get(1).getNickName() + "");
            actvTicket2.setText(headerBeans.get(1).getFansNum() + "粉丝");

            ImageLoader.getInstance()
                    .displayImage(StringUtils.setEmptyString(headerBeans.get(2).getHeadImgUrl()), civHeader3, options);
            actvName3.setText(headerBeans.get(2).getNickName() + "");
            actvTicket3.setText(headerBeans.get(2).getFansNum() + "粉丝");

            if (headerBeans.get(0).getAttentStatus() == 0) {
                actvAttention1.setText("关注");
            } else {
                actvAttention1.setText("已关注");
            }
            if (headerBeans.get(1).getAttentStatus() == 0) {
                actvAttention2.setText("关注");
            } else {
                actvAttention2.setText("已关注");
            }
            if (headerBeans.get(2).getAttentStatus() == 0) {
                actvAttention3.setText("关注");
            } else {
                actvAttention3.setText("已关注");
            }
        } else {
            ll1.setVisibility(View.INVISIBLE);
            ll2.setVisibility(View.INVISIBLE);
            ll3.setVisibility(View.INVISIBLE);
        }
    }
}
