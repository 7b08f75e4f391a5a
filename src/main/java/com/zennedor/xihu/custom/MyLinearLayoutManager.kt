/*
 * Makes LinearLayoutManager scrolling switchable: both scroll checks return the one isScrollEnable
 * flag, so clearing it stops scrolling in either direction.
 */
package com.zennedor.xihu.custom

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class MyLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    /**
     * Starts true, so scrolling works as normal until a caller clears it.
     */
    var isScrollEnable = true

    override fun canScrollVertically(): Boolean {
        //这里使用isScrollEnable标志来控制是否允许滚动。
        return isScrollEnable
    }

    override fun canScrollHorizontally(): Boolean {
        //水平滚动同样由isScrollEnable标志控制。
        return isScrollEnable
    }
}
