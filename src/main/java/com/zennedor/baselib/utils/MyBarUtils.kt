package com.zennedor.baselib.utils

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

object MyBarUtils {
    /**
     * Lays the content under a transparent status bar; isWhiteText picks light icons (for dark
     * title bars), else dark ones.
     */
    fun setTitle(activity: Activity, isWhiteText: Boolean) {
        BarUtils.transparentStatusBar(activity)
        BarUtils.setStatusBarLightMode(activity, !isWhiteText)
    }

    /**
     * Pads a title view below the status bar, plus topDp.
     */
    fun setTitleBarPadding(view: View?, topDp: Float) {
        view?.setPadding(view.paddingLeft, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(topDp), view.paddingRight, view.paddingBottom)
    }
}
