/*
 * Shows a paged list of orders in a RecyclerView, optionally narrowed to one flow state chosen
 * from the fragment's argument. initView registers with EventBus and wires an adapter over
 * orderList, which the item binder reads by position and the request callback fills. initData
 * picks the state filter, hooks refresh and load-more, and starts the first load.
 * orderList(isLoad) asks for the next page, using the current list size as the offset, then
 * appends the results and turns load-more on or off. String events posted on EventBus reload or
 * clear the list, and onDetach unregisters.
 */
package com.zennedor.xihu.fragment.order

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.bean.PageBean
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnBindingListener
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.ImageLoader
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.msg.CancelOrderResultActivity
import com.zennedor.xihu.activity.order.OrderDetailActivity
import com.zennedor.xihu.bean.OrderBean
import com.zennedor.xihu.databinding.FragmentOrderListBinding
import com.zennedor.xihu.databinding.ItemOrderListBinding
import com.zennedor.xihu.fragment.BaseFragment
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.utils.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bundle key under which newInstance stores the label that initData later checks.
 */
private const val ARG_PARAM1 = "param1"

class OrderListFragment : BaseFragment<FragmentOrderListBinding>(R.layout.fragment_order_list) {

    /**
     * Label passed through newInstance. Only its prefix matters: initData uses it to choose the
     * flowState filter.
     */
    private var param1: String? = null

    /**
     * Handed to the adapter and indexed by position in the binder. Every add or clear is followed
     * by notifyDataSetChanged, and its size doubles as the offset for the next page.
     */
    val orderList = ArrayList<OrderBean>()
    /**
     * Reused for every request. flowState is set or removed once in initData, while offset and
     * limit are overwritten on each call.
     */
    private val paramMap = HashMap<String, String>()
    var orderAdapter: BaseBindingAdapter<OrderBean, ItemOrderListBinding>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) = OrderListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
            }
        }
    }

    override fun initView() {
        // EventBus rejects a second registration of the same subscriber, so the check lets
        // initView run again for a new view while the fragment object is still registered.
        if (!EventBus.getDefault().isRegistered(this@OrderListFragment)) {
            EventBus.getDefault().register(this@OrderListFragment)
        }
        getViewBinding()?.rvList?.layoutManager = LinearLayoutManager(requireContext())
        orderAdapter = BaseBindingAdapter<OrderBean, ItemOrderListBinding>(
            orderList,
            ItemOrderListBinding::inflate
        )
        getViewBinding()?.rvList?.adapter = orderAdapter
        orderAdapter?.setOnBindViewListener(object :
            OnBindingListener<ItemOrderListBinding> {
            override fun onItemBinding(holderBinding: ItemOrderListBinding?, position: Int) {
                // Views are recycled, so visibility is reset on every bind instead of being
                // assumed.
                holderBinding?.tvStatus?.visibility = View.VISIBLE
                orderList[position].let { bean ->
                    holderBinding?.tvType?.text = bean.serviceName ?: ""
                    // Each of the five known state codes sets a label and a colour. Any other
                    // value leaves tvStatus with whatever text and colour the recycled view last
                    // held.
                    when (bean.flowState) {
                        "0" -> {
                            holderBinding?.tvStatus?.text = "已预约"
                            holderBinding?.tvStatus?.setTextColor(Color.parseColor("#FFFD995A"))
                        }

                        "10" -> {
                            holderBinding?.tvStatus?.text = "进行中"
                            holderBinding?.tvStatus?.setTextColor(Color.parseColor("#FFFD995A"))
                        }

                        "90" -> {
                            holderBinding?.tvStatus?.text = "取消中"
                            holderBinding?.tvStatus?.setTextColor(Color.parseColor("#FFFD995A"))
                        }

                        "99" -> {
                            // Within state 99, type "2" gets its own label and every other type
                            // shares one. Both use the grey colour set below.
                            if (bean.type == "2") {
                                holderBinding?.tvStatus?.text = "已提前结束"
                            } else {
                                holderBinding?.tvStatus?.text = "已取消"
                            }
                            holderBinding?.tvStatus?.setTextColor(Color.parseColor("#FF999999"))
                        }

                        "100" -> {
                            holderBinding?.tvStatus?.text = "已完成"
                            holderBinding?.tvStatus?.setTextColor(Color.parseColor("#FFFD995A"))
                        }
                    }
                    // businessType 2 and 3 each set their own icon, header tint and four lines,
                    // differing in the third line's caption. Any other businessType falls through
                    // to a check on type.
                    when (bean.businessType) {
                        2 -> {
                            ImageLoader.showImage(
                                requireContext(),
                                R.drawable.icon_sqjg_2,
                                holderBinding?.imgType
                            )
                            holderBinding?.clTitleBg?.setBackgroundColor(Color.parseColor("#404DB5EB"))
                            ViewUtils.addTxtView(
                                holderBinding?.linTxtRoot, arrayListOf(
                                    "服务医院：" + (bean.hospitalName ?: ""),
                                    "就诊人：" + (bean.patientName ?: ""),
                                    "报告内容：" + (bean.business ?: ""),
                                    "期望服务时间：" + (bean.serviceTime ?: "")
                                )
                            )
                        }

                        3 -> {
                            ImageLoader.showImage(
                                requireContext(),
                                R.drawable.icon_dbmy_2,
                                holderBinding?.imgType
                            )
                            holderBinding?.clTitleBg?.setBackgroundColor(Color.parseColor("#5458CCCB"))
                            ViewUtils.addTxtView(
                                holderBinding?.linTxtRoot, arrayListOf(
                                    "服务医院：" + (bean.hospitalName ?: ""),
                                    "就诊人：" + (bean.patientName ?: ""),
                                    "药品类型：" + (bean.business ?: ""),
                                    "期望服务时间：" + (bean.serviceTime ?: "")
                                )
                            )
                        }

                        else -> {
                            // Here type "1" gets four lines. Any other type gets five, with a
                            // different caption on the second line and serviceDays shown as "0"
                            // when null.
                            if (bean.type == "1") {
                                ImageLoader.showImage(
                                    requireContext(),
                                    R.drawable.icon_fwmc,
                                    holderBinding?.imgType
                                )
                                holderBinding?.clTitleBg?.setBackgroundColor(Color.parseColor("#63FFC7A3"))
                                ViewUtils.addTxtView(
                                    holderBinding?.linTxtRoot, arrayListOf(
                                        "服务医院：" + (bean.hospitalName ?: ""),
                                        "就诊人：" + (bean.patientName ?: ""),
                                        "就诊科室：" + (bean.business ?: ""),
                                        "期望服务时间：" + (bean.serviceTime ?: "")
                                    )
                                )
                            } else {
                                ImageLoader.showImage(
                                    requireContext(),
                                    R.drawable.icon_zxzh,
                                    holderBinding?.imgType
                                )
                                holderBinding?.clTitleBg?.setBackgroundColor(Color.parseColor("#42FD647F"))
                                ViewUtils.addTxtView(
                                    holderBinding?.linTxtRoot, arrayListOf(
                                        "服务医院：" + (bean.hospitalName ?: ""),
                                        "住院人：" + (bean.patientName ?: ""),
                                        "就诊科室：" + (bean.business ?: ""),
                                        "预定服务天数：" + (bean.serviceDays ?: "0"),
                                        "期望服务时间：" + (bean.serviceTime ?: "")
                                    )
                                )
                            }
                        }
                    }
                }
                // Clicks branch on flowState. State 99 opens the cancel-result screen with
                // orderId. Every other state opens the detail screen with id plus the text
                // currently shown in tvType, which is serviceName or empty.
                holderBinding?.btnRoot?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View) {
                        // Uses the position captured when this row was bound.
                        if (orderList.get(position).flowState == "99") {
                            val bundle = Bundle()
                            bundle.putString("orderId", orderList.get(position).id)
                            startActivity(CancelOrderResultActivity::class.java, bundle)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("id", orderList.get(position).id)
                            bundle.putString("type", holderBinding.tvType.text.toString())
                            startActivity(OrderDetailActivity::class.java, bundle)
                        }
                    }
                })
            }
        })
    }

    override fun initData() {
        // The label is matched by prefix against the two status texts, mapping to flowState "0" or
        // "10". A null or any other label removes the key, so orders of every state are requested.
        if (param1?.startsWith("已预约") == true) {
            paramMap["flowState"] = "0"
        } else if (param1?.startsWith("进行中") == true) {
            paramMap["flowState"] = "10"
        } else {
            paramMap.remove("flowState")
        }
        // Load-more stays off until a successful response shows that more rows remain.
        getViewBinding()?.refreshLayout?.setEnableLoadMore(false)
        getViewBinding()?.refreshLayout?.setOnRefreshListener {
            orderList(false)
        }
        getViewBinding()?.refreshLayout?.setOnLoadMoreListener {
            orderList(true)
        }
        // First load, which also runs with the flowState filter chosen above.
        orderList(false)
    }

    /**
     * When isLoad is false the list is rebuilt from scratch, as for pull-to-refresh and update
     * events. When true, the next page is appended.
     */
    private fun orderList(isLoad: Boolean) {
        // Clearing before the offset is computed makes a refresh request start at offset 0. The
        // notify call keeps the adapter from binding positions that no longer exist.
        if (!isLoad) {
            orderList.clear()
            orderAdapter?.notifyDataSetChanged()
        }
        // Example: after two pages of 20 rows the list holds 40, so the next request sends offset
        // "40" and limit "20".
        paramMap["offset"] = orderList.size.toString()
        paramMap["limit"] = "20"
        HttpRequest.send(
            HttpManager.request().orderList(paramMap),
            object :
                BaseObservableSubscriber<ResultBean<PageBean<OrderBean>>>(requireActivity()) {
                override fun onSuccess(t: ResultBean<PageBean<OrderBean>>) {
                    // finishRefresh runs on both success and failure, so the refresh layout is
                    // released whatever the outcome.
                    finishRefresh(getViewBinding()?.refreshLayout)
                    if (t.isSuccess) {
                        t.data?.list?.let {
                            orderList.addAll(it)
                        }
                        orderAdapter?.notifyDataSetChanged()
                        // Load-more turns off only when data is present and the list size equals
                        // total. With a total of 45, sizes 20 and 40 keep it on, and 45 turns it
                        // off. A null data keeps it on.
                        getViewBinding()?.refreshLayout?.setEnableLoadMore(
                            !(t.data != null && orderList.size == t.data?.total)
                        )
                    } else {
                        // On a server-reported failure the list is left as it was and only msg is
                        // shown.
                        ToastUtils.showShort(t.msg)
                    }
                }

                // On a transport failure the same path applies: the refresh is finished, the
                // existing rows stay, and the message is shown.
                override fun onFailed(t: String?) {
                    finishRefresh(getViewBinding()?.refreshLayout)
                    ToastUtils.showShort(t)
                }
            })
    }

    /**
     * Delivered on the main thread, so the list and adapter can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventListener(cmd: String) {
        // An update event reloads from offset 0 with the same flowState filter. The 401 event
        // empties the list without sending any request. Other strings are ignored.
        if (cmd == "action_update_order") {
            orderList(false)
        } else if (cmd == "action_http_401") {
            orderList.clear()
            orderAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Pairs with the registration in initView. After this, no further events reach this fragment.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this@OrderListFragment)
    }
}
