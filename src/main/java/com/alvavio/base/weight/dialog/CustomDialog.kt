/*
 * A progress dialog that shows its own layout with an animated image and a text label, and sizes
 * its window to wrap that content.
 */
package com.alvavio.base.weight.dialog

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alvavio.base.R
import com.alvavio.base.extensions.startVectorAnimation

class CustomDialog : ProgressDialog {
    var msg: CharSequence? = ""

    constructor(context: Context, theme: Int) : super(context, theme)
    constructor(context: Context) : this(context, R.style.CustomDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setContentView(R.layout.com_progress_dialog)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        findViewById<ImageView>(R.id.pb_load).startVectorAnimation()
        findViewById<TextView>(R.id.tv_load_dialog).text = msg
    }

    /**
     * The layout only exists once onCreate has run, so the text is kept in msg and init copies it
     * into the label; a message set before the first show therefore appears.
     */
    override fun setMessage(message: CharSequence?) {
        super.setMessage(message)
        msg = message
    }

    override fun show() {
        super.show()
    }
}
