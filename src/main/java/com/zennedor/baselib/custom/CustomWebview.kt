/*
 * A WebView subclass that adds no behaviour of its own but exposes the three standard
 * constructors, so it can be inflated from XML and extended.
 */
package com.zennedor.baselib.custom

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class CustomWebview : WebView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
