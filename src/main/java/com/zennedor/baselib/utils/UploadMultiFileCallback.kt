package com.zennedor.baselib.utils

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zennedor.baselib.callback.OssMultiCallbackListener

/**
 * Collects the object names of a chain of `size` uploads in names and passes the rest on to
 * callback: after each file the count done (onNum), after the last one every name (onResultData).
 */
class UploadMultiFileCallback(
    private val names: ArrayList<String>,
    private val size: Int,
    private val callback: OssMultiCallbackListener<PutObjectRequest, PutObjectResult>
) : OssMultiCallbackListener<PutObjectRequest, PutObjectResult> {
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        callback.onSuccess(request, result)
    }

    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        callback.onFailure(request, clientException, serviceException)
    }

    override fun onProgress(progress: Int?) {
        callback.onProgress(progress)
    }

    override fun onNum(num: Int?) {
        callback.onNum(num)
    }

    override fun onResultData(data: MutableList<String>?) {
        data?.let { names.addAll(it) }
        callback.onNum(names.size)
        if (names.size >= size) callback.onResultData(names)
    }
}
