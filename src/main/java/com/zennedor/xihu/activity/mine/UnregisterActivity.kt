/*
 * Shows the account-deletion screen and performs the deletion. On start it requests the system
 * code of type "zhuxiaoxieyi" and renders its codeValue in the WebView. Submitting opens a
 * confirmation dialog, and only confirmation calls delAcc. A successful deletion opens
 * LoginActivity and clears the other open activities; any failure only shows a toast.
 */
package com.zennedor.xihu.activity.mine

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.custom.CustomDialog
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.baselib.utils.WebUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.activity.LoginActivity
import com.zennedor.xihu.bean.SystemCodeBean
import com.zennedor.xihu.databinding.ActivityPersonalUnregisterBinding
import com.zennedor.xihu.http.HttpManager

class UnregisterActivity : BaseActivity<ActivityPersonalUnregisterBinding>(),IClickListener {
    override fun initView() {
        viewBinding?.titleBar?.setTitleName("注销账号")
        viewBinding?.linBottom?.setRadius(SizeUtils.dp2px(20f) ,IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
    }

    override fun initData() {
        viewBinding?.btnSubmit?.setOnClickListener(this)
        viewBinding?.titleBar?.toBack(this)
        getCodeValue()

    }

    override fun onClickView(v: View?) {
        if (v?.id == R.id.btnSubmit){
            // The callback receives the user's choice; the deletion request is sent only after
            // confirmation.
            CustomDialog.showAlert(this, "确认注销账号？", 2,
                object : OnCallback<Int> {
                    override fun callback(t: Int) {
                        // Only the value 1 starts the deletion; any other value leaves the account
                        // untouched.
                        if (t== 1){
                            delAcc()
                        }
                    }
                })
        }
    }

    private fun delAcc(){
        HttpRequest.send(
            HttpManager.request().delAcc(),
            object : BaseObservableSubscriber<ResultBean<Any>>(this, true) {
                override fun onSuccess(t: ResultBean<Any>) {
                    if (t?.isSuccess() == true) {
                        // LoginActivity finished itself after signing in, so it is started anew and
                        // every activity still open is finished.
                        startActivity(LoginActivity::class.java)
                        // Passing false keeps the newly started LoginActivity open while the
                        // activities above it are finished.
                        ActivityUtils.finishToActivity(LoginActivity::class.java,false)
                        // The toast is shown after navigation, so it appears over the login
                        // screen.
                        ToastUtils.showShort("注销成功")
                    } else {
                        ToastUtils.showShort(t?.msg)
                    }
                }

                override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }
            })
    }

    /**
     * 获取条款值 zhuxiaoxieyi
     */
    private fun getCodeValue() {
        val params = HashMap<String, String>()
        params["type"]= "zhuxiaoxieyi"

        HttpRequest.send(HttpManager.request().getSystemCode(params), object :BaseObservableSubscriber<ResultBean<SystemCodeBean>>(this,false){
            override fun onSuccess(t: ResultBean<SystemCodeBean>) {
                if (t?.isSuccess() == true) {
                    // A successful response with null data leaves the WebView empty and shows no
                    // message.
                    if (t.data != null){
                        viewBinding?.webView?.let {
                            // A null codeValue is loaded as an empty string, and "#333333" is
                            // passed as the text colour.
                            WebUtils.webViewLoad(t.data?.codeValue ?: "", it, null, "#333333")
                        }
                    }

                } else {
                    ToastUtils.showShort(t?.msg)
                }
            }

            override fun onFailed(t: String?) {
                ToastUtils.showShort(t)
            }
        })
    }


}
