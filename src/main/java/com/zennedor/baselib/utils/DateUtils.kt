package com.zennedor.baselib.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Millis as text in the given pattern, e.g. "yyyy-MM-dd HH:mm"; null gives null.
     */
    fun toFormatTime(time: Long?, pattern: String): String? {
        if (time == null) return null
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(time))
    }
}
