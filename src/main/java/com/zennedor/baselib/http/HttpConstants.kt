package com.zennedor.baselib.http

/**
 * Request failures: errorText is the text looked for in the exception, message the text shown.
 */
enum class HttpConstants(val errorText: String, val message: String?) {
    FAIL_TIMEOUT("timeout", "请求超时，请稍后重试"),
    FAIL_JSON_PARSE_ERROR("Json", "数据解析错误"),
    FAIL_400("HTTP 400", "请求参数错误"),
    FAIL_404("HTTP 404", "请求地址不存在"),
    FAIL_401("HTTP 401", "登录已失效，请重新登录"),
    FAIL_441("HTTP 441", "登录已失效，请重新登录"),
    FAIL_411("HTTP 411", "请求缺少长度信息"),
    FAIL_413("HTTP 413", "上传内容过大"),
    FAIL_500("HTTP 500", "服务器内部错误"),
    FAIL_502("HTTP 502", "服务器网关错误"),
    FAIL_504("HTTP 504", "服务器响应超时"),
    FAIL_TIMEOUT2("ConnectException", "网络连接失败，请检查网络"),
    FAIL_UNKNOWN_HOST("UnknownHostException", "网络不可用，请检查网络"),
    FAIL("", "请求失败，请稍后重试")
}
