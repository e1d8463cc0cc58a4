/*
 * Its defaults mark a list result as empty until it is filled.
 */
package com.alvavio.base.net

/**
 * 列表数据
 */
data class ListBase<T>(var errorNum: Int = -1, var msg: String = "no data", var data: Data<T>? = null) {
    data class Data<T>(var list: List<T>? = null)
}
