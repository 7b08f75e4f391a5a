package com.zennedor.baselib.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtils {
    /**
     * A JSON array as a list of cls; null or empty text gives an empty list.
     */
    @JvmStatic
    fun <T> GsonToList(json: String?, cls: Class<T>): List<T> {
        if (json.isNullOrEmpty()) return ArrayList()
        return Gson().fromJson(json, TypeToken.getParameterized(List::class.java, cls).type) ?: ArrayList()
    }
}
