/*
 * Login state comes from the stored token preference, and any non-empty token counts as logged in.
 * initOssInfo requests OSS credentials. When the response succeeds and carries data, it passes the
 * key id, secret and security token to OssUtils to set up the Aliyun OSS client. Failures are
 * ignored.
 */
package com.zennedor.xihu.utils

import android.text.TextUtils
import com.zennedor.baselib.enumer.Constance
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.OssUtils
import com.zennedor.baselib.utils.SharePreUser
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.xihu.bean.ObjBean
import com.zennedor.xihu.http.HttpManager

object AppUtils {

    fun isLogin(): Boolean{
        // TextUtils.isEmpty is true for both null and "", so a missing or blank token means logged
        // out.
        return !TextUtils.isEmpty(SharePreUser.getString(Constance.TOKEN.prefKey))
    }

    fun initOssInfo(){
        HttpRequest.send(HttpManager.request().getOssInfo(), object : BaseObservableSubscriber<ResultBean<ObjBean>>() {
            override fun onSuccess(t: ResultBean<ObjBean>) {
                if (t.isSuccess){
                    t.data?.apply {
                        OssUtils.get().initAliOss(accessKeyId,accessKeySecret,securityToken)
                    }

                }
            }

            // Nothing is done on failure, so this call leaves OssUtils uninitialised.
            override fun onFailed(t: String?) {
            }

        })
    }
}
