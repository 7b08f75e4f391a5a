package com.zennedor.xihu

import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.LogUtils
import com.zennedor.baselib.BaseApp
import com.zennedor.xihu.bean.ProvinceBean
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class MyApp : BaseApp() {

    companion object {
        var cityData: ProvinceBean? = null

        var api: IWXAPI? = null
    }

    override fun initApp() {
        LogUtils.getConfig()?.isLogSwitch = false

        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)

        // 将应用的appId注册到微信
        api?.registerApp("YOUR_WX_APP_ID")
    }

    override fun basePath(): String {
        return System.getProperty("xihu.base.url", "https://203.0.113.10:8080/")
    }

    override fun appName(): String {
        return "xihu"
    }

    /**
     * 图片基地址
     */
    override fun baseImgUrl(): String {
        return ""
    }
    override fun comName(): String {
        return "ccys"
    }
}
