/*
 * Shows short snackbars from a View, or from an Activity context through its content view.
 */
package com.alvavio.base.extensions

import android.app.Activity
import android.content.Context
import android.support.design.widget.Snackbar
import android.view.View

/**
 * Snackbar
 * @param message
 */
fun View.snackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/**
 * Snackbar
 *
 * @param message
 */
fun Context.snackbar(message: String) {
    // Any Context that is not an Activity shows nothing.
    if (this is Activity) findViewById<View>(android.R.id.content).snackbar(message)
}
