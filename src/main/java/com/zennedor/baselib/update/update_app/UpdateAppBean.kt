package com.zennedor.baselib.update.update_app

/**
 * The newest version the server offers: {versionCode, versionName, content (release notes), apkUrl}.
 */
class UpdateAppBean {
    var versionCode: Int = 0
    var versionName: String? = null
    var content: String? = null
    var apkUrl: String? = null
}
