/*
 * Holds string action keys. ACTION_HTTP_401 serves as both the broadcast action and the EventBus
 * message in MyReceiver.
 */
package com.zennedor.xihu.utils

object CMD {

    /**
     * 401
     */
    const val ACTION_HTTP_401: String = "action_http_401"
    /**
     * 支付成功
     */
    const val ACTION_ORDER_PAY_SUCCESS: String = "action_order_pay_success"
    /**
     * 切换城市
     */
    const val ACTION_CITY_CHANGE: String = "action_city_change"
    /**
     * 更新订单
     */
    const val ACTION_UPDATE_ORDER: String = "action_update_order"
}
