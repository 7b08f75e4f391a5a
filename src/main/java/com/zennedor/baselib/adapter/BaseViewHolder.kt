package com.zennedor.baselib.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun getCurrentView(id: Int): View? {
        return itemView.findViewById(id)
    }
}
