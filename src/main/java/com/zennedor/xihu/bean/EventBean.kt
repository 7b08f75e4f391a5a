package com.zennedor.xihu.bean

/**
 * EventBus message: action names the event, data carries its value.
 */
class EventBean(val action: String, val data: String?)
