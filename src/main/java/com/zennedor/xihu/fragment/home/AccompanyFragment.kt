/*
 * Shows one page of service types as a two-column image grid and opens the booking screen for the
 * tapped item. newInstance stores the page index, city id and full list in the arguments, and
 * onCreate reads them back, so a recreated fragment rebuilds the same page. initView takes the
 * slice for its page from ListPageUtils and binds each cell. It also registers with EventBus, and
 * onDetach unregisters. City-change events replace cityId, which each click reads when it happens,
 * so taps after a change send the new city.
 */
package com.zennedor.xihu.fragment.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnBindingListener
import com.zennedor.baselib.utils.ImageLoader
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.hospital.VipAccompanyActivity
import com.zennedor.xihu.bean.EventBean
import com.zennedor.xihu.bean.ServiceTypeBean
import com.zennedor.xihu.databinding.FragmentAccompanyBinding
import com.zennedor.xihu.databinding.ItemHomeAccompanyListBinding
import com.zennedor.xihu.fragment.BaseFragment
import com.zennedor.xihu.utils.ListPageUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bundle keys shared by newInstance and onCreate; a key changed on one side only leaves onCreate
 * with defaults.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_PARAM3 = "param3"

/**
 * 陪诊
 */
class AccompanyFragment : BaseFragment<FragmentAccompanyBinding>(R.layout.fragment_accompany) {

    /**
     * Page position passed to ListPageUtils.pageToList; 0 when the arguments lack it.
     */
    private var pageIndex:Int = 0
    var cityId: String? = ""
    var dataList:ArrayList<ServiceTypeBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the field defaults stay: page 0, an empty city and whatever list was
        // set directly.
        arguments?.let {
            pageIndex = it.getInt(ARG_PARAM1)
            cityId = it.getString(ARG_PARAM2)
            // The list travels in the arguments, so a page rebuilt after recreation still has it.
            (it.getSerializable(ARG_PARAM3) as ArrayList<ServiceTypeBean>?)?.let { list -> dataList = list }
        }
    }

    override fun initView() {
        // EventBus throws if the same subscriber registers twice, and initView can run again while
        // the fragment stays attached, so registration is checked first.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        // The grid does not take part in nested scrolling and leaves that to a scrolling parent.
        viewBinding?.rvList?.isNestedScrollingEnabled = false
        viewBinding?.rvList?.layoutManager = GridLayoutManager(requireContext(),2)
        // The page is sliced once here, so later changes to dataList do not reach this adapter
        // until initView runs again.
        val list = ListPageUtils.pageToList(dataList,2,pageIndex)
        val adapter = BaseBindingAdapter(list){
            inflater, parent, attachToParent ->
            ItemHomeAccompanyListBinding.inflate(inflater,parent,attachToParent)
        }
        adapter.setOnBindViewListener(object :OnBindingListener<ItemHomeAccompanyListBinding?>{
            override fun onItemBinding(holderBinding: ItemHomeAccompanyListBinding?, position: Int) {
                // The library placeholder drawable is passed for use when the cover image is not
                // available.
                ImageLoader.showImage(requireContext(),list[position].navigationImg,com.zennedor.baselib.R.drawable.bg_img_def,holderBinding?.imgCover)
                holderBinding?.imgCover?.setOnClickListener(object : IClickListener {
                    override fun onClickView(v: View?) {
                        val bundle = Bundle()
                        bundle.putString("id",list[position].id)
                        // cityId is read on click, not on bind, so the latest city from
                        // eventListener is sent.
                        bundle.putString("cityId",cityId)
                        bundle.putString("title",list[position].name)
                        startActivity(VipAccompanyActivity::class.java,bundle)
                    }
                })
            }
        })
        viewBinding?.rvList?.adapter = adapter

    }



    //更新城市
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventListener(actionBean:EventBean?){
        // A null event gives a null action, so the comparison is false and cityId is left as is; a
        // matching event with null data sets the city to an empty string.
        if("action_city_change" == actionBean?.action){
            cityId = actionBean.data?:""
        }
    }

    /**
     * Left empty; all setup happens in initView.
     */
    override fun initData() {

    }

    companion object{
        /**
         *  分页位置
         *  城市
         */
        @JvmStatic
        fun newInstance(param1:Int,param2:String,list:List<ServiceTypeBean>) =
            AccompanyFragment().apply {
                // The list is copied into an ArrayList because putSerializable needs a
                // Serializable value.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                    putString(ARG_PARAM2,param2)
                    putSerializable(ARG_PARAM3, ArrayList(list))
                }
                // dataList is also filled directly, and onCreate later replaces it with the list
                // from the arguments.
                this.dataList.clear()
                this.dataList.addAll(list)
            }
    }

    /**
     * Pairs with the registration in initView so that events stop once the fragment leaves its
     * activity.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }
}
