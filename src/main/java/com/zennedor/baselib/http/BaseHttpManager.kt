package com.zennedor.baselib.http

import android.content.Intent
import android.text.TextUtils
import com.zennedor.baselib.BaseApp
import com.zennedor.baselib.enumer.Constance
import com.zennedor.baselib.utils.SharePreUser
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

private const val ACTION_HTTP_401 = "action_http_401"

/**
 * Builds Retrofit services on IHttpUrl.BASE_URL. Every request carries the stored token (except the
 * urls of filterUrls()) and the given headers; an HTTP 401 answer sends the "action_http_401"
 * broadcast.
 */
abstract class BaseHttpManager {
    abstract fun level(): HttpLoggingInterceptor.Level

    //过滤链接不添加默认header
    abstract fun filterUrls(): MutableList<String>?

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().setLevel(level()))
            .addInterceptor(Interceptor { chain ->
                val response = chain.proceed(chain.request())
                if (response.code == 401) {
                    BaseApp.instance.sendBroadcast(Intent(ACTION_HTTP_401))
                }
                response
            })
            .build()
    }

    fun <T> retrofit2(c: Class<T>, header: HashMap<String, String>?): T {
        val headers = client.newBuilder().addNetworkInterceptor(Interceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()
            val url = request.url.toString()
            val token = SharePreUser.getString(Constance.TOKEN.prefKey)
            if (!TextUtils.isEmpty(token) && filterUrls()?.any { url.contains(it) } != true) {
                builder.header(Constance.TOKEN.key, token)
            }
            header?.forEach { (k, v) -> builder.header(k, v) }
            chain.proceed(builder.build())
        }).build()
        return Retrofit.Builder()
            .baseUrl(IHttpUrl.BASE_URL)
            .client(headers)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(c)
    }
}
