/*
 * Handles a click on one row of the order form and opens the editor for that row, chosen by the
 * row's label. Depending on the label, it opens a time picker, starts another screen for a result,
 * or toggles the activity's single shared popup in one of three modes. It hides the keyboard first
 * so a text field does not stay focused under the picker or popup.
 */
package com.zennedor.xihu.activity.order

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.KeyboardUtils
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.utils.SelectUtils
import com.zennedor.xihu.activity.hospital.ConsultationChoiceActivity
import com.zennedor.xihu.activity.hospital.DepartmentActivity
import com.zennedor.xihu.activity.mine.AddressListActivity
import com.zennedor.xihu.databinding.ItemOrderChoiceBtnBinding

import java.util.Calendar
import java.util.Date

internal class ItemClickListener(private val activity: OrderCreateActivity
                                , private val position: Int
                                , private val adapter: OrderCreateActivity.ItemAdapter
                                , private val viewHolder: ItemOrderChoiceBtnBinding?): IClickListener{
    override fun onClickView(v: View?) {
        // The clicked row is stored on the activity before anything opens, so the row index is
        // available to the activity once the picker, screen or popup returns.
        activity.choiceIndex = position
        KeyboardUtils.hideSoftInput(activity)
        // Rows are matched by their display text, and a label with no branch does nothing beyond
        // the two steps above.
        when(adapter.datas[position].name){
            "期望处理时间"->{
                val calendarNow = Calendar.getInstance()
                calendarNow.time = Date(System.currentTimeMillis())
                // The picker starts at the current moment. TimeSelectCallback writes the chosen
                // time into this row and rejects past times.
                SelectUtils.showTimePicker(activity, 3, calendarNow, null, TimeSelectCallback(adapter, position, viewHolder))
            }
            "住院人"-> {
                val bundle = Bundle()
                // Both person rows open the same screen. Only "from" differs, "2" here and "1" for
                // the visit row, and the current person goes along so it can be preselected.
                bundle.putString("from", "2")
                bundle.putSerializable("person", activity.person)
                activity.startActivityToResult(ConsultationChoiceActivity::class.java, bundle)
            }
            "就诊人"-> {
                val bundle = Bundle()
                bundle.putString("from", "1")
                bundle.putSerializable("person", activity.person)
                activity.startActivityToResult(ConsultationChoiceActivity::class.java, bundle)
            }
            "住院科室", "就诊科室"-> {
                val bundle = Bundle()
                // Both department labels share this branch. If no hospital or department has been
                // chosen yet, these ids are null.
                bundle.putString("hospitalId", activity.hospitalBean?.id)
                bundle.putString("departmentId", activity.department?.parentId)
                bundle.putString("departmentNextId", activity.department?.id)
                activity.startActivityToResult(DepartmentActivity::class.java, bundle)
            }
            "就诊医院"->{//弹出医院选择框
                // The hospital, drug type and report type rows all use this one popup. A click
                // while it is open closes it, and otherwise it reopens with the data for that row.
                val mPopupWindow = activity.popupHospital
                if(mPopupWindow!=null){
                    if(mPopupWindow.isShowing){
                        mPopupWindow.dismiss()
                    }else{
                        // Mode "1" receives the list filled by HospitalListSubscriber. If that
                        // request has not returned yet, the list may be empty.
                        mPopupWindow.updateData("1", activity.hospitalList)//更新数据
                        mPopupWindow.showPopupWindow()
                    }
                }
            }
            "收件信息"->{
                val bundle = Bundle()
                bundle.putString("from", "order")
                bundle.putSerializable("address", activity.address)
                activity.startActivityToResult(AddressListActivity::class.java, bundle)
            }
            "药品类型"->{//弹出药品类型选择框
                val mPopupWindow = activity.popupHospital
                if(mPopupWindow!=null){
                    if(mPopupWindow.isShowing){
                        mPopupWindow.dismiss()
                    }else{
                        // Modes "2" and "3" pass an empty list, so the popup gets its options for
                        // these modes some other way.
                        mPopupWindow.updateData("2", arrayListOf())//更新数据
                        mPopupWindow.showPopupWindow()
                    }
                }
            }
            "报告类型"->{
                val mPopupWindow = activity.popupHospital
                if(mPopupWindow!=null){
                    if(mPopupWindow.isShowing){
                        mPopupWindow.dismiss()
                    }else{
                        mPopupWindow.updateData("3", arrayListOf())//更新数据
                        mPopupWindow.showPopupWindow()
                    }
                }
            }
        }
    }
}
