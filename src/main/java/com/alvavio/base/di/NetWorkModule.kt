/*
 * Dagger module that builds the app's network stack: a 10 MiB disk cache, then an OkHttpClient
 * that uses that cache, persistent cookies and fixed request headers, and finally a Retrofit on
 * top of that client. All three are singletons within AppComponent, so every request shares one
 * client, one cookie store and one cache. Every header value except the token is captured when
 * BaseApplication constructs this module; the token is read from AppUtils on each request.
 */
package com.alvavio.base.di

import android.content.Context
import com.google.gson.GsonBuilder
import com.alvavio.base.app.BaseApplication
import com.alvavio.base.deserializer.DateJsonDeserializer
import com.alvavio.base.deserializer.LongJsonDeserializer
import com.alvavio.base.net.cookie.PersistentCookieJar
import com.alvavio.base.net.cookie.cache.SetCookieCache
import com.alvavio.base.net.cookie.persistence.SharedPrefsCookiePersistor
import com.alvavio.base.utils.AppUtils
import dagger.Module
import dagger.Provides
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * 网络请求配置
 */
@Module
class NetWorkModule(
        //baseUrl
        private val baseUrl: String,
        //日志
        private val isLoggingHttpInfo: Boolean,
        //时间戳
        private val time: String,
        //MD5
        private val md5: String,
        //Token
        private val token: String,
        //请求时带入的用户当前APP，API版本号
        private val version: String,
        //设备唯一标示
        private val macid: String
) {
    val TAG = "NetWorkModule"

    /**
     * 提供OkHttpClient
     */
    @Singleton
    @Provides
    fun provideOkHttpClient(cache: Cache): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = getInterceptorLevel()

        return OkHttpClient.Builder()
                //缓存
                .cache(cache)
                //cookie配置
                .cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(BaseApplication.getInstance())))
                //统一添加头参数
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val originalRequest = chain.request()

                        val request = originalRequest.newBuilder()
                                //content-type
                                .addHeader("Accept", "application/json; charset=utf-8")
                                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                                .addHeader("_mzuuid", time)
                                .addHeader("_mzmdfi", md5)
                                .addHeader("_mzsetk", AppUtils.token)
                                .addHeader("_mzdvid", macid)
                                .addHeader("mzapiversion", version)
                                .build()

                        return chain.proceed(request)
                    }
                })
                //日志
                .addInterceptor(interceptor)
                //连接超时
                .connectTimeout(25, TimeUnit.SECONDS)
                //读取超时
                .readTimeout(25, TimeUnit.SECONDS)
                .build()
    }

    /**
     * 日志配置
     */
    private fun getInterceptorLevel(): HttpLoggingInterceptor.Level {
        return if (isLoggingHttpInfo) {
            // BODY logs the headers and full bodies of requests and responses; NONE logs nothing.
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
    }

    @Singleton
    @Provides
    fun provideOkHttpCache(context: Context): Cache {
        // The limit is 1024 * 1024 * 10 = 10,485,760 bytes, stored in the app's cache directory.
        return Cache(context.cacheDir, 1024 * 1024 * 10)
    }

    /**
     * 提供Retrofit
     */
    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {

        val gson = GsonBuilder()
                .registerTypeAdapter(Date::class.java, DateJsonDeserializer())
                .registerTypeAdapter(Long::class.javaPrimitiveType, LongJsonDeserializer())
                .create()

        return Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build()
    }
}
