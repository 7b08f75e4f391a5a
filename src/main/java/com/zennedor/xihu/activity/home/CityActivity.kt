/*
 * Lets the user pick a city from a province and city list fetched from the server, optionally
 * filtered by search text. Provinces fill one list and the cities of the highlighted province fill
 * a second. Province and city ids from the launching intent mark the starting selection. Each
 * successful fetch refills provinceList and both highlight maps, then redraws both lists. Tapping
 * a province swaps the city list; tapping a city returns it with result code 10 and closes the
 * screen.
 */
package com.zennedor.xihu.activity.home

import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnBindingListener
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.bean.ProvinceBean
import com.zennedor.xihu.databinding.ActivityCityBinding
import com.zennedor.xihu.databinding.ItemCityNameListBinding
import com.zennedor.xihu.http.HttpManager

class CityActivity : BaseActivity<ActivityCityBinding>(), IClickListener {

    /**
     * Stays null until initProvince runs, so the safe calls make an earlier notify a no-op.
     */
    var provinceAdapter: BaseBindingAdapter<ProvinceBean, ItemCityNameListBinding>? = null

    /**
     * Query sent with every fetch; null asks for the unfiltered list.
     */
    private var searchContent: String? = null

    /**
     * Shared with provinceAdapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    var provinceList = ArrayList<ProvinceBean>()
    /**
     * A province row is drawn highlighted when its id is a key here. Every write clears it first
     * or uses one id, so it holds at most one entry.
     */
    var provinceMap = HashMap<String, ProvinceBean>()
    /**
     * Highlight set for city rows, keyed by city id.
     */
    var cityMap = HashMap<String, ProvinceBean>()

    /**
     * An empty string when the intent has no "provinceId" extra, which then matches only a
     * province whose id is "".
     */
    var selectProvinceId = ""
    private var selectCityId = ""

    override fun initView() {
        selectProvinceId = intent.extras?.getString("provinceId") ?: ""
        selectCityId = intent.extras?.getString("cityId") ?: ""
        initProvince()
    }

    override fun initData() {
        getCityList()
        // A search key press applies the typed text and refetches. Returning true consumes the
        // action, and any other action falls through to the default handling.
        viewBinding?.etInput?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this)
                searchContent = v?.text.toString()
                getCityList()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        viewBinding?.etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each text change triggers a fetch. Clearing the field resets the query to null, so
            // the full list reloads.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    searchContent = s.toString()
                } else {
                    searchContent = null
                }
                getCityList()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        viewBinding?.titleBar?.toBack(this)
        viewBinding?.btnSearch?.setOnClickListener(this)
    }

    private fun initProvince() {
        viewBinding?.rvProvince?.layoutManager = LinearLayoutManager(this)
        provinceAdapter = BaseBindingAdapter(provinceList, { layoutInflater, parent, attachToRoot ->
            ItemCityNameListBinding.inflate(layoutInflater, parent, attachToRoot)
        })
        provinceAdapter?.setShowEmptyView(false)
        viewBinding?.rvProvince?.adapter = provinceAdapter
        provinceAdapter?.setOnBindViewListener(object :
            OnBindingListener<ItemCityNameListBinding> {
            override fun onItemBinding(holderBinding: ItemCityNameListBinding?, position: Int) {
                // Position indexes provinceList directly, so it must stay the list the adapter was
                // built with.
                val bean = provinceList[position]
                // Highlight the currently selected province
                if (provinceMap[bean.id] != null) {
                    holderBinding?.tvName?.setTextColor(Color.parseColor("#FF58CCCB"))
                } else {
                    holderBinding?.tvName?.setTextColor(Color.parseColor("#FF333333"))
                }
                holderBinding?.tvName?.text = bean.provinceName ?: ""
                // Swaps a null or empty city list for a new empty list, so initCitys never
                // receives null.
                val cityList =
                    if (!bean.cityList.isNullOrEmpty()) bean.cityList!! else ArrayList()
                holderBinding?.tvName?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // Clearing before the put keeps a single highlighted province. The notify
                        // recolours every row before the city list is rebuilt.
                        provinceMap.clear()
                        provinceMap[bean.id ?: ""] = provinceList[position]
                        provinceAdapter?.notifyDataSetChanged()
                        initCitys(cityList)
                    }
                })
            }
        }
        )
    }

    /**
     * Marks the city whose id matches selectCityId. It then attaches a new CityAdapter and layout
     * manager on every call, replacing the previous city list.
     */
    internal fun initCitys(citys: ArrayList<ProvinceBean>) {
        for (bean in citys) {
            if (bean.id == selectCityId) {
                cityMap[bean.id ?: ""] = bean
            }
        }
        viewBinding?.rvCity?.layoutManager = LinearLayoutManager(this)
        val cityAdapter = CityAdapter(citys)
        cityAdapter.setShowEmptyView(false)
        viewBinding?.rvCity?.adapter = cityAdapter
    }

    private fun getCityList() {
        HttpRequest.send(
            HttpManager.request().getCityList(searchContent),
            object : BaseObservableSubscriber<ResultBean<List<ProvinceBean>>>(this) {
                override fun onSuccess(t: ResultBean<List<ProvinceBean>>) {
                    // When the server reports failure, only its message is shown and the current
                    // lists stay as they were.
                    if (t.isSuccess) {
                        // All three collections are reset together so highlights never point at
                        // beans from an earlier response.
                        provinceList.clear()
                        provinceMap.clear()
                        cityMap.clear()
                        t.data?.let {
                            for (bean in it) {
                                provinceList.add(bean)
                                if (bean.id == selectProvinceId) {
                                    provinceMap[bean.id ?: ""] = bean
                                }
                            }
                            // Example: with selectProvinceId empty and a result of [A, B], no
                            // province matches. The cities of A are shown and A is highlighted by
                            // the fallback below.
                            if (it.isNotEmpty()) {
                                // Cities of the selected province, or of the first province if none is selected
                                val cityList = provinceMap[selectProvinceId]?.let { bean ->
                                    if (bean.cityList.isNullOrEmpty()) ArrayList() else bean.cityList
                                } ?: run {
                                    if (it[0].cityList.isNullOrEmpty()) {
                                        ArrayList()
                                    } else it[0].cityList
                                }
                                // Also covers a search that filters out the intent's province: the
                                // first result becomes the highlighted one.
                                if (provinceMap.isEmpty()) {
                                    provinceMap[it[0].id ?: ""] = it[0]
                                }
                                // Both branches above replace a null list with an empty one, so
                                // the non-null assertion holds.
                                initCitys(cityList!!)
                            } else {
                                // An empty result still rebuilds the city list, clearing cities
                                // left over from the previous fetch.
                                initCitys(ArrayList())
                            }
                        }

                        provinceAdapter?.notifyDataSetChanged()
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                }

                // On a network failure the message is shown and the existing lists remain.
                override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }
            })
    }

    /**
     * Only the search button is routed here. Its click hides the keyboard and fetches with the
     * field's current text.
     */
    override fun onClickView(view: View?) {
        if (view?.id == R.id.btnSearch) {
            KeyboardUtils.hideSoftInput(this)
            searchContent = viewBinding?.etInput?.text?.toString()
            getCityList()
        }
    }

    /**
     * Declared as an inner class so rows can read cityMap and call setResult and finish on the
     * activity.
     */
    inner class CityAdapter(var citys: ArrayList<ProvinceBean>) :
        BaseBindingAdapter<ProvinceBean, ItemCityNameListBinding>(citys, { inflater, parent, attach ->
            ItemCityNameListBinding.inflate(inflater, parent, attach)
        }) {
        override fun onViewBind(viewHolder: ItemCityNameListBinding?, position: Int) {
            // The shared row layout is adjusted after the base bind: left-indented by 40dp and
            // vertically centred so cities read as nested under provinces.
            super.onViewBind(viewHolder, position)
            viewHolder?.tvName?.let {
                it.gravity = Gravity.CENTER_VERTICAL
                it.setPadding(SizeUtils.dp2px(40f), 0, 0, 0)

            }
            // Reads the same list passed to the base adapter, so positions line up.
            val city = citys[position]
            viewHolder?.tvName?.text = city.cityName
            if (cityMap[city.id] != null) {
                viewHolder?.tvName?.setTextColor(Color.parseColor("#FF58CCCB"))
            } else {
                viewHolder?.tvName?.setTextColor(Color.parseColor("#FF333333"))
            }
            // Selecting a city returns it to the caller and closes the screen
            viewHolder?.tvName?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    cityMap.clear()
                    cityMap[city.id ?: ""] = citys[position]
                    val bundle = Bundle()
                    bundle.putSerializable("city", city)
                    val intent = Intent()
                    intent.putExtras(bundle)
                    // The caller reads result code 10 and the "city" extra, which carries the
                    // ProvinceBean as a Serializable.
                    setResult(10, intent)
                    finish()
                }
            })
        }
    }
}
