package com.zennedor.xihu.fragment.order

private const val ARG_PARAM1 = "param1"
