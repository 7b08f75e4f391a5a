/*
 * Shows customer-service contacts as a two-level list: an outer RecyclerView of groups, each
 * holding an inner RecyclerView of entries. initData sends one request, and its success callback
 * turns the response's telList, wxList and qqList into one ObjBean group each, appends them to
 * customerList and refreshes the outer adapter. Each time the outer listener binds a group, it
 * builds a new inner adapter for that group's entries. The inner listener picks the button's
 * action by comparing the group's type with the label given to the telList group: that group dials
 * the number and every other group copies it.
 */
package com.zennedor.xihu.activity.mine

import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.OnBindingListener
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.AppUtils
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.bean.CustomerBean
import com.zennedor.xihu.bean.CustomerServiceBean
import com.zennedor.xihu.bean.ObjBean
import com.zennedor.xihu.databinding.ActivityCustomerServiceBinding
import com.zennedor.xihu.databinding.ItemCustomerListBinding
import com.zennedor.xihu.databinding.ItemCustomerNextListBinding
import com.zennedor.xihu.http.HttpManager

class CustomerServiceActivity : BaseActivity<ActivityCustomerServiceBinding>() {

    /**
     * Groups are kept in insertion order (telList, then wxList, then qqList), each only when its
     * list is non-null, so a group's index depends on which lists arrived.
     */
    private val customerList = ArrayList<ObjBean>()
    private var customerAdapter: BaseBindingAdapter<ObjBean, ItemCustomerListBinding>? = null

    override fun initView() {
        viewBinding?.titleBaseId?.toBack(this)
        viewBinding?.rvList?.layoutManager = LinearLayoutManager(this)
        customerAdapter = BaseBindingAdapter(customerList, { inflater, parent, attachToParent ->
            ItemCustomerListBinding.inflate(inflater, parent, attachToParent)
        })
        viewBinding?.rvList?.adapter = customerAdapter
        customerAdapter?.setOnBindViewListener(object : OnBindingListener<ItemCustomerListBinding>{
            override fun onItemBinding(holderBinding: ItemCustomerListBinding?, position: Int) {
                // The divider width depends only on the group's position: 55dp at 0 and 20dp at 1
                // and 2. Any other position keeps whatever width the layout or a recycled view
                // already had.
                val layoutParams = holderBinding?.line?.layoutParams
                when(position) {
                    0 -> layoutParams?.width = SizeUtils.dp2px(55f)
                    1 -> layoutParams?.width = SizeUtils.dp2px(20f)
                    2 -> layoutParams?.width = SizeUtils.dp2px(20f)
                }
                holderBinding?.tvType?.text = customerList[position].type
                // A null entry list falls back to an empty one, so the group shows its title with
                // no rows.
                val customerServiceList = customerList[position].customerServiceList ?: ArrayList()
                holderBinding?.rvNext?.layoutManager = LinearLayoutManager(this@CustomerServiceActivity)
                // This local adapter shadows the field of the same name. A new one is created on
                // every bind, so rebinding a recycled row replaces the previous inner adapter.
                val customerAdapter = BaseBindingAdapter(customerServiceList, { inflater, parent, attachToParent ->
                    ItemCustomerNextListBinding.inflate(inflater, parent, attachToParent)
                })
                holderBinding?.rvNext?.adapter = customerAdapter
                holderBinding?.rvNext?.isFocusable = false
                customerAdapter.setOnBindViewListener(object : OnBindingListener<ItemCustomerNextListBinding>{
                    override fun onItemBinding(holderBindingNext: ItemCustomerNextListBinding?, positionNext: Int) {
                        // The getCustomerService callback already stores "" for missing fields, so
                        // the elvis here only matters for data built elsewhere.
                        holderBindingNext?.tvContent?.text = customerServiceList[positionNext].number ?: ""
                        holderBindingNext?.tvServerTime?.text = customerServiceList[positionNext].remarks ?: ""
                        holderBindingNext?.tvServerTime?.setTextColor(Color.parseColor("#999999"))
                        // This string must match the type assigned to the telList group exactly.
                        // If either side changes, phone entries fall into the else branch and show
                        // the copy style.
                        if (customerList[position].type == "客服电话") {
                            holderBindingNext?.btnCall?.text = "拨打"
                            holderBindingNext?.btnCall?.setBorderColor(Color.parseColor("#FF58CCCB"))
                            holderBindingNext?.btnCall?.setTextColor(Color.parseColor("#FF58CCCB"))
                        } else {
                            holderBindingNext?.btnCall?.text = "复制"
                            holderBindingNext?.btnCall?.setBorderColor(Color.parseColor("#FF333333"))
                            holderBindingNext?.btnCall?.setTextColor(Color.parseColor("#FF333333"))
                        }
                        // The listener captures position and positionNext at bind time. Every
                        // rebind installs a new listener, so the captured indices follow the
                        // current binding.
                        holderBindingNext?.btnCall?.setOnClickListener {
                            if (customerList[position].type == "客服电话") {
                                // Empty numbers, including ones that were null in the response,
                                // show a toast instead of opening the dialer.
                                if (!TextUtils.isEmpty(customerServiceList[positionNext].number)) {
                                    PhoneUtils.dial(customerServiceList[positionNext].number ?: "")
                                } else {
                                    ToastUtils.showShort("电话号码不存在")
                                }
                            } else {
                                // Copying has no emptiness check, so an empty number is copied as
                                // an empty string.
                                AppUtils.copy(customerServiceList[positionNext].number ?: "")
                            }
                        }
                    }

                })
            }
        })
    }

    override fun initData() {
        getCustomerService()
    }

    /**
     * 获取信息
     */
    private fun getCustomerService() {
        HttpRequest.send(HttpManager.request().getCustomerService(), object : BaseObservableSubscriber<ResultBean<CustomerServiceBean>>(this, false) {
            override fun onSuccess(t: ResultBean<CustomerServiceBean>) {
                // A response flagged unsuccessful shows its msg. A successful one with null data
                // does nothing and shows no message.
                if (t.isSuccess) {
                    t.data?.let {
                        // Example: with a telList of 2, a null wxList and a qqList of 1,
                        // customerList becomes [phone group, QQ group]. The QQ group then sits at
                        // position 1 and gets the 20dp divider.
                        it.telList?.let {
                            val objBean = ObjBean()
                            val mList = ArrayList<CustomerBean>()
                            objBean.type = "客服电话"
                            for (number in it) {
                                // Null items still produce a row, with empty number and remarks.
                                mList.add(CustomerBean(number?.number ?: "", number?.remarks ?: ""))
                            }
                            objBean.customerServiceList = mList
                            // Groups are appended without clearing first, so a second successful
                            // call would duplicate every group.
                            customerList.add(objBean)
                        }
                        it.wxList?.let {
                            val objBean = ObjBean()
                            val mList = ArrayList<CustomerBean>()
                            objBean.type = "微信号"
                            for (number in it) {
                                mList.add(CustomerBean(number?.number ?: "", number?.remarks ?: ""))
                            }
                            objBean.customerServiceList = mList
                            customerList.add(objBean)
                        }
                        it.qqList?.let {
                            val objBean = ObjBean()
                            val mList = ArrayList<CustomerBean>()
                            objBean.type = "QQ号"
                            for (number in it) {
                                mList.add(CustomerBean(number?.number ?: "", number?.remarks ?: ""))
                            }
                            objBean.customerServiceList = mList
                            customerList.add(objBean)
                        }
                        // The adapter is refreshed once, after all groups are added, and only when
                        // data is non-null.
                        customerAdapter?.notifyDataSetChanged()
                    }
                }else{
                    ToastUtils.showShort(t.msg)
                }
            }

            // A transport-level failure shows the message it received; customerList is left
            // unchanged.
            override fun onFailed(t: String?) {
                ToastUtils.showShort(t)
            }
        })
    }
}
