/*
 * Provides stateless helpers built on the global BaseApp.instance context and standard Android
 * text APIs. Some split or join comma-separated strings, and others install input filters on
 * EditText fields. Others apply color, size or gradient spans to a TextView, copy text to the
 * clipboard, produce random codes, or shorten large counts with a "k" suffix. No method keeps
 * state between calls, so they can be called in any order.
 */
package com.zennedor.baselib.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.baselib.BaseApp
import java.math.BigDecimal
import kotlin.random.Random

object AppUtils {
    const val RMB = "M"

    /**
     * Looks up the running app's own package info; if the package manager cannot find it, the
     * stack trace is printed and an empty string is returned.
     */
    fun getVersionName(): String {
        //获取packagemanager的实例
        val packageManager = BaseApp.instance.packageManager
        return try {
            val packInfo = packageManager.getPackageInfo(BaseApp.instance.packageName, 0)
            packInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the text before the first space, so "day 10:00" gives "day"; input without a space
     * comes back whole, and null or empty input gives "".
     */
    fun splitTime(time: String?): String {
        if (TextUtils.isEmpty(time)) {
            return ""
        }
        val list = time?.split(" ")
        if (list != null && list.isNotEmpty()) {
            return list[0]
        }
        return ""
    }

    /**
     * Returns the part before the first comma, or the whole string when there is no comma; "a,b"
     * gives "a" and ",b" gives an empty string.
     */
    fun splitImgs(imgs: String?): String {
        if (TextUtils.isEmpty(imgs)) {
            return ""
        }
        if (imgs!!.contains(",")) {
            val list = imgs.split(",")
            if (list != null && list.isNotEmpty()) {
                return list[0]
            }
        }
        return imgs
    }

    /**
     * Gives the same result as splitImgs but uses indexOf and substring: "x.png,y.png" gives
     * "x.png".
     */
    fun strToListFirst(files: String?): String {
        if (TextUtils.isEmpty(files)) {
            return ""
        }
        if (files!!.contains(",")) {
            return files.substring(0, files.indexOf(","))
        } else {
            return files
        }
    }

    /**
     * Empty pieces are dropped and the rest are trimmed, so "a,,b" and "a, b" both give [a, b]; a
     * string with no comma becomes one untrimmed element.
     */
    fun strToList(file: String?): ArrayList<String> {
        if (file == null || TextUtils.isEmpty(file)) {
            return arrayListOf()
        }
        val list = arrayListOf<String>()
        if (file.contains(",")) {
            val files = file.split(",")
            for (s in files) {
                if (!TextUtils.isEmpty(s)) {
                    list.add(s.trim())
                }
            }
        } else {
            list.add(file)
        }
        return list
    }


    /**
     * Joins only non-empty String elements with commas and skips other element types, so ["a", 1,
     * "", "b"] gives "a,b". The trailing comma is cut off before trimming. Null input, an empty
     * list, or a list where every element is skipped gives "".
     */
    fun listToStr(list: List<Any>?): String {
        var value: String = ""

        if (list != null && list.isNotEmpty()) {
            for (i in list) {
                if (i is String) {
                    if (!TextUtils.isEmpty(i)) {
                        value += "$i,"
                    }
                }
            }
            if (TextUtils.isEmpty(value)) {
                return ""
            }
            value = value.substring(0, value.length - 1)
            value = value.trim()
        }

        return value
    }

    /**
     * Generic form of listToStr with the same joining rules, returning early for a null or empty
     * list.
     */
    fun <T> listToStr2(list: List<T>?): String {
        if (list == null || list.isEmpty()) {
            return ""
        }
        var value: String = ""
        for (i in list) {
            if (i is String) {
                if (!TextUtils.isEmpty(i)) {
                    value += "$i,"
                }
            }
        }
        if (TextUtils.isEmpty(value)) {
            return ""
        }
        value = value.substring(0, value.length - 1)
        value = value.trim()
        return value
    }

    /**
     * Replaces every existing filter on the field, including any length cap, with a single
     * NumberDecimalFilter configured with num.
     */
    fun setDecimalFilter(editText: EditText, num: Int) {
        val numberDecimalFilter = NumberDecimalFilter().setDigits(num)
        editText.filters = arrayOf(numberDecimalFilter)
    }

    /**
     * Replaces every existing filter with a length cap of num characters.
     */
    fun setFilterMaxNum(editText: EditText, num: Int) {
        editText.filters = arrayOf(InputFilter.LengthFilter(num))
    }

    fun setFilterMaxNum2(editText: EditText, num: Int) {
        editText.filters = arrayOf(InputFilter.LengthFilter(num))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Puts both filters in one array, because assigning filters a second time would discard the
     * first.
     */
    fun setFilterMaxNum2(editText: EditText, num: Int, scale: Int) {
        val sizefilter = InputFilter.LengthFilter(num)
        val numberDecimalFilter = NumberDecimalFilter().setDigits(scale)
        editText.filters = arrayOf(sizefilter, numberDecimalFilter)
    }

    /**
     * Here color is a color resource id resolved through the context, whereas the partContent
     * overload takes an already-resolved color int. start and end must lie within content or
     * setSpan throws. A null context leaves the TextView unchanged.
     */
    fun setPartColor(context: Context?, tv: TextView, color: Int, content: String, start: Int, end: Int) {
        if (context == null) {
            return
        }
        val msp = SpannableString(content)
        msp.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, color)),
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = msp
    }

    /**
     * Colors only the first occurrence of partContent: content "abcab" with partContent "ab"
     * colors indices 0 to 2. Empty inputs or a missing part leave the text unchanged.
     */
    fun setPartColor(context: Context, tv: TextView, color: Int, content: String, partContent: String) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        if (TextUtils.isEmpty(partContent)) {
            return
        }
        if (!content.contains(partContent)) {
            return
        }
        val index = content.indexOf(partContent)
        val msp = SpannableString(content)
        msp.setSpan(
            ForegroundColorSpan(color),
            index, index + partContent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = msp
    }

    /**
     * Estimates text width as text size times character count, so a 40 px size with 5 characters
     * gives a 200 px gradient that mirrors beyond that width. A null TextView results in no shader
     * being set.
     */
    fun setGradientColor(textView: TextView?, startColor: Int, endColor: Int) {
        val tvStr = textView?.text?.toString()?.trim() ?: ""
        val width = (textView?.paint?.textSize ?: 1).toInt() * tvStr.length
        val shader = LinearGradient(
            0f, 0f, width.toFloat(), 0f, startColor,
            endColor, Shader.TileMode.MIRROR
        );
        textView?.paint?.setShader(shader)
    }

    /**
     * Sizes only the first character at 12sp and leaves the rest at the view's own size; content
     * must be non-empty or setSpan throws on the range 0 to 1.
     */
    fun setTextFont(textView: TextView, content: String) {
        val sp = SpannableString(content)
        sp.setSpan(
            AbsoluteSizeSpan(SizeUtils.sp2px(12f)),
            0,
            1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = sp
    }

    fun setTextFont(textView: TextView, size: Float, content: String) {
        val sp = SpannableString(content)
        sp.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(size)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = sp
    }


    /**
     * start and end are character indices into content, with end exclusive.
     */
    fun setTextFont(textView: TextView, size: Float, start: Int, end: Int, content: String) {
        val sp = SpannableString(content)
        sp.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(size)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = sp
    }

    /**
     * Applies the size and the color over the same range.
     */
    fun setTextFont(textView: TextView, color: Int, size: Float, start: Int, end: Int, content: String) {
        val sp = SpannableString(content)
        sp.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(size)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = sp
    }


    /**
     * The toast is shown before the clipboard is fetched, so it still appears if the clipboard
     * service is null and nothing is copied.
     */
    fun copy(content: String) {
        ToastUtils.showShort("已复制到剪切板")
        val cm = BaseApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val mClipData = ClipData.newPlainText("data", content)
        // 将ClipData内容放到系统剪贴板里。
        cm?.setPrimaryClip(mClipData)
    }

    /**
     * Draws six characters independently from the 62 letters and digits, so characters can repeat.
     */
    fun randomStr(): String {
        val charPool: List<Char> = ('a'..'z') + ('0'..'9') + ('A'..'Z')
        return (1..6)
            .map { Random.nextInt(0, charPool.size).let { charPool[it] } }
            .joinToString("")
    }

    /**
     * Values above 99999 are divided by 1000 and truncated to two decimals, so 123456 gives
     * "123.45k"; smaller values print unchanged and null gives "0".
     */
    fun formatNum(num: Int?): String {
        if (num != null) {
            val number: Number?
            val integer = num ?: 0
            if (integer > 99999) {
                number = BigDecimal.valueOf(integer / 1000.0).setScale(2, BigDecimal.ROUND_DOWN) ?: 0
                return String.format("%sk", number)
            } else {
                return String.format("%s", integer)
            }
        }
        return "0"
    }

    /**
     * Values above 99999 are divided by 1000, truncated to two decimals, then rounded up to a
     * whole number: 123456 becomes 123.45 and then "124k". Values strictly between 0 and 1 print
     * "1". Other values round away from zero, so 2.1 gives "3" and -2.1 gives "-3".
     */
    fun formatNum(num: BigDecimal?): String {
        if (num != null) {
            if (num > BigDecimal(99999)) {
                val valueStr = num?.divide(BigDecimal(1000.0), 2, BigDecimal.ROUND_DOWN)?.setScale(0, BigDecimal.ROUND_UP) ?: 0
                return String.format("%sk", valueStr)
            } else if (num.compareTo(BigDecimal(0)) == 1 && num.compareTo(BigDecimal.ONE) == -1) {
                return String.format("%s", 1)
            } else {
                return String.format("%s", num.setScale(0, BigDecimal.ROUND_UP))
            }
        }
        return "0"
    }
}
