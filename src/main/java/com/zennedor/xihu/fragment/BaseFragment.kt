/*
 * Fixes the view binding type for this app's fragments and adds nothing to AbstractBaseFragment.
 */
package com.zennedor.xihu.fragment

import androidx.viewbinding.ViewBinding

import com.zennedor.baselib.fragment.AbstractBaseFragment

abstract class BaseFragment<VB : ViewBinding>(layoutId: Int) : AbstractBaseFragment<VB>(layoutId) {


}
