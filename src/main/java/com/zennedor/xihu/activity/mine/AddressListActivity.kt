/*
 * Shows the user's saved addresses in a pull-to-refresh list, either to manage them or to pick one
 * for an order. The launching intent's "from" extra sets the mode: "order" preselects the passed
 * address and returns the tapped row to the caller, while "mine" opens the edit screen for the
 * tapped row. A toggle switches into an edit state where rows are picked into selectMap by list
 * position, and the add button then becomes a batch delete. Every server change ends in a refresh:
 * a successful delete, or the edit screen returning result code 101, reloads page one, which also
 * clears the selection.
 */
package com.zennedor.xihu.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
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
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.bean.AddressBean
import com.zennedor.xihu.databinding.ActivityAddressListBinding
import com.zennedor.xihu.databinding.ItemAddressListBinding
import com.zennedor.xihu.http.HttpManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Acts as the click handler for both bottom buttons. Row clicks are handled inside the adapter.
 */
class AddressListActivity : BaseActivity<ActivityAddressListBinding>(), IClickListener {

    var adapter: ListAdapter? = null
    /**
     * True while in the delete-selection state. Both the bottom button labels and the row checkbox
     * visibility follow it.
     */
    var isEdit = false
    /**
     * The address already chosen for the pending order. It is only set when opened from an order,
     * and it is kept out of any delete.
     */
    var addressBean: AddressBean? = null
    /**
     * Backing list shared with the adapter by reference, so it is mutated in place and never
     * reassigned.
     */
    var list = ArrayList<AddressBean>()

    var from = ""

    /**
     * 添加获取删除选中内容集合
     */
    var selectMap = HashMap<Int, AddressBean>()

    override fun initView() {
        viewBinding?.titleView?.toBack(this)
        // Gives the bottom bar a 20dp corner radius with the bottom side's corners hidden, so only
        // the top corners are rounded.
        viewBinding?.linBottom?.setRadius(SizeUtils.dp2px(20f), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)

        intent?.apply {
            // A missing extra keeps from as the empty string, which matches no mode, so a row tap
            // outside edit mode then does nothing.
            extras?.getString("from", "")?.let { from = it }
        }
        viewBinding?.btnSave?.visibility=View.VISIBLE
        if (from == "order"){
            addressBean = intent.extras?.getSerializable("address") as AddressBean?
        }
        //返回列表
        initRegisterForResult(ActivityResultCallback {
            // Only result code 101 from the add or edit screen triggers a reload. Other results
            // leave the list as it is.
            if (it?.resultCode==101){
                getAddressList(false)
            }
        })
    }

    override fun initData() {
        // Load-more is turned off here, so only pull-to-refresh and explicit calls reach
        // getAddressList.
        viewBinding?.refreshLayout?.setEnableLoadMore(false)
        viewBinding?.btnAdd?.setOnClickListener(this)
        viewBinding?.btnSave?.setOnClickListener(this)
        viewBinding?.rcList?.layoutManager = LinearLayoutManager(this)
        adapter = ListAdapter()
        viewBinding?.rcList?.adapter = adapter
        viewBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getAddressList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getAddressList(true)
            }
        })
        // The first fetch happens here, after the adapter is attached, so the first
        // notifyDataSetChanged has a view to update.
        getAddressList(false)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnAdd -> {
                // In edit mode this button deletes the selected rows. Otherwise it opens the edit
                // screen in "add" mode.
                if (isEdit) {
                    if (selectMap.isNotEmpty()){
                        CustomDialog.showAlert(this@AddressListActivity, "确定删除？", 2, object : OnCallback<Int> {
                            override fun callback(t: Int) {
                                // Only the dialog answer 1 counts as confirmation. Any other value
                                // dismisses it without deleting.
                                if (t==1){
                                    var ids = ArrayList<String>()
                                    for (mutableEntry in selectMap) {
                                        // A selected entry with a null id adds an empty string to
                                        // the id list.
                                        ids.add(mutableEntry.value.id?:"")
                                    }
                                    // Blocks the whole batch if it includes the address already
                                    // used by the unsubmitted order. For example, if ids ["3","7"]
                                    // contains addressBean id "7", nothing is deleted.
                                    if (ids.contains(addressBean?.id)){
                                        ToastUtils.showShort("当前选中数据已在未提交订单中，请检查后重试。")
                                        return
                                    }
                                    // Ids are sent as one comma-separated string, for example
                                    // "3,7".
                                    delAddress(ids.joinToString(","))
                                }

                            }
                        })
                    }else{
                        ToastUtils.showShort("请选择删除内容")
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("from","add")
                    startActivityToResult(AddressEditActivity::class.java,bundle)
                }
            }
            R.id.btnSave -> {
                // Leaving edit mode clears selectMap, including the entry preselected from the
                // order address. A full rebind then updates the checkboxes and their visibility.
                if (isEdit) {
                    viewBinding?.btnSave?.setText("管理")
                    viewBinding?.btnAdd?.setText("添加地址")
                    isEdit = false
                    selectMap.clear()
                } else {
                    viewBinding?.btnSave?.setText("取消")
                    viewBinding?.btnAdd?.setText("删除")
                    isEdit = true
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 获取地址列表
     */
    fun getAddressList(isLoad: Boolean) {
        // A load-more advances pageNum and a refresh resets it to 1. For example, a refresh sends
        // page 1 and the next load-more sends page 2.
        if (isLoad) {
            pageNum++
        } else {
            pageNum = 1
        }
        var map = HashMap<String, String>()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = "20"

        HttpRequest.send(
            HttpManager.request().getAddressList(map),
            object : BaseObservableSubscriber<ResultBean<PageBean<AddressBean>>>(this@AddressListActivity, false) {
                override fun onSuccess(t: ResultBean<PageBean<AddressBean>>) {
                    // The refresh indicator is stopped before the result is checked, so it also
                    // stops when the server reports failure.
                    finishRefresh(viewBinding?.refreshLayout)
                    if (t.isSuccess) {
                        val bean = t.data
                        if (bean != null) {
                            // Only a refresh clears the list and the selection. A load-more appends,
                            // so positions already used as selectMap keys stay valid.
                            if (!isLoad) { list.clear(); selectMap.clear() }
                            val pageList = bean.list
                            if (pageList != null) {
                                val size = pageList.size
                                for (i in 0 until size) {
                                    //添加默认选中
                                    if (addressBean?.id==pageList[i].id){
                                        selectMap[i]=pageList[i]
                                    }
                                    list.add(pageList[i])
                                }
                            }
                            // Switches between the empty-state layout and the list after merging.
                            // On a refresh that returns an empty page, this shows the no-data
                            // view.
                            if (list.isEmpty()){
                                viewBinding?.layoutNoData?.visibility=View.VISIBLE
                                viewBinding?.rcList?.visibility=View.GONE
                            }else{
                                viewBinding?.layoutNoData?.visibility=View.GONE
                                viewBinding?.rcList?.visibility=View.VISIBLE
                            }
                            adapter?.notifyDataSetChanged()
                            // A missing isLastPage is treated as the last page, so the footer
                            // stops offering more.
                            viewBinding?.refreshLayout?.setNoMoreData(bean.isLastPage ?: true)
                        }
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(t: String?) {
                    finishRefresh(viewBinding?.refreshLayout)
                    ToastUtils.showShort(t)
                }
            }
        )
    }

    /**
     * Sent with the loading indicator on. On success it leaves edit mode the same way the cancel
     * button does, then reloads page one.
     */
    private fun delAddress(ids:String){
        var map = HashMap<String, String>()
        map["ids"] = ids
        HttpRequest.send(HttpManager.request().delAddress(map),
                object : BaseObservableSubscriber<ResultBean<Any>>(this@AddressListActivity,true) {
                    override fun onSuccess(t: ResultBean<Any>) {
                        if (t.isSuccess){
                            viewBinding?.btnSave?.setText("管理")
                            viewBinding?.btnAdd?.setText("添加地址")
                            isEdit = false
                            selectMap.clear()
                            getAddressList(false)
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
     * Binds rows straight from list by position. Its click handlers read the activity's isEdit,
     * from and selectMap at the time of the click.
     */
    inner class ListAdapter : BaseBindingAdapter<AddressBean, ItemAddressListBinding>(list,
        { inflater, viewGroup, attachToParent -> ItemAddressListBinding.inflate(inflater, viewGroup, attachToParent) }) {

        override fun onViewBind(viewHolder: ItemAddressListBinding?, position: Int) {
            super.onViewBind(viewHolder, position)
            // The top spacer is shown only above the first row.
            viewHolder?.vTop?.visibility = if (position == 0) View.VISIBLE else View.GONE
            viewHolder?.swipeLayout?.setSwipeEnable(false)
            // Checked state is derived from selectMap on every bind, so toggling a selection needs
            // a rebind to show.
            viewHolder?.cbStatus?.isChecked = selectMap.get(position)!=null
            // Checkboxes also appear outside edit mode when picking for an order, so the
            // preselected address is visibly ticked.
            if (isEdit||from =="order") {
                viewHolder?.linCheck?.visibility = View.VISIBLE
            } else {
                viewHolder?.linCheck?.visibility = View.GONE
            }

            val bean = list[position]
            viewHolder?.tvNickname?.text = bean.name?:""
            viewHolder?.tvTel?.text = bean.phone?:""
            // Strips dashes from the city and appends the street address. For example, city "A-B"
            // and address "X" display as "ABX".
            viewHolder?.tvAddress?.text = (bean.city?:"").replace("-","")+(bean.address?:"")
            viewHolder?.clContent?.setOnClickListener(object : IClickListener{
                override fun onClickView(view: View?) {
                    if (isEdit){
                        // Tapping a row in edit mode toggles its position in selectMap.
                        if (selectMap.get(position)!=null){
                            selectMap.remove(position)
                        }else{
                            selectMap[position] =list[position]
                        }
                        adapter?.notifyDataSetChanged()
                    }else{
                        var bundle = Bundle()
                        bundle.putSerializable("data",bean)
                        when(from){
                            "mine"->{
                                startActivityToResult(AddressEditActivity::class.java,bundle)
                            }
                            "order"->{
                                // Returns the tapped address to the order screen with result code
                                // 13 under the "data" key, then closes this screen.
                                setResult(13, Intent().putExtras(bundle))
                                finish()
                            }
                        }

                    }
                }

            })

            viewHolder?.btnDel?.setOnClickListener {

            }

        }

    }
}
