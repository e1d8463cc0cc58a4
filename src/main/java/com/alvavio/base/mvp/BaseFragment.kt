/*
 * Base fragment with the same injection and presenter wiring as the activity base, plus toast
 * helpers and a relative class name. The presenter is built and attached in onCreateView and
 * detached in onDestroyView, so it follows the view lifecycle: each time the view is recreated,
 * the fragment gets a fresh presenter. Injection also runs in onCreateView, but only when the
 * hosting activity's application is a BaseApplication.
 */
package com.alvavio.base.mvp

import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alvavio.base.app.BaseApplication
import com.alvavio.base.di.AppComponent

abstract class BaseFragment<V, T : BasePresenter<V>> : Fragment() {


    fun showToast(msg: String?) {
        // The toast is always created, but it is shown only for a non-null message.
        val toast = Toast.makeText(context, null, Toast.LENGTH_SHORT)
        toast.setText(msg)
        if (msg != null) {
            toast.show()
        }
    }

    fun showToastLong(msg: String?) {
        val toast = Toast.makeText(context, null, Toast.LENGTH_LONG)
        toast.setText(msg)
        if (msg != null) {
            toast.show()
        }
    }

    private var presenter: T? = null

    protected abstract fun setupComponent(appComponent: AppComponent)

    protected abstract fun initPresenter(): T


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (activity?.application is BaseApplication) {
            setupComponent((activity?.application as BaseApplication).appComponent)
        }
        presenter = initPresenter()
        @Suppress("UNCHECKED_CAST")
        presenter?.attachView(this as V)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun getFragmentName(): String {
        // activity!! throws when the fragment has no activity; onDestroyView calls this for
        // logging, so the activity must still be set at that point.
        var packageName = activity!!.packageName
        var className = this.javaClass.name
        // Strip the package prefix so only the relative class name remains
        if (className.startsWith(packageName) && className.length > packageName.length && className[packageName.length] == '.') {
            // The prefix must end at a dot: package com.a with class com.a.ui.Home gives ui.Home,
            // while com.ab.Home is returned whole.
            className = className.substring(packageName.length + 1)
        }
        return className
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.v("hg", "chonggou come onDestroyView presenter==" + presenter)
        Log.v("hg", "chonggou come BasePresenterImpl onDestroyView getFragmentName==" + getFragmentName())
        presenter?.dettach()
        presenter = null
    }
}
