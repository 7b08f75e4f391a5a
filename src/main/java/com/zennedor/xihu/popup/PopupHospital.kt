/*
 * Shows a bottom-anchored popup that lists HospitalBean entries and reports the one tapped. The
 * caller constructs it, which builds the adapter over the shared hospitalList, then calls
 * updateData with a type code. That code sets the title and refills the list, from the caller's
 * list for "1" or fixed entries for "2" and "3". A tapped row stamps the current type onto its
 * bean, hands it to onCallback and closes the popup. If updateData is never called, the list shows
 * no rows.
 */
package com.zennedor.xihu.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation

import com.blankj.utilcode.util.SizeUtils
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.callback.OnBindingListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.utils.AnimUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.bean.HospitalBean
import com.zennedor.xihu.custom.MyLinearLayoutManager
import com.zennedor.xihu.databinding.ItemCityNameListBinding
import com.zennedor.xihu.databinding.PopupHospitalBinding

import razerdp.basepopup.BasePopupWindow

class PopupHospital : BasePopupWindow {
    constructor(context: Context) : super(context) {
        bindingView = PopupHospitalBinding.bind(LayoutInflater.from(context).inflate(R.layout.popup_hospital, null))
        setContentView(bindingView?.root)
        setBackPressEnable(true)////是否允许back键消失
        setPopupGravity(Gravity.BOTTOM)
        init(context)
    }

    @JvmField var onCallback: OnCallback<HospitalBean>? = null
    fun setOnCallback(callback: OnCallback<HospitalBean>?) { onCallback = callback }
    /**
     * Holds the type from the latest updateData call and is stamped on whichever bean is tapped.
     * It stays empty until updateData is called.
     */
    private var fromType: String = ""

    /**
     * The adapter is built over this very list and rows read it by position, so it is only changed
     * in place.
     */
    private val hospitalList = arrayListOf<HospitalBean>()

    fun updateData(type:String,list: ArrayList<HospitalBean>) {
        fromType = type
        // Clearing first makes repeated calls replace the rows rather than append. An unknown type
        // leaves the list empty and keeps the previous title.
        hospitalList.clear()
        when(type){
            "1"->{//选择医院
                bindingView?.tvTitle?.text = "请选择医院"
                // Adds references to the caller's beans, so setFromType on tap mutates the
                // caller's objects too.
                hospitalList.addAll(list)
            }
            "2"->{//选择药品分类
                bindingView?.tvTitle?.text = "请选择药品类型"
                hospitalList.addAll(arrayListOf(HospitalBean("处方药"), HospitalBean("非处方药")))
            }
            "3"->{//选择报告类型
                bindingView?.tvTitle?.text = "请选择报告类型"
                hospitalList.addAll(arrayListOf(
                    HospitalBean("CT结果"), HospitalBean("X光结果"), HospitalBean("核磁共振MRI"), HospitalBean("验血报告"),HospitalBean("其他报告类型请填写在备注栏")))
            }
        }
        hospitalAdapter?.notifyDataSetChanged()
    }

    var bindingView: PopupHospitalBinding? = null

    private var hospitalAdapter: BaseBindingAdapter<HospitalBean, ItemCityNameListBinding>? = null
    private fun init(mContext: Context) {
        val manager = MyLinearLayoutManager(context)
        manager.isScrollEnable = false
        bindingView?.rvList?.layoutManager = manager


        // Passing hospitalList here lets updateData's in-place changes plus notifyDataSetChanged
        // reach the rows.
        hospitalAdapter = BaseBindingAdapter<HospitalBean, ItemCityNameListBinding>(hospitalList,{inflater, parent, attach ->
                ItemCityNameListBinding.inflate(inflater, parent, attach)
        })
        hospitalAdapter?.setOnBindViewListener(object : OnBindingListener<ItemCityNameListBinding> {
            override fun onItemBinding(
                holderBinding: ItemCityNameListBinding?,
                position: Int
            ) {
                // Every row gets the same divider and text styling; only the text varies by
                // position.
                holderBinding?.vSplit?.visibility = View.VISIBLE

                holderBinding?.tvName?.gravity = Gravity.CENTER
                holderBinding?.tvName?.setTextColor(Color.parseColor("#58CCCB"))
                holderBinding?.tvName?.textSize = 18f
                holderBinding?.tvName?.setPadding(SizeUtils.dp2px(20f),0,SizeUtils.dp2px(20f),0)

                // A null name shows as a blank row.
                holderBinding?.tvName?.text = hospitalList[position].name.orEmpty()

                holderBinding?.tvName?.setOnClickListener {
                    // Looks up the bean at tap time using the position from this bind, then tags
                    // it with the current fromType before the callback runs.
                    val bean = hospitalList[position]
                    bean.setFromType(fromType)
                    onCallback?.callback(bean)
                    dismiss()
                }
            }
        })

        bindingView?.rvList?.adapter = hospitalAdapter

        // Cancel closes the popup without invoking the callback.
        bindingView?.btnCancel?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimUtils.getTranslateVerticalAnimation(1f, 0f, 500)
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimUtils.getTranslateVerticalAnimation(0f, 1f, 500)
    }
}
