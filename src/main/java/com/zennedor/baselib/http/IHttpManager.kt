/*
 * Singleton that configures BaseHttpManager to log full request and response bodies and hands out
 * IHttpService instances built by retrofit2, with or without extra headers.
 */
package com.zennedor.baselib.http

import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

object IHttpManager : BaseHttpManager() {
    override fun level(): HttpLoggingInterceptor.Level {
        return HttpLoggingInterceptor.Level.BODY
    }

    fun request(): IHttpService {
        return retrofit2(IHttpService::class.java, null)
    }

    /**
     * The map is passed to retrofit2 as given; the no-argument request() passes null instead.
     */
    fun request(header: HashMap<String, String>): IHttpService {
        return retrofit2(IHttpService::class.java, header)
    }

    //过滤链接不添加默认header
    override fun filterUrls(): MutableList<String>? {
        return null
    }

    private var responseInterceptor: Interceptor = Interceptor { chain ->
        try {
            val request = chain.request()
            val response = chain.proceed(request)
            val maxAge = 60 * 60 * 24 * 7
            response.newBuilder()
                .header("Cache-Control", "public, max-age=$maxAge")
                .removeHeader("Pragma")
                .build()
        } catch (e: Exception) {
            throw SocketTimeoutException()
        }
    }
}
