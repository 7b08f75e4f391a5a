/*
 * Holds a contact: fixed name, editable phone number and address.
 */
package com.zennedor.xihu.bean

data class AdrsBean (
    val name: String?,
    var tel: String?,
    var address: String?
)
