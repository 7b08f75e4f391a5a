package com.zennedor.baselib.custom

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.SizeUtils
import com.youth.banner.indicator.CircleIndicator

/**
 * Banner dots: white, the current one in the theme colour and wider.
 */
class CustomCircleIndicator(context: Context) : CircleIndicator(context) {
    init {
        config.setNormalColor(Color.parseColor("#CCFFFFFF"))
            .setSelectedColor(Color.parseColor("#58CCCB"))
            .setNormalWidth(SizeUtils.dp2px(6f))
            .setSelectedWidth(SizeUtils.dp2px(12f))
            .setIndicatorSpace(SizeUtils.dp2px(5f))
    }
}
