package com.zennedor.xihu.utils

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.SizeUtils

object ViewHeightUtil {
    /**
     * Gives the view the height of a w:h picture as wide as one of num columns of the screen width
     * less margin dp.
     */
    fun setViewHeight(activity: Activity, view: View?, margin: Int, num: Int, w: Int, h: Int) {
        val params = view?.layoutParams ?: return
        val width = (activity.resources.displayMetrics.widthPixels - SizeUtils.dp2px(margin.toFloat())) / num
        params.height = width * h / w
        view.layoutParams = params
    }
}
