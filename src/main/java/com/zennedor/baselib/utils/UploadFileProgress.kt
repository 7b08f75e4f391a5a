/*
 * Turns byte counts into a whole percent for a listener.
 */
package com.zennedor.baselib.utils

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.zennedor.baselib.callback.OssCallbackListener

/**
 * Reports an upload's progress in percent.
 */
open class UploadFileProgress(private val callback: OssCallbackListener<*, *>) : OSSProgressCallback<PutObjectRequest> {
    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        // Skips a zero or unknown total so there is no division by zero; e.g. 512 of 2048 bytes
        // gives 25, since the division truncates.
        if (totalSize > 0) callback.onProgress((currentSize * 100 / totalSize).toInt())
    }
}
