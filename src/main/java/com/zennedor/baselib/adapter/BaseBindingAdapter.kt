/*
 * Concrete adapter that leaves row binding to an OnBindingListener assigned from outside. At
 * construction it checks network availability off the main thread and, if the network is
 * unavailable, refreshes all rows on the main thread.
 */
package com.zennedor.baselib.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.NetworkUtils
import com.zennedor.baselib.callback.OnBindingListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 数据绑定适配器
 */
open class BaseBindingAdapter<T, VB : ViewBinding>(
    datas: ArrayList<T>,
    inflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> VB
) :
    AbstractBaseBindingAdapter<T, VB>(datas, inflater) {

    /**
     * Points to the same list object given to the superclass, so in-place updates made by
     * superclass methods show here too.
     */
    private var mDataList: ArrayList<T>

    private var bindingInflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> VB

    init {
        mDataList = datas
        bindingInflater = inflater
        // Runs during construction; its check finishes later, asynchronously.
        setHttpFail()
    }

    @JvmField var onBindViewListener: OnBindingListener<VB>? = null
    fun setOnBindViewListener(listener: OnBindingListener<VB>?) { onBindViewListener = listener }

    /**
     * 网络不可用时
     */
    fun setHttpFail() {
        GlobalScope.launch(Dispatchers.IO) {
            if (!NetworkUtils.isAvailable()) {
                withContext(Dispatchers.Main) {
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * With no listener set, data rows stay as inflated.
     */
    override fun onViewBind(viewHolder: VB?, position: Int) {
        onBindViewListener?.onItemBinding(viewHolder, position)
    }

}
