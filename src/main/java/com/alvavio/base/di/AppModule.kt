/*
 * Dagger module that provides the Application as Context, which NetWorkModule uses to find its
 * cache directory.
 */
package com.alvavio.base.di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * 功能：Context配置
 */
@Module
class AppModule(private val application: Application) {
    @Singleton
    @Provides
    fun provideContext(): Context = application
}
