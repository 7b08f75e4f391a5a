package com.zennedor.xihu.bean

/**
 * type "1" opens content as a web page, "2" the service fkId (or customer service), "3" the
 * recruit form. img is the picture the banner shows.
 */
class BannerBean {
    var img: String? = null
    var type: String? = null
    var content: String? = null
    var fkId: String? = null
}
