/*
 * Handles the server's reply to the order request for this service. On a success flag it opens
 * OrderPayActivity, carrying the result and serviceType.
 */
package com.zennedor.xihu.activity.order

import android.os.Bundle
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.utils.ToastUtils

class OrderCreateDbmySubscriber(private val activity: OrderCreateActivity) : BaseObservableSubscriber<ResultBean<Any>>(activity, true) {
    override fun onSuccess(t: ResultBean<Any>) {
        if (t.isSuccess) {
            val bundle = Bundle()
            // The data is stringified whatever its type, and a null data puts a null "id" in the
            // bundle.
            bundle.putString("id", t.data?.toString())
            bundle.putString("type", activity.serviceType)
            activity.startActivity(OrderPayActivity::class.java, bundle)
        } else {
            // A reply that arrives but reports failure shows the server's message. Transport
            // errors come through onFailed instead.
            ToastUtils.showShort(t.msg)
        }

    }

    override fun onFailed(t: String?) {
        ToastUtils.showShort(t)
    }
}
