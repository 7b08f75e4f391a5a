package com.zennedor.xihu.bean

import java.math.BigDecimal

/**
 * A service with its price. type "2" is priced per day, every other type per time.
 */
class ServiceBean {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var price: BigDecimal? = null
    var navigationImg: String? = null
    var serviceContent: String? = null
    var serviceImg: String? = null
    /**
     * HTML shown in the detail web view.
     */
    var serviceDetail: String? = null
    var isVip: String? = null
}
