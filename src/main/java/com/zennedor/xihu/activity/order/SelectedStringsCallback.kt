/*
 * Takes the chosen photo or video paths and stores them in the activity's dataList entry for the
 * row.
 */
package com.zennedor.xihu.activity.order

import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.utils.AppUtils

import java.util.ArrayList

//选择照片或视频结果值获取
internal class SelectedStringsCallback(private val activity: OrderCreateActivity, private val position: Int): OnCallback<ArrayList<String>> {
    override fun callback(t: ArrayList<String>?) {
        // A null result leaves the row unchanged, while an empty list clears it to null.
        if(t!=null){
            if(t.isNotEmpty()){
                activity.dataList[position].content = AppUtils.listToStr2(t)
            }else{
                activity.dataList[position].content = null
            }
        }
    }
}
