package com.zennedor.baselib.callback

import com.zennedor.baselib.adapter.BaseViewHolder

/**
 * Binds one data row of a BaseBindingAdapter.
 */
interface OnBindingListener<in VB> {
    fun onItemBinding(holderBinding: VB?, position: Int)

    @Deprecated("使用viewbind")
    fun onItemViewBinding(holder: BaseViewHolder, i: Int) {
    }
}
