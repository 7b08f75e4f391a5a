package com.zennedor.baselib.utils

import java.security.MessageDigest

object MD5Utils {
    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    fun encode(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
