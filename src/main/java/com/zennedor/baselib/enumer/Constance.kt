package com.zennedor.baselib.enumer

/**
 * Stored keys: v1 and v2 are the key's two names (TOKEN: the request header, the stored preference).
 */
enum class Constance(val v1: String, val v2: String) {
    FIRST_OPEN("first_open", "first_open"),
    TOKEN("token", "user_token")
}
