package com.zennedor.baselib.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileUtilsLong {
    /**
     * The file path behind a Uri: a file Uri's own path, a media Uri's stored path, or else a copy
     * of the content in the app's files ("" when it cannot be read).
     */
    fun getPath(context: Context, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) {
                    val path = it.getString(0)
                    if (path != null && File(path).canRead()) return path
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return try {
            val file = File(context.filesDir, FileUtils.randomFileName(uri.lastPathSegment ?: ""))
            context.contentResolver.openInputStream(uri)!!.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            file.path
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
