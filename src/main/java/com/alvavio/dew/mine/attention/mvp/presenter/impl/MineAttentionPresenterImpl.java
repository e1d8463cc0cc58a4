/*
 * Links MineAttentionModel to AttentionView. Each method asks the model for a list and hands the
 * returned observer to the base class's addObservable. It then turns the model callback into view
 * calls. Login callbacks are forwarded unchanged. Empty results take the error path, so a view
 * success method only ever gets a list that ListUtils does not consider empty.
 */
package com.alvavio.dew.mine.attention.mvp.presenter.impl;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BasePresenterImpl;
import com.alvavio.base.net.IBaseRequestCallBack;
import com.alvavio.base.utils.ListUtils;
import com.alvavio.dew.mine.attention.mvp.entity.AttentionDkBean;
import com.alvavio.dew.mine.attention.mvp.model.MineAttentionModel;
import com.alvavio.dew.mine.attention.mvp.presenter.MineAttentionPresenter;
import com.alvavio.dew.mine.attention.mvp.ui.AttentionView;
import com.alvavio.dew.standaside.main.mvp.entity.StandAsideBean;

import java.util.List;
import java.util.Map;

public class MineAttentionPresenterImpl  extends BasePresenterImpl<AttentionView> implements MineAttentionPresenter {
    /**
     * Supplied by the constructor and used by both requests.
     */
    private MineAttentionModel model;

    public MineAttentionPresenterImpl(MineAttentionModel model) {
        this.model = model;
    }

    @Override
    public void getDk(Map<String, Object> map) {
        // The callback runs when the model's observer fires and reports through getViewRef(), so
        // it depends on the view still being attached at that moment.
        addObservable(model.getDk(map, new IBaseRequestCallBack<List<AttentionDkBean>>() {
            @Override
            public void requestSuccess(List<AttentionDkBean> attentionDkBeans) {
                // The view gets an empty-message ApiException for an empty list, the same as for
                // the model's own null-payload case, so it cannot tell the two apart by the
                // message.
                if (ListUtils.isEmpty(attentionDkBeans)) {
                    // 为空
                    getViewRef().getAttentionDkError(new ApiException(""));
                } else {
                    getViewRef().getAttentionDkSuccess(attentionDkBeans);
                }
            }

            @Override
            public void requestError(ApiException apiException) {
                getViewRef().getAttentionDkError(apiException);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }

    @Override
    public void getStanAsideList(Map<String, Object> map) {
        // Same pattern as getDk, but it routes to the stand-aside list methods of the view.
        addObservable(model.getStanAsideList(map, new IBaseRequestCallBack<List<StandAsideBean>>() {
            @Override
            public void requestSuccess(List<StandAsideBean> beans) {
                // An empty page becomes an error, and that is what makes AttentionAsideFragment
                // step pageIndex back after load-more finds nothing.
                if (ListUtils.isEmpty(beans)) {
                    // 为空
                    getViewRef().getStanAsideListError(new ApiException(""));
                } else {
                    getViewRef().getStanAsideListSuccess(beans);
                }
            }

            @Override
            public void requestError(ApiException e) {
                getViewRef().getStanAsideListError(e);
            }

            @Override
            public void gotoLogin() {
                getViewRef().gotoLogin();
            }

            @Override
            public void onHintLogin() {
                getViewRef().onHintLogin();
            }
        }));
    }
}
