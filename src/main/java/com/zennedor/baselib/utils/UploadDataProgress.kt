package com.zennedor.baselib.utils

import com.zennedor.baselib.callback.OssCallbackListener

/**
 * Progress of an upload of bytes, in percent.
 */
class UploadDataProgress(callback: OssCallbackListener<*, *>) : UploadFileProgress(callback)
