/*
 * Handles the 401 broadcast. It posts the action string on the default EventBus, clears the stored
 * user preferences, then offers a login prompt over the top activity. The isShowLogin flag keeps
 * one prompt at a time: it is set after each 401 and reset only when the dialog calls back.
 */
package com.zennedor.xihu.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.custom.CustomDialog
import com.zennedor.baselib.utils.ActivityManager
import com.zennedor.baselib.utils.SharePreUser
import com.zennedor.xihu.activity.LoginActivity
import com.zennedor.xihu.utils.CMD
import org.greenrobot.eventbus.EventBus

/**
 * 处理接口返回401的广播：清除用户信息并提示前往登录
 */
class MyReceiver : BroadcastReceiver() {
    /**
     * Stays true from a 401 until the dialog callback clears it, so 401s arriving while a prompt
     * is open show no second prompt.
     */
    private var isShowLogin = false
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            CMD.ACTION_HTTP_401 -> {
                EventBus.getDefault().post(CMD.ACTION_HTTP_401)
                SharePreUser.clearAll()
                val act = ActivityUtils.getTopActivity()
                if (act != null && !isShowLogin) {
                    CustomDialog.showAlert(
                        act,
                        "当前用户未登录，是否前往登录？",
                        2,
                        object : OnCallback<Int> {
                            override fun callback(t: Int) {
                                isShowLogin = false
                                // Only callback value 1 opens LoginActivity. Any other value just
                                // resets the flag.
                                if (t == 1) {
                                    ActivityManager.startActivity(act, LoginActivity::class.java)
                                }
                            }
                        })
                }
                isShowLogin = true
            }
        }
    }
}
