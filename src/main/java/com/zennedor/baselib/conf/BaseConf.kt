/*
 * Declares the settings a host app supplies: app and company names, a base path and a base image
 * URL.
 */
package com.zennedor.baselib.conf

interface BaseConf {
    fun appName(): String //App名称
    fun comName(): String //公司名称
    fun basePath():String
    fun baseImgUrl():String
}
