package com.alvavio.base.mvp

/**
 * SnackBar的类型
 *
 * @enum 一般警告:NORMAL  成功:SUCCESS  错误: ERROR 提醒:INFO
 */
enum class SnackBarType {
    /**
     * Declaration order sets each ordinal, so reordering changes ordinal values.
     */
    NORMAL, SUCCESS, ERROR, INFO
}
