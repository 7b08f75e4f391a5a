package com.zennedor.xihu.bean

/**
 * One contact row of the customer-service screen.
 */
class CustomerBean(val number: String?, val remarks: String?)
