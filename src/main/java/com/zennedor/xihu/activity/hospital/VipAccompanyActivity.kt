/*
 * Shows one service's detail, loaded by the id and city id passed in the intent. When the user
 * books, it hands a bundle to the order screen. loadServiceDetail fills the title, intro, price,
 * image and web detail, and stores the result in serviceDetail. The book button reads name, type,
 * price and isVip from serviceDetail, so those stay null until a load succeeds. Booking needs a
 * login; otherwise a dialog offers the login screen.
 */
package com.zennedor.xihu.activity.hospital

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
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
import com.zennedor.xihu.activity.mine.CustomerServiceActivity
import com.zennedor.xihu.activity.order.OrderCreateActivity
import com.zennedor.xihu.bean.ServiceBean
import com.zennedor.xihu.databinding.ActivityVipAccompanyBinding
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.utils.AppUtils
import com.zennedor.xihu.utils.ViewHeightUtil
import java.math.BigDecimal
import com.zennedor.baselib.utils.AppUtils as BaseAppUtils

/**
 * 陪诊
 */
class VipAccompanyActivity : BaseActivity<ActivityVipAccompanyBinding>(), IClickListener {

    /**
     * Missing extras become empty strings, which are still passed to the detail request.
     */
    private var detailId = ""
    private var cityId = ""
    /**
     * Keeps the title from the intent. It is forwarded to the order screen even after the title
     * bar shows the server's name.
     */
    private var title: String? = null
    /**
     * Stays null until loadServiceDetail gets a successful, non-null response.
     */
    var serviceDetail: ServiceBean? = null

    override fun initView() {
        ViewHeightUtil.setViewHeight(this, getViewBinding()?.imgType, 60, 1, 320, 140)
        getViewBinding()?.clBottom?.setRadius(SizeUtils.dp2px(20f), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
    }

    override fun initData() {
        detailId = intent.extras?.getString("id") ?: ""
        cityId = intent.extras?.getString("cityId") ?: ""
        title = intent.extras?.getString("title")
        // Shows the intent title at once; it is replaced once the detail arrives.
        getViewBinding()?.titleBar?.setTitleName(title)
        loadServiceDetail()
        getViewBinding()?.titleBar?.toBack(this)
        getViewBinding()?.btnNow?.setOnClickListener(this)
        getViewBinding()?.btnCall?.setOnClickListener(this)
    }

    /**
     * 获取服务详情
     */
    private fun loadServiceDetail() {
        HttpRequest.send(HttpManager.request().getServiceDetail(detailId, cityId),
            object : BaseObservableSubscriber<ResultBean<ServiceBean>>(this) {
                override fun onSuccess(t: ResultBean<ServiceBean>) {
                    if (t.isSuccess) {
                        val data = t.data
                        if (data != null) {
                            // The server name overrides the intent title in the bar only; the
                            // title field is left unchanged.
                            getViewBinding()?.titleBar?.setTitleName(data.name ?: "")
                            serviceDetail = data
                            getViewBinding()?.tvIntro?.text = data.serviceContent?:""
                            // ROUND_DOWN truncates to two places, so 99.999 becomes 99.99 and 100
                            // becomes 100.00.
                            val rawPrice = data.price?.setScale(2, BigDecimal.ROUND_DOWN)
                            val price: String
                            // Type "2" is priced per day and every other type per visit, giving
                            // for example "99.99元/天" or "99.99元/次".
                            price = if (data.type == "2") {
                                String.format("%s元/天", rawPrice)
                            } else {
                                String.format("%s元/次", rawPrice)
                            }
                            getViewBinding()?.tvPrice?.visibility = View.VISIBLE
                            getViewBinding()?.tvPrice?.let {
                                // The range passed runs from 0 to the first 元. For "99.99元/天" that
                                // is 0 to 5, which covers only the digits.
                                BaseAppUtils.setTextFont(
                                    it,
                                    22f,
                                    0,
                                    price.indexOf("元"),
                                    price
                                )
                            }
                            getViewBinding()?.imgType?.let { Glide.with(this@VipAccompanyActivity).load(data.serviceImg).into(it) }
                            // This alert is shown for that one id only and is never hidden again
                            // on this screen.
                            if (data.id == "ee2608536a25499da4811ac98e2a0240") { getViewBinding()?.tvAlert?.visibility = View.VISIBLE }
                            getViewBinding()?.webView?.let { WebUtils.webViewLoad(data.serviceDetail ?: "", it, "#333333") }
                        }
                    } else {
                        // On a server error nothing is rendered and serviceDetail keeps its
                        // previous value.
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }
            })
    }


    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnNow -> {
                // The order screen opens only for a logged-in user.
                if (AppUtils.isLogin()) {
                    val bundle = Bundle()
                    bundle.putString("title", title)
                    bundle.putString("id", detailId)
                    bundle.putString("serviceTypeName", serviceDetail?.name)
                    // Two fixed ids force type "3" or "4" and send no hospital extras. Any other
                    // id forwards the server's type, plus the hospital id and name from this
                    // screen's intent.
                    when (detailId) {
                        "ee2608536a25499da4811ac98e2a0239" -> {
                            bundle.putString("type", "3")
                        }
                        "ee2608536a25499da4811ac98e2a0240" -> {
                            bundle.putString("type", "4")
                        }
                        else -> {
                            bundle.putString("type", (serviceDetail?.type))
                            bundle.putString("hospitalId", intent.extras?.getString("hospitalId"))
                            bundle.putString("hospitalName", intent.extras?.getString("hospitalName"))
                        }
                    }
                    // Uses the same two-place truncation as the displayed price, so the order
                    // receives the amount the user saw.
                    bundle.putString("price", serviceDetail?.price?.setScale(2, BigDecimal.ROUND_DOWN)?.toString())
                    bundle.putString("isVip", serviceDetail?.isVip)
                    startActivity(OrderCreateActivity::class.java, bundle)
                } else {
                    CustomDialog.showAlert(
                        this,
                        "当前未登录，立即登录?",
                        2,
                        object : OnCallback<Int> {
                            override fun callback(type: Int) {
                                // Only a callback value of 1 opens LoginActivity; any other value
                                // closes the prompt without action.
                                if (type == 1) {
                                    startActivity(LoginActivity::class.java)
                                }
                            }
                        })
                }
            }
            R.id.btnCall -> {
                // Opens CustomerServiceActivity with no extras.
                startActivity(CustomerServiceActivity::class.java)
            }  else -> {}
        }
    }
}
