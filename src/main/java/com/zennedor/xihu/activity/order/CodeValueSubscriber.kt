/*
 * Handles the response that loads the agreement text for the order screen, stores it on the
 * activity and then shows it. A failed request or a reply that is not a success shows its message
 * as a toast.
 */
package com.zennedor.xihu.activity.order

import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.bean.SystemCodeBean

/**
 * 协议内容获取
 * */
internal class CodeValueSubscriber(private val activity: OrderCreateActivity)
    : BaseObservableSubscriber<ResultBean<SystemCodeBean>>(activity) {
    override fun onSuccess(t: ResultBean<SystemCodeBean>) {
        if(t.isSuccess){
            // A successful reply with no data, or with no codeValue, stores an empty string. The
            // stored value is what gets shown next.
            activity.agreementContent = if (t.data != null) (t.data?.codeValue?:"") else ""//获取协议内容
            activity.showAgreement(activity.agreementContent)//显示协议页面
        }else{
            ToastUtils.showShort(t.msg)
        }
    }

    override fun onFailed(t: String?) {
        ToastUtils.showShort(t)
    }
}
