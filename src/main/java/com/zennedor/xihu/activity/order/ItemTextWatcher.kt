/*
 * Writes every text change in a row's edit field straight into that row's data item, so the
 * content stays current without reading the view back.
 */
package com.zennedor.xihu.activity.order

import android.text.Editable
import android.text.TextWatcher

//文本监听
internal class ItemTextWatcher(private val adapter: OrderCreateActivity.ItemAdapter, private val position: Int): TextWatcher{
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // A null sequence stores null rather than an empty string.
        adapter.datas[position].content = p0?.toString()
    }

    override fun afterTextChanged(p0: Editable?) {}

}
