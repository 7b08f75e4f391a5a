package com.zennedor.xihu.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.adapter.MyFragmentPagerAdapter
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnBindingListener
import com.zennedor.baselib.custom.CustomCircleIndicator
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.ImageLoader
import com.zennedor.baselib.utils.MyBarUtils
import com.zennedor.xihu.MyApp
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.WebActivity
import com.zennedor.xihu.activity.home.CityActivity
import com.zennedor.xihu.activity.hospital.RecruitTeacherActivity
import com.zennedor.xihu.activity.hospital.VipAccompanyActivity
import com.zennedor.xihu.activity.mine.CustomerServiceActivity
import com.zennedor.xihu.adapter.BanAdapter
import com.zennedor.xihu.bean.BannerBean
import com.zennedor.xihu.bean.EventBean
import com.zennedor.xihu.bean.HospitalBean
import com.zennedor.xihu.bean.ProvinceBean
import com.zennedor.xihu.bean.ServiceTypeBean
import com.zennedor.xihu.databinding.FragmentHomeBinding
import com.zennedor.xihu.databinding.ItemHomeCateListBinding
import com.zennedor.xihu.databinding.ItemHospitalListBinding
import com.zennedor.xihu.fragment.home.AccompanyFragment
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.utils.AppUtils
import com.youth.banner.listener.OnBannerListener

import java.util.ArrayList
import java.util.HashMap

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus

/**
 * File-private, so MessageFragment must declare its own key under this name.
 */
private const val ARG_PARAM1 = "param1"

/**
 * 首页
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(R.layout.fragment_home),
    IClickListener {

    private var param1: String? = null
    var cateAdapter: BaseBindingAdapter<ServiceTypeBean, ItemHomeCateListBinding>? = null     //分类
    var hospitalAdapter: BaseBindingAdapter<HospitalBean, ItemHospitalListBinding>? = null    //医院列表
    var provinceBean: ProvinceBean? = null

    val bannerImgList = ArrayList<Any>()
    val bannerList = ArrayList<BannerBean>()

    val cateList = ArrayList<ServiceTypeBean>()
    val hospitalList = ArrayList<HospitalBean>()

    val paramMap = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }


    override fun initView() {
        MyBarUtils.setTitleBarPadding(viewBinding?.clTitle, 15f)

        initGridCate()
        initList()
    }

    override fun initData() {
        initRegisterForResult {
            // Only result code 10 carries a chosen city; any other result leaves the current city
            // and list unchanged.
            if (it.resultCode == 10) {
                provinceBean = it.data?.getSerializableExtra("city") as ProvinceBean?
                viewBinding?.tvCity?.text = provinceBean?.cityName
                // The id is sent as the "cityId" query value; a missing id becomes an empty string
                // rather than dropping the key.
                paramMap["cityId"] = provinceBean?.id ?: ""



                // Stored app-wide so the next city picker in onClickView opens with this city's
                // ids.
                MyApp.cityData = provinceBean
                EventBus.getDefault().post(EventBean("action_city_change", provinceBean?.id))
                // A new city invalidates loaded pages, so the list restarts from offset 0.
                getHospitalList(false)
            }
        }
        //刷新
        viewBinding?.refreshLayout?.setOnRefreshListener {
            getHomeData()
        }
        //加载更多
        viewBinding?.refreshLayout?.setOnLoadMoreListener {
            getHospitalList(true)
        }
        getHomeData()
        viewBinding?.refreshLayout?.setEnableLoadMore(false)
        viewBinding?.btnCity?.setOnClickListener(this)
        viewBinding?.btnCall?.setOnClickListener(this)
    }

    /**
     * 初始化Banner
     */
    fun initBan() {
        viewBinding?.banHome?.addBannerLifecycleObserver(this)
            ?.setAdapter(BanAdapter(bannerImgList))
            ?.setIntercept(false)
            ?.isAutoLoop(true)
            ?.setIndicator(CustomCircleIndicator(requireActivity()))
            ?.setLoopTime(5000)
            ?.addOnPageChangeListener(BanPageListener())
            ?.setOnBannerListener(object : OnBannerListener<Any?> {
                override fun OnBannerClick(data: Any?, position: Int) {
                    // Banner clicks index bannerList by position, so bannerList must stay in the
                    // same order and length as bannerImgList.
                    when (bannerList[position].type) {
                        "1" -> {//跳转网页
                            val bundle = Bundle()
                            bundle.putString("content", bannerList[position].content)
                            startActivity(WebActivity::class.java, bundle)
                        }
                        "2" -> {
                            if (bannerList[position].fkId == "ee2608536a25499da4811ac98e2a0237") {
                                // 客服
                                startActivity(CustomerServiceActivity::class.java)
                            } else {
                                val bundle = Bundle()
                                bundle.putString("id", bannerList[position].fkId)
                                // May be null when no city has been chosen or loaded yet.
                                bundle.putString("cityId", paramMap["cityId"])
                                startActivity(VipAccompanyActivity::class.java, bundle)
                            }
                        }
                        "3" -> {//招募
                            // Without a login, the "action_http_401" broadcast is sent instead of
                            // opening the recruit screen.
                            if (!AppUtils.isLogin()) {
                                activity?.sendBroadcast(Intent("action_http_401"))
                            } else {
                                startActivity(RecruitTeacherActivity::class.java)
                            }
                        }
                        else -> {}
                    }
                }
            })?.start()
    }


    private fun initGridCate() {
        //分类标题
        viewBinding?.rvGrid?.setNestedScrollingEnabled(false)
        viewBinding?.rvGrid?.layoutManager = GridLayoutManager(requireContext(), 4)

        cateAdapter = BaseBindingAdapter(cateList, ItemHomeCateListBinding::inflate)
        cateAdapter?.setShowEmptyView(false)
        cateAdapter?.setOnBindViewListener(object : OnBindingListener<ItemHomeCateListBinding> {
            override fun onItemBinding(holderBinding: ItemHomeCateListBinding?, position: Int) {
                ImageLoader.showImage(
                    requireContext(),
                    cateList[position].navigationImg,
                    holderBinding?.imgLogo
                )
                holderBinding?.tvName?.text = cateList[position].name
                // The listener captures the position at bind time; a rebind replaces it.
                holderBinding?.linContent?.setOnClickListener(CateItemClickListener(positions = position))
            }
        })
        viewBinding?.rvGrid?.adapter = cateAdapter
    }


    /**
     * 加载viewpager
     */
    @SuppressLint("Range")
    fun initViewPager(list: List<ServiceTypeBean>?) {
        if (list == null || list.isEmpty()) {
            viewBinding?.vPager?.visibility = View.GONE
            return
        }
        viewBinding?.vPager?.visibility = View.VISIBLE
        val vpList = ArrayList<AccompanyFragment>()
        list?.let {
            if (it.isNotEmpty()) {
                // 创建要显示的ViewPager页面
                val viewNumber =
                    if (it.size >= 2) if (it.size % 2 > 0) it.size / 2 + 1 else it.size / 2 else it.size
                LogUtils.e("===当前分类===${it.size},${viewNumber}")
                for (index: Int in 0 until viewNumber) {
                    vpList.add(
                        AccompanyFragment.newInstance(
                            index, paramMap["cityId"] ?: "", it
                        )
                    )
                }
            }
        }
        // 创建ViewPager适配器
        val vpAdapter = MyFragmentPagerAdapter(activity?.supportFragmentManager!!, vpList)

        viewBinding?.vPager?.adapter = vpAdapter
        // 创建ViewPager指示器适配器
        val navigator: CommonNavigator = CommonNavigator(requireActivity())
        // The indicator is built from the category list, not from the page count.
        val indicatorAdapter = NavigatorAdapter(list)
        navigator.setAdapter(indicatorAdapter)
        // 设置ViewPager指示器不平分宽度
        navigator.setAdjustMode(false)
        viewBinding?.magicView?.setNavigator(navigator)
        // The indicator does not take touches; ViewPagerHelper.bind keeps it in step with pager
        // scrolling.
        viewBinding?.magicView?.isEnabled = false
        ViewPagerHelper.bind(viewBinding?.magicView, viewBinding?.vPager)
    }


    @SuppressLint("SetTextI18n")
    private fun initList() {
        //医院列表
        viewBinding?.rvList?.layoutManager = LinearLayoutManager(requireContext())
        hospitalAdapter = BaseBindingAdapter(hospitalList, ItemHospitalListBinding::inflate)
        hospitalAdapter?.setOnBindViewListener(object :
            OnBindingListener<ItemHospitalListBinding> {
            override fun onItemBinding(holderBinding: ItemHospitalListBinding?, position: Int) {
                val bean = hospitalList[position]
                ImageLoader.showImage(
                    requireContext(),
                    bean?.cover, R.drawable.bg_default_video_logo, holderBinding?.imgCover
                )
                holderBinding?.tvHospitalName?.text = bean?.name ?: ""
                if (!TextUtils.isEmpty(bean.level)) {
                    holderBinding?.tvLevel?.text = bean?.level ?: ""
                    holderBinding?.tvLevel?.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the level slot's space, so rows stay
                    // aligned whether or not a level exists.
                    holderBinding?.tvLevel?.visibility = View.INVISIBLE
                }
                holderBinding?.tvIntro?.text = bean?.content ?: ""
                // Services are shown only when phServiceMark is exactly "1"; any other value,
                // including null, shows the not-open text.
                if (bean?.phServiceMark == "1") {
                    holderBinding?.tvService?.text = bean?.hospitalService ?: ""
                } else {
                    holderBinding?.tvService?.text = "暂未开通服务"
                }

                holderBinding?.clContent?.setOnClickListener(HospitalItemClickListener(position))
            }

        })
        viewBinding?.rvList?.adapter = hospitalAdapter
        viewBinding?.rvList?.setFocusable(false)
    }


    private fun getHomeData() {
        HttpRequest.send(
            HttpManager.request().getHomeData(),
            HomeDataSubscriber(this@HomeFragment, requireActivity())
        )
    }

    /**
     * 获取医院列表
     */
    fun getHospitalList(isLoad: Boolean) {
        if (!isLoad) {
            // Clearing must happen before the offset is read, so a refresh requests from 0.
            hospitalList.clear()
        }
        // Offset is the count already loaded: with 40 items loaded, this requests offset "40",
        // limit "20".
        paramMap["offset"] = hospitalList.size.toString()
        paramMap["limit"] = 20.toString()

        HttpRequest.send(
            HttpManager.request().getHospitalList(paramMap),
            HospitalListSubscriber(this@HomeFragment, isLoad, requireActivity())
        )
    }


    companion object {
        const val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(param1: String) =
            HomeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnCity -> {//切换城市
                val bundle = Bundle()
                // Both ids come from MyApp.cityData and are null until a city is set there.
                bundle.putString("provinceId", MyApp.cityData?.parentId)
                bundle.putString("cityId", MyApp.cityData?.id)
                startActivityToResult(CityActivity::class.java, bundle)
            }
            R.id.btnCall -> {//客服
                startActivity(CustomerServiceActivity::class.java)
            }
        }
    }

}
