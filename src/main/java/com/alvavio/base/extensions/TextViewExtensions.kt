/*
 * Sets TextView text while treating both null and the literal string "null" as absent, showing an
 * empty string or the given default in their place.
 */
package com.alvavio.base.extensions

import android.widget.TextView

fun TextView.updateText(content: String?) {
    if (content == "null" || content == null) {
        this.text = ""
    } else {
        this.text = content
    }
}

/**
 * TextView显示优化
 *
 * @param content 内容
 * @param defaultValue 空值的描述
 */
fun TextView.updateText(content: String?, defaultValue: String) {
    if (content == "null" || content == null) {
        this.text = defaultValue
    } else {
        this.text = content
    }
}
