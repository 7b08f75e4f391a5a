package com.zennedor.baselib.utils

import android.content.Context
import com.zennedor.baselib.BaseApp

/**
 * The logged-in user's stored data (token, id, name, head image); clearAll logs out.
 */
object SharePreUser {
    private val prefs get() = BaseApp.instance.getSharedPreferences("share_user", Context.MODE_PRIVATE)

    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun saveString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun clearAll() {
        prefs.edit().clear().apply()
    }
}
