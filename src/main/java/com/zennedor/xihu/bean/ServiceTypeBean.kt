/*
 * Describes one service type and is Serializable, so it can be stored or passed as a whole. Every
 * field is a nullable string, including numeric codes such as state and sort.
 */
package com.zennedor.xihu.bean

import java.io.Serializable

class ServiceTypeBean : Serializable {
    /**
     * {
     * "id": "9",
     * "state": "0",编状态，0：正常，1：禁用，2：删除
     * "sort": "0",
     * "type": "2",类型，0：居家服务，1：智慧康复，2：紧急陪护，3：医疗支持，4：方式绑定，5：服务项目绑定
     * "navigationImg": 服务类型导航列表左侧图标
     * "background": 服务类型图标
     * "name": "测试方剂",
     * "isBuiltin": "0",//是否内置数据
     * "isVip": "0"//是否是vip数据
     * }
     */
    var id: String? = null
    var state: String? = null
    var sort: String? = null
    var type: String? = null
    var navigationImg: String? = null
    var background: String? = null
    var name: String? = null
    var isBuiltin: String? = null
    var isVip: String? = null

    /**
     * These fields are not in the sample above and stay null when a source omits them.
     */
    var serviceContent: String? = null
    var createTimeUtc: String? = null
    var serviceImg: String? = null
    var appointmentNotice: String? = null
    var tel: String? = null
    var serviceDetail: String? = null
}
