/*
 * Turns the WeChat pay result delivered to this activity into a toast, and posts an order-paid
 * event on success. Both onCreate and onNewIntent pass the intent to MyApp.api, which calls back
 * onResp or onReq here.
 */
package com.zennedor.xihu.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.MyApp
import com.zennedor.xihu.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : AppCompatActivity() , IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxpay_entry)
        // If MyApp.api is null, no callback arrives and the activity is never finished.
        MyApp.api?.handleIntent(intent, this)
    }

    override fun onResp(p0: BaseResp?) {
        if (p0?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes other than these four, such as ERR_COMM, get the else message.
            val result = when (p0?.errCode) {
                BaseResp.ErrCode.ERR_OK -> "支付成功"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "取消支付"
                BaseResp.ErrCode.ERR_AUTH_DENIED -> "支付被拒绝"
                BaseResp.ErrCode.ERR_UNSUPPORT -> "支付错误"
                else -> "支付异常"
            }

            // Only ERR_OK posts this event, so cancels and failures never notify the order
            // screens.
            if(p0?.errCode==BaseResp.ErrCode.ERR_OK) EventBus.getDefault().post("action_order_pay_success")

            ToastUtils.showShort(result)
        }
        // Runs for every response type, so non-pay responses also close the screen, without a
        // toast.
        finish()
        Log.e("wx","------>当前返回的错误码=${p0?.errCode},-${p0?.errStr}")
    }

    override fun onReq(p0: BaseReq?) {
        Log.e("wx","------>微信请求=${p0?.openId},-${p0?.checkArgs()}")

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() pointing at the newest intent rather than the one that created the
        // activity.
        setIntent(intent)
        MyApp.api?.handleIntent(intent, this)
    }
}
