/*
 * Reacts to the create-order response: a success flag sends the user to OrderPayActivity. Any
 * other reply, or a failed call, shows a short toast.
 */
package com.zennedor.xihu.activity.order

import android.os.Bundle
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.utils.ToastUtils

class OrderCreatePzSubscriber(private val activity: OrderCreateActivity) : BaseObservableSubscriber<ResultBean<Any>>(activity, true) {
    override fun onSuccess(t: ResultBean<Any>) {
        if (t.isSuccess) {
            val bundle = Bundle()
            // OrderPayActivity receives the stringified data as "id", or null if data is null,
            // plus this activity's serviceType as "type".
            bundle.putString("id", t.data?.toString())
            bundle.putString("type", activity.serviceType)
            activity.startActivity(OrderPayActivity::class.java, bundle)
        } else {
            ToastUtils.showShort(t.msg)
        }
    }

    /**
     * The failure text is shown unchanged. A null string is passed straight to ToastUtils.
     */
    override fun onFailed(t: String?) {
        ToastUtils.showShort(t)
    }
}
