/*
 * Lists the calls the Mine view can make, one per MineModel request; results come back through
 * methods on the MineView attached via BasePresenter.
 */
package com.alvavio.dew.mine.main.mvp.presenter;

import com.alvavio.base.mvp.BasePresenter;
import com.alvavio.dew.mine.main.mvp.ui.MineView;

import java.util.Map;

public interface MinePresenter extends BasePresenter<MineView> {
    void getMineInfo(Map<String, Object> parameters);
    void updateUserInfo(Map<String, Object> parameters);
    void feedback(Map<String, Object> parameters);
    void queryOtherUser(Map<String, Object> parameters);
    void getUserRenameTimes(Map<String, Object> parameters);
    void getPriceByNo(Map<String, Object> parameters);

}
