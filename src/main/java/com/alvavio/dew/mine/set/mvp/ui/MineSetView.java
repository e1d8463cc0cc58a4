/*
 * Callbacks through which the settings presenter reports three requests, each as a success/error
 * pair with failures as ApiException.
 */
package com.alvavio.dew.mine.set.mvp.ui;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.mine.set.mvp.entity.HaveBindCodeBean;

public interface MineSetView extends BaseView {
    void HaveBindSuccess(HaveBindCodeBean data);

    void HaveBindError(ApiException e);

    void BindCodeSuccess(Object data);

    void BindCodeError(ApiException e);

    void userLogOutSuccess(Object data);

    void userLogOutError(ApiException e);
}
