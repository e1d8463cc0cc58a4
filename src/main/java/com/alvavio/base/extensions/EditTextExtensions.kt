package com.alvavio.base.extensions

import android.text.TextUtils
import android.widget.EditText

/**
 * EditText IsEmpty
 *
 * @return
 */
fun EditText.isEmpty(): Boolean{
    // True for null or zero-length text. Whitespace counts as content.
    return TextUtils.isEmpty(text)
}

/**
 * EditText UpdateText
 *
 * @param content
 */
fun EditText.updateText(content: String?) {
    // A null content clears the field.
    this.setText(content ?: "")
}
