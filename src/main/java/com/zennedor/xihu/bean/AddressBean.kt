package com.zennedor.xihu.bean

import java.io.Serializable

/**
 * 收件信息. city is the region text "省-市-区"; address the street part.
 */
class AddressBean : Serializable {
    var id: String? = null
    var name: String? = null
    var phone: String? = null
    var city: String? = null
    var address: String? = null
}
