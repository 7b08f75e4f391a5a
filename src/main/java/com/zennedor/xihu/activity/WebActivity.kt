/*
 * Shows either a remote page or an HTML fragment in an embedded AgentWeb view, with the title bar
 * showing either the bundle's title or the loaded page's title. initData reads the intent extras
 * and picks the content source. With a non-empty key, it first fetches a system code, and that
 * code's value becomes the content. Otherwise, it uses the content extra directly. Both paths end
 * in webX5Lade, which builds mAgentWeb and sets isUrl, which the WebViewClient reads to decide
 * whether to retitle. The lifecycle overrides and finish forward to mAgentWeb once it exists.
 */
package com.zennedor.xihu.activity

import android.graphics.Color
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout

import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.custom.TitleBarLayout
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.bean.SystemCodeBean
import com.zennedor.xihu.databinding.ActivityWebBinding
import com.zennedor.xihu.http.HttpManager
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient

class WebActivity : BaseActivity<ActivityWebBinding>() {
    private var isUrl = false
    /**
     * Stays null until webX5Lade runs, so the lifecycle and finish overrides do nothing for the
     * web view before content loads.
     */
    private var mAgentWeb: AgentWeb? = null
    private var titleBar: TitleBarLayout? = null
    override fun initView() {
        titleBar = viewBinding?.titleBar
    }

    override fun initData() {
        addListener()
        val bundle = intent.extras
        if (bundle != null) {
            val title = bundle.getString("title")
            if (!TextUtils.isEmpty(title)) {
                titleBar?.setTitleName(title)
            } else {
                titleBar?.setTitleName("详情")
            }
            val type = bundle.getString("type", "")
            val key = bundle.getString("key", "")

            // The default applies when the extra is absent. With neither key nor content, the
            // placeholder text is rendered as HTML.
            val webContent = bundle.getString("content", "这是一段关于后台来的图文详情...")
            val webPage = bundle.getString("webType", "webX5")

            // A non-empty key takes priority, and the content extra is then ignored.
            if (!TextUtils.isEmpty(key)) {
                getCodeValue(key)
            } else if (!TextUtils.isEmpty(webContent)) {
                webX5Lade(webContent)
            }
        }
    }

    fun addListener() {
        titleBar?.toBack(this)
    }

    // webX5加载
    fun webX5Lade(bodyHTML: String) {
        // The !! throws if the binding is null. The client attached here is the only one that sees
        // onPageFinished for this view.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                viewBinding?.layoutWeb!!,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator(Color.parseColor("#58CCCB"))
            .setWebViewClient(webViewClient)
            .createAgentWeb().ready().get()
        mAgentWeb?.agentWebSettings?.webSettings?.setUseWideViewPort(true)
        mAgentWeb?.agentWebSettings?.webSettings?.setLoadWithOverviewMode(true)

        if (bodyHTML.indexOf("http://", 0, false) == 0 || bodyHTML.indexOf(
                "https://",
                0,
                false
            ) == 0
        ) {
            isUrl = true
            mAgentWeb?.urlLoader?.loadUrl(bodyHTML)
        } else {
            mAgentWeb?.urlLoader?.loadDataWithBaseURL(
                "",
                getHtmlData(bodyHTML),
                "text/html",
                "UTF-8",
                ""
            )
        }
    }

    var webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Inline HTML keeps the title chosen in initData. Only URL loads take the page title,
            // and they fall back to the default title when it is empty or about:blank.
            if (!isUrl) {
                return
            }

            //设置 网页标题
            if (!TextUtils.isEmpty(view.title) && "about:blank" != view.title) {
                titleBar?.setTitleName(view.title)
            } else {
                titleBar?.setTitleName("详情")
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error)
        }
    }

    private fun getHtmlData(bodyHTML: String): String {
        // The viewport meta fits the page to the device width and disables user zoom. The style
        // stretches images to the content width with proportional height.
        val head =
            "<head><meta name=\"viewport\" " + "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + "<style>img{max-width: 100%; width:100%; height:auto;}</style>" + "</head>"

        return "<html>$head<body style=\"margin: 0; padding: 15; word-wrap:break-word; word-break:break-all;\">$bodyHTML</body></html>"
    }

    override fun finish() {
        // When back() returns true, the activity stays open instead of closing.
        if (mAgentWeb?.back() == true) {
        } else {
            super.finish()
        }
    }

    override fun onPause() {
        // Each lifecycle event reaches the web view before the activity's own handling.
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    private fun getCodeValue(codeKey: String) {
        val params = HashMap<String, String>()
        // The key is sent as the "type" parameter of the system-code request.
        params["type"] = codeKey
        HttpRequest.send(
            HttpManager.request().getSystemCode(
                params
            ), object : BaseObservableSubscriber<ResultBean<SystemCodeBean>>(this) {
                override fun onSuccess(t: ResultBean<SystemCodeBean>) {
                    if (t.isSuccess()) {
                        t.data?.let {
                            // A null codeValue becomes an empty string, which fails the URL test
                            // and loads an empty HTML body. If data is null, nothing is loaded at
                            // all.
                            webX5Lade(it.codeValue ?: "");
                        }
                    } else {
                        // If the server reports failure or the request fails, a toast shows the
                        // message, and the web view is never created.
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }
            })
    }
}
