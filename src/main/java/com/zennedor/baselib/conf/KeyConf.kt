package com.zennedor.baselib.conf

/**
 * The app and company names, set from the app's BaseConf at start.
 */
object KeyConf {
    private var appName = ""
    private var comName = ""

    fun setAppName(name: String) {
        appName = name
    }

    fun setComName(name: String) {
        comName = name
    }
}
