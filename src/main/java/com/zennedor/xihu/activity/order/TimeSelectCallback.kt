/*
 * Handles the expected-processing-time picker. It rejects past times and otherwise writes the
 * formatted time into both the row data and the row's visible text.
 */
package com.zennedor.xihu.activity.order

import android.view.View

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zennedor.baselib.utils.DateUtils
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.databinding.ItemOrderChoiceBtnBinding

import java.util.Date

//日期选择
internal class TimeSelectCallback(private val adapter: OrderCreateActivity.ItemAdapter
                                 , private val position: Int, private val viewHolder: ItemOrderChoiceBtnBinding?): OnTimeSelectListener{
    override fun onTimeSelect(date: Date?, v: View?) {
        // A null date counts as 0, so it is rejected like any past time and leaves the row
        // unchanged.
        if((date?.time?:0)<System.currentTimeMillis()){
            ToastUtils.showShort("不能选择已过时间")
            return
        }
        // The format has minute precision, for example "2024-05-01 14:30".
        val time = DateUtils.toFormatTime(date?.time, "yyyy-MM-dd HH:mm")
        adapter.datas[position].content = time
        viewHolder?.tvContent?.text = time
    }
}
