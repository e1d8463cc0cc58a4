/*
 * Keeps one process-wide application object, reachable through getInstance once onCreate has run,
 * and builds the Dagger AppComponent from the server address, log switch and header values that a
 * subclass supplies. Those abstract values are read once in onCreate and fixed into NetWorkModule,
 * so later changes to them do not reach the network client. Activities are tracked in an
 * insertion-ordered list so they can be finished one at a time, all together, or before the
 * process is killed.
 */
package com.alvavio.base.app

import android.app.Activity
import android.app.Application
import android.os.Process
import com.alvavio.base.di.AppComponent
import com.alvavio.base.di.AppModule
import com.alvavio.base.di.DaggerAppComponent
import com.alvavio.base.di.NetWorkModule

/**
 * 功能：应用上下文管理，模板初始化
 */
abstract class BaseApplication : Application() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent

    private var headKey_a = ""
    fun setHeadKey_A(headKey: String) {
        this.headKey_a = headKey
    }

    private var headValue_a: String = ""
    fun setHeadValue_A(headValue: String) {
        this.headValue_a = headValue
    }

    private var headKey_b = ""
    fun setHeadKey_B(headKey: String) {
        this.headKey_b = headKey
    }

    private var headValue_b: String = ""
    fun setHeadValue_B(headValue: String) {
        this.headValue_b = headValue
    }

    /**
     * Plain list: adding the same activity twice keeps two entries, and remove drops only the
     * first one.
     */
    private val activities = ArrayList<Activity>()

    companion object {
        // Calling getInstance before onCreate assigns this throws
        // UninitializedPropertyAccessException.
        private lateinit var instance: BaseApplication
        private fun setInstance(application: BaseApplication) {
            BaseApplication.instance = application
        }

        fun getInstance(): BaseApplication {
            return instance
        }
    }

    /**
     * 配置该app服务器地址
     */
    abstract val hostURL: String

    /**
     * 配置日志是否打印
     */
    abstract val isLog: Boolean

    /**
     * 时间戳
     */
    abstract val time: String
    /**
     * MD5 值
     */
    abstract val md5: String
    /**
     * token
     */
    abstract val token: String
    /**
     * 请求时带入的用户当前APP，API版本号。
     */
    abstract val version: String
    /**
     * 设备唯一标示
     */
    abstract val macId: String



    override fun onCreate() {
        super.onCreate()
        // Assigned before the component is built so that code it provides, such as the cookie
        // store in NetWorkModule, can reach the application through getInstance.
        instance = this
        appComponent = createAppComponent()
    }

    /**
     * 模板初始化
     */
    private fun createAppComponent(): AppComponent {
        return DaggerAppComponent
                .builder()
                .netWorkModule(NetWorkModule(hostURL, isLog, time, md5, token, version, macId))
                .appModule(AppModule(this))
                .build()
    }

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * A null activity is ignored.
     */
    fun finishActivity(activity: Activity?) {
        activity?.let {
            activities.remove(activity)
            activity.finish()
        }
    }

    /**
     * Activities leave the list at destroy (BaseActivity) or through finishActivity.
     */
    fun finishAll(currentActivity: Activity) {
        for (activity in activities) {
            if (activity != currentActivity) {
                activity.finish()
            }
        }
    }

    fun finishAll() {
        for (activity in activities) {
            activity.finish()
        }
    }

    /**
    杀死所有的Activity
     */
    fun exit() {
        for (activity in activities) {
            activity.finish()
        }
        // Ends the current process after every tracked activity has been asked to finish.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
