package com.zennedor.baselib.http

/**
 * Server addresses, set by BaseApp from the app's configuration at start.
 */
object IHttpUrl {
    @JvmField
    var BASE_URL: String = ""

    @JvmField
    var IMAGE_URL: String = ""
}
