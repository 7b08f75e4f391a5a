/*
 * Shows an order's payment screen: it loads the order detail by the id and type from the intent,
 * shows the total price and fields that depend on the type, then lets the user choose WeChat or
 * Alipay and pay after a confirm dialog. A successful pay request stores orderId and passes the
 * server's payment data to the chosen SDK. An Alipay result comes back in a callback, while a
 * WeChat success arrives later as an EventBus string, and both open PaySuccessActivity with that
 * orderId. EventBus registration happens in initView and is undone in onDestroy.
 */
package com.zennedor.xihu.activity.order

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.custom.CustomDialog
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.AppUtils
import com.zennedor.baselib.utils.ImageLoader
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.bean.OrderBean
import com.zennedor.xihu.bean.PayBean
import com.zennedor.xihu.databinding.ActivityOrderPayBinding
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.utils.PayUtils
import com.zennedor.xihu.utils.ViewUtils

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 订单支付
 */
class OrderPayActivity:BaseActivity<ActivityOrderPayBinding>(), IClickListener {

    /**
     * Read from the "id" extra, or empty if it is missing, and sent with both the detail request
     * and the pay request.
     */
    private var detailId = ""
    /**
     * Sent with both requests and picks which detail rows are shown; any value other than "1" to
     * "4" shows only the total price.
     */
    var type = ""
    /**
     * "1" sends the WeChat branch and "2" the Alipay branch; until the radio group reports a
     * change, the pay request uses "1".
     */
    var payType = "1"
    /**
     * Stays empty until a pay request succeeds, then becomes the "id" extra for PaySuccessActivity
     * in both payment paths.
     */
    var orderId = ""

    override fun initView() {
        // Rounds the bottom panel with a 20dp radius, with the bottom side's corners left square.
        getViewBinding()?.clBottom?.setRadius(SizeUtils.dp2px(20f),IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
        // The guard is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun initData() {
        // The extras must be read before orderDetail(), since the request is built from detailId
        // and type.
        detailId=intent?.extras?.getString("id") ?: ""
        type=intent?.extras?.getString("type") ?: ""
        orderDetail()
        // Any checked id other than the two payment buttons leaves payType as it was.
        getViewBinding()?.rbGroup?.setOnCheckedChangeListener(object:RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                when(checkedId){
                    R.id.rbZfb->{
                        payType="2"
                    }
                    R.id.rbWx->{
                        payType="1"
                    }
                    else->{

                    }
                }
            }
        })
        getViewBinding()?.titleBar?.toBack(this)
        getViewBinding()?.btnSubmit?.setOnClickListener(this)
    }

    override fun onClickView(v: View?) {
        when(v?.id){
            R.id.btnSubmit->{
                // Only a callback value of 1 starts the pay request; any other value closes
                // without paying.
                CustomDialog.showAlert(this,"确认支付？",2,object : OnCallback<Int> {
                    override fun callback(t: Int) {
                        if (t==1){
                            orderPay()
                        }
                    }
                })
            }
        }
    }

    //订单详情
    private fun orderDetail(){
        // A failed call or a result that is not a success only shows a toast, and the screen keeps
        // its layout defaults.
        HttpRequest.send(HttpManager.request().orderPayDetail(detailId,type),object : BaseObservableSubscriber<ResultBean<OrderBean>>(this){
            override fun onSuccess(t: ResultBean<OrderBean>) {
                if (t.isSuccess()) {
                    t.data?.let {data->
                        //展示总价
                        val totalPrice = String.format("￥%s",
                            data.price?.multiply(BigDecimal((data.serviceDays ?: "1"))))
                        getViewBinding()?.tvTotalPrice?.setText(totalPrice)
                        getViewBinding()?.tvTotalPrice?.let {
                            // Applies the app's font to the same string after it is set as the
                            // text.
                            AppUtils.setTextFont(it,totalPrice)
                        }
                        // Each known type sets the icon, title, header colour and text rows. Types
                        // 1 and 2 take the title from serviceTypeName, 3 and 4 from serviceName,
                        // and only type 2 lists the booked days.
                        when(type){
                            "1"->{
                                ImageLoader.showImage(this@OrderPayActivity, R.drawable.icon_fwmc,getViewBinding()?.included?.imgType)
                                getViewBinding()?.included?.tvType?.setText(data.serviceTypeName ?: "")
                                // An eight-digit hex string is read by parseColor as alpha
                                // followed by RGB, so the header tint is translucent.
                                getViewBinding()?.included?.clTitleBg?.setBackgroundColor(Color.parseColor("#63FFC7A3"))
                                ViewUtils.addTxtView(getViewBinding()?.included?.linTxtRoot, arrayListOf("服务医院："+(data.hospitalName?:""),"就诊人："+(data.patientName?:""),"就诊科室："+(data.patientOffice?:""),"期望服务时间："+(data.serviceTime?:"")))
                            }
                            "2"->{
                                ImageLoader.showImage(this@OrderPayActivity, R.drawable.icon_zxzh,getViewBinding()?.included?.imgType)
                                getViewBinding()?.included?.tvType?.setText(data.serviceTypeName ?: "")
                                getViewBinding()?.included?.clTitleBg?.setBackgroundColor(Color.parseColor("#42FD647F"))
                                ViewUtils.addTxtView(getViewBinding()?.included?.linTxtRoot, arrayListOf("服务医院："+(data.hospitalName?:""),"住院人："+(data.patientName?:""),"就诊科室："+(data.patientOffice?:""),"预定服务天数："+(data.serviceDays?:"0")+"天","期望服务时间："+(data.serviceTime?:"")))
                            }
                            "3"->{
                                ImageLoader.showImage(this@OrderPayActivity, R.drawable.icon_dbmy_2,getViewBinding()?.included?.imgType)
                                getViewBinding()?.included?.tvType?.setText(data.serviceName ?: "")
                                getViewBinding()?.included?.clTitleBg?.setBackgroundColor(Color.parseColor("#5458CCCB"))
                                ViewUtils.addTxtView(getViewBinding()?.included?.linTxtRoot, arrayListOf("服务医院："+(data.hospitalName?:""),"就诊人："+(data.patientName?:""),"药品类型："+(data.drugsType?:""),"期望服务时间："+(data.serviceTime?:"")))
                            }
                            "4"->{
                                ImageLoader.showImage(this@OrderPayActivity, R.drawable.icon_sqjg_2,getViewBinding()?.included?.imgType)
                                getViewBinding()?.included?.tvType?.setText(data.serviceName ?: "")
                                getViewBinding()?.included?.clTitleBg?.setBackgroundColor(Color.parseColor("#404DB5EB"))

                                ViewUtils.addTxtView(getViewBinding()?.included?.linTxtRoot, arrayListOf("服务医院："+(data.hospitalName?:""),"就诊人："+(data.patientName?:""),"报告内容："+(data.reportName?:""),"期望服务时间："+(data.serviceTime?:"")))
                            }
                            else->{

                            }
                        }
                    }
                } else ToastUtils.showShort(t.msg)
            }

            override fun onFailed(message: String?) {
                ToastUtils.showShort(message)
            }
        })
    }

    //订单支付
    private fun orderPay(){
        // Sends the current payType, so a change to the radio selection after loading is picked up
        // here.
        HttpRequest.send(HttpManager.request().orderPay(detailId,type,payType),object : BaseObservableSubscriber<ResultBean<PayBean>>(this,true){
            override fun onSuccess(t: ResultBean<PayBean>) {
                if (t.isSuccess()) {
                    // Stored before either SDK starts, so both the Alipay callback and the later
                    // WeChat event can pass it on.
                    orderId=t.data?.orderId ?: ""
                    if (payType=="2"){
                        PayUtils.toAliPay(this@OrderPayActivity,t.data?.alipayApp ?: "",object:OnCallback<MutableMap<String, String>>{
                            override fun callback(data: MutableMap<String, String>?) {
                                LogUtils.e("====支付结果=="+ GsonUtils.toJson(data))
                                data?.let {
                                    // Only resultStatus "9000" counts as success; other statuses
                                    // show the SDK's memo or a fallback message, and a null map
                                    // does nothing.
                                    if (it["resultStatus"]=="9000"){
                                        val bundle=Bundle()
                                        bundle.putString("id",orderId)
                                        startActivity(PaySuccessActivity::class.java,bundle)
                                        ToastUtils.showShort("支付成功")
                                    }else{
                                        ToastUtils.showShort(it["memo"] ?: "支付异常")
                                    }
                                }
                            }
                        })
                    }else if (payType=="1"){
                        t.data?.let {
                            // The whole PayBean goes to the WeChat helper; nothing is handled
                            // here, because success comes back through eventListener.
                            PayUtils.toWechatPay(it)
                        }
                    }
                } else ToastUtils.showShort(t.msg)
            }

            override fun onFailed(message: String?) {
                ToastUtils.showShort(message)
            }
        })
    }

    /**
     * Runs on the main thread so it can start an activity; any string other than the pay-success
     * action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventListener(cmd: String) {
        if (cmd == "action_order_pay_success"){
            val bundle=Bundle()
            bundle.putString("id",orderId)
            startActivity(PaySuccessActivity::class.java,bundle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView so the bus stops delivering to this closed
        // screen.
        EventBus.getDefault().unregister(this)
    }
}
