/*
 * Shows the user's messages as a paged list. Pull-to-refresh and the first display load page 1,
 * load-more appends the next page, and showing the fragment again after it was hidden reloads page
 * 1. The fragment's list is shared with ListAdapter, which binds each row, routes a tap by message
 * title to an order screen and offers deletion after a confirm dialog. A deletion goes to the
 * server first and removes the row locally only on success. The fragment registers with EventBus
 * in initView and unregisters in onDetach; an action_http_401 event empties the list.
 */
package com.zennedor.xihu.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.bean.PageBean
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.custom.CustomDialog
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.msg.CancelOrderResultActivity
import com.zennedor.xihu.activity.order.OrderDetailActivity
import com.zennedor.xihu.bean.MessageBean
import com.zennedor.xihu.databinding.FragmentMessageBinding
import com.zennedor.xihu.databinding.ItemMessageBinding
import com.zennedor.xihu.http.HttpManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val ARG_PARAM1 = "param1"

/**
 * 消息列表
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>(R.layout.fragment_message) {

    private var param1: String? = null
    /**
     * Backing list for ListAdapter; each change to it is followed by notifyDataSetChanged.
     */
    private val list = ArrayList<MessageBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun initView() {
        // The guard keeps a repeated initView on the same instance from registering twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun initData() {
        // No-more-data is set before the first load, so load-more stays off until a page reports
        // it is not the last.
        getViewBinding()?.refreshLayout?.setNoMoreData(true)
        val layoutManager = LinearLayoutManager(requireActivity())
        getViewBinding()?.rcList?.layoutManager = layoutManager
        // The adapter must exist before the first request, because the success handler notifies
        // it.
        adapter = ListAdapter()
        getViewBinding()?.rcList?.adapter = adapter
        getViewBinding()?.refreshLayout?.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getMessageList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getMessageList(true)
            }
        })
        getMessageList(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again after being hidden, page 1 is reloaded so newer
        // messages appear.
        if(!hidden){
            getMessageList(false)
        }
    }

    /**
     * isLoad true appends the next page; false resets to page 1 and replaces the list. The counter
     * moves before the request: page 2 becomes 3, which with size 20 asks for items 41 to 60. A
     * failed request puts it back, so the same page is asked for again.
     */
    private fun getMessageList(isLoad:Boolean) {
        val lastPageNum = pageNum
        if (isLoad){
            pageNum += 1
        }else{
            pageNum = 1
        }

        val maps = HashMap<String, String>()
        maps["pageNum"] = pageNum.toString()
        maps["pageSize"] = "20"

        HttpRequest.send(HttpManager.request().getMessageList(maps), object : BaseObservableSubscriber<ResultBean<PageBean<MessageBean>>>(requireActivity(), false) {
            override fun onSuccess(t: ResultBean<PageBean<MessageBean>>) {
                finishRefresh(getViewBinding()?.refreshLayout)
                if (t.isSuccess()) {
                    // A successful result without data changes neither the list nor the
                    // no-more-data state.
                    t.data?.let {
                        if (!isLoad){
                            list.clear()
                        }
                        it.list?.let {
                            list.addAll(it)
                        }
                        adapter.notifyDataSetChanged()
                        // A missing isLastPage counts as the last page, which turns load-more off.
                        getViewBinding()?.refreshLayout?.setNoMoreData(it.isLastPage ?: true)
                    }
                }else{
                    pageNum = lastPageNum
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(t: String?) {
                pageNum = lastPageNum
                finishRefresh(getViewBinding()?.refreshLayout)
                ToastUtils.showShort(t)
            }
        })
    }


    /**
     * p is the row position captured at bind time. On success the message with this id is removed
     * locally rather than refetched.
     */
    fun delMessage(p:Int,id:String)    {
        val maps = HashMap<String, String>()
        maps["id"] = id

        HttpRequest.send(HttpManager.request().delMessage(maps), object : BaseObservableSubscriber<ResultBean<Any>>(requireActivity(), true) {
            override fun onSuccess(t: ResultBean<Any>) {
                if (t.isSuccess()) {
                   // Removes by id, not by position, so the right row goes even if the list has
                   // shifted since binding.
                   list.removeAll { it.id == id }
                    adapter.notifyDataSetChanged()
                }else{
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(t: String?) {
                ToastUtils.showShort(t)
            }
        })
    }

    /**
     * Assigned in initData; reading it before then throws because it is lateinit.
     */
    lateinit var adapter:ListAdapter
    inner class ListAdapter:BaseBindingAdapter<MessageBean,ItemMessageBinding>(list,ItemMessageBinding::inflate){
        override fun onViewBind(viewHolder: ItemMessageBinding?, position: Int) {
            super.onViewBind(viewHolder, position)
            // bean is captured here and reused by both click listeners below.
            val bean=list[position]
            viewHolder?.tvTypeName?.text=bean.title ?: ""
            viewHolder?.tvInfo?.text=bean.content ?: ""
            viewHolder?.tvTime?.text=bean.createTimeUtc ?: ""
            // isRead 0 shows the unread dot; any other value, null included, hides it but keeps
            // its space.
            if ("0"==bean.isRead){
                viewHolder?.redLayout?.visibility= View.VISIBLE
            }else{
                viewHolder?.redLayout?.visibility= View.INVISIBLE
            }

            // The icon is chosen by title; any title not listed, null included, gets the
            // order-finished icon.
            when(bean.title){
                "下单成功"->viewHolder?.rivHead?.setImageResource(R.drawable.icon_msg_xdcg)
                "订单完成"->viewHolder?.rivHead?.setImageResource(R.drawable.icon_msg_ddwc)
                "提前结束订单","取消订单"->viewHolder?.rivHead?.setImageResource(R.drawable.icon_msg_qxdd)
                else->viewHolder?.rivHead?.setImageResource(R.drawable.icon_msg_ddwc)
            }

            viewHolder?.layout?.setOnClickListener(object:IClickListener{
                override fun onClickView(view: View?) {
                    // Hides the dot in this row only and leaves bean.isRead unchanged; the message
                    // id goes to the next screen as msgId.
                    viewHolder?.redLayout?.visibility= View.INVISIBLE
                    // Order screens take the order id under id, and the cancel-result screen takes
                    // it under orderId. Titles other than these four only hide the dot.
                    when(bean.title){
                        "下单成功","订单完成"->{
                            val mBundle=Bundle()
                            mBundle.putString("id",bean.orderId)
                            mBundle.putString("msgId",bean.id)
                            startActivity(OrderDetailActivity::class.java,mBundle)
                        }
                        "提前结束订单","取消订单"->{
                            val mBundle=Bundle()
                            mBundle.putString("orderId",bean.orderId)
                            mBundle.putString("msgId",bean.id)
                            startActivity(CancelOrderResultActivity::class.java,mBundle)
                        }
                    }
                }
            })
            viewHolder?.btnDel?.setOnClickListener(object :IClickListener{
                override fun onClickView(view: View?) {
                    CustomDialog.showAlert(requireActivity(), "确定删除？",2,object : OnCallback<Int> {
                        override fun callback(t: Int) {
                            // Only the callback value 1 confirms; any other value leaves the
                            // message in place.
                            if (t == 1) {
                                // A null message id is sent as an empty string.
                                delMessage(position,list[position].id ?: "")
                            }
                        }
                    })
                }
            })
        }
    }


    /**
     * Runs on the main thread because it touches the adapter; only the string action_http_401 is
     * acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventListener(cmd:String){
        when(cmd){
            "action_http_401"->{
                list.clear()
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
                MessageFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                    }
                }
    }
}
