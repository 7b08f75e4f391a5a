/*
 * Groups customer-service contacts by channel into WeChat, phone and QQ lists of Customer entries,
 * each with type, number and remarks; any list may be null.
 */
package com.zennedor.xihu.bean

class CustomerServiceBean {
    /**
     * 微信的
     */
    var wxList: ArrayList<Customer>? = null

    /**
     * 电话列表
     */
    var telList: ArrayList<Customer>? = null

    /**
     * QQ的
     */
    var qqList: ArrayList<Customer>? = null

    class Customer {
        /**
         * type : 6
         */
        var id: String? = null
        var type: String? = null
        var number: String? = null
        var remarks: String? = null
    }
}
