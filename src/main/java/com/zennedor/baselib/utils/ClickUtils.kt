package com.zennedor.baselib.utils

object ClickUtils {
    private var lastTime = 0L

    /**
     * True when the previous call came less than interval ms ago (a second tap in time).
     */
    fun isMultiClick(interval: Long): Boolean {
        val now = System.currentTimeMillis()
        val multi = now - lastTime < interval
        lastTime = now
        return multi
    }
}
