package com.zennedor.baselib.utils

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.LogUtils
import com.zennedor.baselib.callback.OssMultiCallbackListener

/**
 * End of the upload of files[0] (stored as filename): reports it with its object name, drops it
 * from files and starts the next file; a failure stops the chain.
 */
class UploadMultCompleted(
    private val filename: String,
    private val callback: OssMultiCallbackListener<PutObjectRequest, PutObjectResult>,
    private val files: ArrayList<String>,
    private val ossUtils: OssUtils
) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        LogUtils.e("===上传成功===$filename")
        callback.onSuccess(request, result)
        callback.onResultData(arrayListOf(request?.objectKey ?: filename))
        if (files.isNotEmpty()) files.removeAt(0)
        if (files.isNotEmpty()) ossUtils.uploadMult(files, callback)
    }

    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        LogUtils.e("===上传失败===$filename,$clientException,$serviceException")
        callback.onFailure(request, clientException, serviceException)
    }
}
