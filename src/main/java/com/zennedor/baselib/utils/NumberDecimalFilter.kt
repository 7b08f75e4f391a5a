/*
 * Rejects an edit when the text it would produce has more fraction digits than allowed.
 */
package com.zennedor.baselib.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter allowing at most `digits` places after the decimal point.
 */
class NumberDecimalFilter : InputFilter {
    private var digits = 2

    fun setDigits(digits: Int): NumberDecimalFilter {
        this.digits = digits
        return this
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Builds the text as it would read after the edit; e.g. typing "3" after "1.2" gives
        // "1.23", kept at 2 digits, while a further "4" gives "1.234", so "" drops it.
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val dot = result.indexOf('.')
        if (dot < 0) return null
        // With digits at 0 or less, any text holding a dot is refused.
        if (digits <= 0 || result.length - dot - 1 > digits) return ""
        return null
    }
}
