package com.alvavio.base.net

import com.alvavio.base.exception.ApiException

/**
 * 接口回调
 */
interface IBaseRequestCallBack<T> {
    //请求成功
    fun requestSuccess(t: T)

    // 请求错误
    fun requestError(e: ApiException?)

    //去登陆
    fun gotoLogin()
    //显示请登录
    fun onHintLogin()

}
