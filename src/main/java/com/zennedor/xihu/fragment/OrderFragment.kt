/*
 * Shows an order screen with one OrderListFragment page per label in types and a tab strip above
 * the pager whose titles carry counts in parentheses. initView builds the pager and the navigator
 * once. onResume and onHiddenChanged then call orderNum, which rewrites the counts in types in
 * place and asks the navigator to redraw. The navigator's title views read that same list and
 * selectIndex, which the page listener keeps in step with the pager, so a redraw shows both the
 * new counts and the bold selected tab.
 */
package com.zennedor.xihu.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.baselib.adapter.MyFragmentPagerAdapter
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.databinding.FragmentOrderBinding
import com.zennedor.xihu.fragment.order.OrderListFragment
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.utils.AppUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"

/**
 * 订单页
 */
class OrderFragment : BaseFragment<FragmentOrderBinding>(R.layout.fragment_order) {
    private var param1: String? = null

    /**
     * Index of the selected page; getTitleView bolds only the title at this index.
     */
    internal var selectIndex = 0
    /**
     * Each label must contain "(" because orderNum cuts the name at the first "(". Without one,
     * indexOf returns -1 and subSequence throws. For example, "已预约(0)" keeps "已预约" and becomes
     * "已预约(5)" for a count of 5.
     */
    internal var types = arrayListOf("全部(0)", "已预约(0)", "进行中(0)")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun initView() {
        initPager(types)
    }

    override fun initData() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            orderNum()
        }
    }

    /**
     * When called from initView, the parameter is the same list object as the field. That is why
     * later in-place count updates appear in the titles.
     */
    private fun initPager(types: java.util.ArrayList<String>) {
        val fragments = java.util.ArrayList<OrderListFragment>()
        for (s in types) {
            // Each page gets its label as it reads at creation time, with "(0)". Later count
            // changes only alter the tab titles, not these arguments.
            fragments.add(OrderListFragment.newInstance(s))
        }
        val adapter = MyFragmentPagerAdapter(childFragmentManager, fragments)
        viewBinding?.vPager?.adapter = adapter
        val commonNavigator = CommonNavigator(requireActivity())
        val navigator: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return types.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#666666")
                simplePagerTitleView.selectedColor = Color.parseColor("#333333")
                simplePagerTitleView.text = types[index]
                if (index == selectIndex) {
                    simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                // Selecting the page here also fires onPageSelected below, which moves the bold
                // styling.
                simplePagerTitleView.setOnClickListener {
                    viewBinding?.vPager?.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#FF58CCCB"))
                indicator.lineWidth = SizeUtils.dp2px(25f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(5f).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = SizeUtils.dp2px(2f).toFloat()
                LogUtils.e("======")
                return indicator
            }
        }
        commonNavigator.setAdapter(navigator)
        // Adjust mode spreads the titles across the strip's width instead of letting it scroll.
        commonNavigator.isAdjustMode = true
        viewBinding?.magicView?.navigator = commonNavigator
        viewBinding?.magicView?.isEnabled = false
        // Forwards the pager's scroll and selection events to the indicator, so the line and the
        // title colors follow swipes.
        ViewPagerHelper.bind(viewBinding?.magicView, viewBinding?.vPager)
        viewBinding?.vPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectIndex = position
                // Rebuilds every title so getTitleView re-evaluates which one is bold for the new
                // selectIndex.
                navigator.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment OrderFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            OrderFragment().apply {
                // Keeping the value in arguments lets the framework restore it when the fragment
                // is recreated.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        orderNum()
    }

    private fun orderNum() {
        // When logged out, no request is made and every count is reset to 0 locally.
        if (!AppUtils.isLogin()) {
            for (i in types.indices) {
                val name = types[i].subSequence(0, types[i].indexOf("("))
                types[i] = String.format("%s(%s)", name, 0)
            }
            viewBinding?.magicView?.navigator?.notifyDataSetChanged()
            return
        }
        // The response data is expected to be comma-separated counts in tab order. For example,
        // "4,1,3" turns the three labels into name(4), name(1) and name(3).
        HttpRequest.send(HttpManager.request().orderNum(), object : BaseObservableSubscriber<ResultBean<String>>(requireActivity()) {
            override fun onSuccess(t: ResultBean<String>) {
                t.let { result ->
                    if (result.isSuccess()) {
                        result.data?.let { data ->
                            if (!TextUtils.isEmpty(data)) {
                                if (data.contains(",")) {
                                    val split = data.split(",")
                                    // At least three parts are required because split[i] is read
                                    // for every index of types. Each part is inserted as the raw
                                    // text, without parsing.
                                    if (split.size >= 3) {
                                        for (i in types.indices) {
                                            val name = types[i].subSequence(0, types[i].indexOf("("))
                                            types[i] = String.format("%s(%s)", name, split[i])
                                        }
                                    }
                                }
                            }
                        }
                        // The navigator redraws on every successful result, even when the data was
                        // empty or malformed and the labels were left unchanged.
                        viewBinding?.magicView?.navigator?.notifyDataSetChanged()
                    } else {
                        // An unsuccessful result only shows its message and leaves the current
                        // counts in place.
                        ToastUtils.showShort(result.msg)
                    }
                }
            }

            override fun onFailed(t: String?) {
                // Transport failures likewise leave the current counts and only show the message.
                ToastUtils.showShort(t)
            }

        })
    }
}
