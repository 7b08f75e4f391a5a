package com.zennedor.baselib.utils

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

object AnimUtils {
    /**
     * A vertical move by fractions of the view's own height, e.g. 1f to 0f slides it in from below.
     */
    fun getTranslateVerticalAnimation(fromY: Float, toY: Float, duration: Int): Animation {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        )
        animation.duration = duration.toLong()
        return animation
    }
}
