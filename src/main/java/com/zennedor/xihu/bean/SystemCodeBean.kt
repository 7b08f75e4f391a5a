package com.zennedor.xihu.bean

/**
 * A system text by key; codeValue holds its HTML.
 */
class SystemCodeBean {
    var codeValue: String? = null
}
