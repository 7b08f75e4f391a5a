package com.zennedor.baselib.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.zennedor.baselib.BaseApp

object ToastUtils {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Shows a short toast, from any thread (other threads hand it to the main one); an empty text
     * shows nothing.
     */
    fun showShort(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApp.instance, msg, Toast.LENGTH_SHORT).show()
        } else {
            handler.post { showShort(msg) }
        }
    }
}
