package com.zennedor.xihu.bean

import java.io.Serializable

/**
 * A province (provinceName, cityList) or one of its cities (cityName, parentId = province id).
 */
class ProvinceBean : Serializable {
    var id: String? = null
    var parentId: String? = null
    var provinceName: String? = null
    var cityName: String? = null
    var cityList: ArrayList<ProvinceBean>? = null
}
