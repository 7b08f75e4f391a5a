package com.zennedor.baselib.enumer

/**
 * Stored keys: key and prefKey are the key's two names (TOKEN: the request header, the stored preference).
 */
enum class Constance(val key: String, val prefKey: String) {
    FIRST_OPEN("first_open", "first_open"),
    TOKEN("token", "user_token")
}
