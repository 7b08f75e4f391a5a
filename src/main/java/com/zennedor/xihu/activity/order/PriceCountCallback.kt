/*
 * Stores a row's new count and updates the submit button's total, using the same price rounding as
 * NumberViewCallback.
 */
package com.zennedor.xihu.activity.order

import com.zennedor.baselib.callback.OnCallback

import java.math.BigDecimal

//价格数量变化监听
internal class PriceCountCallback(private val adapter: OrderCreateActivity.ItemAdapter
                                 , private val position: Int, private val activity: OrderCreateActivity): OnCallback<Int>{
    override fun callback(t: Int) {
        // Unlike NumberViewCallback, this stores t itself, so a count of 0 is saved too. The
        // button total is updated only for positive counts.
        adapter.datas[position].content = String.format("%s", t)
        if(t>0){//数量大于0 同步总价
            activity.viewBinding?.btnSubmit?.text = String.format("立即下单（￥%s）"
                , activity.hospitalBean?.hospitalServicePrice?.multiply(t.toBigDecimal())?.setScale(2, BigDecimal.ROUND_DOWN)?:0
            )
        }
    }
}
