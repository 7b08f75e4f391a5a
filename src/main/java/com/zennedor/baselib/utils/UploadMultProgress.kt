package com.zennedor.baselib.utils

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.zennedor.baselib.callback.OssMultiCallbackListener

/**
 * Progress of the file being uploaded in a multi-file upload, in percent.
 */
class UploadMultProgress(private val callback: OssMultiCallbackListener<*, *>) : OSSProgressCallback<PutObjectRequest> {
    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        if (totalSize > 0) callback.onProgress((currentSize * 100 / totalSize).toInt())
    }
}
