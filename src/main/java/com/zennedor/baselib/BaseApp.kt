/*
 * Sets up process-wide defaults for an application. SmartRefreshLayout header and footer factories
 * are set when the object is constructed. onCreate then stores a static instance, initializes QMUI
 * swipe-back and runs subclass setup through initApp. After that it stores the HTTP base URLs and
 * the app and company names taken from the BaseConf methods. A loading-animation asset is opened
 * on a background coroutine.
 */
package com.zennedor.baselib

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.zennedor.baselib.conf.BaseConf
import com.zennedor.baselib.conf.KeyConf
import com.zennedor.baselib.enumer.Constance
import com.zennedor.baselib.http.IHttpUrl
import com.zennedor.baselib.utils.SharePreUtils
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseApp : Application(), BaseConf {
    /**
     * Filled in by onCreate's IO coroutine, so it stays null until that coroutine has opened the
     * asset.
     */
    var inputStream: InputStream? = null

    init {
        // This runs when the Application object is constructed, so these factories are in place
        // before any activity inflates a refresh layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            layout.setPrimaryColorsId(R.color.transparent, R.color.black_333) //全局设置主题颜色
            layout.setFooterHeight(80f)
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so code called from initApp onward can reach BaseApp.instance; reading it
        // before this line throws, since it is lateinit.
        instance = this
        QMUISwipeBackActivityManager.init(this)
        // initApp runs before the URL and name assignments below.
        initApp()
        IHttpUrl.BASE_URL = basePath()
        IHttpUrl.IMAGE_URL = baseImgUrl()
        KeyConf.setAppName(appName())
        KeyConf.setComName(comName())
        Utils.init(this)
        TextUtils.isEmpty(SharePreUtils.getString(Constance.FIRST_OPEN.key, ""))
        GlobalScope.launch(Dispatchers.IO) {
            inputStream =
                assets.open("anim/colors_circle_loading.json")
        }
    }

    abstract fun initApp()

    companion object {
        lateinit var instance: BaseApp
    }
}
