/*
 * Holds compile-time string constants: the app's code and display names, plus the identifiers and
 * keys used for WeChat and QQ.
 */
package com.zennedor.xihu.constants

object AppConstants {
    const val APP_CODE_NAME = "ccys"
    const val APP_NAME = "xihu"
    const val COM_NAME =
        "YOUR_COM_NAME_KEY"

    //微信appId
    const val WECHAT_ID = "YOUR_WECHAT_APP_ID"

    //微信secret
    const val WECHAT_SEC = "YOUR_WECHAT_APP_SECRET"

    //QQ appId
    const val QQ_ID = ""

    //QQ key
    const val QQ_KEY = ""
}
