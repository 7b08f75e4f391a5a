/*
 * Runs a countdown that either drives a resend-code button or reports seconds to a callback,
 * depending on the constructor used. While ticking, the button is disabled and shows the remaining
 * seconds. On finish the button is re-enabled with a resend label and the callback gets null.
 * Nothing runs until start(), inherited from CountDownTimer, is called.
 */
package com.zennedor.xihu.utils

import android.os.CountDownTimer
import com.zennedor.baselib.callback.OnCallback
import com.qmuiteam.qmui.layout.QMUIButton

class TimerCount: CountDownTimer {


    private var btnCode: QMUIButton? = null
    private var onCallback: OnCallback<Long>? = null

    /**
     * Each constructor sets only one of btnCode and onCallback. The other stays null, and its safe
     * calls are skipped.
     */
    constructor(btnCode: QMUIButton?, millisInFuture: Long, countDownInterval: Long):super(millisInFuture, countDownInterval) {
        this.btnCode = btnCode
    }
    constructor(callback: OnCallback<Long>, millisInFuture: Long, countDownInterval: Long):super(millisInFuture, countDownInterval) {
        this.onCallback = callback
    }

    override fun onFinish() {
        btnCode?.setText("重新发送")
        btnCode?.setEnabled(true)
        // Null marks the end, as distinct from the second counts that onTick sends.
        onCallback?.callback(null)
    }

    override fun onTick(millisUntilFinished: Long) {
        btnCode?.setEnabled(false)
        // Adding 999 rounds the seconds up, so 4200 ms left shows 5 and 5000 ms shows 5.
        btnCode?.setText(((millisUntilFinished + 999) / 1000).toString() + "s后重发")
        onCallback?.callback((millisUntilFinished + 999) / 1000)
    }




}
