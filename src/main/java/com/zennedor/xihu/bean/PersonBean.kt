package com.zennedor.xihu.bean

import java.io.Serializable

/**
 * The patient as typed into the form, handed back to the screen that opened it.
 */
class PersonBean : Serializable {
    var name: String? = null
    var sex: String? = null
    var tel: String? = null
    var relation: String? = null
    var age: String? = null
    var idNo: String? = null
}
