/*
 * Extension helpers on Context for keyboard control, resource lookups and dp-to-pixel conversion.
 * The keyboard helpers do not act at once: each posts a runnable to the given view with a 100 ms
 * delay, and that runnable fetches the InputMethodManager from the view's own context.
 */
package com.alvavio.base.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.ColorInt
import android.support.v4.content.ContextCompat
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Context.hideKeyboard(caller: View) {
    val mRunnable = Runnable {
        try {
            // Any failure while hiding is caught and logged as a warning under the receiver's
            // class name; the show path has no such guard.
            val imm = caller.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(caller.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            Log.w(this.javaClass.simpleName, "Could not hide keyboard. ${e.message}")
        }
    }
    caller.postDelayed(mRunnable, 100)
}


fun  Context.showKeyboard(caller: View) {
    val mRunnable = Runnable {
        val imm = caller.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(caller, InputMethodManager.SHOW_IMPLICIT)
    }
    caller.postDelayed(mRunnable, 100)
}

fun Context.getStringByResouce(strId: Int): String {
    return this.getString(strId)
}

@SuppressLint("ResourceType")
fun Context.getColorByResource(@ColorInt colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

/**
 * Example: at a display density of 2.0, 10.3 dp gives 20.6, which toInt truncates to 20 px rather
 * than rounding.
 */
fun Context.dp2px(dpVal: Float): Int {
    return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpVal, resources.displayMetrics
    ).toInt()
}

fun Context.getStringArray(arrayId: Int): Array<String> {
    val list = this.resources.getStringArray(arrayId)
    return list
}
