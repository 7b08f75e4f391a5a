package com.zennedor.baselib.bean

/**
 * A general row: a name with an icon (img1 doubles as a row kind in forms), the row's content and
 * position, and a type code for the click that made it.
 */
class OtherBean() {
    var name: String? = null
    var img1: Int = 0
    var img: Int = 0
    var content: String? = null
    var position: Int = 0
    var type: Int = 0

    constructor(name: String, img1: Int) : this() {
        this.name = name
        this.img1 = img1
    }
}
