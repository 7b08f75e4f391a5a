package com.zennedor.baselib.adapter

import androidx.viewbinding.ViewBinding

class ViewBindingHolder<VB : ViewBinding>(val holderBinding: VB) : BaseViewHolder(holderBinding.root)
