/*
 * Shows one parent comment as a header above a paged list of its replies, and lets the user like
 * the parent or a reply and post a new reply under the parent. onCreate reads the parent comment,
 * comment type and record number from the Intent, binds views, fills the header and requests page
 * 1 through the injected presenter. Results come back through the TopicDetailsView callbacks.
 * pageIndex, hasNextPage and commentDetailBeanList are shared by refresh, load-more and those
 * callbacks. parsePosition carries the target of a like request from praiseMark to
 * praiseMarkSuccess.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import com.alvavio.base.utils.SPUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.base.utils.TimeUtil;
import com.alvavio.base.weight.recycleview.WrapContentLinearLayoutManager;
import com.alvavio.dew.R;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.todaytopic.details.di.component.DaggerTopicDetailsComponent;
import com.alvavio.dew.todaytopic.details.di.module.TopicDetailsModule;
import com.alvavio.dew.todaytopic.details.mvp.adapter.CustomCommentAdapter;
import com.alvavio.dew.todaytopic.details.mvp.entity.TodayTopicDetailsBean;
import com.alvavio.dew.todaytopic.details.mvp.entity.TopicComment;
import com.alvavio.dew.todaytopic.details.mvp.presenter.TopicDetailsPresenter;
import com.alvavio.dew.todaytopic.dkzx.mvp.entity.DkDetailsZxBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Registers itself as both refresh and load-more listener on the SmartRefreshLayout in initView,
 * so pull gestures arrive at onRefresh and onLoadmore.
 */
public class CustomCommentActivity extends CustomBaseActivity implements OnRefreshListener, OnLoadmoreListener, TopicDetailsView {

    @BindView(R.id.statusbar)
    View statusbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right_pic)
    TextView tvRightPic;
    @BindView(R.id.iv_back_ll)
    LinearLayout ivBackLl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btn_right)
    RelativeLayout btnRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.comment_item_logo)
    ImageView commentItemLogo;
    @BindView(R.id.comment_item_userName)
    TextView commentItemUserName;
    @BindView(R.id.comment_support)
    ImageView commentSupport;
    @BindView(R.id.comment_item_content)
    TextView commentItemContent;
    @BindView(R.id.comment_item_time)
    TextView commentItemTime;
    @BindView(R.id.comment_item_like)
    ImageView commentItemLike;
    @BindView(R.id.comment_item_like_num)
    TextView commentItemLikeNum;
    @BindView(R.id.comment_item_btn)
    TextView commentItemBtn;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    /**
     * Filled by the Dagger component built in setupComponent; getDetails, commentParentSave and
     * praiseMark send all their requests through it.
     */
    @Inject
    TopicDetailsPresenter presenter;

    private CustomCommentAdapter mAdapter;
    private BottomSheetDialog dialog;
    private DisplayImageOptions options;
    private LoginUserInfo loginUserInfo = new LoginUserInfo();
    /**
     * The same list instance given to the adapter in initView; result pages are merged into it,
     * commentsaveSuccess inserts new replies at its head, and parsePosition indexes into it.
     */
    private List<CommentDetailBean> commentDetailBeanList = new ArrayList<>();
    /**
     * Overwritten in onCreate by the "type" extra, which is null if the Intent lacks it; sent as
     * commentType when a reply is saved.
     */
    private String type = "";
    private String recordNo;
    /**
     * The parent comment from the Intent; it must be present, because getDetails, setHeader and
     * the click handlers dereference it without checks.
     */
    private CommentDetailBean commentDetailBean;
    /**
     * 1-based page number: reset to 1 by refrushQuery, raised by onLoadmore, and stepped back by
     * getCommentDetalsError.
     */
    private int pageIndex = 1;
    /**
     * True only after a page came back full, which allows onLoadmore to request the next page.
     */
    private boolean hasNextPage = false;
    private int selectpositon = -1;
    /**
     * -1 means the header comment; any other value is an index into commentDetailBeanList. Written
     * by praiseMark and read by praiseMarkSuccess.
     */
    private int parsePosition = -1;

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Builds the topic-details component on top of the app component and injects this
        // activity, which fills presenter.
        DaggerTopicDetailsComponent.builder()
                .appComponent(appComponent)
                .topicDetailsModule(new TopicDetailsModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_comment);
        // The Intent extras are read before any view work because initView, setHeader and
        // getDetails all use them.
        commentDetailBean = (CommentDetailBean) getIntent().getSerializableExtra("CommentDetailBean");
        type = getIntent().getStringExtra("type");
        recordNo = getIntent().getStringExtra("recordNo");
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        // initView must run before setHeader: setHeader passes options, built in initView, to
        // ImageLoader. Both need the views bound just above.
        initView();
        setHeader();
        // The first load shows the progress dialog; later refresh and load-more calls pass false
        // and rely on the refresh layout's own indicator.
        getDetails(true, pageIndex);

    }

    /**
     * Requests one page of replies to the parent comment. The page is sent as a string, for
     * example pageIndex 3 becomes "3", and pageSize is fixed at "10", which matches the full-page
     * test in getCommentDetalsSuccess.
     */
    private void getDetails(boolean isShowLoading, int pageIndex) {
        if (isShowLoading) {
            showProgressDialog();
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("parentNo", commentDetailBean.getNo());
        maps.put("page", "" + pageIndex);
        maps.put("pageSize", "10");
        presenter.getcommentDetails(maps);
    }

    /**
     * 刷新
     *
     * @param isShowLoading
     */
    private void refrushQuery(boolean isShowLoading) {
        // Clears hasNextPage and restarts at page 1, so the result handler treats the answer as a
        // fresh first page rather than a later page.
        hasNextPage = false;
        pageIndex = 1;
        getDetails(isShowLoading, pageIndex);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Example: page 2 returned 10 items, so the next pull asks for page 3; if page 2 had
        // returned 7, no request is sent and the footer is stopped with a no-more-data toast.
        if (hasNextPage) {
            pageIndex += 1;
            getDetails(false, pageIndex);
        } else {
            showToast(getString(R.string.no_more_data));
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refrushQuery(false);
    }

    private void initView() {
        // Loads the stored login user from its JSON string; if the key is missing or the string is
        // empty, the default empty LoginUserInfo is kept, so the field is never null.
        if (SPUtils.contains(this, "login_userinfo", "userInfo")) {
            String userInfoStr = (String) SPUtils.get(CustomCommentActivity.this, "login_userinfo", "userInfo", "");
            if (!TextUtils.isEmpty(userInfoStr)) {
                loginUserInfo = new Gson().fromJson(userInfoStr, LoginUserInfo.class);
            }
        }
        loadingLayout.setStatus(0);
        title.setText("评论详情");
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        mAdapter = new CustomCommentAdapter(this);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(mAdapter);
        // The adapter gets commentDetailBeanList here; later changes mutate that list and pass it
        // again through mAdapter.update.
        mAdapter.setData(commentDetailBeanList);
        // The only image options in this class; setHeader uses them for the parent comment's
        // avatar.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default) //加载中的状态图
                .showImageForEmptyUri(R.mipmap.default_head) //没有图片时的状态
                .showImageOnFail(R.mipmap.default_head)  //加载失败时的状态图
                .cacheInMemory(true)  //开启内存缓存
                .considerExifParams(true)  //考虑图片的EXIF信息
                .displayer(new RoundedBitmapDisplayer(140))   //设置显示为圆角图片
                .build();
    }

    @OnClick({R.id.iv_back_ll,R.id.comment_item_like, R.id.comment_item_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.comment_item_like:
                // Sends the header's current liked state as the mark value: praiseStatus above 0
                // sends 1, otherwise 0; position -1 targets the parent comment.
                if (commentDetailBean.getPraiseStatus() > 0) {
                    praiseMark(-1, 1);
                } else {
                    praiseMark(-1, 0);
                }
                break;
            case R.id.comment_item_btn:
                // The reply button answers the parent comment itself, with an empty
                // respondedUserNo.
                selectpositon = -1;
                showCommentDialog(-1, commentDetailBean.getNo(), "");
                break;
        }
    }

    @Override
    public void commentsaveSuccess(PinglunBean pinglunBean) {
        // Closes the reply sheet and spinner, then copies every field of the saved PinglunBean
        // into a new CommentDetailBean with an empty child list. The local variable shadows the
        // field, so the header's parent comment is left untouched.
        dialog.dismiss();
        closeProgressDialog();
        showToast("评论成功");
        CommentDetailBean commentDetailBean = new CommentDetailBean();
        commentDetailBean.setCommentData(pinglunBean.getCommentData());
        commentDetailBean.setCommentType(pinglunBean.getCommentType());
        commentDetailBean.setCreateTime(pinglunBean.getCreateTime());
        commentDetailBean.setNo(pinglunBean.getNo());
        commentDetailBean.setParentNo(pinglunBean.getParentNo());
        commentDetailBean.setPraiseNum(pinglunBean.getPraiseNum());
        commentDetailBean.setPraiseStatus(pinglunBean.getPraiseStatus());
        commentDetailBean.setRecordAbstract(pinglunBean.getRecordAbstract());
        commentDetailBean.setRecordImgUrl(pinglunBean.getRecordImgUrl());
        commentDetailBean.setRecordNo(pinglunBean.getRecordNo());
        commentDetailBean.setRecordTitle(pinglunBean.getRecordTitle());
        commentDetailBean.setRespondedUserName(pinglunBean.getRespondedUserName());
        commentDetailBean.setRespondedUserNo(pinglunBean.getRespondedUserNo());
        commentDetailBean.setSupportFlag(pinglunBean.getSupportFlag());
        commentDetailBean.setUserHeadImgUrl(pinglunBean.getUserHeadImgUrl());
        commentDetailBean.setUserName(pinglunBean.getUserName());
        commentDetailBean.setUserNo(pinglunBean.getUserNo());
        commentDetailBean.setChildCommentList(new ArrayList<>());
        // Inserted at index 0, so the new reply appears at the top of the list without reloading.
        commentDetailBeanList.add(0, commentDetailBean);
        mAdapter.update(commentDetailBeanList);
    }

    @Override
    public void commentsaveError(ApiException e) {
        // The reply sheet is not dismissed here, so the typed text stays for another try.
        closeProgressDialog();
        showToast(e.getDisplayMessage());
    }

    @Override
    public void praiseMarkSuccess(Object o) {
        // Toggles the like locally instead of reloading. Example: praiseStatus 1 with praiseNum 5
        // becomes status 0 and count 4, and the header shows the not-liked icon; status 0 with
        // count 5 becomes status 1 and count 6.
        if (parsePosition == -1) {

            if (commentDetailBean.getPraiseStatus() > 0) {
                commentDetailBean.setPraiseStatus(0);
                commentDetailBean.setPraiseNum(commentDetailBean.getPraiseNum() - 1);
                commentItemLike.setBackground(getResources().getDrawable(R.mipmap.pk_comment_thumbs));  //未点赞
                commentItemLikeNum.setText("" + commentDetailBean.getPraiseNum());
            } else {
                commentDetailBean.setPraiseStatus(1);
                commentDetailBean.setPraiseNum(commentDetailBean.getPraiseNum() + 1);
                commentItemLike.setBackground(getResources().getDrawable(R.mipmap.pk_comment_selected_thumbs));   //点赞
                commentItemLikeNum.setText("" + commentDetailBean.getPraiseNum());
            }

        } else {
            // The same toggle for a reply at parsePosition; the adapter then redraws that row from
            // the changed list.
            if (commentDetailBeanList.get(parsePosition).getPraiseStatus() > 0) {
                commentDetailBeanList.get(parsePosition).setPraiseStatus(0);
                commentDetailBeanList.get(parsePosition).setPraiseNum(commentDetailBeanList.get(parsePosition).getPraiseNum() - 1);
            } else {
                commentDetailBeanList.get(parsePosition).setPraiseStatus(1);
                commentDetailBeanList.get(parsePosition).setPraiseNum(commentDetailBeanList.get(parsePosition).getPraiseNum() + 1);
            }
            mAdapter.update(commentDetailBeanList);
        }
    }

    @Override
    public void getCommentDetalsSuccess(List<CommentDetailBean> commentDetailBeans) {
        closeProgressDialog();
        // Set only when a full page of 10 came back, so a shorter page ends load-more. The merge
        // into the shared list is keyed by the current pageIndex.
        hasNextPage = commentDetailBeans != null && commentDetailBeans.size() >= 10;
        onListQuerySuccess(hasNextPage, refresh, pageIndex, commentDetailBeanList, commentDetailBeans, loadingLayout, mAdapter);
    }

    @Override
    public void getCommentDetalsError(ApiException e) {
        closeProgressDialog();
        onListQueryError(e, refresh, commentDetailBeanList, loadingLayout);
        if (pageIndex != 1) {
            pageIndex -= 1;
        }
    }

    @Override
    public void publishSuccess(Object o) {

    }

    @Override
    public void publishError(ApiException e) {

    }

    @Override
    public void newsDetailsSuccess(TodayTopicDetailsBean todayTopicDetailsBean) {

    }

    @Override
    public void newsDetailsError(ApiException e) {

    }

    @Override
    public void getCommentSuccess(TopicComment topicComment) {

    }

    @Override
    public void getCommentError(ApiException e) {

    }

    /**
     * A failed like changes nothing on screen, because the toggle happens only in
     * praiseMarkSuccess.
     */
    @Override
    public void praiseMarkError(ApiException e) {

    }

    @Override
    public void visitMarkSuccess(Object o) {

    }

    @Override
    public void visitMarkError(ApiException e) {

    }

    @Override
    public void queryNewsByNoSuccess(DkDetailsZxBean dkDetailsZxBean) {

    }

    @Override
    public void queryNewsByNoError(ApiException e) {

    }

    @Override
    public void topicVisitMarkSuccess(Object o) {

    }

    @Override
    public void topicVisitMarkError(ApiException e) {

    }

    /**
     * Posts a reply; the spinner started here is closed by commentsaveSuccess or commentsaveError.
     * parentNo is always taken from the header's parent comment, and recordNo and commentType come
     * from the Intent extras.
     */
    private void commentParentSave(String commentData, final String parentNo, final String respondedUserNo) {
        showProgressDialog();
        Map<String, Object> maps = new HashMap<>();
        maps.put("commentData", commentData);
        maps.put("commentType", type);
        maps.put("recordNo", recordNo);
        maps.put("parentNo", commentDetailBean.getNo());
        maps.put("respondedUserNo", respondedUserNo);
        presenter.commentsave(maps);
    }

    /**
     * posion -1 targets the parent comment, any other value is an index into
     * commentDetailBeanList. It is stored in parsePosition before the request goes out so that
     * praiseMarkSuccess can toggle the same item.
     */
    public void praiseMark(int posion, int presentStutes) {
        parsePosition = posion;
        Map<String, Object> maps = new HashMap<>();
        maps.put("markValue", presentStutes);
        if (posion == -1) {
            maps.put("recordNo", commentDetailBean.getNo());
        } else {
            maps.put("recordNo", commentDetailBeanList.get(posion).getNo());
        }
        maps.put("recordType", "4");
        presenter.praiseMark(maps);
    }

    public void showCommentDialog(final int position, final String parentNo, final String respondedUserNo) {
        // A new sheet is built on every call and kept in dialog, so commentsaveSuccess can dismiss
        // the latest one.
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final TextView bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        final TextView input_num = commentView.findViewById(R.id.input_num);
        dialog.setContentView(commentView);
        // getParent is only non-null after setContentView has placed the view in the sheet, so
        // this must follow it.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        // A measure spec of 0 is UNSPECIFIED with size 0, so the view reports its natural height.
        // Using that as the peek height lets the sheet open fully showing the input row.
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentcontent = commentText.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces, for example "   ",
                // becomes empty and only raises the toast.
                if (!TextUtils.isEmpty(commentcontent)) {
                    commentParentSave(commentcontent, parentNo, respondedUserNo);
                } else {
                    showToast("评论内容不能为空");
                }
            }
        });

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the untrimmed length, so "ab " shows 3. The button only
                // changes background; the click handler above still rejects empty text.
                if (!TextUtils.isEmpty(s)) {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.shap_publish));
                    input_num.setText("" + s.length());
                } else {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.shap_publish_un));
                    input_num.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialog.show();
    }

    private void setHeader() {
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(commentDetailBean.getUserHeadImgUrl()), commentItemLogo, options);
        commentItemUserName.setText(commentDetailBean.getUserName());
        // supportFlag 1 shows the blue badge, 2 the red badge, and any other value the default
        // image.
        if (commentDetailBean.getSupportFlag() == 1) {  //蓝V标识
            commentSupport.setBackground(getResources().getDrawable(R.mipmap.icon_flag_blue));
        } else if (commentDetailBean.getSupportFlag() == 2) { //红V标识
            commentSupport.setBackground(getResources().getDrawable(R.mipmap.icon_flag_red));
        } else { //默认图
            commentSupport.setBackground(getResources().getDrawable(R.mipmap.web_vedio_play_default));
        }
        commentItemContent.setText(commentDetailBean.getCommentData());
        // The creation timestamp is shown as month-day and hour:minute, without the year.
        commentItemTime.setText("" + TimeUtil.getFormatTimeFromTimestamp(commentDetailBean.getCreateTime(), "MM-dd HH:mm"));
        //获取点赞的状态
        if (commentDetailBean.getPraiseStatus() > 0) {
            commentItemLike.setBackground(getResources().getDrawable(R.mipmap.pk_comment_selected_thumbs));//已点赞
        } else {
            commentItemLike.setBackground(getResources().getDrawable(R.mipmap.pk_comment_thumbs));   //未点赞
        }
        commentItemLikeNum.setText("" + commentDetailBean.getPraiseNum());
    }
}
