package com.zennedor.baselib.utils

import android.content.Context
import com.zennedor.baselib.BaseApp

/**
 * The app's stored settings, kept apart from the user's data so that logging out keeps them.
 */
object SharePreUtils {
    fun getString(key: String, def: String): String? =
        BaseApp.instance.getSharedPreferences("share_app", Context.MODE_PRIVATE).getString(key, def)
}
