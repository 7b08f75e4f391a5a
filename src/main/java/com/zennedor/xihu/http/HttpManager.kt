/*
 * Singleton that builds HttpService clients through BaseHttpManager.retrofit2, with HTTP logging
 * turned off and an empty URL filter list. One overload passes a header map to retrofit2; the
 * other passes null.
 */
package com.zennedor.xihu.http

import com.zennedor.baselib.http.BaseHttpManager
import okhttp3.logging.HttpLoggingInterceptor
import java.util.Arrays

object HttpManager:BaseHttpManager() {
    override fun level(): HttpLoggingInterceptor.Level {
        return HttpLoggingInterceptor.Level.NONE
    }

    override fun filterUrls(): MutableList<String> {
        return Arrays.asList()
    }

    fun request() :HttpService {
        return retrofit2(HttpService::class.java,null)
    }

    fun request(header:HashMap<String,String>) :HttpService {
        return retrofit2(HttpService::class.java,header)
    }
}
