/*
 * Shows a hospital's detail screen: a header with the hospital's name, level, image and
 * description, followed by two service lists. initView sets up both lists with one shared row
 * binder and links the title bar's fade-in to the app bar's scrolling. initData reads the hospital
 * id and starts a single request. On success, showInfo fills the header and stores hospitalBean,
 * then the two lists get their data. Tapping a row opens VipAccompanyActivity with a bundle built
 * from that row's service and the stored hospitalBean.
 */
package com.zennedor.xihu.activity.hospital

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnBindingListener
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.AppUtils
import com.zennedor.baselib.utils.ImageLoader
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.bean.HospitalBean
import com.zennedor.xihu.bean.ObjBean
import com.zennedor.xihu.bean.ServiceBean
import com.zennedor.xihu.databinding.ActivityHospitalDetailBinding
import com.zennedor.xihu.databinding.ItemEscortServiceListBinding
import com.zennedor.xihu.http.HttpManager
import com.google.android.material.appbar.AppBarLayout
import java.math.BigDecimal

class HospitalDetailActivity :
    BaseActivity<ActivityHospitalDetailBinding>() {

    /**
     * Hospital id from the "id" intent extra. It stays empty until initData runs, and it is also
     * empty if the extra is missing.
     */
    private var detailId = ""

    /**
     * The row binder indexes this list by adapter position, so it must hold the same items that
     * rvList shows.
     */
    var serverList = arrayListOf<ServiceBean>()
    var serverAdapter: BaseBindingAdapter<ServiceBean, ItemEscortServiceListBinding>? = null

    /**
     * Holds the same indexing rule as serverList, but for rvAccompanyList.
     */
    private var accompanyList = arrayListOf<ServiceBean>()
    var accompanyAdapter: BaseBindingAdapter<ServiceBean, ItemEscortServiceListBinding>? = null

    /**
     * Set by showInfo and read by row clicks and the title bar listener. It is null until the
     * response arrives, or if the response carries no hospital.
     */
    var hospitalBean: HospitalBean? = null

    override fun initView() {

        // Rounds only the top corners of the header card by 20dp and leaves the bottom square.
        viewBinding?.linTop?.setRadius(SizeUtils.dp2px(20f), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
        // With nested scrolling off, the lists scroll as part of the outer scrolling container and
        // app bar instead of scrolling on their own.
        viewBinding?.rvList?.setNestedScrollingEnabled(false)
        viewBinding?.rvAccompanyList?.setNestedScrollingEnabled(false)

        viewBinding?.rvList?.layoutManager = LinearLayoutManager(this)
        viewBinding?.rvAccompanyList?.layoutManager = LinearLayoutManager(this)

        serverAdapter = BaseBindingAdapter(serverList, ItemEscortServiceListBinding::inflate)
        // With the empty view off, a list with no services takes up no visible placeholder.
        serverAdapter?.setShowEmptyView(false)
        viewBinding?.rvList?.adapter = serverAdapter
        accompanyAdapter = BaseBindingAdapter(accompanyList, ItemEscortServiceListBinding::inflate)
        accompanyAdapter?.setShowEmptyView(false)
        viewBinding?.rvAccompanyList?.adapter = accompanyAdapter
        // Both lists bind their rows alike, each from its own data.
        for ((adapter, services) in listOf(serverAdapter to serverList, accompanyAdapter to accompanyList)) adapter?.setOnBindViewListener(object : OnBindingListener<ItemEscortServiceListBinding> {
            override fun onItemBinding(holderBinding: ItemEscortServiceListBinding?, position: Int) {
                // Icon and title colour cycle every three rows. For example, position 4 gives 4 %
                // 3 = 1, so it gets the second style.
                when (position % 3) {
                    0 -> {
                        holderBinding?.imgType?.setImageResource(R.drawable.icon_zyph)
                        holderBinding?.clTitleBg?.setBackgroundColor(Color.parseColor("#404DB5EB"))
                    }

                    1 -> {
                        holderBinding?.imgType?.setImageResource(R.drawable.icon_12xsph)
                        holderBinding?.clTitleBg?.setBackgroundColor(Color.parseColor("#407596ED"))
                    }

                    else -> {
                        holderBinding?.imgType?.setImageResource(R.drawable.icon_axph)
                        holderBinding?.clTitleBg?.setBackgroundColor(Color.parseColor("#54FF8D8D"))
                    }
                }
                val bean = services[position]
                ImageLoader.showImage(this@HospitalDetailActivity, bean.navigationImg, holderBinding?.imgCover)
                holderBinding?.tvType?.let { textView -> textView.text = bean.name ?: "" }
                holderBinding?.tvContent?.let { textView -> textView.text = detailId }

                // Cuts the price down to two decimals instead of rounding, so 12.349 becomes
                // 12.34. A null price shows 0, giving the text "12.34元/天" or "0元/天".
                val price = bean.price?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0
                val tvPrice = String.format("%s元/天", price)
                // The styled range passed to setTextFont ends at the '/', so the amount and unit
                // are formatted apart from the per-day suffix.
                holderBinding?.tvPrice?.let { textView ->
                    price.apply {
                        AppUtils.setTextFont(
                            textView, 18f, 0, tvPrice.indexOf("/"), tvPrice
                        )
                    }
                }
                // This write sets tvContent last, so the service content is what the row finally
                // shows.
                holderBinding?.tvContent?.let { textView -> textView.text = bean.serviceContent ?: "" }

                holderBinding?.btnRoot?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View) {
                        val bundle = Bundle()
                        // The row is read from the list when the click happens, using the position
                        // captured when the row was bound.
                        bundle.putString("title", services[position].name)
                        bundle.putString("id", services[position].id)
                        // Hospital fields come from hospitalBean and are null when the response
                        // had no hospital.
                        bundle.putString("cityId", hospitalBean?.cityId)
                        bundle.putString("hospitalName", hospitalBean?.name)
                        bundle.putString("hospitalId", hospitalBean?.id)
                        bundle.putString(
                            "price",
                            String.format(
                                "%s", services[position].price?.setScale(
                                    2, BigDecimal.ROUND_DOWN
                                )
                            )
                        )
                        startActivity(VipAccompanyActivity::class.java, bundle)
                    }
                })
            }
        })


        // Fade the title bar in and show the hospital name as the header scrolls away
        viewBinding?.appbar?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

                // The app bar's offset is 0 when fully expanded and grows more negative as it
                // collapses, so its absolute value is the distance scrolled.
                val nowOffset = Math.abs(verticalOffset)
                // The bar reaches full opacity after 200dp of scrolling.
                val totalScroll = SizeUtils.dp2px(200f)
                when {
                    nowOffset <= 0 -> {
                        viewBinding?.titleBar?.setTitleName("")
                        // mutate() stops this alpha change from affecting other views that share
                        // the same background drawable.
                        viewBinding?.titleBar?.background?.mutate()?.alpha = 0
                    }

                    nowOffset > totalScroll -> {
                        viewBinding?.titleBar?.tvTitleView?.text = hospitalBean?.name ?: ""
                        viewBinding?.titleBar?.background?.mutate()?.alpha = 255
                    }

                    else -> {
                        // Opacity rises in a straight line with distance. With totalScroll at
                        // 600px, an offset of 300 gives alpha 127.5, which becomes 127.
                        val alp = (nowOffset.toFloat() / totalScroll) * 255
                        LogUtils.e(
                            "====$alp,${nowOffset.toFloat()},${viewBinding?.titleBar?.measuredHeight}"
                        )
                        // The title appears at alpha 240 or more and clears below 200. Between
                        // those values the text keeps its last state, so it does not flicker near
                        // a single cutoff.
                        if (alp >= 240f) {
                            viewBinding?.titleBar?.tvTitleView?.text = hospitalBean?.name ?: ""
                        }
                        if (alp < 200f) {
                            viewBinding?.titleBar?.tvTitleView?.text = ""
                        }

                        viewBinding?.titleBar?.background?.mutate()?.alpha = alp.toInt()
                    }
                }
            }
        })
    }

    override fun initData() {
        detailId = intent.extras?.getString("id") ?: ""

        // Runs only after detailId is read, because the request sends that id.
        getHospitalDetail()
        viewBinding?.titleBar?.toBack(this)
    }

    private fun getHospitalDetail() {
        HttpRequest.send(HttpManager.request().getHospitalDetail(detailId), object : BaseObservableSubscriber<ResultBean<ObjBean>>(
            this
        ) {
            override fun onSuccess(t: ResultBean<ObjBean>) {
                if (t.isSuccess) {
                    // showInfo runs before the lists are filled, so hospitalBean is already set by
                    // the time rows can be tapped.
                    t.data?.hospital?.let { showInfo(it) }
                    // PZ services go to the accompany list and PH services go to the other list.
                    // If a list is missing from the response, that adapter keeps its current rows.
                    t.data?.serviceTypeListPZ?.let { accompanyAdapter?.setDatas(it) }
                    t.data?.serviceTypeListPH?.let { serverAdapter?.setDatas(it) }
                } else {
                    // A failed result shows its server message, while onFailed shows the transport
                    // error. In either case the screen keeps its empty state.
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(msg: String?) {
                ToastUtils.showShort(msg)
            }
        })
    }

    fun showInfo(hospitalBean: HospitalBean?) {
        // The bean is stored even when it is null. In that case the header views below are left as
        // they are.
        this.hospitalBean = hospitalBean

        hospitalBean?.let {
            viewBinding?.tvHospitalName?.text = it.name

            // The level badge is hidden when the level is null or empty.
            if (!TextUtils.isEmpty(it.level)) {
                viewBinding?.tvLevel?.visibility = View.VISIBLE
                viewBinding?.tvLevel?.text = it.level ?: ""
            } else {
                viewBinding?.tvLevel?.visibility = View.GONE
            }


            ImageLoader.showImage(
                this@HospitalDetailActivity, it.img, viewBinding?.imgBg
            )


            viewBinding?.tvDesc?.let { textView -> textView.text = it.description ?: "" }
        }
    }
}
