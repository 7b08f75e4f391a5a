/*
 * On a successful order-creation response it opens the payment screen for the new order. A reply
 * with a failure flag, or a request failure, only shows a toast.
 */
package com.zennedor.xihu.activity.order

import android.os.Bundle
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.utils.ToastUtils

class OrderCreateSqjgSubscriber(private val activity: OrderCreateActivity) : BaseObservableSubscriber<ResultBean<Any>>(activity, true) {
    override fun onSuccess(t: ResultBean<Any>) {
        if (t.isSuccess) {
            val bundle = Bundle()
            // The response data is read as the order id through toString(). For null data, "id" is
            // stored as null.
            bundle.putString("id", t.data?.toString())
            bundle.putString("type", activity.serviceType)
            activity.startActivity(OrderPayActivity::class.java, bundle)
        } else {
            ToastUtils.showShort(t.msg)
        }

    }

    /**
     * Request-level failure shows the supplied message. The activity stays open for a retry.
     */
    override fun onFailed(t: String?) {
        ToastUtils.showShort(t)
    }
}
