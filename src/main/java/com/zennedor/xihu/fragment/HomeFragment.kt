package com.zennedor.xihu.fragment

/**
 * File-private, so MessageFragment must declare its own key under this name.
 */
private const val ARG_PARAM1 = "param1"
