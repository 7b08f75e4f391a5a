/*
 * Runs when a row's number view changes. For a positive count it copies the view's current number
 * into the row and shows a total price on the submit button.
 */
package com.zennedor.xihu.activity.order

import com.zennedor.baselib.callback.OnCallback
import com.zennedor.xihu.databinding.ItemOrderChoiceBtnBinding

import java.math.BigDecimal

internal class NumberViewCallback(private val adapter: OrderCreateActivity.ItemAdapter
                                 , private val position: Int
                                 , private val viewHolder: ItemOrderChoiceBtnBinding
                                 , private val activity: OrderCreateActivity): OnCallback<Int>{
    override fun callback(t: Int) {
        if(t>0){
            // The stored content comes from numView, not from t. A count of zero or less changes
            // nothing.
            adapter.datas[position].content = String.format("%s", viewHolder.numView.getCurrentNum())
            // For example, a price of 12.345 times 2 gives 24.690, which is cut down to 24.69.
            // With no hospital chosen, the button shows 0.
            activity.viewBinding?.btnSubmit?.text = String.format("立即下单（￥%s）"
                , activity.hospitalBean?.hospitalServicePrice?.multiply(t.toBigDecimal())?.setScale(2, BigDecimal.ROUND_DOWN)?:0
            )
        }
    }
}
