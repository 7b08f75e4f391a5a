package com.zennedor.xihu.bean

import java.io.Serializable

/**
 * 就诊人 / 住院人. sex is "男" or "女"; age is the plain number as text.
 */
class PatientBean : Serializable {
    var id: String? = null
    var name: String? = null
    var sex: String? = null
    var age: String? = null
    var card: String? = null
    var phone: String? = null
    var relationship: String? = null
}
