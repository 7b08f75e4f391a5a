/*
 * Rebuilds a LinearLayout with one TextView per string. Each line is full-width, with a 5dp top
 * margin, 15sp #333333 text and no background. For lines containing a full-width colon, the text
 * up to and including the first colon is recoloured #666666 through the baselib
 * AppUtils.setPartColor. A null list leaves the layout empty.
 */
package com.zennedor.xihu.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils

object ViewUtils {

    /*添加需要的textView*/
    @SuppressLint("ResourceType")
    fun addTxtView(linearLayout: LinearLayout?, list: ArrayList<String>?) {
        // Clearing first makes repeated calls replace the lines rather than append to them.
        linearLayout?.removeAllViews()
        list?.forEach {
            synchronized(it) {
                val textView = TextView(linearLayout?.context)
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                layoutParams.setMargins(0, SizeUtils.dp2px(5f), 0, 0)
                textView.gravity = Gravity.CENTER_VERTICAL
                textView.textSize = 15f
                textView.background = null
                textView.setTextColor(Color.parseColor("#333333"))
                textView.layoutParams = layoutParams
                textView.text = it
                // For example, "Name：Tom" gets "Name：" in #666666, while "Tom" stays #333333.
                if (linearLayout?.context != null && it.contains("：")){
                    linearLayout.context?.let { it1 ->  com.zennedor.baselib.utils.AppUtils.setPartColor(it1, textView,
                        Color.parseColor("#666666"),it,it.substring(0, it.indexOf("：") + 1))  }
                }

                linearLayout?.addView(textView)
            }
        }
    }

}
