/*
 * Builds an ItemOrderChoiceBtnBinding, with the inflate function's argument order, for code that
 * takes a binding factory instead of calling inflate directly.
 */
package com.zennedor.xihu.activity.order

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zennedor.xihu.databinding.ItemOrderChoiceBtnBinding

internal object ItemOrderChoiceBtnInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemOrderChoiceBtnBinding{
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemOrderChoiceBtnBinding {
        return ItemOrderChoiceBtnBinding.inflate(p1, p2, p3)
    }
}
