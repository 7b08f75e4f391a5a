package com.zennedor.baselib.utils

object FileUtils {
    /**
     * A new unique name keeping the path's extension, e.g. "a/b.jpg" -> "1700000000000Ab3xYz.jpg".
     */
    fun randomFileName(path: String): String {
        val name = path.substringAfterLast('/')
        val ext = if (name.contains('.')) name.substring(name.lastIndexOf('.')) else ""
        return "${System.currentTimeMillis()}${AppUtils.randomStr()}$ext"
    }
}
