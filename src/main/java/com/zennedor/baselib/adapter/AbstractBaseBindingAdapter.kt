/*
 * Provides a RecyclerView adapter base whose data rows come from a ViewBinding factory, with a
 * single placeholder row when the list is empty. getItemCount and getItemViewType choose between
 * that placeholder and data rows. onCreateViewHolder then inflates view_empty or calls
 * bindingInflater, and onBindViewHolder fills the placeholder or hands the binding to onViewBind.
 * The constructor's list is mutated in place by every update method, each paired with matching
 * notify calls. Diff updates use the inner DiffCallback, which pairs items by hashCode and
 * compares contents with equals, unless DiffBean's isItemChange forces a change.
 */
package com.zennedor.baselib.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zennedor.baselib.R
import com.zennedor.baselib.bean.DiffBean
import com.zennedor.baselib.callback.OnCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 数据绑定适配器
 */
abstract class AbstractBaseBindingAdapter<T, VB : ViewBinding>(
    private var mDataList: ArrayList<T>,
    private val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> VB
) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Called from onBindViewHolder for data rows only, with the holder's binding cast to VB and
     * the adapter position; subclasses fill the row here.
     */
    abstract fun onViewBind(viewHolder: VB?, position: Int)

    /**
     * Drawable resource id for the placeholder image; when null, onBindViewHolder uses
     * R.mipmap.img_not_data.
     */
    var emptyImg: Int? = null//null为默认

    var onClickListener: OnCallback<T>? = null
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

    }

    /**
     * When true, an empty list gives one placeholder row; when false, it gives zero rows and only
     * binding holders are created.
     */
    @JvmField var isShowEmptyView = true
    fun setShowEmptyView(show: Boolean) { isShowEmptyView = show }

    //定义条目类型常量
    val TYPE_EMPTY: Int = 1
    /**
     * The view type is decided for the whole list, not per position, so every row of a non-empty
     * list gets TYPE_DATA.
     */
    val TYPE_DATA: Int = 2

    inner class EmptyViewHolder(itemView: View) : BaseViewHolder(itemView) {

    }

    /**
     * The empty layout is inflated only when isShowEmptyView is on and viewType is TYPE_EMPTY; all
     * other rows go through bindingInflater with attachToParent false, since RecyclerView attaches
     * item views itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder
        if (isShowEmptyView) {
            if (viewType == TYPE_EMPTY) {
                val itemView: View = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.view_empty, viewGroup, false)
                holder = EmptyViewHolder(itemView)
            } else {
                holder = ViewBindingHolder(
                    bindingInflater(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                )
            }
        } else {
            holder = ViewBindingHolder(
                bindingInflater(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
            )
        }
        return holder
    }

    /**
     * Written into the placeholder's tvEmpty on every bind of that row.
     */
    var emptyName = "暂无数据"

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        if (viewHolder is ViewBindingHolder<*>) {
            // holderBinding came from bindingInflater in onCreateViewHolder, which is why the
            // unchecked cast to VB matches.
            val binding = viewHolder.holderBinding as VB
            onViewBind(binding, position)
        } else if (viewHolder is AbstractBaseBindingAdapter<*, *>.EmptyViewHolder) {
            // The view_empty layout is expected to hold views with the ids imgEmpty and tvEmpty.
            val imageView = viewHolder.getCurrentView(R.id.imgEmpty) as ImageView
            val tvEmpty = viewHolder.getCurrentView(R.id.tvEmpty) as TextView
            tvEmpty.text = emptyName
            if (emptyImg != null) {
                imageView.setImageResource(emptyImg!!)
            } else {
                imageView.setImageResource(R.mipmap.img_not_data)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (mDataList.size <= 0) {
            TYPE_EMPTY
        } else {
            TYPE_DATA
        }
    }

    /**
     * Example: 0 items gives 1 row with the placeholder on and 0 with it off; 5 items gives 5
     * either way.
     */
    override fun getItemCount(): Int {
        if (isShowEmptyView) {
            return if (mDataList.size <= 0) {
                1
            } else {
                mDataList.size
            }
        } else {
            return mDataList.size
        }
    }


    /**
     * Replaces the contents rather than the reference, so the list object shared with subclasses
     * stays the same; always a full refresh.
     */
    fun setDatas(datas: ArrayList<T>) {
        mDataList.clear()
        if (datas.isNotEmpty()) {
            mDataList.addAll(datas)
        }
        notifyDataSetChanged()
    }

    /**
     * 添加更多数据
     */
    fun addDatas(datas: ArrayList<T>) {
        // An empty batch changes nothing and sends no notification.
        if (datas.isNotEmpty()) {
            val start = mDataList.size
            mDataList.addAll(datas)
            // The placeholder row gives way to the new items, so the whole list is refreshed.
            if (isShowEmptyView && start == 0) {
                notifyDataSetChanged()
            } else {
                // Example: with 3 items present, adding 2 gives notifyItemRangeInserted(3, 2).
                notifyItemRangeInserted(start, datas.size)
            }
        }
    }


    /**
     * isLoad false replaces the contents and true appends; both paths refresh everything, so a
     * cleared list with empty datas shows the placeholder.
     */
    fun notifyData(isLoad: Boolean, datas: ArrayList<T>) {
        if (!isLoad) {
            mDataList.clear()
        }
        if (datas.isEmpty()) {
            notifyDataSetChanged()
        } else {
            mDataList.addAll(datas)
            notifyDataSetChanged()
        }
    }

    /**
     * The notification is sent before the item leaves mDataList; when one item remains, index 0 is
     * removed whatever position was passed.
     */
    fun notifyRemoveAt(position: Int) {
        // With the placeholder on, the last item's row turns into the placeholder row.
        if (isShowEmptyView && mDataList.size == 1) {
            notifyItemChanged(0)
        } else {
            notifyItemRemoved(position)
        }
        if (mDataList.size == 1) {
            mDataList.removeAt(0)
        } else {
            mDataList.removeAt(position)
        }
    }

    /**
     * 自动刷新
     */
    @JvmOverloads
    fun diffUpdate(
        datas: ArrayList<T>,
        isAdd: Boolean = false,
        adapter: RecyclerView.Adapter<BaseViewHolder>? = null
    ) {
        // Empty input returns early, so this method cannot clear the list.
        if (datas.isEmpty()) return
        if (isAdd) {
            // The current items are prepended into the caller's own list, which becomes the stored
            // list afterwards; example: current [a, b] and datas [c] give [a, b, c].
            datas.addAll(0, mDataList)
        }
        // The diff is computed off the main thread with move detection on, against a copy of the
        // current items taken here. The list is swapped and updates are dispatched on the main
        // thread, to the given adapter or to this one.
        val oldDatas = ArrayList(mDataList)
        // Runs on the IO dispatcher in GlobalScope, so the method returns before mDataList
        // changes.
        GlobalScope.launch(Dispatchers.IO) {
            val diffResult = DiffUtil.calculateDiff(DiffCallback(oldDatas, datas), true)
            withContext(Dispatchers.Main) {
                // 差异计算完成后在主线程更新数据并分发刷新
                // The diff fits only rows that still show the copied items. After another change in
                // between, or from the placeholder row, the whole list is refreshed instead.
                val isDiffValid = mDataList == oldDatas && (oldDatas.isNotEmpty() || !isShowEmptyView)
                mDataList.clear()
                mDataList.addAll(datas)
                if (isDiffValid) {
                    diffResult.dispatchUpdatesTo(adapter ?: this@AbstractBaseBindingAdapter)
                } else {
                    (adapter ?: this@AbstractBaseBindingAdapter).notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 自动刷新
     */
    fun diffUpdate(o: ArrayList<T>, n: ArrayList<T>) {
        val result = DiffUtil.calculateDiff(DiffCallback(o, n), true)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Keeps references to both lists without copying; open so subclasses can override the
     * comparison rules.
     */
    open inner class DiffCallback(o: ArrayList<T>, n: ArrayList<T>) : DiffUtil.Callback() {
        private var oldDatas: ArrayList<T> = o
        private var newDatas: ArrayList<T> = n

        override fun getOldListSize(): Int {
            return oldDatas.size
        }

        override fun getNewListSize(): Int {
            return newDatas.size
        }

        /**
         * Items with equal hash codes are paired as the same item, even when they are distinct
         * objects.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldData = oldDatas[oldItemPosition]
            val newData = newDatas[newItemPosition]
            //以下的参数  可以根据自己的需求 存在不同的比较规则，我这里仅仅是做了一个简单的校验，实际开发中你可以自己定义
            return oldData.hashCode() == newData.hashCode()
        }

        /**
         * The default DiffUtil.Callback payload is null, so a changed row is rebound in full.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }

        /**
         * 这个方法仅仅在areItemsTheSame()返回true时，才调用
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldData = oldDatas[oldItemPosition]
            val newData = newDatas[newItemPosition]
            // When both sides are DiffBean or null and both report isItemChange true, the row
            // counts as changed whatever equals says; otherwise equals decides.
            if ((oldData == null || oldData is DiffBean) && (newData == null || newData is DiffBean)) {
                val oldDiff = oldData as DiffBean?
                val newDiff = newData as DiffBean?
                if (oldDiff?.isItemChange == true && newDiff?.isItemChange == true) {
                    return false
                }
            }
            //以下的参数  可以根据自己的需求 存在不同的比较规则，我这里仅仅是做了一个简单的校验，实际开发中你可以自己定义
            return oldData == newData
        }

    }
}
