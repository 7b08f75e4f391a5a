package com.zennedor.baselib.bean

/**
 * One page of rows: total counts every row, isLastPage says no rows follow this page.
 */
class PageBean<T> {
    var list: List<T>? = null
    var isLastPage: Boolean? = null
    var total: Int? = null
}
