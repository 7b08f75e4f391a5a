package com.zennedor.xihu.bean

/**
 * Answer of the login: the user with the token to send on later requests.
 */
class LoginBean {
    var user: User? = null

    class User {
        var id: String? = null
        var token: String? = null
        var headImg: String? = null
        var nickname: String? = null
        var account: String? = null
    }
}
