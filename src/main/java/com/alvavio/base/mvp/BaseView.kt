/*
 * Contract that a view offers its presenter: progress dialog control, with the message given as a
 * string or resource id and optional cancellability, navigation to login and login prompts, and
 * toast output for messages and ApiException errors.
 */
package com.alvavio.base.mvp

import com.alvavio.base.exception.ApiException

interface BaseView {
    /**
     * 显示进度条
     */
    fun showProgressDialog()

    /**
     * 指定显示进度条显示的字符
     */
    fun showProgressDialog(strId: Int)

    /**
     * 显示进度条
     */
    fun showProgressDialog(msg: String, couldCancel: Boolean)

    /**
     * 显示进度条指定是否可以取消显示的msgID
     */
    fun showProgressDialog(strId: Int, couldCancel: Boolean)

    /**
     * 关闭进度条
     */
    fun closeProgressDialog()

    /**
     * 更新进度条的消息
     * @param msg
     */
    fun updateProgressMessage(msg: String)

    /**
     * 当前进度条是否显示
     * @return
     */
    fun progressIsShowing(): Boolean

    /**
     * 跳转至登录页
     */
    fun gotoLogin()

    /**
     * Toast显示错误信息
     *
     * @param e
     */
    fun normalError(e: ApiException)

    /**
     * 吐出信息
     */
    fun showToast(msg:String)
    /**
     * 跳转时弹出登陆提示框
     */
    fun onHintLogin()

    /**
     * Long-duration counterpart of showToast.
     */
    fun showToastLong(msg: String)


}
