package com.zennedor.baselib.bean

/**
 * Rows of this type with isItemChange set are always rebound by the adapter's diff.
 */
open class DiffBean {
    var isItemChange: Boolean? = null
}
