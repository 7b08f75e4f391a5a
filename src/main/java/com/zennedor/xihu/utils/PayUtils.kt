/*
 * Starts payments through the Alipay and WeChat SDKs. toAliPay runs the synchronous PayTask.payV2
 * on an IO coroutine in GlobalScope, then hands the result map to the callback on the main thread.
 * toWechatPay copies the order fields into a PayReq and sends it through MyApp.api. Nothing is
 * sent while api is null.
 */
package com.zennedor.xihu.utils

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.xihu.MyApp
import com.zennedor.xihu.bean.PayBean
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PayUtils {

    /*支付宝支付——支付客户端调起*/
    fun toAliPay(activity: Activity, orderInfo: String, onCallback: OnCallback<MutableMap<String, String>>?) {
       GlobalScope.launch (Dispatchers.IO){
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)

            // The nested launch keeps the parent job but switches to the main dispatcher, so the
            // callback can update views.
            launch(Dispatchers.Main) {
                onCallback?.callback(result)
            }
        }
    }

    fun toWechatPay(orderBean: PayBean) {
        val req = PayReq()
        req.appId= orderBean.appid
        req.partnerId = orderBean.partnerid
        req.prepayId = orderBean.prepayid
        req.nonceStr = orderBean.noncestr
        req.timeStamp = orderBean.timestamp
        // This is the fixed package value the WeChat SDK expects for app payments.
        req.packageValue = "Sign=WXPay"
        req.sign = orderBean.sign
        MyApp.api?.sendReq(req)
    }
}
