package com.alvavio.dew.main;

import com.alvavio.base.exception.ApiException;
import com.alvavio.base.mvp.BaseView;
import com.alvavio.dew.main.mvp.entity.VersionBean;

/**
 * View of the main tab screen: the IM signature and the version check come back here.
 */
public interface MainView extends BaseView {

    void TLSSigAPISignSuccess(String sig);

    void TLSSigAPISignError(ApiException e);

    void queryVersionSuccess(VersionBean versionBean);

    void queryVersionError(ApiException e);
}
