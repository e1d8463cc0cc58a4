/*
 * Starts or stops the animated vector drawable held by an ImageView. Lollipop and later use the
 * platform class and older versions use the support-library compat class. Both paths check
 * isRunning first, so starting a running animation or stopping an idle one does nothing, and a
 * null drawable only logs.
 */
package com.alvavio.base.extensions

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build
import android.support.graphics.drawable.AnimatedVectorDrawableCompat
import android.util.Log
import android.widget.ImageView

/**
 * Top-level and public, so this tag name is visible across the whole package, not only to these
 * two functions.
 */
val TAG: String = "ImageViewExtensions"

fun ImageView.startVectorAnimation() {
    if (this.drawable == null) {
        Log.d(TAG, " Could not find Animation Drawable.")
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The drawable must be of the class cast to here; any other non-null drawable makes
            // the cast throw ClassCastException instead of logging.
            val animatedVectorDrawable: AnimatedVectorDrawable = this.drawable as AnimatedVectorDrawable
            if (!animatedVectorDrawable.isRunning) {
                animatedVectorDrawable.start()
            }
        } else {
            val animatedVectorDrawableCompat: AnimatedVectorDrawableCompat = this.drawable as AnimatedVectorDrawableCompat
            if (!animatedVectorDrawableCompat.isRunning) {
                animatedVectorDrawableCompat.start()
            }
        }
    }
}

fun ImageView.stopVectorAnimation() {
    if (this.drawable == null) {
        Log.d(TAG, " Could not find Animation Drawable.")
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val animatedVectorDrawable: AnimatedVectorDrawable = this.drawable as AnimatedVectorDrawable
            if (animatedVectorDrawable.isRunning) {
                animatedVectorDrawable.stop()
            }
        } else {
            val animatedVectorDrawableCompat: AnimatedVectorDrawableCompat = this.drawable as AnimatedVectorDrawableCompat
            if (animatedVectorDrawableCompat.isRunning) {
                animatedVectorDrawableCompat.stop()
            }
        }
    }
}
