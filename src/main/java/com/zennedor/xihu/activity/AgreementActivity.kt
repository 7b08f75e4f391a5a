/*
 * Shows an agreement page whose HTML is fetched from the server by a type code, and keeps its
 * confirm button locked behind a countdown. initView sets the title from the intent. initData
 * picks the code key and wires the buttons. getCodeValue requests the text and builds an AgentWeb
 * view inside linWeb. Once the page finishes loading, a TimerCount drives the button label, and
 * the click handler checks that label before returning result 14.
 */
package com.zennedor.xihu.activity

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.blankj.utilcode.util.LogUtils
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.bean.SystemCodeBean
import com.zennedor.xihu.databinding.ActivityAgreementBinding
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.utils.TimerCount
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import java.util.HashMap

class AgreementActivity : BaseActivity<ActivityAgreementBinding>() {
    override fun initView() {
        val title = intent.extras?.getString("title") ?: ""
        viewBinding?.titleBar?.titleName = title
    }

    override fun initData() {
        val type = intent.extras?.getString("type")
        // The intent's type string selects the code key; any other value, including a missing one,
        // sends no request and leaves the web area empty.
        when (type) {
            "1" -> getCodeValue("peizhen")
            "2" -> getCodeValue("peihu")
            "3" -> getCodeValue("daibanmaiyao")
            "4" -> getCodeValue("songqubaogao")
        }

        viewBinding?.titleBar?.toBack(this)
        viewBinding?.btnSubmit?.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View) {
                val btnName = viewBinding?.btnSubmit?.text?.toString()
                // The button's label doubles as the state flag: clicks are ignored until the
                // countdown callback has set this exact text, so changing either copy of the
                // string alone breaks confirmation.
                if (btnName == "我已阅读") {
                    setResult(14)
                    finish()
                }
            }
        })
    }

    /**
     * Stays null until a page has loaded, because it is only created in onPageFinished; onDestroy
     * cancels it.
     */
    private var timerCount: TimerCount? = null

    /**
     * Sends the code key as the type parameter. On success with data, it builds the web view
     * inside linWeb and loads codeValue as HTML; otherwise it shows the server message or the
     * failure text as a toast.
     */
    private fun getCodeValue(codeKey: String) {
        HttpRequest.send(
            HttpManager.request().getSystemCode(
                HashMap<String, String>().apply {
                    this["type"] = codeKey
                }
            ),
            object : BaseObservableSubscriber<ResultBean<SystemCodeBean>>(this) {
                override fun onSuccess(t: ResultBean<SystemCodeBean>) {
                    if (t.isSuccess()) {
                        t.data?.let {
                            // Nothing is shown if the binding or its container is missing.
                            viewBinding?.linWeb?.let { parent ->
                                AgentWeb.with(this@AgreementActivity)
                                    .setAgentWebParent(
                                        parent, LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.MATCH_PARENT
                                        )
                                    )
                                    .useDefaultIndicator()
                                    .setWebViewClient(object : WebViewClient() {
                                        override fun onPageFinished(view: WebView?, url: String?) {
                                            super.onPageFinished(view, url)
                                            LogUtils.e("===页面加载完成")
                                            // Countdown before the agreement can be confirmed
                                            timerCount = TimerCount(object : OnCallback<Long> {
                                                // A non-null value is shown as the remaining count,
                                                // for example 3 gives 请仔细阅读 3S with the first
                                                // colour; null switches to the confirmed label and
                                                // second colour that the click handler waits for.
                                                override fun callback(t: Long?) {
                                                    t?.let {
                                                        viewBinding?.btnSubmit?.text = String.format("请仔细阅读 %sS", t)
                                                        viewBinding?.btnSubmit?.setBackgroundColor(Color.parseColor("#FFBCF2F1"))
                                                    } ?: run {
                                                        viewBinding?.btnSubmit?.text = String.format("%s", "我已阅读")
                                                        viewBinding?.btnSubmit?.setBackgroundColor(Color.parseColor("#FF58CCCB"))
                                                    }
                                                }
                                            }, 5 * 1000, 1000)
                                            timerCount?.start()
                                        }
                                    })
                                    .createAgentWeb().get().urlLoader?.loadData(
                                        it.codeValue ?: "", "text/html", "UTF-8"
                                    )
                            }
                        }
                    } else {
                        // A reply that reports failure surfaces its message, while a success with
                        // null data shows nothing at all.
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }
            })
    }

    override fun onDestroy() {
        // Cancelled before super, so the timer's callback stops writing to the button once the
        // activity goes away.
        timerCount?.cancel()
        super.onDestroy()
    }
}
