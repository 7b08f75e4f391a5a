/*
 * Shows the result of a refund review for one order, opened with "msgId" and "orderId" extras.
 * initData stores those ids, then sends the order-detail request with them. On a successful reply,
 * setInfo fills in the refund amount, the approved or rejected status, and a summary card. The
 * card's icon, header tint and detail lines are chosen from businessType and type. Tapping the
 * card opens OrderDetailActivity with the order id and the card's current type label.
 */
package com.zennedor.xihu.activity.msg

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.AppUtils
import com.zennedor.baselib.utils.ImageLoader
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.activity.order.OrderDetailActivity
import com.zennedor.xihu.bean.OrderBean
import com.zennedor.xihu.databinding.ActivityCancelOrderResultBinding
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.utils.ViewUtils

class CancelOrderResultActivity : BaseActivity<ActivityCancelOrderResultBinding>() {

    /**
     * Both ids stay empty strings when the extras or keys are absent, and the request is then sent
     * with those empty values.
     */
    private var msgId: String = ""
    private var orderId: String = ""

    override fun initView() {
        viewBinding?.titleView?.toBack(this)
    }

    override fun initData() {
        intent?.extras?.let {
            msgId = it.getString("msgId", "")
            orderId = it.getString("orderId", "")
        }

        // Must run after the extras are read, because orderDetail sends the msgId and orderId
        // fields as they are at call time.
        orderDetail()

        viewBinding?.let {
            it.layout.btnRoot.setOnClickListener(object : IClickListener {
                override fun onClickView(v: View?) {
                    var bundle = Bundle()
                    bundle.putString("id", orderId)
                    // The label text is read when the card is tapped, so it holds serviceTypeName
                    // only once setInfo has filled it in; before that it is whatever the layout
                    // shows.
                    bundle.putString("type", viewBinding?.layout?.tvType?.text?.toString())
                    startActivity(OrderDetailActivity::class.java, bundle)
                }
            })
        }
    }

    private fun orderDetail() {
        HttpRequest.send(HttpManager.request().orderDetail(orderId, msgId),
            object :
                BaseObservableSubscriber<ResultBean<OrderBean>>(this@CancelOrderResultActivity) {
                override fun onSuccess(result: ResultBean<OrderBean>) {
                    // A response that arrives can still report a business failure, which is
                    // toasted here; a success with null data leaves the screen as it is.
                    if (result.isSuccess()) {
                        result.data?.let { setInfo(it) }
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                // Reached for request-level failures, which are shown only as a toast with no
                // retry.
                override fun onFailed(msg: String?) {
                    ToastUtils.showShort(msg)
                }
            })
    }

    fun setInfo(order: OrderBean) {
        // The prefix "退款金额：" is five characters, so the range 5 to length covers only the amount.
        // For example, returnPrice "12.5" gives a 9-character string and a range of 5 to 9. A null
        // price is shown as 0.
        val refundPriceStr = "退款金额：${order.returnPrice ?: 0}"
        viewBinding?.tvMoney?.let {
            AppUtils.setTextFont(
                it,
                24f,
                5,
                refundPriceStr.length,
                refundPriceStr
            )
        }

        viewBinding?.tvReason?.let {
            // Only the exact value "审核成功" counts as approved. Any other value, null included,
            // shows the rejection text and the reason, with "暂无理由" used when examineContent is
            // null.
            if (order.examineState == "审核成功") {
                it.visibility = View.GONE

                viewBinding?.tvStatus?.setText("您的退款审核已通过")
                viewBinding?.tvStatus?.setTextColor(Color.parseColor("#58CCCB"))
            } else {
                it.visibility = View.VISIBLE

                viewBinding?.tvStatus?.setText("您的退款审核未通过")
                viewBinding?.tvStatus?.setTextColor(Color.parseColor("#FF6B6B"))

                viewBinding?.tvReason?.setText(order.examineContent ?: "暂无理由")
            }
        }

        viewBinding?.layout?.let {
            // This tvStatus belongs to the included card layout, not the top-level status view,
            // and is reused here as a "查看详情" hint.
            it.tvStatus.visibility = View.VISIBLE
            it.tvStatus.setText("查看详情")
            it.tvStatus.setTextColor(Color.parseColor("#333333"))

            // Icon, header colour and detail lines depend on the business type
            when (order.businessType) {
                // Business types 3 and 2 each have a fixed icon and tint; every other type falls
                // through to the branch that checks order.type.
                3 -> {
                    viewBinding?.layout?.let {
                        ImageLoader.showImage(this@CancelOrderResultActivity, R.drawable.icon_dbmy_2, it.imgType)
                        it.tvType.setText(order.serviceTypeName ?: "")
                        // Eight-digit colour strings are parsed as alpha followed by RGB, so the
                        // header background is a translucent tint rather than a solid colour.
                        it.clTitleBg.setBackgroundColor(Color.parseColor("#5458CCCB"))
                    }

                    viewBinding?.layout?.let {
                        // Each list entry becomes one detail line, and a null field still yields
                        // its label followed by an empty value.
                        ViewUtils.addTxtView(
                            it.linTxtRoot, arrayListOf(
                                "服务医院：${order.hospitalName ?: ""}",
                                "就诊人：${order.patientName ?: ""}",
                                "药品类型：${order.drugsType ?: ""}",
                                "期望服务时间：${order.serviceTime ?: ""}"
                            )
                        )
                    }
                }
                2 -> {
                    viewBinding?.layout?.let {
                        ImageLoader.showImage(this@CancelOrderResultActivity, R.drawable.icon_sqjg_2, it.imgType)
                        it.tvType.setText(order.serviceTypeName ?: "")
                        it.clTitleBg.setBackgroundColor(Color.parseColor("#404DB5EB"))
                    }
                    viewBinding?.layout?.let {
                        ViewUtils.addTxtView(
                            it.linTxtRoot, arrayListOf(
                                "服务医院：${order.hospitalName ?: ""}",
                                "就诊人：${order.patientName ?: ""}",
                                "报告内容：${order.reportName ?: ""}",
                                "期望服务时间：${order.serviceTime ?: ""}"
                            )
                        )
                    }
                }
                else -> {
                    // Only the string "2" selects this variant. It also renames the screen title
                    // and lists the inpatient and the booked number of days, shown as "0天" when
                    // serviceDays is null.
                    if (order.type == "2") {
                        viewBinding?.titleView?.setTitleName("提前结束订单")
                        viewBinding?.layout?.let {
                            ImageLoader.showImage(this@CancelOrderResultActivity, R.drawable.icon_zxzh, it.imgType)
                            it.tvType.setText(order.serviceTypeName ?: "")
                            it.clTitleBg.setBackgroundColor(Color.parseColor("#42FD647F"))
                        }
                        viewBinding?.layout?.let {
                            ViewUtils.addTxtView(
                                it.linTxtRoot, arrayListOf(
                                    "服务医院：${order.hospitalName ?: ""}",
                                    "住院人：${order.patientName ?: ""}",
                                    "就诊科室：${order.patientOffice ?: ""}",
                                    "预定服务天数：${order.serviceDays ?: 0}天",
                                    "期望服务时间：${order.serviceTime ?: ""}"
                                )
                            )
                        }
                    } else {
                        // Covers every remaining businessType whose type is not "2".
                        viewBinding?.layout?.let {
                            ImageLoader.showImage(this@CancelOrderResultActivity, R.drawable.icon_fwmc, it.imgType)
                            it.tvType.setText(order.serviceTypeName ?: "")
                            it.clTitleBg.setBackgroundColor(Color.parseColor("#63FFC7A3"))
                        }
                        viewBinding?.layout?.let {
                            ViewUtils.addTxtView(
                                it.linTxtRoot, arrayListOf(
                                    "服务医院：${order.hospitalName ?: ""}",
                                    "就诊人：${order.patientName ?: ""}",
                                    "就诊科室：${order.patientOffice ?: ""}",
                                    "期望服务时间：${order.serviceTime ?: ""}"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

}
