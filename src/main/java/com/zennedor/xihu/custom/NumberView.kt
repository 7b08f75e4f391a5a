/*
 * A quantity stepper built from view_edit_num, with a minus button, a plus button and a number
 * field. Every path that changes or commits the count reports it through the one OnCallback given
 * to setOnNumberChangeListener. The buttons rewrite the field's text, and that also fires the
 * TextWatcher, so one tap can report twice. The watcher enforces the maxNumber picked by setMaxNum
 * and clears text that begins with 0. Losing focus or pressing Done turns an empty field into 1.
 */
package com.zennedor.xihu.custom

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.utils.AppUtils
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R

/**
 * 数量控件
 */

class NumberView : RelativeLayout {

    private var btnAdd: RelativeLayout? = null
    private var btnReduce: RelativeLayout? = null
    private var editNum: EditText? = null
    /**
     * Null until setOnNumberChangeListener is called; every call site skips it while it is null.
     */
    private var onCallback: OnCallback<Int>? = null

    //初始值设定为长度最大值
    private var maxNumber: Int = 99999999

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    private fun init(context: Context) {
        // Inflated with attachToRoot false and then added by addView, so the layout's root becomes
        // this RelativeLayout's child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_edit_num, this, false)
        btnReduce = view.findViewById(R.id.btnReduce)
        btnAdd = view.findViewById(R.id.btnAdd)
        editNum = view.findViewById(R.id.editNum)
        addView(view)
        //设置一下最大输入长度
        editNum?.let {
            AppUtils.setFilterMaxNum2(it, 8)
        }
        btnAdd?.setOnClickListener {
            val current = editNum?.text?.toString()?.trim()
            //为空时显示1，否则在当前值上加1
            val show = if (TextUtils.isEmpty(current)) 1 else (current?.toInt() ?: 1) + 1
            // setText runs the TextWatcher before the next lines. With maxNumber 12 and "12"
            // shown, 13 is written, the watcher shows a toast and writes 12, and 12 is reported
            // both there and below.
            editNum?.setText(String.format("%d", show))
            // The field may hold less than show: the length filter or the maximum cuts it.
            editNum?.setSelection(editNum?.text?.length ?: 0)
            onCallback?.callback(getCurrentNum())
        }
        btnReduce?.setOnClickListener {
            val current = editNum?.text?.toString()?.trim()
            //为空时显示1，否则在当前值上减1，最小为1
            var show = if (TextUtils.isEmpty(current)) 1 else (current?.toInt() ?: 1) - 1
            // Example: "1" gives 0, which is raised back to 1. The watcher has already reported
            // the text set here, so the callback sees the value twice.
            if (show < 1) show = 1
            editNum?.setText(String.format("%d", show))
            editNum?.setSelection(show.toString().length)
            onCallback?.callback(show)
        }
        editNum?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                LogUtils.e("===当前输入的数---$p0")
                // Empty text and text beginning with 0 are skipped here; afterTextChanged deals
                // with the leading zero.
                if (!TextUtils.isEmpty(p0.toString()) && !p0.toString().startsWith("0")) {
                    //当输入的数值大于最大值
                    var parseInt = p0.toString().toInt()
                    // Above the limit, only the toast is shown. afterTextChanged then writes
                    // maxNumber, and that write comes back here with an allowed value.
                    if (parseInt > maxNumber) {
                        ToastUtils.showShort("最大可输入$maxNumber")
                        return
                    }
                    LogUtils.e("===当前输入的数222---$p0")
                    onCallback?.callback(parseInt)
                }

            }

            override fun afterTextChanged(p0: Editable?) {
                //处理一下如果输入0的时候，则清空一下
                if (p0 != null && p0.startsWith("0")) {
                    p0.clear()
                    ToastUtils.showShort("不能小于1")
                    return
                }
                //判断用户输入的值是否超过了设定的最大值
                if (!TextUtils.isEmpty(p0) && p0.toString()
                        .toInt() > maxNumber
                ) {
                    // Example: with maxNumber 12, typing 15 is replaced by 12. The nested watcher
                    // call finds 12 within the limit and stops.
                    editNum?.setText(String.format("%s", maxNumber))
                }
            }
        })
        editNum?.setOnFocusChangeListener { _, hasFocus ->
            LogUtils.e("===当前输入框的焦点---$hasFocus")
            // The count is committed only when focus is lost. An empty field is written back as 1,
            // and that write also goes through the watcher.
            if (!hasFocus) {
                val show = editNum?.text?.toString()?.trim()
                if (!TextUtils.isEmpty(show)) {
                    onCallback?.callback(show?.toInt() ?: 1)
                } else {
                    editNum?.setText("1")
                    onCallback?.callback(1)
                }
            }
        }
        editNum?.setOnEditorActionListener { v: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(this)
                var show = v?.text.toString()
                if (TextUtils.isEmpty(show)) show = "1"
                onCallback?.callback(show.toInt())
            }
            // Returns true for every action, not just Done, so the editor's default handling of
            // each action is consumed.
            true
        }
        // Restores the focusability that clearNumViewFocus removes, so a tap anywhere on the
        // control makes the field editable again.
        setOnClickListener {
            //设置成需要获取焦点
            editNum?.isFocusableInTouchMode = true
            editNum?.isFocusable = true
            editNum?.requestFocus()//请求获取焦点
        }
    }

    /**
     * Reads the field live and treats empty as 1; maxNumber is not applied here.
     */
    fun getCurrentNum() = if (TextUtils.isEmpty(editNum?.text?.toString()?.trim())) 1 else
        (editNum?.text?.toString()?.trim()?.toInt() ?: 1)

    fun setCurrentNum(num: Int) {
        // Passes through the TextWatcher like typed input: a value above maxNumber is cut down, 0
        // is cleared with a toast, and allowed values reach the callback.
        editNum?.setText(String.format("%s", num))
    }

    fun setOnNumberChangeListener(callback: OnCallback<Int>) {
        this.onCallback = callback
    }

    /**
     * Changes only the limit for later edits; the current text is not checked again until it next
     * changes. Any type other than "2" or "3" restores the eight-digit default.
     */
    fun setMaxNum(orderType: String) {
        when (orderType) {
            "2" -> this.maxNumber = 99
            "3" -> this.maxNumber = 12
            else -> this.maxNumber = 99999999
        }
    }

    /**
     * 清除一下当前EditText的焦点
     */
    fun clearNumViewFocus() {
        // The field stays unfocusable until the control itself is tapped.
        editNum?.isFocusable = false
        editNum?.isFocusableInTouchMode = false
        KeyboardUtils.hideSoftInput(this)
    }
}
