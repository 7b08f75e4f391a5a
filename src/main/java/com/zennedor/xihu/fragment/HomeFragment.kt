/*
 * Runs the home tab: one home-data request fills the banner, the service grid, the paged service
 * strip and the current city, then starts the hospital list request. That hospital request is what
 * ends a pull-to-refresh and decides whether load-more stays on. The fragment's lists and paramMap
 * are shared state: the two nested subscribers write into them, and the adapters and click
 * listeners read them by position. paramMap carries cityId, offset and limit, so the city must be
 * set before the hospital request is sent or the service pages are built. Picking a city on the
 * city screen replaces the city, posts an EventBus event and reloads hospitals from the start.
 */
package com.zennedor.xihu.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.adapter.MyFragmentPagerAdapter
import com.zennedor.baselib.bean.PageBean
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnBindingListener
import com.zennedor.baselib.custom.CustomCircleIndicator
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.ImageLoader
import com.zennedor.baselib.utils.MyBarUtils
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.MyApp
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.WebActivity
import com.zennedor.xihu.activity.home.CityActivity
import com.zennedor.xihu.activity.hospital.HospitalDetailActivity
import com.zennedor.xihu.activity.hospital.RecruitTeacherActivity
import com.zennedor.xihu.activity.hospital.VipAccompanyActivity
import com.zennedor.xihu.activity.mine.CustomerServiceActivity
import com.zennedor.xihu.adapter.BanAdapter
import com.zennedor.xihu.bean.BannerBean
import com.zennedor.xihu.bean.EventBean
import com.zennedor.xihu.bean.HospitalBean
import com.zennedor.xihu.bean.ObjBean
import com.zennedor.xihu.bean.ProvinceBean
import com.zennedor.xihu.bean.ServiceTypeBean
import com.zennedor.xihu.databinding.FragmentHomeBinding
import com.zennedor.xihu.databinding.ItemHomeCateListBinding
import com.zennedor.xihu.databinding.ItemHospitalListBinding
import com.zennedor.xihu.fragment.home.AccompanyFragment
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.utils.AppUtils
import com.zennedor.xihu.utils.ListPageUtils
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

import java.util.ArrayList
import java.util.HashMap

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import org.greenrobot.eventbus.EventBus

/**
 * Bundle key for the single string argument; newInstance writes it and onCreate reads it back.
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
    /**
     * City in effect; once it is set, a home-data refresh keeps it instead of taking the server's
     * city.
     */
    var provinceBean: ProvinceBean? = null

    /**
     * Handed to BanAdapter by reference; HomeDataSubscriber refills it in place and passes it to
     * setDatas on later loads.
     */
    val bannerImgList = ArrayList<Any?>()
    val bannerList = ArrayList<BannerBean>()

    /**
     * Backing lists held by reference by cateAdapter and hospitalAdapter; each change to them is
     * followed by notifyDataSetChanged.
     */
    val cateList = ArrayList<ServiceTypeBean>()
    val hospitalList = ArrayList<HospitalBean>()

    /**
     * Query for the hospital request: cityId comes from the chosen or server city, and offset and
     * limit are set in getHospitalList. cityId is also read when service screens open and when
     * AccompanyFragment pages are built.
     */
    val paramMap = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }


    override fun initView() {
        MyBarUtils.setTitleBarPadding(viewBinding?.clTitle, 15f)

        // Adapters are attached here, before initData sends the first request whose subscribers
        // notify them.
        initGridCate()
        initList()
    }

    override fun initData() {
        // Handles the city picker's result; only resultCode 10 counts, and it carries the chosen
        // ProvinceBean under the key city.
        initRegisterForResult {
            if (it.resultCode == 10) {
                provinceBean = it.data?.getSerializableExtra("city") as ProvinceBean?
                viewBinding?.tvCity?.text = provinceBean?.cityName
                // A missing id sends an empty cityId rather than keeping the old one.
                paramMap["cityId"] = provinceBean?.id ?: ""



                MyApp.cityData = provinceBean
                // Other listeners get the new id through this event; here the banner and services
                // are not refetched, only the hospitals.
                EventBus.getDefault().post(EventBean("action_city_change", provinceBean?.id))
                // false clears the list, so the new city's hospitals start at offset 0.
                getHospitalList(false)
            }
        }
        //刷新
        viewBinding?.refreshLayout?.setOnRefreshListener {
            // Refetches everything. The refresh indicator stops only when the chained hospital
            // request ends or the home request fails.
            getHomeData()
        }
        //加载更多
        viewBinding?.refreshLayout?.setOnLoadMoreListener {
            // Appends the next 20 hospitals, starting at the current list size.
            getHospitalList(true)
        }
        getHomeData()
        // Load-more starts off; HospitalListSubscriber turns it on only when the server reports
        // more pages.
        viewBinding?.refreshLayout?.setEnableLoadMore(false)
        viewBinding?.btnCity?.setOnClickListener(this)
        viewBinding?.btnCall?.setOnClickListener(this)
    }

    /**
     * 初始化Banner
     */
    fun initBan() {
        // Built once, on the first successful home load. The banner follows this fragment's
        // lifecycle, loops every 5000 ms and reports each click with a position into bannerList.
        viewBinding?.banHome?.addBannerLifecycleObserver(this)
            ?.setAdapter(BanAdapter(bannerImgList))
            ?.setIntercept(false)
            ?.isAutoLoop(true)
            ?.setIndicator(CustomCircleIndicator(requireActivity()))
            ?.setLoopTime(5000)
            ?.addOnPageChangeListener(BanPageListener())
            ?.setOnBannerListener(object : OnBannerListener<Any?> {
                override fun OnBannerClick(data: Any?, position: Int) {
                    // type picks the action. 1 opens a web page with the banner content. 2 opens a
                    // service screen, or customer service for one fixed fkId. 3 opens recruitment
                    // for logged-in users. Any other type does nothing.
                    when (bannerList[position].type) {
                        "1" -> {//跳转网页
                            val bundle = Bundle()
                            bundle.putString("content", bannerList[position].content)
                            startActivity(WebActivity::class.java, bundle)
                        }
                        "2" -> {
                            // Exact match on this fixed fkId; CateItemClickListener applies the
                            // same id check to grid items.
                            if (bannerList[position].fkId == "ee2608536a25499da4811ac98e2a0237") {
                                // 客服
                                startActivity(CustomerServiceActivity::class.java)
                            } else {
                                val bundle = Bundle()
                                bundle.putString("id", bannerList[position].fkId)
                                // cityId is present once the banner exists, because
                                // HomeDataSubscriber writes it in the same success pass.
                                bundle.putString("cityId", paramMap["cityId"])
                                startActivity(VipAccompanyActivity::class.java, bundle)
                            }
                        }
                        "3" -> {//招募
                            if (!AppUtils.isLogin()) {
                                // When the user is not logged in, the broadcast action_http_401 is
                                // sent instead of opening the screen.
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
        // Four columns per row; nested scrolling is turned off for this grid.
        viewBinding?.rvGrid?.layoutManager = GridLayoutManager(requireContext(), 4)

        cateAdapter = BaseBindingAdapter(cateList, ItemHomeCateListBinding::inflate)
        // No empty view is shown while the list is empty, for example before the first home load.
        cateAdapter?.setShowEmptyView(false)
        cateAdapter?.setOnBindViewListener(object : OnBindingListener<ItemHomeCateListBinding> {
            override fun onItemBinding(holderBinding: ItemHomeCateListBinding?, position: Int) {
                ImageLoader.showImage(
                    requireContext(),
                    cateList[position].navigationImg,
                    holderBinding?.imgLogo
                )
                holderBinding?.tvName?.text = cateList[position].name
                // Each bind attaches a new listener that captures this position; the listener
                // indexes cateList on click.
                holderBinding?.linContent?.setOnClickListener(CateItemClickListener(position))
            }
        })
        viewBinding?.rvGrid?.adapter = cateAdapter
    }


    /**
     * 加载viewpager
     */
    @SuppressLint("Range")
    fun initViewPager(list: List<ServiceTypeBean>?) {
        // No services, or a null list, hides the pager and leaves any earlier adapter in place.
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
                // One page per two services, rounded up: 5 services give 5/2+1 = 3 pages, 4 give 2
                // and 1 gives 1. NavigatorAdapter's (size+1)/2 yields the same count, so there is
                // one title per page.
                for (index: Int in 0 until viewNumber) {
                    // Each page gets the full list, its own index and the cityId in effect now; a
                    // later city change does not reach pages already built.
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

        // The pages are hosted by the activity's fragment manager, not by this fragment's child
        // manager.
        viewBinding?.vPager?.adapter = vpAdapter
        // 创建ViewPager指示器适配器
        val navigator: CommonNavigator = CommonNavigator(requireActivity())
        val indicatorAdapter = NavigatorAdapter(list)
        navigator.setAdapter(indicatorAdapter)
        // 设置ViewPager指示器不平分宽度
        navigator.setAdjustMode(false)
        viewBinding?.magicView?.setNavigator(navigator)
        viewBinding?.magicView?.isEnabled = false
        // ViewPagerHelper forwards the pager's scrolling and page selection to the strip, so the
        // line tracks the current page.
        ViewPagerHelper.bind(viewBinding?.magicView, viewBinding?.vPager)
    }


    @SuppressLint("SetTextI18n")
    private fun initList() {
        //医院列表
        viewBinding?.rvList?.layoutManager = LinearLayoutManager(requireContext())
        // Unlike the grid, the empty view is left at the adapter's default.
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
                // A missing level hides the tag but keeps its space in the row.
                if (!TextUtils.isEmpty(bean.level)) {
                    holderBinding?.tvLevel?.text = bean?.level ?: ""
                    holderBinding?.tvLevel?.visibility = View.VISIBLE
                } else {
                    holderBinding?.tvLevel?.visibility = View.INVISIBLE
                }
                holderBinding?.tvIntro?.text = bean?.content ?: ""
                // Only phServiceMark 1 shows the hospital's services; any other value, null
                // included, shows a fixed not-yet-open notice.
                if (bean?.phServiceMark == "1") {
                    holderBinding?.tvService?.text = bean?.hospitalService ?: ""
                } else {
                    holderBinding?.tvService?.text = "暂未开通服务"
                }

                // Each bind captures this position, which indexes hospitalList when the row is
                // clicked.
                holderBinding?.clContent?.setOnClickListener(HospitalItemClickListener(position))
            }

        })
        viewBinding?.rvList?.adapter = hospitalAdapter
        viewBinding?.rvList?.setFocusable(false)
    }


    private fun getHomeData() {
        // HomeDataSubscriber, on success, chains into getHospitalList(false).
        HttpRequest.send(
            HttpManager.request().getHomeData(),
            HomeDataSubscriber(this@HomeFragment, requireActivity())
        )
    }

    /**
     * 获取医院列表
     */
    fun getHospitalList(isLoad: Boolean) {
        // A refresh empties the list first, so the offset below becomes 0. Load-more keeps the
        // rows: with 40 rows loaded it asks from offset 40 with limit 20.
        if (!isLoad) {
            hospitalList.clear()
        }
        paramMap["offset"] = hospitalList.size.toString()
        paramMap["limit"] = 20.toString()

        // The subscriber receives isLoad so it can either replace or append the rows.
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
            // Opens the city picker seeded with the current province and city; a result with code
            // 10 is handled in initData.
            R.id.btnCity -> {//切换城市
                val bundle = Bundle()
                bundle.putString("provinceId", MyApp.cityData?.parentId)
                bundle.putString("cityId", MyApp.cityData?.id)
                startActivityToResult(CityActivity::class.java, bundle)
            }
            R.id.btnCall -> {//客服
                startActivity(CustomerServiceActivity::class.java)
            }
        }
    }

    /**
     * 分类点击：客服打开客服页，其余打开服务详情
     */
    inner class CateItemClickListener(private val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Reads cateList at click time, using the position captured at bind.
            val bean = cateList[position]
            // Same fixed id as the banner check; a matching item opens customer service instead of
            // a service screen.
            if (bean.id == "ee2608536a25499da4811ac98e2a0237") {
                startActivity(CustomerServiceActivity::class.java)
            } else {
                val bundle = Bundle()
                bundle.putString("id", bean.id)
                bundle.putString("cityId", paramMap["cityId"])
                bundle.putString("title", bean.name)
                startActivity(VipAccompanyActivity::class.java, bundle)
            }
        }
    }

    /**
     * 医院点击：医院详情
     */
    inner class HospitalItemClickListener(private val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            val bundle = Bundle()
            bundle.putString("id", hospitalList[position].id)
            // Only the hospital id is passed to the detail screen.
            startActivity(HospitalDetailActivity::class.java, bundle)
        }
    }

    /**
     * 首页数据：轮播、分类、服务分页、城市，然后加载该城市的医院
     */
    class HomeDataSubscriber(private val fragment: HomeFragment, activity: FragmentActivity) :
        BaseObservableSubscriber<ResultBean<ObjBean>>(activity) {
        /**
         * Order matters here: the city and cityId are set before initViewPager and getHospitalList
         * read paramMap.
         */
        override fun onSuccess(t: ResultBean<ObjBean>) {
            if (t.isSuccess) {
                val data = t.data
                // bannerImgList stays in step with bannerList, which the banner click indexes.
                fragment.bannerList.clear()
                fragment.bannerImgList.clear()
                data?.banners?.forEach {
                    fragment.bannerList.add(it)
                    fragment.bannerImgList.add(it.img)
                }
                val banner = fragment.viewBinding?.banHome
                // The first load builds the banner; later loads swap its data through setDatas.
                if (banner?.adapter == null) fragment.initBan() else banner.setDatas(fragment.bannerImgList)

                // A city chosen on the city screen is kept; otherwise the server's city is used.
                val city = fragment.provinceBean ?: data?.city
                fragment.provinceBean = city
                // The city is stored both on the fragment and in MyApp.cityData, which the city
                // picker is seeded from.
                MyApp.cityData = city
                fragment.viewBinding?.tvCity?.text = city?.cityName
                fragment.paramMap["cityId"] = city?.id ?: ""

                fragment.cateList.clear()
                data?.serviceTypeList?.let { fragment.cateList.addAll(it) }
                fragment.cateAdapter?.notifyDataSetChanged()
                fragment.initViewPager(data?.serviceTypeList)
                // The refresh indicator is left running here; the hospital request's subscriber
                // stops it.
                fragment.getHospitalList(false)
            } else {
                // A failed result sends no hospital request, so the refresh has to be finished
                // here.
                fragment.finishRefresh(fragment.viewBinding?.refreshLayout)
                ToastUtils.showShort(t.msg)
            }
        }

        override fun onFailed(msg: String?) {
            // On failure the lists, city and banner stay as they were.
            fragment.finishRefresh(fragment.viewBinding?.refreshLayout)
            ToastUtils.showShort(msg)
        }
    }

    /**
     * 医院列表：刷新替换，加载追加；还有未加载的行时开启加载更多
     */
    class HospitalListSubscriber(
        private val fragment: HomeFragment, private val isLoad: Boolean, activity: FragmentActivity
    ) : BaseObservableSubscriber<ResultBean<PageBean<HospitalBean>>>(activity) {
        override fun onSuccess(t: ResultBean<PageBean<HospitalBean>>) {
            // Finished first, so the indicator stops whatever the outcome.
            fragment.finishRefresh(fragment.viewBinding?.refreshLayout)
            if (t.isSuccess) {
                // Refresh replaces the rows and load-more appends them, which keeps the next
                // offset equal to the row count.
                if (!isLoad) fragment.hospitalList.clear()
                t.data?.list?.let { fragment.hospitalList.addAll(it) }
                fragment.hospitalAdapter?.notifyDataSetChanged()
                // Load-more stays on only when isLastPage is exactly false; null data or a null
                // flag turns it off.
                fragment.viewBinding?.refreshLayout?.setEnableLoadMore(t.data?.isLastPage == false)
            } else {
                ToastUtils.showShort(t.msg)
            }
        }

        override fun onFailed(msg: String?) {
            fragment.finishRefresh(fragment.viewBinding?.refreshLayout)
            ToastUtils.showShort(msg)
        }
    }

    /**
     * 服务分页指示器：每页一个标题（该页两项服务的名称），线条标出当前页
     */
    class NavigatorAdapter(private val list: List<ServiceTypeBean>) : CommonNavigatorAdapter() {
        /**
         * (size+1)/2 rounds up: 5 services give 3 titles, matching the pages built in
         * initViewPager.
         */
        override fun getCount(): Int = (list.size + 1) / 2

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            titleView.normalColor = Color.parseColor("#999999")
            titleView.selectedColor = Color.parseColor("#FF58CCCB")
            titleView.textSize = 12f
            // Joins the service names for page index with 、; a null name adds an empty part.
            titleView.text = ListPageUtils.pageToList(list, 2, index).joinToString("、") { it.name ?: "" }
            return titleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            // MODE_EXACTLY draws the line at lineWidth rather than at the title's width; here it
            // is 16dp by 2dp with 1dp corners.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineWidth = SizeUtils.dp2px(16f).toFloat()
            indicator.lineHeight = SizeUtils.dp2px(2f).toFloat()
            indicator.roundRadius = SizeUtils.dp2px(1f).toFloat()
            indicator.setColors(Color.parseColor("#FF58CCCB"))
            return indicator
        }
    }

    /**
     * 轮播翻页：轮播自带指示器，这里无需处理
     */
    class BanPageListener : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}
    }

}
