/*
 * Shows one expert news item (image grid or video) with its paged, two-level comment list, and
 * lets the user like the item or a comment and post comments or replies. onCreate reads the item
 * from the intent, then asks the injected presenter for the full item and the first comment page.
 * Each request comes back through a matching TopicDetailsView success or error callback, which
 * updates the views. Pull-to-refresh and load-more drive pageIndex, and lastPageIndex lets a
 * failed page roll back. Like and comment requests store their target in fields before the call,
 * because the success callbacks get no position back.
 */
package com.alvavio.dew.todaytopic.details.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.alvavio.base.refreshlayout.SmartRefreshLayout;
import com.alvavio.base.refreshlayout.api.RefreshLayout;
import com.alvavio.base.refreshlayout.listener.OnLoadmoreListener;
import com.alvavio.base.refreshlayout.listener.OnRefreshListener;
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.ButtonUtils;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.base.utils.StringUtils;
import com.alvavio.dew.R;
import com.alvavio.dew.commentwithreply.adapter.DkzxDetailsAdapter;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.commentwithreply.bean.ReplyDetailBean;
import com.alvavio.dew.commentwithreply.view.CommentExpandableListView;
import com.alvavio.dew.common.NineGridLayout.NineGridTestLayout;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.todaytopic.details.di.component.DaggerTopicDetailsComponent;
import com.alvavio.dew.todaytopic.details.di.module.TopicDetailsModule;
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
import org.song.videoplayer.DemoQSVideoView;
import org.song.videoplayer.QSVideo;
import org.song.videoplayer.media.AndroidMedia;
import org.song.videoplayer.media.BaseMedia;

/**
 * 点开资讯详情页面
 *
 */

public class DkzxDetailsActivity extends CustomBaseActivity implements OnRefreshListener, OnLoadmoreListener, TopicDetailsView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.detail_page_lv_comment)
    CommentExpandableListView detailPageLvComment;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;


    @BindView(R.id.actv_content)
    AppCompatTextView actvContent;

    @BindView(R.id.comment_all_num)
    TextView commentAllNum;


    @BindView(R.id.pinglun_title)
    RelativeLayout pinglun_title;

    @BindView(R.id.tip_pinglun)
    TextView tip_pinglun;


    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    @BindView(R.id.user_head)
    ImageView userHead;
    @BindView(R.id.user_name)
    AppCompatTextView userName;
    @BindView(R.id.actv_thumb)
    AppCompatTextView actv_thumb;
    @BindView(R.id.videoplayer)
    DemoQSVideoView videoplayer;


    /**
     * Built once in initExpandableListView; later pages reach it through update, and single new
     * rows through addTheCommentData or addTheReplyData.
     */
    private DkzxDetailsAdapter commentExpandAdapter;
    @Inject
    TopicDetailsPresenter presenter;

    //当前页码
    private int pageIndex = 1;
    private int lastPageIndex = 0;// 最后一次成功加载的页码
    private DisplayImageOptions options;

    private boolean hasNextPage = false;
    /**
     * Accumulated comment pages, replaced by a new list whenever page 1 arrives; praiseMark
     * resolves group and reply positions against this list.
     */
    private List<CommentDetailBean> commentDetailBeanList = new ArrayList<>();


    //1评论 其余为回复评论
    private int commentType = -1;
    /**
     * Group index under which the next saved reply is inserted; -1 means no group, and
     * commentsaveSuccess then adds nothing for a reply.
     */
    private int selectPosition = -1;
    /**
     * Target of the pending comment-level like: markGroup and markchild locate the row (markchild
     * -1 for the comment itself, otherwise a reply index), and markValue 0 unlikes while any other
     * value likes.
     */
    private int markValue = -1;
    private int markGroup = -1;
    private int markchild = -1;
    /**
     * The open comment sheet; each showCommentDialog call creates a new one and commentsaveSuccess
     * dismisses it.
     */
    private BottomSheetDialog dialog;

    /**
     * Starts as the intent extra and is replaced by the fetched item in queryNewsByNoSuccess; its
     * no identifies every request, and its commentNum bounds load-more.
     */
    private DkDetailsZxBean dkDetailsZxBean;

    /**
     * Local like state of the item, 0 for not liked; it is synced from the server on each detail
     * load and flipped only after a like request succeeds.
     */
    private int praiseStatus = 0;

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        // Fills the presenter field; initPresenter returns that field, so it yields null if this
        // has not run yet.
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
        setContentView(R.layout.activity_dkzx_details);
        // The screen requires this extra: initView reads its news type right away.
        dkDetailsZxBean = (DkDetailsZxBean) getIntent().getSerializableExtra("DkDetailsZxBean");
        // Binding has to come before initView, which uses the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
        getDetails();
        getComments();
    }

    private void initView() {
        title.setText("大咖资讯详情");
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        initExpandableListView(commentDetailBeanList);

        // Used for the author avatar; 140 is the corner radius in pixels, and an empty or failing
        // URL falls back to the default head image.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.web_vedio_play_default)
                .showImageForEmptyUri(R.mipmap.default_head)
                .showImageOnFail(R.mipmap.default_head)
                .cacheInMemory(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(140))
                .build();
        // Initial media area: type 1 shows the image grid, any other value shows the video player.
        // queryNewsByNoSuccess later hides either one when it has no content.
        if (dkDetailsZxBean.getNewsType() == 1) {
            videoplayer.setVisibility(View.GONE);
            layoutNineGrid.setVisibility(View.VISIBLE);
        } else {
            videoplayer.setVisibility(View.VISIBLE);
            layoutNineGrid.setVisibility(View.GONE);
        }

    }


    private void getDetails() {
        // Closed by queryNewsByNoSuccess or queryNewsByNoError.
        showProgressDialog();
        Map<String, Object> map = new HashMap<String, Object>(16);
        map.put("no", dkDetailsZxBean.getNo());
        presenter.queryNewsByNo(map);
    }

    private void getComments() {
        Map<String, Object> commentMap = new HashMap<>(16);
        // Every value is sent as a string, and the page size is fixed at 10, so each load-more
        // adds up to ten groups.
        commentMap.put("recordNo", "" + dkDetailsZxBean.getNo());
        commentMap.put("page", "" + pageIndex);
        commentMap.put("pageSize", "10");
        commentMap.put("commentType", "1");
        commentMap.put("supportFlag", "");
        presenter.getcomment(commentMap);
    }

    /**
     * The request always sends commentType "1", whatever the local commentType field holds.
     * Top-level comments come from showCommentDialog with empty parentNo and respondedUserNo.
     */
    private void commentParentSave(String content, String parentNo, String respondedUserNo) {
        Map<String, Object> map = new HashMap<String, Object>(16);
        map.put("commentData", content);
        map.put("commentType", "1");
        map.put("recordNo", dkDetailsZxBean.getNo());
        map.put("parentNo", parentNo);
        map.put("respondedUserNo", respondedUserNo);
        presenter.commentsave(map);
    }

    /**
     * Stores the target before the request, because praiseMarkSuccess gets no position back and
     * reads these fields. childPosition -1 likes the comment itself, any other value likes that
     * reply, and recordType "4" is sent in both cases. For example, (2, 0, 1) likes the first
     * reply under the third comment.
     */
    public void praiseMark(int groupPosition, int childPosition, int markValue) {
        this.markGroup = groupPosition;
        this.markchild = childPosition;
        this.markValue = markValue;

        Map<String, Object> paramsMap = new HashMap<String, Object>(16);
        paramsMap.put("markValue", this.markValue);
        if (childPosition == -1) {
            paramsMap.put("recordNo", commentDetailBeanList.get(groupPosition).getNo());
        } else {
            paramsMap.put("recordNo", ((ReplyDetailBean) commentDetailBeanList.get(groupPosition).getChildCommentList().get(childPosition)).getNo());
        }
        paramsMap.put("recordType", "4");
        presenter.praiseMark(paramsMap);
    }

    /**
     * Marks that the pending like response belongs to the item itself rather than to a comment; it
     * is set in praiseDetailsMark and cleared on success or error.
     */
    private boolean praisedetails = false;

    /**
     * Likes (value 1) or unlikes (0) the item with recordType "1"; the visible state changes only
     * in praiseMarkSuccess.
     */
    public void praiseDetailsMark(int value) {
        this.praisedetails = true;
        Map<String, Object> paramsMap = new HashMap<String, Object>(16);
        paramsMap.put("markValue", value);
        paramsMap.put("recordNo", dkDetailsZxBean.getNo());
        paramsMap.put("recordType", "1");
        presenter.praiseMark(paramsMap);
    }


    private void initExpandableListView(List<CommentDetailBean> commentDetailBeanList) {
        // No group indicator is drawn, and every group is expanded so replies always show.
        detailPageLvComment.setGroupIndicator(null);
        commentExpandAdapter = new DkzxDetailsAdapter(this, commentDetailBeanList);
        detailPageLvComment.setAdapter(commentExpandAdapter);
        for (int i = 0; i < commentDetailBeanList.size(); i++) {
            detailPageLvComment.expandGroup(i);
        }

        // Returning true consumes group clicks, so tapping a group can't collapse it.
        detailPageLvComment.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean isExpanded = parent.isGroupExpanded(groupPosition);
                return true;
            }
        });
        detailPageLvComment.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });

        detailPageLvComment.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {


            }
        });

    }

    @OnClick({
            R.id.iv_back_ll,
            R.id.actv_top_btn,
            R.id.actv_thumb,
            R.id.actv_chart,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.actv_thumb:
                // Sends the opposite of the current state: status 0 sends a like, and 1 sends an
                // unlike.
                if (praiseStatus == 0) {
                    praiseDetailsMark(1);
                } else {
                    praiseDetailsMark(0);
                }
                break;

            case R.id.actv_chart:
                // Commenting requires a login token; without one the login screen opens and no
                // sheet is shown.
                if (TextUtils.isEmpty(AppUtils.token)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }

                // Position -1 and type 1 make this a top-level comment with no parent or responded
                // user.
                showCommentDialog(-1, 1, "", "");
                break;
            case R.id.actv_top_btn:
                // Uses the comment header's position in window coordinates as the scroll target.
                int[] location1 = new int[2];
                pinglun_title.getLocationInWindow(location1);
                int x1 = location1[0];
                int y1 = location1[1];
                nestedScrollview.scrollTo(x1, y1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        // Fetches another page only while fewer groups are shown than the item's comment count.
        // With 10 groups shown out of 25 comments, it requests page 2; with 25 of 25, it just ends
        // the load-more animation.
        if (commentExpandAdapter.getGroupCount() < dkDetailsZxBean.getCommentNum()) {
            pageIndex++;
            getComments();
        } else {
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // The list is kept until page 1 arrives; getCommentSuccess then starts a new one.
        pageIndex = 1;
        getDetails();
        getComments();

    }

    @Override
    public void getCommentSuccess(TopicComment data) {
        // Both animations are stopped here, since either a refresh or a load-more may have issued
        // the request.
        refresh.finishRefresh();
        refresh.finishLoadmore();
        if (data.getTotalNum() > 0) {
            tip_pinglun.setVisibility(View.GONE);
        } else {
            tip_pinglun.setVisibility(View.VISIBLE);
        }
        commentAllNum.setText("已有" + data.getTotalNum() + "条评论");

        // Pages are appended. Page 1 starts a new list.
        if (pageIndex == 1) {
            commentDetailBeanList = new ArrayList<>();
        }
        // Records the last page that loaded, so getCommentError can roll back to it.
        lastPageIndex = pageIndex;
        // After page 2 loads, the list holds page 1's groups followed by page 2's.
        commentDetailBeanList.addAll(data.getCommentList());
        commentExpandAdapter.update(commentDetailBeanList);
        // Expands every group, including the ones this page added.
        for (int i = 0; i < commentDetailBeanList.size(); i++) {
            detailPageLvComment.expandGroup(i);
        }

    }

    @Override
    public void getCommentError(ApiException exception) {
        // Undoes the increment from onLoadmore: if page 3 fails after page 2 loaded, pageIndex
        // goes back to 2 and the next load-more asks for page 3 again. Before any success
        // lastPageIndex is 0, so a failed first page leaves pageIndex at 0 and the next load-more
        // requests page 1.
        pageIndex = lastPageIndex;
        refresh.finishRefresh();
        refresh.finishLoadmore();
        showToast(exception.getDisplayMessage());
    }


    /**
     * The thumb's selected state shows the like, and any non-zero status counts as liked.
     */
    private void setPraise(int status) {
        if (status == 0) {
            //0未点赞
            actv_thumb.setSelected(false);
        } else {
            actv_thumb.setSelected(true);
        }
    }

    @Override
    public void commentsaveSuccess(PinglunBean data) {
        // Dismisses the sheet opened by the last showCommentDialog call.
        dialog.dismiss();
        tip_pinglun.setVisibility(View.GONE);
        // The commentType set by showCommentDialog picks the row kind: 1 adds a new top-level
        // comment with an empty reply list, and any other value adds a reply under selectPosition.
        if (commentType == 1) {
            showToast("评论成功");
            CommentDetailBean dtailsBean1 = new CommentDetailBean();
            dtailsBean1.setCommentData(data.getCommentData());
            dtailsBean1.setCommentType(data.getCommentType());
            dtailsBean1.setCreateTime(data.getCreateTime());
            dtailsBean1.setNo(data.getNo());
            dtailsBean1.setParentNo(data.getParentNo());
            dtailsBean1.setPraiseNum(data.getPraiseNum());
            dtailsBean1.setPraiseStatus(data.getPraiseStatus());
            dtailsBean1.setRecordAbstract(data.getRecordAbstract());
            dtailsBean1.setRecordImgUrl(data.getRecordImgUrl());
            dtailsBean1.setRecordNo(data.getRecordNo());
            dtailsBean1.setRecordTitle(data.getRecordTitle());
            dtailsBean1.setRespondedUserName(data.getRespondedUserName());
            dtailsBean1.setRespondedUserNo(data.getRespondedUserNo());
            dtailsBean1.setSupportFlag(data.getSupportFlag());
            dtailsBean1.setUserHeadImgUrl(data.getUserHeadImgUrl());
            dtailsBean1.setUserName(data.getUserName());
            dtailsBean1.setUserNo(data.getUserNo());
            dtailsBean1.setChildCommentList(new ArrayList<ReplyDetailBean>());
            commentExpandAdapter.addTheCommentData(dtailsBean1);
        } else {
            showToast("回复成功");

            ReplyDetailBean dtailsBean1 = new ReplyDetailBean();
            dtailsBean1.setCommentData(data.getCommentData());
            dtailsBean1.setCommentType(data.getCommentType());
            dtailsBean1.setCreateTime(data.getCreateTime());
            dtailsBean1.setNo(data.getNo());
            dtailsBean1.setParentNo(data.getParentNo());
            dtailsBean1.setPraiseNum(data.getPraiseNum());
            dtailsBean1.setPraiseStatus(data.getPraiseStatus());
            dtailsBean1.setRecordAbstract(data.getRecordAbstract());
            dtailsBean1.setRecordImgUrl(data.getRecordImgUrl());
            dtailsBean1.setRecordNo(data.getRecordNo());
            dtailsBean1.setRecordTitle(data.getRecordTitle());
            dtailsBean1.setRespondedUserName(data.getRespondedUserName());
            dtailsBean1.setRespondedUserNo(data.getRespondedUserNo());
            dtailsBean1.setSupportFlag(data.getSupportFlag());
            dtailsBean1.setUserHeadImgUrl(data.getUserHeadImgUrl());
            dtailsBean1.setUserName(data.getUserName());
            dtailsBean1.setUserNo(data.getUserNo());
            dtailsBean1.setReUserImgUrl(data.getReUserImgUrl());

            // With no stored group (-1), the saved reply is not added to the list.
            if (selectPosition != -1) {
                commentExpandAdapter.addTheReplyData(dtailsBean1, selectPosition);
            }


        }


    }

    @Override
    public void commentsaveError(ApiException exception) {
        showToast(exception.getDisplayMessage());
    }

    @Override
    public void praiseMarkSuccess(Object data) {
        // The flag set by praiseDetailsMark routes this response to the item; otherwise the marks
        // stored by praiseMark locate the comment or reply.
        if (praisedetails) {
            // Flips the local state instead of reading it from the response.
            if (praiseStatus == 0) {
                praiseStatus = 1;
            } else {
                praiseStatus = 0;
            }
            setPraise(praiseStatus);
            praisedetails = false;
        } else {
            if (markchild == -1) {
                // markValue 0 was an unlike, so the count drops by one; any other value raises it,
                // so a comment with 5 likes shows 6 after a like.
                if (markValue == 0) {

                    CommentDetailBean commentDetailBean = (CommentDetailBean) commentExpandAdapter.getList().get(markGroup);
                    commentDetailBean.setPraiseStatus(0);
                    commentDetailBean.setPraiseNum(commentDetailBean.getPraiseNum() - 1);
                    commentExpandAdapter.notifyDataSetChanged();
                } else {
                    CommentDetailBean commentDetailBean = (CommentDetailBean) commentExpandAdapter.getList().get(markGroup);
                    commentDetailBean.setPraiseStatus(1);
                    commentDetailBean.setPraiseNum(commentDetailBean.getPraiseNum() + 1);
                    commentExpandAdapter.notifyDataSetChanged();
                }
            } else {
                if (markValue == 0) {
                    // Reads through the adapter's list, using the indices praiseMark stored.
                    ReplyDetailBean replyDetailBean = ((CommentDetailBean) commentExpandAdapter.getList().get(markGroup)).getChildCommentList().get(markchild);
                    replyDetailBean.setPraiseStatus(0);
                    replyDetailBean.setPraiseNum(replyDetailBean.getPraiseNum() - 1);
                    commentExpandAdapter.notifyDataSetChanged();
                } else {
                    ReplyDetailBean replyDetailBean = ((CommentDetailBean) commentExpandAdapter.getList().get(markGroup)).getChildCommentList().get(markchild);
                    replyDetailBean.setPraiseStatus(1);
                    replyDetailBean.setPraiseNum(replyDetailBean.getPraiseNum() + 1);
                    commentExpandAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void praiseMarkError(ApiException exception) {
        // Clears the item flag so the next response is not taken as an item like.
        praisedetails = false;
        showToast(exception.getDisplayMessage());
    }

    @Override
    public void queryNewsByNoSuccess(DkDetailsZxBean data) {
        closeProgressDialog();
        // Replaces the intent copy, so later requests, load-more's comment count and the video
        // cover all use the fetched item.
        dkDetailsZxBean = data;

        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(data.getCreateUserHeadImgUrl()), userHead, options);
        userName.setText("" + data.getCreateUserName());
        actvContent.setText(data.getNewsData());
        if (data.getNewsType() == 1) {
            //        图文
            if (ListUtils.isEmpty(data.getExpertNewsImgUrl())) {
                layoutNineGrid.setVisibility(View.GONE);
            } else {
                layoutNineGrid.setVisibility(View.VISIBLE);
                layoutNineGrid.setIsShowAll(false);
                layoutNineGrid.setUrlList(data.getExpertNewsImgUrl());
            }
        } else {
            //视频
            if (TextUtils.isEmpty(dkDetailsZxBean.getVideoUrl())) {
                videoplayer.setVisibility(View.GONE);
            } else {
                videoplayer.setVisibility(View.VISIBLE);
                initVideo(dkDetailsZxBean.getVideoUrl());
            }
        }
        // The server's state becomes the base that the thumb button toggles from.
        praiseStatus = data.getPraiseStatus();
        setPraise(data.getPraiseStatus());

    }

    @Override
    public void queryNewsByNoError(ApiException exception) {
        closeProgressDialog();
        showToast(exception.getDisplayMessage());
    }

    @Override
    public void topicVisitMarkSuccess(Object data) {

    }

    @Override
    public void topicVisitMarkError(ApiException exception) {

    }


    @Override
    public void getCommentDetalsSuccess(List<CommentDetailBean> data) {

    }

    @Override
    public void getCommentDetalsError(ApiException exception) {

    }

    @Override
    public void visitMarkSuccess(Object data) {

    }

    @Override
    public void visitMarkError(ApiException exception) {

    }


    @Override
    public void publishSuccess(Object data) {

    }

    @Override
    public void publishError(ApiException exception) {

    }

    @Override
    public void newsDetailsSuccess(TodayTopicDetailsBean data) {

    }


    @Override
    public void newsDetailsError(ApiException exception) {

    }


    /**
     * Opens the bottom-sheet editor. position and type are stored for commentsaveSuccess, while
     * the send button captures parentNo and respondedUserNo and passes them to commentParentSave.
     * Each call builds a new dialog and replaces the dialog field.
     */
    public void showCommentDialog(int position, int type, String parentNo, String respondedUserNo) {
        this.selectPosition = position;
        commentType = type;
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        final View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        final TextView bt_comment = (TextView) commentView.findViewById(R.id.dialog_comment_bt);

        final TextView input_num = (TextView) commentView.findViewById(R.id.input_num);
        dialog.setContentView(commentView);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        // Measuring with an unspecified size gives the sheet's full content height, so the peek
        // height shows the whole editor at once.
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trim = commentText.getText().toString().trim();
                // Empty or whitespace-only text is refused with a toast.
                // ButtonUtils.isFastDoubleClick, keyed by the button id, drops repeated taps so
                // that one send makes one request.
                if (!TextUtils.isEmpty(trim)) {
                    boolean fastDoubleClick = ButtonUtils.isFastDoubleClick(R.id.dialog_comment_bt);
                    if (!fastDoubleClick) {
                        commentParentSave(trim, parentNo, respondedUserNo);
                    }
                } else {
                    showToast("评论内容不能为空");
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence content, int start, int before, int count) {
                // Switches the send button style and shows the character count, such as "12" after
                // twelve characters; empty text shows "0" and the inactive style.
                if (!TextUtils.isEmpty(content)) {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.shap_publish));
                    input_num.setText("" + content.length());
                } else {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.shap_publish_un));
                    input_num.setText("0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        dialog.show();
    }


    private void initVideo(String videoUrl) {
        // Height is 9/16 of the screen width by integer division, so a 1080 px wide screen gives
        // 607 px.
        videoplayer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels * 9 / 16));
        videoplayer.enterFullMode = 3;
        videoplayer.isWindowGesture = true;
        play(videoUrl, AndroidMedia.class);
    }

    private void play(String videoUrl, Class<? extends BaseMedia> decodeClass) {
        // Releases any earlier playback before setting the decoder and the sources.
        videoplayer.release();
        videoplayer.setDecodeMedia(decodeClass);

        // All four entries use the same URL and differ only in their definition and resolution
        // labels.
        QSVideo video0 = QSVideo.Build(videoUrl).title("")
                .definition("标清")
                .resolution("标清 720P")
                .build();
        QSVideo video1 = QSVideo.Build(videoUrl).title("")
                .definition("高清")
                .resolution("高清 1080P")
                .build();
        QSVideo video2 = QSVideo.Build(videoUrl).title("")
                .definition("2K")
                .resolution("超高清 2K")
                .build();
        QSVideo video3 = QSVideo.Build(videoUrl).title("")
                .definition("4K")
                .resolution("极致 4K")
                .build();


        videoplayer.setUp(video0, video1, video2, video3);
        // The cover image comes from the item's head image URL.
        ImageLoader.getInstance().displayImage(StringUtils.setEmptyString(dkDetailsZxBean.getHeadImgUrl()), videoplayer.getCoverImageView());


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed; the null check covers a view that was
        // never bound.
        if (videoplayer != null) videoplayer.release();
    }

    /**
     * Opens CustomCommentActivity for one comment, passing it along with type "1" and the item's
     * number as a string recordNo.
     */
    public void toDetails(CommentDetailBean commentDetailBean) {
        Intent intent = new Intent(this, CustomCommentActivity.class);
        intent.putExtra("CommentDetailBean", commentDetailBean);
        intent.putExtra("type", "1");
        intent.putExtra("recordNo", "" + dkDetailsZxBean.getNo());
        startActivity(intent);
    }
}
