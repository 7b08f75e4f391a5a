/*
 * Turns an order-creation reply into navigation: success goes to the payment screen with the
 * returned id and the activity's serviceType. Otherwise the message is toasted.
 */
package com.zennedor.xihu.activity.order

import android.os.Bundle
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.utils.ToastUtils

class OrderCreatePhSubscriber(private val activity: OrderCreateActivity) : BaseObservableSubscriber<ResultBean<Any>>(activity, true) {
    override fun onSuccess(t: ResultBean<Any>) {
        if (t.isSuccess) {
            val bundle = Bundle()
            // Whatever data holds is passed through toString() as the order "id". Null data leaves
            // the "id" key null.
            bundle.putString("id", t.data?.toString())
            bundle.putString("type", activity.serviceType)
            activity.startActivity(OrderPayActivity::class.java, bundle)
        } else {
            ToastUtils.showShort(t.msg)
        }
    }

    /**
     * Covers failures reported by BaseObservableSubscriber, such as network errors, with a toast
     * of the given text.
     */
    override fun onFailed(t: String?) {
        ToastUtils.showShort(t)
    }
}
