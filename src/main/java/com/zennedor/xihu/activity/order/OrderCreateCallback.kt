/*
 * Takes a free-text hospital name and, if it is non-empty, swaps the activity's selected hospital
 * for a new HospitalBean with the fixed id "qitahospitalid". That name goes into the chosen list
 * row, and the row and the submit button's price label are refreshed.
 */
package com.zennedor.xihu.activity.order

import android.text.TextUtils
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.xihu.bean.HospitalBean
import java.math.BigDecimal

class OrderCreateCallback(private val activity: OrderCreateActivity, private val hospital: HospitalBean) : OnCallback<String?> {
    override fun callback(s: String?) {
        if (!TextUtils.isEmpty(s)) {

            activity.hospitalBean = HospitalBean().apply {
                id = "qitahospitalid"
                name = s
                // A missing "price" extra becomes zero. A non-numeric one makes the BigDecimal
                // constructor throw.
                hospitalServicePrice = BigDecimal(activity.intent.extras?.getString("price") ?: "0")
            }

            activity.dataList[activity.choiceIndex].content = s
            activity.itemAdapter?.notifyItemChanged(activity.choiceIndex)
            // ROUND_DOWN truncates to two decimals, so a price of 12.349 shows as 12.34.
            activity.viewBinding?.btnSubmit?.text = String.format("立即下单（￥%s）", activity.hospitalBean?.hospitalServicePrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
        }
    }
}
