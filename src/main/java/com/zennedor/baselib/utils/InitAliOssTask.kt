package com.zennedor.baselib.utils

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.zennedor.baselib.BaseApp

/**
 * Builds the object-storage client from temporary (STS) credentials on the endpoint and hands it to
 * ossUtils.
 */
class InitAliOssTask(accessKeyId: String?, accessKeySecret: String?, securityToken: String?, ossUtils: OssUtils) {
    init {
        val provider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxErrorRetry = 2
        ossUtils.ossClient = OSSClient(BaseApp.instance, ossUtils.endpoint, provider, conf)
    }
}
