/*
 * Singleton Dagger component that joins AppModule and NetWorkModule; BaseApplication builds it,
 * and it exposes the shared Retrofit instance.
 */
package com.alvavio.base.di

import com.alvavio.base.app.BaseApplication
import dagger.Component
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * 功能：组件配置
 */
@Singleton
@Component(modules = [(AppModule::class), (NetWorkModule::class)])
interface AppComponent {
    fun inject(app: BaseApplication)
    /**
     * 暴露Retrofit对象到子组件
     */
    val retrofit: Retrofit
}
