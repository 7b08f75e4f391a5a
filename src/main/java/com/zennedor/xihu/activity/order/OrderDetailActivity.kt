/*
 * Shows one order's details, fetched by the id (and optional message id) from the launching
 * intent, and lets the user cancel, end early or complete it. initView builds a list adapter whose
 * bind callback reads the shared infoList field. initData reads the extras and calls orderDetail,
 * whose success path stores orderBean and calls showOrderInfo. showOrderInfo sets the status
 * checkboxes and bottom buttons, rebuilds infoList as "label&%value" strings, hands it to the
 * adapter, and fills the payment lines. A confirmed button press calls orderCancel or
 * orderComplete; on success these refetch the details and post an EventBus update string.
 */
package com.zennedor.xihu.activity.order

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.adapter.ImageListAdapter
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnBindingListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.custom.CustomDialog
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.AppUtils
import com.zennedor.baselib.utils.RegexUtils
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.bean.OrderBean
import com.zennedor.xihu.databinding.ActivityOrderDetailBinding
import com.zennedor.xihu.databinding.ItemOrderDetailInfoListBinding
import com.zennedor.xihu.http.HttpManager
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * 订单详情
 */
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>(), IClickListener {

    /**
     * Falls back to an empty string when the intent has no "id" extra, and the detail request is
     * still sent with it.
     */
    private var orderId: String = ""
    /**
     * May stay null; it is passed unchanged to the detail request.
     */
    private var msgId: String? = null
    /**
     * Null until a fetch succeeds with data, and showOrderInfo does nothing while it is null.
     * onClickView also reads its type to pick the confirm text.
     */
    var orderBean: OrderBean? = null

    /**
     * The bind callback indexes this field directly, not the adapter's own data. showOrderInfo
     * therefore assigns a new list here and then passes that same list to setDatas, so the
     * positions line up.
     */
    private var infoList: ArrayList<String> = ArrayList()
    private var infoAdapter: BaseBindingAdapter<String, ItemOrderDetailInfoListBinding>? = null

    override fun initView() {
        // Nested scrolling is turned off so this list does not act as a separate scrolling child
        // of the page.
        getViewBinding()?.rvList?.isNestedScrollingEnabled = false
        getViewBinding()?.rvList?.layoutManager = LinearLayoutManager(this)
        // Starts with the empty infoList; rows appear only after showOrderInfo calls setDatas.
        infoAdapter = BaseBindingAdapter(infoList) { inflater, parent, attachToParent ->
            ItemOrderDetailInfoListBinding.inflate(inflater, parent, attachToParent)
        }
        getViewBinding()?.rvList?.adapter = infoAdapter
        infoAdapter?.setOnBindViewListener(object : OnBindingListener<ItemOrderDetailInfoListBinding> {
            override fun onItemBinding(holderBinding: ItemOrderDetailInfoListBinding?, position: Int) {
                // The position comes from the adapter, so it relies on infoList being the list
                // last given to setDatas.
                val s = infoList[position]
                // An empty entry leaves the recycled row's views exactly as they were.
                if (!TextUtils.isEmpty(s)) {
                    // Each entry is "label&%value"; prescription photo entries carry an image list as value
                    if (s.contains("&%")) {
                        // An empty value still yields two parts, for example "服务名称&%" becomes
                        // ["服务名称", ""], so list[1] exists. Only the first two parts are shown.
                        val list: List<String> = s.split("&%")
                        holderBinding?.tvName?.text = list[0]
                        holderBinding?.tvContent?.text = list[1]
                        // Only the business type 3 list has a label with this prefix. Both
                        // branches set both views' visibility because rows are recycled: without
                        // the else, a reused photo row would keep its grid showing.
                        if (list[0].startsWith("上传处方")) {
                            holderBinding?.tvContent?.visibility = View.GONE
                            holderBinding?.rcPic?.visibility = View.VISIBLE
                            holderBinding?.rcPic?.isNestedScrollingEnabled = false
                            // A new layout manager and image adapter are created on every bind of
                            // the photo row.
                            holderBinding?.rcPic?.layoutManager = GridLayoutManager(this@OrderDetailActivity, 3)
                            val imgList = AppUtils.strToList(list[1])
                            val imgAdapter = ImageListAdapter(this@OrderDetailActivity, imgList)
                            imgAdapter.setGridCount(3)
                            imgAdapter.isShowDel(false)
                            // The image width is the screen width minus 20dp. For example, a 1080
                            // px screen at density 3 gives 1080 − 60 = 1020 px.
                            imgAdapter.setWid(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f))
                            holderBinding?.rcPic?.adapter = imgAdapter
                            holderBinding?.rcPic?.isFocusable = false
                        } else {
                            holderBinding?.tvContent?.visibility = View.VISIBLE
                            holderBinding?.rcPic?.visibility = View.GONE
                        }

                    }
                }
            }
        })
        // Keeps the list from taking focus, so focus handling does not move the page to it.
        getViewBinding()?.rvList?.isFocusable = false
    }

    override fun initData() {
        // extras can be null, and then orderId becomes "".
        orderId = intent.extras?.getString("id") ?: ""
        msgId = intent.extras?.getString("msgId")
        // The fetch starts before the click listeners are attached. Results arrive later, in the
        // subscriber callbacks.
        orderDetail()
        getViewBinding()?.titleBar?.toBack(this)
        getViewBinding()?.btnCancel?.setOnClickListener(this)
        getViewBinding()?.btnComplete?.setOnClickListener(this)
    }

    /**
     * Draws content in the TextView through AppUtils.setPartColor, passing gray #666666 together
     * with the label prefix partContent.
     */
    private fun setTxtColor(tv: TextView?, content: String, partContent: String) {
        tv?.let { AppUtils.setPartColor(this, it, Color.parseColor("#666666"), content, partContent) }
    }

//    -------------------------------------------网络请求-------------------------------------------

    fun orderDetail() {
        HttpRequest.send(
            HttpManager.request().orderDetail(orderId, msgId),
            object : BaseObservableSubscriber<ResultBean<OrderBean>>(this) {
                // A response that is not successful only shows its message, and the screen keeps
                // whatever it showed before.
                public override fun onSuccess(t: ResultBean<OrderBean>) {
                    if (t.isSuccess) {
                        // If data is null, orderBean becomes null and showOrderInfo changes
                        // nothing.
                        orderBean = t.data
                        showOrderInfo()
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                }

                public override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }
            })
    }

    fun showOrderInfo() {
        if (orderBean != null) {
            // "100"/"99" checks box 4 and hides the bottom bar. "90" checks box 3 and hides it.
            // "10" checks box 3 and shows both buttons. "0" checks box 2 and shows only cancel.
            // Any other value, including null, leaves the checkboxes and the bar unchanged.
            when (orderBean?.flowState) {
                "100", "99" -> {
                    getViewBinding()?.included?.cbStatus1?.isChecked = false
                    getViewBinding()?.included?.cbStatus2?.isChecked = false
                    getViewBinding()?.included?.cbStatus3?.isChecked = false
                    getViewBinding()?.included?.cbStatus4?.isChecked = true
                    getViewBinding()?.linBottom?.visibility = View.GONE
                }
                "90" -> {
                    getViewBinding()?.included?.cbStatus1?.isChecked = false
                    getViewBinding()?.included?.cbStatus2?.isChecked = false
                    getViewBinding()?.included?.cbStatus3?.isChecked = true
                    getViewBinding()?.included?.cbStatus4?.isChecked = false
                    getViewBinding()?.linBottom?.visibility = View.GONE
                }
                "10" -> {
                    getViewBinding()?.included?.cbStatus1?.isChecked = false
                    getViewBinding()?.included?.cbStatus2?.isChecked = false
                    getViewBinding()?.included?.cbStatus3?.isChecked = true
                    getViewBinding()?.included?.cbStatus4?.isChecked = false
                    getViewBinding()?.linBottom?.visibility = View.VISIBLE
                    getViewBinding()?.btnCancel?.visibility = View.VISIBLE
                    getViewBinding()?.btnComplete?.visibility = View.VISIBLE
                }
                "0" -> {
                    getViewBinding()?.included?.cbStatus1?.isChecked = false
                    getViewBinding()?.included?.cbStatus2?.isChecked = true
                    getViewBinding()?.included?.cbStatus3?.isChecked = false
                    getViewBinding()?.included?.cbStatus4?.isChecked = false
                    getViewBinding()?.linBottom?.visibility = View.VISIBLE
                    getViewBinding()?.btnCancel?.visibility = View.VISIBLE
                    getViewBinding()?.btnComplete?.visibility = View.GONE
                }
            }
            // Type 2 and type 3 share the patient and recipient rows, and type 3 adds the drug
            // type and prescription photo rows. A null or any other value goes to the else branch,
            // which uses type to choose between inpatient and outpatient rows.
            when (orderBean?.businessType) {
                2 -> {
                    // A null field becomes an empty value. The phone number and ID card number go
                    // through RegexUtils before they are shown.
                    infoList = arrayListOf(
                        "服务名称&%${orderBean?.serviceTypeName ?: ""}",
                        "选择医院&%${orderBean?.hospitalName ?: ""}",
                        "报告类型&%${orderBean?.reportName ?: ""}",
                        "期望处理时间&%${orderBean?.serviceTime ?: ""}",
                        "就诊人姓名&%${orderBean?.patientName ?: ""}",
                        "就诊人性别&%${orderBean?.patientSex ?: ""}",
                        "就诊人手机号码&%${RegexUtils.regexPhone(orderBean?.patientPhone ?: "")}",
                        "与就诊人关系&%${orderBean?.patientRelationship ?: ""}",
                        "就诊人年龄&%${orderBean?.patientAge ?: ""}",
                        "就诊人身份证号&%${RegexUtils.regexCardNo(orderBean?.patientCard ?: "")}",

                        "收件人名称&%${orderBean?.receivedName ?: ""}",
                        "收件人联系方式&%${orderBean?.receivedPhone ?: ""}",
                        "收件地址&%${orderBean?.receivedCity ?: ""}${orderBean?.receivedAddress ?: ""}"
                    )
                    getViewBinding()?.tvType?.text = "订单备注"
                    getViewBinding()?.tvIntro?.text = orderBean?.remarks ?: ""
                }
                3 -> {
                    infoList = arrayListOf(
                        "服务名称&%${orderBean?.serviceTypeName ?: ""}",
                        "选择医院&%${orderBean?.hospitalName ?: ""}",
                        "药品类型&%${orderBean?.drugsType ?: ""}",
                        "上传处方纸质原件照片（选填）&%${orderBean?.imgs ?: ""}",
                        "期望处理时间&%${orderBean?.serviceTime ?: ""}",

                        "就诊人姓名&%${orderBean?.patientName ?: ""}",
                        "就诊人性别&%${orderBean?.patientSex ?: ""}",
                        "就诊人手机号码&%${RegexUtils.regexPhone(orderBean?.patientPhone ?: "")}",
                        "与就诊人关系&%${orderBean?.patientRelationship ?: ""}",
                        "就诊人年龄&%${orderBean?.patientAge ?: ""}",
                        "就诊人身份证号&%${RegexUtils.regexCardNo(orderBean?.patientCard ?: "")}",

                        "收件人名称&%${orderBean?.receivedName ?: ""}",
                        "收件人联系方式&%${orderBean?.receivedPhone ?: ""}",
                        "收件地址&%${orderBean?.receivedCity ?: ""}${orderBean?.receivedAddress ?: ""}"
                    )
                    getViewBinding()?.tvType?.text = "订单备注"
                    getViewBinding()?.tvIntro?.text = orderBean?.remarks ?: ""
                }
                else -> {
                    // For type "2" the cancel button is relabelled to end the order early,
                    // matching the confirm text chosen in onClickView.
                    if (orderBean?.type == "2") {
                        getViewBinding()?.btnCancel?.text = "提前结束"
                        infoList = arrayListOf(
                            "服务名称&%${orderBean?.serviceTypeName ?: ""}",
                            "住院医院&%${orderBean?.hospitalName ?: ""}",

                            "住院科室&%${orderBean?.patientOffice ?: ""}",
                            "床位号&%${orderBean?.bedInformation ?: ""}",
                            "期望处理时间&%${orderBean?.serviceTime ?: ""}",
                            "预定天数&%${orderBean?.serviceDays ?: "0"}天",

                            "住院人姓名&%${orderBean?.patientName ?: ""}",
                            "住院人性别&%${orderBean?.patientSex ?: ""}",
                            "住院人手机号码&%${RegexUtils.regexPhone(orderBean?.patientPhone ?: "")}",
                            "与住院人关系&%${orderBean?.patientRelationship ?: ""}",
                            "住院人年龄&%${orderBean?.patientAge ?: ""}",
                            "住院人身份证号&%${RegexUtils.regexCardNo(orderBean?.patientCard ?: "")}"
                        )
                        getViewBinding()?.tvType?.text = "订单备注"
                        getViewBinding()?.tvIntro?.text = orderBean?.remarks ?: ""
                    } else {
                        infoList = arrayListOf(
                            "服务名称&%${orderBean?.serviceTypeName ?: ""}",
                            "选择医院&%${orderBean?.hospitalName ?: ""}",
                            "选择就诊科室&%${orderBean?.patientOffice ?: ""}",
                            "期望处理时间&%${orderBean?.serviceTime ?: ""}",
                            "就诊人姓名&%${orderBean?.patientName ?: ""}",
                            "就诊人性别&%${orderBean?.patientSex ?: ""}",
                            "就诊人手机号码&%${RegexUtils.regexPhone(orderBean?.patientPhone ?: "")}",
                            "与就诊人关系&%${orderBean?.patientRelationship ?: ""}",
                            "就诊人年龄&%${orderBean?.patientAge ?: ""}",
                            "就诊人身份证号&%${RegexUtils.regexCardNo(orderBean?.patientCard ?: "")}"
                        )
                        getViewBinding()?.tvType?.text = "订单备注"
                        getViewBinding()?.tvIntro?.text = orderBean?.remarks ?: ""
                    }
                }
            }
            // Rows are rebuilt only here, after infoList has been replaced.
            infoAdapter?.setDatas(infoList)

            setTxtColor(getViewBinding()?.tvOrderNo, "订单编号：${orderBean?.orderNo ?: ""}", "订单编号")
            setTxtColor(getViewBinding()?.tvPayTime, "支付时间：${orderBean?.payTime ?: ""}", "支付时间")
            setTxtColor(getViewBinding()?.tvPayType, "支付方式：${orderBean?.payType ?: ""}", "支付方式")
            // The amount is truncated to two decimals with ROUND_DOWN, so 12.349 shows as 12.34. A
            // null price shows "支付金额：￥0".
            setTxtColor(getViewBinding()?.tvPayPrice, "支付金额：￥" + (orderBean?.payPrice?.setScale(2, BigDecimal.ROUND_DOWN)
                ?: "0"), "支付金额")
        }
    }

    /**
     * Sends the cancel request for orderId.
     */
    private fun orderCancel() {
        HttpRequest.send(
            HttpManager.request().orderCancel(orderId),
            object : BaseObservableSubscriber<ResultBean<Any>>(this, true) {
                public override fun onSuccess(t: ResultBean<Any>) {
                    if (t.isSuccess) {
                        // Refetches first so this screen shows the new state, then posts
                        // "action_update_order" on the default EventBus for any subscribers.
                        orderDetail()
                        EventBus.getDefault().post("action_update_order")
                    } else ToastUtils.showShort(t.msg)
                }

                public override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }
            })
    }

    /**
     * Mirrors orderCancel with the complete request: on success it refetches the details and posts
     * the same update string.
     */
    private fun orderComplete() {
        HttpRequest.send(
            HttpManager.request().orderComplete(orderId),
            object : BaseObservableSubscriber<ResultBean<Any>>(this, true) {
                public override fun onSuccess(t: ResultBean<Any>) {
                    if (t.isSuccess) {
                        orderDetail()
                        EventBus.getDefault().post("action_update_order")
                    } else ToastUtils.showShort(t.msg)
                }

                public override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }
            })
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnCancel -> {
                // If orderBean is null, the plain cancel text is used.
                val confirmText = if (orderBean?.type == "2") "确定提前结束订单?" else "确定取消订单?"
                // Only a callback value of 1 sends the cancel request; any other value does
                // nothing.
                CustomDialog.showAlert(this, confirmText, 2, object : OnCallback<Int> {
                    override fun callback(t: Int) {
                        if (t == 1) {
                            orderCancel()
                        }
                    }
                })
            }
            R.id.btnComplete -> {
                // Completion is sent only when the dialog returns 1.
                CustomDialog.showAlert(this, "确定完成订单?", 2, object : OnCallback<Int> {
                    override fun callback(t: Int) {
                        if (t == 1) {
                            orderComplete()
                        }
                    }
                })
            }
        }
    }
}
