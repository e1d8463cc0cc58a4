/*
 * Shows a paged, expandable list of comments for one record, whose number and title arrive as the
 * intent extras "no" and "notitle". All server work goes through the injected
 * StandAsideDetailsPresenter, which answers through this class's StandAsideDetailsView callbacks.
 * getComments asks for one page, and getCommentSuccess appends it to commentDetailBeanList and
 * pushes the list to the adapter. Refresh and the filter popup start over at page 1, while
 * load-more advances pageIndex until the shown groups reach the last reported total. Posting goes
 * through a bottom-sheet dialog and commentParentSave, and likes go through praiseMark, which
 * records its target so praiseMarkSuccess can patch that row. Most other view callbacks have empty
 * bodies.
 */
package com.alvavio.dew.standaside.ysaside.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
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
import com.alvavio.base.utils.AppUtils;
import com.alvavio.base.utils.ButtonUtils;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.commentwithreply.adapter.YsCommentExpandAdapter;
import com.alvavio.dew.commentwithreply.bean.CommentDetailBean;
import com.alvavio.dew.commentwithreply.bean.ReplyDetailBean;
import com.alvavio.dew.commentwithreply.bean.StandAsidePlBean;
import com.alvavio.dew.commentwithreply.view.CommentExpandableListView;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.common.view.Listener.iml.SortKeyBoardListenerImpl;
import com.alvavio.dew.login.mvp.entity.LoginUserInfo;
import com.alvavio.dew.login.mvp.ui.activity.LoginActivity;
import com.alvavio.dew.mine.wallet.mvp.entity.CreateOrderBean;
import com.alvavio.dew.mine.wallet.mvp.entity.WxSignBean;
import com.alvavio.dew.standaside.details.di.component.DaggerStandAsideDetailsComponent;
import com.alvavio.dew.standaside.details.di.module.StandAsideDetailsModule;
import com.alvavio.dew.standaside.details.mvp.entity.CheckOrderBean;
import com.alvavio.dew.standaside.details.mvp.entity.CreateTradeOrderBean;
import com.alvavio.dew.standaside.details.mvp.entity.PinglunBean;
import com.alvavio.dew.standaside.details.mvp.entity.StandAsideDetailsBean;
import com.alvavio.dew.standaside.details.mvp.entity.UserWinBwan;
import com.alvavio.dew.standaside.details.mvp.presenter.StandAsideDetailsPresenter;
import com.alvavio.dew.standaside.details.mvp.ui.StandAsideDetailsView;
import com.alvavio.dew.standaside.details.mvp.view.PopupWindowFactory;
import com.alvavio.dew.standaside.details.ranking.mvp.entity.RankMoneyBean;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;
import com.alvavio.dew.standaside.ysaside.mvp.entity.CheckMessage;
import com.alvavio.dew.standaside.ysaside.mvp.entity.YsStandQuickBean;
import com.alvavio.dew.todaytopic.details.mvp.ui.CustomCommentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class YsPLActivity extends CustomBaseActivity implements OnRefreshListener, OnLoadmoreListener, StandAsideDetailsView {
    @BindView(R.id.order_refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.comment_all_num)
    TextView comment_all_num;
    @BindView(R.id.detail_page_lv_comment)
    CommentExpandableListView detailPageLvComment;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.defalt)
    TextView defalt;
    @Inject
    StandAsideDetailsPresenter presenter;
    private YsCommentExpandAdapter commentExpandAdapter;

    /**
     * Record number sent as recordNo by getComments and commentParentSave and passed on by
     * toDetails. It is null when the intent carries no "no" extra.
     */
    private String no; //内容no
    /**
     * Header title, taken as given from the intent extra.
     */
    private String notitle;

    /**
     * One-based page requested by getComments. onLoadmore raises it, refresh and the filter popup
     * reset it to 1, and a failed later page steps it back.
     */
    private int pageIndex = 1;
    private boolean hasNextPage = false;
    /**
     * All groups loaded so far, appended to by each successful page. Refresh and filter changes
     * replace it with a new list rather than clearing it, and the adapter sees the new contents
     * only at the next update call.
     */
    private List<CommentDetailBean> commentDetailBeanList = new ArrayList<>();
    /**
     * Bottom sheet from the latest showCommentDialog call. It is null until the first call, which
     * is why the keyboard listener and commentsaveSuccess depend on that order.
     */
    private BottomSheetDialog dialog;
    PopupWindowFactory pop_list;
    /**
     * supportFlag sent with every comment page: "" for popup position 0, "1" for position 1 and
     * "2" for position 2.
     */
    private String selctFlag = "";

    /**
     * Builds the Dagger component and injects presenter. initPresenter only returns that field, so
     * it yields null unless this injection has already run.
     */
    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {
        DaggerStandAsideDetailsComponent.builder()
                .appComponent(appComponent)
                .standAsideDetailsModule(new StandAsideDetailsModule())
                .build().inject(this);
    }

    @Nullable
    @Override
    protected BasePresenter initPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stand_ys_pl);
        // With no extra, no is null, and the no + "" in getComments sends the text "null" as
        // recordNo.
        no = getIntent().getStringExtra("no");
        notitle = getIntent().getStringExtra("notitle");
        // Views must be bound here, before initView, because initView and the listeners it
        // installs use the bound fields directly.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
        // The first page is requested only after initView, because getCommentSuccess calls update
        // on the adapter that initExpandableListView creates.
        getComments();
    }

    private void initView() {
        // Puts the loading layout in status 4 until the first response sets 0 or 1.
        loadingLayout.setStatus(4);

        title.setText(notitle);

        refresh.setOnRefreshListener(this);
        refresh.setOnLoadmoreListener(this);
        initPopWindow();
        initExpandableListView(commentDetailBeanList); //初始化回复列表
        // view所处的根布局，与软键盘隐藏与显示的回调接口
        SortKeyBoardListenerImpl.setListener(this, new SortKeyBoardListenerImpl.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int keyBoardHeight) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                    }
                }
            }

            // Hiding the soft keyboard dismisses an open comment sheet, so the dialog closes
            // together with its keyboard. keyBoardShow takes no action.
            @Override
            public void keyBoardHide(int keyBoardHeight) {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Every value is sent as a string except the flag, which is already one. The page size is
     * fixed at 10, and that size is what the onLoadmore check against totalnum depends on.
     */
    private void getComments() {
        Map<String, Object> map = new HashMap<>();
        map.put("recordNo", no + "");
        map.put("page", pageIndex + "");
        map.put("pageSize", "10");
        map.put("commentType", "4");
        map.put("supportFlag", selctFlag);
        presenter.getcomment(map);
    }

    /**
     * Called once from initView with the still-empty list, so the expand loop does nothing at that
     * point. Later pages reach the view through commentExpandAdapter.update and the expand loop in
     * getCommentSuccess.
     */
    private void initExpandableListView(List<CommentDetailBean> commentDetailBeans) {
        // expandListView去掉组指示器
        detailPageLvComment.setGroupIndicator(null);
        commentExpandAdapter = new YsCommentExpandAdapter(this, commentDetailBeans);
        detailPageLvComment.setAdapter(commentExpandAdapter);
        // 一级评论展开
        for (int i = 0; i < commentDetailBeans.size(); i++) {
            detailPageLvComment.expandGroup(i);
        }
        // Returning true consumes the group click, so ExpandableListView's default collapse never
        // runs and every group stays expanded.
        detailPageLvComment.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                parent.isGroupExpanded(groupPosition);
                return true;
            }

        });
        // Returning false leaves child clicks to the list's default handling.
        detailPageLvComment.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                return false;
            }
        });
        //展开一级列表时触发
        detailPageLvComment.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }

    /**
     * The popup offers three entries, and each pick stores its flag, updates the defalt label, and
     * reloads from page 1 with an empty list.
     */
    private void initPopWindow() {
        // 自定义视图
        View customView = View.inflate(this, R.layout.widget_pop_list, null);
        // 创建PopupWindow实例
        pop_list = new PopupWindowFactory(this, customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = customView.findViewById(R.id.lv);
        String[] names = new String[]{"默认", "蓝方", "红方"};
        List<Map<String, String>> datas = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("title", names[i]);
            datas.add(map);
        }
        lv.setAdapter(new SimpleAdapter(this, datas, R.layout.item_common_list, new String[]{"title"}, new int[]{R.id.title}));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    selctFlag = "";
                    defalt.setText("默认");
                } else if (position == 1) {
                    selctFlag = "1";
                    defalt.setText("蓝方");
                } else if (position == 2) {
                    selctFlag = "2";
                    defalt.setText("红方");
                }
                // Resetting the list and page together makes the next success show only the
                // filtered page 1 rather than appending it to the old results.
                commentDetailBeanList = new ArrayList<>();
                pageIndex = 1;
                getComments();
                pop_list.dismiss();
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Loads the next page while the groups shown are fewer than totalnum from the last
        // response. For example, 20 groups with totalnum 25 requests page 3. Otherwise it only
        // stops the load-more indicator.
        if (commentExpandAdapter.getGroupCount()<totalnum) {
            pageIndex++;
            getComments();
        }else {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * Starts over with a new list and page 1. The old rows stay on screen until getCommentSuccess
     * calls update with the fresh page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        commentDetailBeanList = new ArrayList<>();
        pageIndex = 1;
        getComments();
    }

    @OnClick({R.id.iv_back_ll, R.id.pl_bottom_rl, R.id.defalt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The defalt label toggles the filter popup, closing it if showing and otherwise
            // dropping it below the label.
            case R.id.defalt:
                if (pop_list.getPopupWindow().isShowing()) {
                    pop_list.dismiss();
                } else {
                    pop_list.showAsDropDown(view);
                }
                break;
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.pl_bottom_rl:
                // Opens the sheet for a top-level comment: no group position (-1), commentType 1,
                // and empty parentNo and respondedUserNo.
                showCommentDialog(-1, 1, "", "");
                break;
        }
    }

    /**
     * Both indicators are finished, whichever one started the request. The page is appended, and
     * then every group is expanded, including earlier ones. For example, a second page of 10 on
     * top of 10 leaves 20 expanded groups.
     */
    @Override
    public void getCommentSuccess(StandAsidePlBean standAsidePlBean) {
        // Stored for onLoadmore, which compares it with the adapter's group count.
        totalnum = standAsidePlBean.getTotalNum();
        // The header shows the server's total, not how many rows are loaded.
        comment_all_num.setText("已有" + standAsidePlBean.getTotalNum() + "条看法");
        refresh.finishRefresh();
        refresh.finishLoadmore();

        commentDetailBeanList.addAll(standAsidePlBean.getCommentList());

        // Status 0 shows the list. An empty result switches to the empty image and text with
        // status 1.
        if (commentDetailBeanList.size() > 0) {
            loadingLayout.setStatus(0);
        } else {
            loadingLayout.setEmptyImage(R.mipmap.loading_empt_bg);
            loadingLayout.setEmptyText("听说第一个发评论的人容易中大奖");
            loadingLayout.setStatus(1);
        }
        commentExpandAdapter.update(commentDetailBeanList);
        for (int i = 0; i < commentDetailBeanList.size(); i++) {
            detailPageLvComment.expandGroup(i);
        }
    }

    @Override
    public void getCommentError(ApiException e) {
        refresh.finishRefresh();
        refresh.finishLoadmore();
        // A failed first page shows the failure in the empty state. A later page keeps the loaded
        // list visible, toasts, and steps pageIndex back so that page is asked for again.
        if (pageIndex == 1) {
            loadingLayout.setEmptyImage(R.mipmap.loading_empt_bg);
            loadingLayout.setEmptyText("加载失败");
            loadingLayout.setStatus(1);
        } else {
            loadingLayout.setStatus(0);
            showToast(e.getDisplayMessage());
            pageIndex--;
        }
    }

    /**
     * commentType is this activity's field from showCommentDialog, not the "4" sent to the server.
     * Type 1 is handled as a new top-level comment and any other value as a reply. The dialog is
     * dismissed first, so it must exist from showCommentDialog.
     */
    @Override
    public void commentsaveSuccess(PinglunBean pinglunBean) {
        dialog.dismiss();
        if (commentType == 1) {
            showToast("评论成功");
            CommentDetailBean commentBean = new CommentDetailBean();
            commentBean.setCommentData(pinglunBean.getCommentData());
            commentBean.setCommentType(pinglunBean.getCommentType());
            commentBean.setCreateTime(pinglunBean.getCreateTime());
            commentBean.setNo(pinglunBean.getNo());
            commentBean.setParentNo(pinglunBean.getParentNo());
            commentBean.setPraiseNum(pinglunBean.getPraiseNum());
            commentBean.setPraiseStatus(pinglunBean.getPraiseStatus());
            commentBean.setRecordAbstract(pinglunBean.getRecordAbstract());
            commentBean.setRecordImgUrl(pinglunBean.getRecordImgUrl());
            commentBean.setRecordNo(pinglunBean.getRecordNo());
            commentBean.setRecordTitle(pinglunBean.getRecordTitle());
            commentBean.setRespondedUserName(pinglunBean.getRespondedUserName());
            commentBean.setRespondedUserNo(pinglunBean.getRespondedUserNo());
            commentBean.setSupportFlag(pinglunBean.getSupportFlag());
            commentBean.setUserHeadImgUrl(pinglunBean.getUserHeadImgUrl());
            commentBean.setUserName(pinglunBean.getUserName());
            commentBean.setUserNo(pinglunBean.getUserNo());
            // A new top-level comment starts with an empty reply list, so later replies have a
            // list to be added to.
            commentBean.setChildCommentList(new ArrayList<ReplyDetailBean>());
            commentExpandAdapter.addTheCommentData(commentBean);
            loadingLayout.setStatus(0);
        } else {
            showToast("回复成功");
            ReplyDetailBean replyDetailBean = new ReplyDetailBean();
            replyDetailBean.setCommentData(pinglunBean.getCommentData());
            replyDetailBean.setCommentType(pinglunBean.getCommentType());
            replyDetailBean.setCreateTime(pinglunBean.getCreateTime());
            replyDetailBean.setNo(pinglunBean.getNo());
            replyDetailBean.setParentNo(pinglunBean.getParentNo());
            replyDetailBean.setPraiseNum(pinglunBean.getPraiseNum());
            replyDetailBean.setPraiseStatus(pinglunBean.getPraiseStatus());
            replyDetailBean.setRecordAbstract(pinglunBean.getRecordAbstract());
            replyDetailBean.setRecordImgUrl(pinglunBean.getRecordImgUrl());
            replyDetailBean.setRecordNo(pinglunBean.getRecordNo());
            replyDetailBean.setRecordTitle(pinglunBean.getRecordTitle());
            replyDetailBean.setRespondedUserName(pinglunBean.getRespondedUserName());
            replyDetailBean.setRespondedUserNo(pinglunBean.getRespondedUserNo());
            replyDetailBean.setSupportFlag(pinglunBean.getSupportFlag());
            replyDetailBean.setUserHeadImgUrl(pinglunBean.getUserHeadImgUrl());
            replyDetailBean.setUserName(pinglunBean.getUserName());
            replyDetailBean.setUserNo(pinglunBean.getUserNo());
            replyDetailBean.setReUserImgUrl(pinglunBean.getReUserImgUrl());
            // A reply is added locally only when the dialog was opened with a group position. With
            // -1, the server save still happened but the list is not patched.
            if (selectPosition != -1) {
                commentExpandAdapter.addTheReplyData(replyDetailBean, selectPosition);
            }
            loadingLayout.setStatus(0);
        }
    }

    @Override
    public void commentsaveError(ApiException e) {
        showToast(e.getDisplayMessage());
    }

    /**
     * Patches the row recorded by praiseMark. markchild -1 targets the group itself, otherwise
     * reply markchild of group markGroup. markValue 0 sets status 0 and subtracts one, and any
     * other value sets status 1 and adds one. For example, a count of 5 with markValue 1 becomes
     * 6.
     */
    @Override
    public void praiseMarkSuccess(Object topic) {
        if (markchild == -1) {
            if (markValue == 0) {
                CommentDetailBean commentDetailBean = commentExpandAdapter.getList().get(markGroup);
                commentDetailBean.setPraiseStatus(0);
                commentDetailBean.setPraiseNum(commentDetailBean.getPraiseNum() - 1);
                commentExpandAdapter.notifyDataSetChanged();
            } else {
                CommentDetailBean commentDetailBean = commentExpandAdapter.getList().get(markGroup);
                commentDetailBean.setPraiseStatus(1);
                commentDetailBean.setPraiseNum(commentDetailBean.getPraiseNum() + 1);
                commentExpandAdapter.notifyDataSetChanged();
            }
        } else {
            if (markValue == 0) {
                ReplyDetailBean replyDetailBean = commentExpandAdapter.getList().get(markGroup).getChildCommentList().get(markchild);
                replyDetailBean.setPraiseStatus(0);
                replyDetailBean.setPraiseNum(replyDetailBean.getPraiseNum() - 1);
                commentExpandAdapter.notifyDataSetChanged();
            } else {
                ReplyDetailBean replyDetailBean = commentExpandAdapter.getList().get(markGroup).getChildCommentList().get(markchild);
                replyDetailBean.setPraiseStatus(1);
                replyDetailBean.setPraiseNum(replyDetailBean.getPraiseNum() + 1);
                commentExpandAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void praiseMarkError(ApiException e) {
        showToast(e.getDisplayMessage());
    }

    /**
     * Target of the latest like request, all -1 until praiseMark runs. A second praiseMark before
     * the first response overwrites them, so the first success then patches the second target.
     */
    private int markValue = -1;
    private int markGroup = -1;
    private int markchild = -1;
    /**
     * Total comment count from the latest successful page. Before any response it is 0, so
     * load-more only stops its indicator.
     */
    private int totalnum=0;

    /**
     * group and child are indexes into commentDetailBeanList, with child -1 meaning the top-level
     * comment. The liked item's own no is sent as recordNo, together with recordType "4" and the
     * raw status as markValue.
     */
    public void praiseMark(int group, int child, int status) {
        markGroup = group;
        markchild = child;
        markValue = status;

        Map<String, Object> map = new HashMap<>();
        map.put("markValue", markValue);
        if (child == -1) {
            map.put("recordNo", commentDetailBeanList.get(group).getNo());
        } else {
            map.put("recordNo", ((ReplyDetailBean) (commentDetailBeanList.get(group).getChildCommentList().get(child))).getNo());
        }
        map.put("recordType", "4");
        presenter.praiseMark(map);
    }

    /**
     * This screen takes no action on pay-result callbacks.
     */
    @Override
    public void queryPayResultSuccess(Object order) {

    }

    @Override
    public void queryPayResultError(ApiException e) {

    }

    /**
     * recordNo is always this page's record. For a top-level comment, parentNo and respondedUserNo
     * are the empty strings passed from onViewClicked.
     */
    private void commentParentSave(String commentData, String parentNo, String respondedUserNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("commentData", commentData);
        map.put("commentType", "4");
        map.put("recordNo", no);
        map.put("parentNo", parentNo);
        map.put("respondedUserNo", respondedUserNo);

        presenter.commentsave(map);
    }

    /**
     * Context of the open comment sheet, read by commentsaveSuccess when the save returns.
     * selectPosition is the group to reply under, or -1 when there is none.
     */
    private int selectPosition = -1;
    private int commentType = -1;

    /**
     * Without a login token, this opens LoginActivity and returns before storing any context or
     * building a dialog. Each call otherwise builds a new sheet and replaces dialog.
     */
    public void showCommentDialog(int selectPosition, int commentType, String parentNo, String respondedUserNo) {
        if (TextUtils.isEmpty(AppUtils.token)) {
            startActivity(new Intent(YsPLActivity.this, LoginActivity.class));
            return;
        }
        this.selectPosition = selectPosition;
        this.commentType = commentType;
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final TextView bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        final TextView input_num = commentView.findViewById(R.id.input_num);
        dialog.setContentView(commentView);
        // The behavior belongs to the sheet's container, the parent of the content view, which
        // exists only after setContentView.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        // Measuring with unspecified specs gives the content's natural height. Using it as the
        // peek height lets the sheet open showing the whole input area.
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the trimmed text is checked and sent, so whitespace-only input gets the
                // empty-content toast. Otherwise the text is sent unless
                // ButtonUtils.isFastDoubleClick reports a repeat tap.
                String content = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    if (!ButtonUtils.isFastDoubleClick(R.id.dialog_comment_bt)) {
                        commentParentSave(content, parentNo, respondedUserNo);
                    }
                } else {
                    showToast("评论内容不能为空");
                }
            }
        });

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The counter shows the untrimmed length, so "ab " shows 3, and the button style
            // switches between its active and inactive drawables.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.shap_publish));
                    input_num.setText(s.length() + "");
                } else {
                    bt_comment.setBackground(getResources().getDrawable(R.drawable.shap_publish_un));
                    input_num.setText("0");
                }

            }
        });
        dialog.show();
    }

    //跳转到评论详情
    public void toDetails(CommentDetailBean commentDetailBean) {
        Intent intent = new Intent(this, CustomCommentActivity.class);
        intent.putExtra("CommentDetailBean", commentDetailBean);
        intent.putExtra("type", "4"); //评论状态
        intent.putExtra("recordNo", no + "");
        startActivity(intent);
    }

    /**
     * This screen takes no action on ranking, quick-stand, topic, visit, signature, user, order or
     * purchase results, so these remaining callbacks have empty bodies.
     */
    @Override
    public void getRankMoneySuccess(RankMoneyBean rankMoneyBeans) {

    }

    @Override
    public void getRankMoneyError(ApiException e) {

    }

    @Override
    public void getStandQuickDetailsSuccess(StandAsideBean standAsideBean) {

    }

    @Override
    public void getStandQuickDetailsError(ApiException e) {

    }

    @Override
    public void getStandQuickSuccess(YsStandQuickBean ysStandQuickBean) {

    }

    @Override
    public void getStandQuickError(ApiException e) {

    }

    @Override
    public void getTopicinfoByNoSuccess(StandAsideDetailsBean standAsideDetailsBean) {

    }

    @Override
    public void getTopicinfoByNoError(ApiException e) {

    }

    @Override
    public void topicVisitMarkSuccess(Object object) {

    }

    @Override
    public void topicVisitMarkError(ApiException e) {

    }

    @Override
    public void visitMarkSuccess(Object object) {

    }

    @Override
    public void visitMarkError(ApiException e) {

    }

    @Override
    public void TLSSigAPISignSuccess(String topic) {

    }

    @Override
    public void TLSSigAPISignError(ApiException e) {

    }

    /**
     * Win-list results are also ignored here.
     */
    @Override
    public void getUserWinSuccess(List<UserWinBwan> bean) {

    }

    @Override
    public void getUserWinError(ApiException e) {

    }

    @Override
    public void checkMgcSuccess(CheckMessage bean) {

    }

    @Override
    public void checkMgcError(ApiException e) {

    }

    @Override
    public void checkOrderSuccess(CheckOrderBean bean) {

    }

    @Override
    public void checkOrderError(ApiException e) {

    }

    @Override
    public void createUnifiedOrderSuccess(CreateOrderBean bean) {

    }

    @Override
    public void createUnifiedOrderError(ApiException e) {

    }

    @Override
    public void getUserInfoSuccess(LoginUserInfo loginUserInfo) {

    }

    @Override
    public void getUserInfoError(ApiException e) {

    }

    @Override
    public void ChangeSupportSuccess(Object object) {

    }

    @Override
    public void ChangeSupportError(ApiException e) {

    }

    @Override
    public void createTradeOrderSuccess(CreateTradeOrderBean bean) {

    }

    @Override
    public void createTradeOrderError(ApiException e) {

    }

    /**
     * Signature results are also ignored, as are the purchase results below.
     */
    @Override
    public void generateSignatureSuccess(WxSignBean object) {

    }

    @Override
    public void generateSignatureError(ApiException e) {

    }

    @Override
    public void courseTradePurchasedSuccess(Object object) {

    }

    @Override
    public void courseTradePurchasedError(ApiException e) {

    }

    @Override
    public void ticketTradePurchasedSuccess(Object object) {

    }

    @Override
    public void ticketTradePurchasedError(ApiException e) {

    }
}
