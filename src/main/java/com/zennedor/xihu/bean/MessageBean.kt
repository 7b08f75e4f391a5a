package com.zennedor.xihu.bean

/**
 * An order message. isRead is "0" while unread; title names the order event (下单成功, 取消订单,
 * 提前结束订单, 订单完成).
 */
class MessageBean {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var createTimeUtc: String? = null
    var isRead: String? = null
    var orderId: String? = null
}
