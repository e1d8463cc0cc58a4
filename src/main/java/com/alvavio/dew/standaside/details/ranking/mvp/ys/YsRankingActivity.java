/*
 * Shows a two-page ranking screen for one topic and lets the user share a link to it. onCreate
 * reads the topic number, the starting-tab selector and the topic state from the launching intent
 * and binds the views. initView then builds two fragments that get the same arguments and hands
 * them to a ViewPager. Two header tabs mirror the pager: tapping a tab moves the pager, and every
 * page change restyles the tabs through resetBtn plus a highlight on the matching tab. The share
 * button opens a dialog whose callbacks post, send or copy a ticket-rank web address built from
 * the topic number.
 */
package com.alvavio.dew.standaside.details.ranking.mvp.ys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavio.base.di.AppComponent;
import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.base.utils.StatusBarUtil;
import com.alvavio.dew.R;
import com.alvavio.dew.common.util.ShareDialog;
import com.alvavio.dew.common.view.CustomBaseActivity;
import com.alvavio.dew.common.wx.WXShareUtil;
import com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment.PhbMoneyFragmet;
import com.alvavio.dew.standaside.details.ranking.mvp.ys.fragment.PhbTicketFragment;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class YsRankingActivity extends CustomBaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tp_phb_txt)
    TextView tpPhbTxt;
    @BindView(R.id.tp_phb_ll)
    LinearLayout tpPhbLl;
    @BindView(R.id.sy_phb_txt)
    TextView syPhbTxt;
    @BindView(R.id.sy_phb_ll)
    LinearLayout syPhbLl;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    /**
     * Overwritten in onCreate, and getStringExtra returns null when the intent carries no
     * "topicNo" extra, so this empty default only holds until then.
     */
    private String topicNo = "";
    /**
     * Read once from the intent and used only in initView to pick the starting page: 1 opens page
     * 0, and any other value, including the default 0, opens page 1.
     */
    private int state = 0;//1表示投票冲榜，0表示收益排行
    /**
     * Passed unchanged to both fragments under the "topicState" key and not otherwise used by this
     * screen.
     */
    private int topicState = 0;
    /**
     * Page list in pager order, with index 0 the ticket fragment and index 1 the money fragment;
     * the adapter reads it directly for getItem and getCount.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Returns no presenter, so this screen drives its pager and share dialog itself.
     */
    @Override
    protected @Nullable
    BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void setupComponent(@NotNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ys_rank_list);
        topicNo = getIntent().getStringExtra("topicNo");
        state = getIntent().getIntExtra("state", 0);
        topicState = getIntent().getIntExtra("topicState", 0);
        // Binding must come after setContentView inflates the layout and before initView, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        initView();
    }

    /**
     * Pager index 0 pairs with the tp tab views and index 1 with the sy tab views, both here and
     * in onViewClicked.
     */
    private void initView() {
        title.setText("排行榜");
        // Clearing first keeps the list at exactly two entries if this runs again, since getCount
        // reports the list size.
        fragments.clear();
        // One Bundle is given to both fragments, so both read the same topic number and topic
        // state.
        Bundle bundle = new Bundle();
        bundle.putString("topicNo", topicNo);
        bundle.putInt("topicState", topicState);

        PhbTicketFragment ticketFragment = new PhbTicketFragment();
        ticketFragment.setArguments(bundle);

        PhbMoneyFragmet moneyFragmet = new PhbMoneyFragmet();
        moneyFragmet.setArguments(bundle);

        fragments.add(ticketFragment);
        fragments.add(moneyFragmet);
        vpHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case resets both tabs before highlighting one, so exactly one tab stays
                // highlighted; the adapter reports two pages, so only positions 0 and 1 arrive.
                switch (position) {
                    case 0:
                        resetBtn();
                        tpPhbLl.setBackground(getResources().getDrawable(R.drawable.shap_phb_txt_bg_select));
                        tpPhbTxt.setTextColor(getResources().getColor(R.color.black));
                        break;

                    case 1:
                        resetBtn();
                        syPhbLl.setBackground(getResources().getDrawable(R.drawable.shap_phb_txt_bg_select));
                        syPhbTxt.setTextColor(getResources().getColor(R.color.black));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpHome.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Styles the starting tab directly with the same reset-then-highlight steps as
        // onPageSelected.
        resetBtn();
        // For example, state 1 highlights the tp tab and shows the ticket fragment, while state 0
        // highlights the sy tab and shows the money fragment.
        if (state == 1) {
            tpPhbLl.setBackground(getResources().getDrawable(R.drawable.shap_phb_txt_bg_select));
            tpPhbTxt.setTextColor(getResources().getColor(R.color.black));
            vpHome.setCurrentItem(0);
        } else {
            syPhbLl.setBackground(getResources().getDrawable(R.drawable.shap_phb_txt_bg_select));
            syPhbTxt.setTextColor(getResources().getColor(R.color.black));
            vpHome.setCurrentItem(1);
        }

    }

    /**
     * One handler serves all four bound click targets, dispatched by view id; the two tab cases
     * only move the pager and leave restyling to onPageSelected.
     */
    @OnClick({R.id.iv_back_ll, R.id.btn_right, R.id.sy_phb_ll, R.id.tp_phb_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_ll:
                finish();
                break;
            case R.id.btn_right:
                // A new dialog is built on each tap with an empty Bundle, and the listener below
                // supplies every share action.
                ShareDialog shareDialog = ShareDialog.getInstance(this, new Bundle());
                shareDialog.setOnShareClickLitener(new ShareDialog.OnShareClickLitener() {
                    @Override
                    public void onShareToSina() {

                        SsoHandler ssoHandler = new SsoHandler(YsRankingActivity.this);

                        ssoHandler.authorize(new WbAuthListener() {
                            @Override
                            public void onSuccess(Oauth2AccessToken oauth2AccessToken) {

                            }

                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {

                            }
                        });

                        // The handler registers the app before sharing. It then sends a text-only
                        // Weibo message whose text is the caption followed by the ticket-rank
                        // address for topicNo.
                        WbShareHandler handler = new WbShareHandler(YsRankingActivity.this);
                        handler.registerApp();
                        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
                        TextObject textObject = new TextObject();
                        textObject.text = "活动排行榜 #http://web.share-site.example/app1/#/topic/" + topicNo + "/ticket-rank";
                        weiboMultiMessage.textObject = textObject;
                        handler.shareMessage(weiboMultiMessage, false);
                    }

                    @Override
                    public void onShareToWX() {
                        // Both WeChat actions make the same call with the same address and title
                        // and differ only in the final argument: 0 here and 1 in the circle
                        // variant.
                        WXShareUtil.shareWeb(YsRankingActivity.this, "http://web.share-site.example/app1/#/topic/" + topicNo + "/ticket-rank", "活动排行榜", "", null, 0);
                    }

                    @Override
                    public void onShareToWXCircle() {
                        WXShareUtil.shareWeb(YsRankingActivity.this, "http://web.share-site.example/app1/#/topic/" + topicNo + "/ticket-rank", "活动排行榜", "", null, 1);
                    }

                    @Override
                    public void onShareToQQ() {

                    }

                    @Override
                    public void onShareToQZone() {

                    }

                    @Override
                    public void onShareLink() {
                        // Copies the same ticket-rank address as plain text under an empty label,
                        // then confirms with a toast.
                        String str = "http://web.share-site.example/app1/#/topic/" + topicNo + "/ticket-rank";
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("", str);
                        cmb.setPrimaryClip(mClipData);
                        showToast("复制成功");
                    }
                });
                shareDialog.show(getSupportFragmentManager(), "Share");
                break;
            case R.id.sy_phb_ll:
                vpHome.setCurrentItem(1);
                break;
            case R.id.tp_phb_ll:
                vpHome.setCurrentItem(0);
                break;
        }
    }

    /**
     * Puts both tabs back to the unselected background and text colour, and callers highlight one
     * tab on top of this.
     */
    private void resetBtn() {
        tpPhbLl.setBackground(getResources().getDrawable(R.drawable.shap_phb_txt_bg_unselect));
        syPhbLl.setBackground(getResources().getDrawable(R.drawable.shap_phb_txt_bg_unselect));
        tpPhbTxt.setTextColor(getResources().getColor(R.color.maind5c6a1));
        syPhbTxt.setTextColor(getResources().getColor(R.color.maind5c6a1));
    }


}
