/*
 * Gathers the outcome of a multi-image OSS upload made while creating an order. Per-file success,
 * count and progress callbacks do nothing. Any failure dismisses the activity's dialog and toasts.
 * Once the result list holds at least as many names as images were selected, the names are joined
 * into the activity's paramMap under "imgs" on the main thread. For serviceType "3" the order is
 * then submitted through orderCreateDbmy.
 */
package com.zennedor.xihu.activity.order

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zennedor.baselib.callback.OssMultiCallbackListener
import com.zennedor.baselib.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OrderCreateUploadListener(
    private val imgSelectList: ArrayList<String>,
    private val activity: OrderCreateActivity
    ) : OssMultiCallbackListener<PutObjectRequest, PutObjectResult> {
    override fun onSuccess(
        request: PutObjectRequest?,
        result: PutObjectResult?
    ) {
    }

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        activity.dismissDialog()
        ToastUtils.showShort("上传失败")
    }

    override fun onNum(num: Int?) {
    }

    override fun onProgress(progress: Int?) {

    }

    override fun onResultData(data: MutableList<String>?) {
        var imgNames = ""
        data?.forEach {
            // Each object name gets the bucket's URL prefix and a trailing comma.
            imgNames += ("https://xihuapp.oss-cn-chengdu.aliyuncs.com/$it,")
        }

        if ((data?.size ?: 0) >= imgSelectList.size) {
            GlobalScope.launch(Dispatchers.Main) {
                activity.dismissDialog()
                // Drops the last comma, so names a and b give "…/a,…/b".
                activity.paramMap["imgs"] = imgNames.substring(0, imgNames.length - 1)
                if (activity.serviceType == "3") {
                    activity.orderCreateDbmy()
                }
            }
        }
    }
}
