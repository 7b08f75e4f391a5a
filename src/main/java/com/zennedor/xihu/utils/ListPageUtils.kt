/*
 * Cuts one page out of an in-memory list, with currentPage counted from zero, and returns it as a
 * new ArrayList.
 */
package com.zennedor.xihu.utils

import com.blankj.utilcode.util.LogUtils

object ListPageUtils {
    /**
     * 处理分页的一些情况
     */
    fun <T> pageToList(totalList: List<T>, pageSize: Int, currentPage: Int): ArrayList<T> {
        val list: ArrayList<T> = ArrayList()
        // A list shorter than one page is returned whole whatever currentPage is. For example, 7
        // items with pageSize 10 give all 7.
        if (totalList.size < pageSize) {
            list.addAll(totalList.subList(0, totalList.size))
        } else if (totalList.size >= pageSize && currentPage == 0) {
            list.addAll(totalList.subList(0, pageSize))
        } else {
            val startIndex = pageSize * currentPage
            var endIndex = startIndex + pageSize
            // Clamps the last page. With 25 items, pageSize 10 and page 2, start is 20 and end 30
            // is clamped to 25, giving items 20 to 24.
            if (endIndex > totalList.size) {
                endIndex = totalList.size
            }
            LogUtils.e("===开始和结束位置==$startIndex,$endIndex")
            list.addAll(totalList.subList(startIndex, endIndex))
        }

        return list
    }
}
