package com.zennedor.xihu.bean

import java.io.Serializable

/**
 * A first-level department (officeFir, officeList) or a second-level one (officeSec, parentId =
 * first-level id, officeFir = its parent's name).
 */
class DepartmentBean : Serializable {
    var id: String? = null
    var parentId: String? = null
    var officeFir: String? = null
    var officeSec: String? = null
    var officeList: ArrayList<DepartmentBean>? = null
}
