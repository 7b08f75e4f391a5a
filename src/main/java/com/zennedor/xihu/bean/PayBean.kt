package com.zennedor.xihu.bean

/**
 * Pay request: alipayApp is the Alipay order string; the other fields feed the WeChat PayReq.
 */
class PayBean {
    var orderId: String? = null
    var alipayApp: String? = null
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
}
