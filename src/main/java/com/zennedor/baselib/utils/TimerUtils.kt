/*
 * Runs a countdown for a resend-code button and pushes each tick either onto a TextView or into an
 * OnCallback, depending on which constructor built it. While it ticks, the button is greyed out
 * and disabled. onFinish re-enables the button, restores its text and colour, and passes null to
 * the callback.
 */
package com.zennedor.baselib.utils

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView
import com.zennedor.baselib.callback.OnCallback

/**
 * 获取验证码倒计时
 */
class TimerUtils : CountDownTimer {

    private var onCallback: OnCallback<Long>? = null
    private var btnCode: TextView? = null

    constructor(
        callback:OnCallback<Long>,
        millisInFuture: Long,
        countDownInterval: Long
    ): super(millisInFuture, countDownInterval) {
        onCallback = callback
    }

    constructor(
        btnCode: TextView?,
        millisInFuture: Long,
        countDownInterval: Long
    ): super(millisInFuture, countDownInterval) {
        this.btnCode = btnCode
    }

    override fun onFinish() {
        btnCode?.text = "重新发送"
        btnCode?.setEnabled(true)
        btnCode?.setTextColor(Color.parseColor("#666CFF"))
        onCallback?.callback(null)
    }

    override fun onTick(millisUntilFinished: Long) {
        btnCode?.setTextColor(Color.parseColor("#9A9CA9"));
        btnCode?.setEnabled(false);
        if (btnCode != null) {
            // Adding 1000 before the division rounds the remaining seconds up. For example, 59400
            // ms gives 60400 / 1000 = 60, shown as 60s后重发. The callback receives the same rounded
            // value.
            btnCode?.text = ((millisUntilFinished + 1000) / 1000).toString() + "s后重发";
        }
        if (onCallback != null) {
            onCallback?.callback((millisUntilFinished + 1000) / 1000)
        }
    }

}
