/*
 * Base activity that wires dependency injection, registration in the BaseApplication activity list
 * and a presenter's lifecycle. onCreate injects, registers, and then builds and attaches the
 * presenter. onDestroy detaches and drops the presenter and unregisters the activity. Back presses
 * go only to an installed listener if one is set; otherwise they pass through BaseApplication's
 * finishActivity before the default handling.
 */
package com.alvavio.base.mvp

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.alvavio.base.app.BaseApplication
import com.alvavio.base.di.AppComponent

abstract class BaseActivity<V, T : BasePresenter<V>> : AppCompatActivity() {
    val T = "BaseActivity"

    private var presenter: T? = null

    protected abstract fun setupComponent(appComponent: AppComponent)

    protected abstract fun initPresenter(): T?

    private var backPressedLister: BackPressedLister? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is BaseApplication) {
            setupComponent((application as BaseApplication).appComponent)
        }
        BaseApplication.getInstance().addActivity(this)
        presenter = initPresenter()
        // The cast is unchecked because of type erasure and cannot fail here, so a subclass must
        // itself implement V.
        @Suppress("UNCHECKED_CAST")
        presenter?.attachView(this as V)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.dettach()
        presenter = null
        BaseApplication.getInstance().removeActivity(this)
    }

    fun getBackPressedLister(): BackPressedLister? {
        return backPressedLister
    }

    fun setBackPressedLister(backPressedLister: BackPressedLister) {
        this.backPressedLister = backPressedLister
    }

    override fun onBackPressed() {
        if (backPressedLister != null) {
            backPressedLister?.onBackPressed()
        } else {
            BaseApplication.getInstance().finishActivity(this)
            super.onBackPressed()
        }
    }

    interface BackPressedLister {
        fun onBackPressed()
    }
}
