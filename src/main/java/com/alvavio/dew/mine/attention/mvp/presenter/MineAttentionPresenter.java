/*
 * Presenter contract bound to AttentionView. Each method takes query parameters and reports its
 * outcome back through the view.
 */
package com.alvavio.dew.mine.attention.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.mine.attention.mvp.ui.AttentionView;

import java.util.Map;

public interface MineAttentionPresenter extends BasePresenter<AttentionView> {
    void getDk(Map<String, Object> map);
    void getStanAsideList(Map<String, Object> map);

}
