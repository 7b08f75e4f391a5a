/*
 * Forwards both outcomes of one object-storage upload unchanged to a listener, and logs the two
 * exceptions before passing on a failure.
 */
package com.zennedor.baselib.utils

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.LogUtils
import com.zennedor.baselib.callback.OssCallbackListener

/**
 * Passes the end of one upload (on the SDK's thread) to the caller's listener.
 */
class UploadFileCompleted(private val callback: OssCallbackListener<PutObjectRequest, PutObjectResult>) :
    OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        callback.onSuccess(request, result)
    }

    /**
     * Either exception may be null. In this SDK a ClientException marks a local or network error,
     * and a ServiceException marks an error the server answered with. The listener gets both
     * exactly as they came, so it must check which one is set.
     */
    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        LogUtils.e("===上传失败===$clientException,$serviceException")
        callback.onFailure(request, clientException, serviceException)
    }
}
