/*
 * Shows bottom picker dialogs from the pickerview library over an Activity and hands the user's
 * choice back. The list pickers bind a List<T> as the only wheel column and map the chosen index
 * back to its element for an OnCallback. The time picker reports a Date through an
 * OnTimeSelectListener. The styled variants inflate their own layouts and wire the cancel and
 * confirm buttons themselves, so each keeps the built dialog in a local variable that the button
 * handlers read later to dismiss it.
 */
package com.zennedor.baselib.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnDismissListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.zennedor.baselib.R
import com.zennedor.baselib.callback.OnCallback
import com.contrarywind.view.WheelView
import java.util.Calendar
import java.util.Date

object SelectUtils {
    /**
     * 单项选择
     * @param list List<T>
     * @param onCallback 回调
     */
    fun <T> showSingle(context: Activity,list: List<T>, onCallback: OnCallback<T>?) {
        // The select listener receives wheel indexes, and only options1 is used because just one
        // column is set below. The isNotEmpty guard keeps an empty list from reaching
        // list[options1].
        val pvOptions = OptionsPickerBuilder(context) { options1: Int, _, _, _ ->
            if (list.isNotEmpty() && onCallback != null) {
                onCallback.callback(list[options1])
            }
        }.build<T>()
        // Passing null for the second and third columns leaves a picker with a single wheel.
        pvOptions.setPicker(list, null, null)
        pvOptions.show()
    }

    /**
     * 单项选择：背景白色带标题
     * @param title String?
     * @param list List<T>
     * @param onCallback 回调
     */
    fun <T> showSingle2(context: Activity,title: String?, list: List<T>, onCallback: OnCallback<T>?) {
        // An empty list is rejected with a toast before any dialog is built, so nothing opens.
        if (list.isEmpty()) {
            ToastUtils.showShort("暂无数据")
            return
        }
        // Declared before it is assigned so the click handlers inside setLayoutRes can capture it.
        // Those handlers only run on a click, after build() has returned and the variable holds
        // the dialog.
        var pvOptions: OptionsPickerView<T>? = null
        pvOptions = OptionsPickerBuilder(context) { options1: Int, _, _, _ ->
            if (list.isNotEmpty() && onCallback != null) {
                onCallback.callback(list[options1])
            }
        }
            .setTitleText(title)
            .setTitleSize(18)
            .setTitleColor(Color.WHITE)
            .setBgColor(Color.parseColor("#FFFFFF"))
            .setTextColorCenter(Color.parseColor("#333333"))
            .setTextColorOut(Color.parseColor("#999999"))
            .setLineSpacingMultiplier(2f)
            .setLayoutRes(R.layout.dialog_picker_view_list) { v ->
                val tvTitle = v?.findViewById<TextView>(R.id.tvTitle)
                val options1 = v?.findViewById<WheelView>(R.id.options1)
                val btnCancel = v?.findViewById<Button>(R.id.btnCancel)
                val btnSubmit = v?.findViewById<Button>(R.id.btnSubmit)
                tvTitle?.text = title
                btnCancel?.setOnClickListener {
                    pvOptions?.dismiss()
                }
                btnSubmit?.setOnClickListener {
                    // The confirm button reads the wheel position itself instead of going through
                    // the builder's select listener. If the wheel view is not found in the layout,
                    // the first element is passed.
                    onCallback?.callback(list[options1?.currentItem ?: 0])
                    pvOptions?.dismiss()
                }
            }.build()
        pvOptions.setPicker(list, null, null)
        pvOptions.show()
    }

    /**
     * Works the same way as the first showSingle, and also registers a listener that runs when the
     * dialog closes.
     */
    fun <T> showSingle(context: Activity,list: List<T>, onCallback: OnCallback<T>?, onDismissListener: OnDismissListener) {
        val pvOptions = OptionsPickerBuilder(context) { options1: Int, _, _, _ ->
            if (list.isNotEmpty() && onCallback != null) {
                onCallback.callback(list[options1])
            }
        }.build<T>()
        pvOptions.setPicker(list, null, null)
        pvOptions.show()
        pvOptions.setOnDismissListener(onDismissListener)
    }

    fun showTimePicker(context: Activity,t:Int,startDate: Calendar?, endDate: Calendar?,listener: OnTimeSelectListener) {
        var date:Date?=null
        // The six flags are year, month, day, hour, minute and second. Any t other than 1 or 3
        // keeps the year-month-day default.
        var type= booleanArrayOf(true, true, true, false, false,false)
        when(t){
            //年月
            1 -> type= booleanArrayOf(true, true, false, false,false,false)
            //年月日时分
            3 -> type= booleanArrayOf(true, true, true,true, true, false)
        }
        var yearLabel=""
        var monthLabel=""
        var dayLabel=""
        var hourLabel=""
        var minuteLabel=""
        // Unit labels are set only for t == 3. The other modes keep the labels' initial values.
        if(t==3) {//年月日时分
            yearLabel = "年"
            monthLabel = "月"
            dayLabel ="日"
            hourLabel = "时"
            minuteLabel="分"
        }
        // Uses the same capture pattern as showSingle2: the button handlers refer to pvTime, which
        // holds the dialog once build() has assigned it.
        var pvTime: TimePickerView?=null
        pvTime=TimePickerBuilder(context,listener)
            .setRangDate(startDate,endDate)
            .setType(type)
            //选中线条颜色
            .setDividerColor(Color.TRANSPARENT)
            //取消文字颜色
            .setCancelColor(Color.parseColor("#999999"))
            //提交文字颜色
            .setSubmitColor(Color.parseColor("#333333"))
            .setLineSpacingMultiplier(2.0f)
            .setTitleBgColor(Color.WHITE)
            .setLabel(yearLabel,monthLabel,dayLabel,hourLabel,minuteLabel, "")
            .setLayoutRes(R.layout.dialog_picker_time_list) { v ->
                val options1 = v?.findViewById<WheelView>(R.id.year)
                val options2 = v?.findViewById<WheelView>(R.id.month)
                val btnCancel = v?.findViewById<Button>(R.id.btnCancel)
                val btnSubmit = v?.findViewById<Button>(R.id.btnSubmit)
                btnCancel?.setOnClickListener {
                    pvTime?.dismiss()
                }
                btnSubmit?.setOnClickListener {
                    // date changes only when the wheels scroll. If the user confirms without
                    // scrolling, the time at the moment of the click is sent.
                    if(date==null){
                        date=Date()
                    }
                    listener.onTimeSelect(date, v)
                    pvTime?.dismiss()
                }
            }
            // 记录滚动中当前选中的时间
            .setTimeSelectChangeListener { selected -> date = selected }
            .build()
        pvTime?.setTitleText("选择时间")
        pvTime?.setDate(Calendar.getInstance())//默认设置为当前时间
        pvTime?.show()
    }


}
