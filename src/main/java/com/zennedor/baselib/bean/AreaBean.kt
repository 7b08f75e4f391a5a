package com.zennedor.baselib.bean

/**
 * A region (province, city or area) with its child regions; address carries a picked
 * "province-city-area" text.
 */
class AreaBean {
    var id: String? = null
    var name: String? = null
    var fullname: String? = null
    var address: String? = null
    var sonRegionList: List<AreaBean>? = null
}
