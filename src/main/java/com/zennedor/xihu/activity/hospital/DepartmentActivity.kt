/*
 * Two-level department picker for one hospital: the top list holds first-level departments and the
 * second list holds the second-level entries of the selected first-level one. getDepartmentList
 * fills departmentList, either from a request built from paramMap (hospitalId plus an optional
 * officeSec search term) or, for one fixed hospital id, from a locally built entry. provinceMap
 * and cityMap hold the highlighted entries by id; both are cleared on every reload and read by the
 * adapters while binding rows. Tapping a second-level row returns it under "department" with
 * result code 11 and closes the screen.
 */
package com.zennedor.xihu.activity.hospital

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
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
import com.zennedor.xihu.bean.DepartmentBean
import com.zennedor.xihu.databinding.ActivityDepartmentBinding
import com.zennedor.xihu.databinding.ItemCityNameListBinding
import com.zennedor.xihu.http.HttpManager
import java.util.ArrayList
import java.util.HashMap

/**
 * Description:就诊源科室列表
 */
class DepartmentActivity : BaseActivity<ActivityDepartmentBinding>(), IClickListener {
    /**
     * Adapter of the first-level list; it is refreshed by clearing and refilling departmentList in
     * place and then calling notifyDataSetChanged.
     */
    var departmentAdapter: BaseBindingAdapter<DepartmentBean, ItemCityNameListBinding>? = null;
    private var searchContent: String? = null;
    var departmentList = arrayListOf<DepartmentBean>()
    /**
     * Ids of highlighted first-level entries; a row is drawn in the accent color when its id is a
     * key here.
     */
    var provinceMap = hashMapOf<String, DepartmentBean>()
    var cityMap = hashMapOf<String, DepartmentBean>()

    /**
     * Missing intent extras become empty strings, so these ids are never null.
     */
    private var hospitalId = ""
    var departmentId = ""       // 一级科室ID
    private var departmentNextId = ""   // 二级科室ID
    /**
     * Request parameters; hospitalId is written on every network load, officeSec only while the
     * search text is non-empty.
     */
    private var paramMap: HashMap<String, String> = hashMapOf();

    override fun initView() {
        initProvince()
        // Keyboard search action: stores or removes the search term, reloads, and returns true to
        // consume only the search action.
        getViewBinding()?.etInput?.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(this@DepartmentActivity)
                    searchContent = v?.text.toString()
                    if (!TextUtils.isEmpty(searchContent)) {
                        paramMap.put("officeSec", searchContent ?: "")
                    } else {
                        paramMap.remove("officeSec")
                    }
                    getDepartmentList()
                    true
                } else false
            }
        })
        // Every text change also reloads, so typing sends one request per change; unlike the
        // button path, spaces are not stripped here.
        getViewBinding()?.etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    paramMap.put("officeSec", s.toString())
                } else {
                    paramMap.remove("officeSec")
                }
                getDepartmentList()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun initData() {
        hospitalId = intent.extras?.getString("hospitalId") ?: ""
        departmentId = intent.extras?.getString("departmentId") ?: ""
        departmentNextId = intent.extras?.getString("departmentNextId") ?: ""
        LogUtils.e("===科室id==" + departmentId + ",===" + departmentNextId)
        // Initial load; a first-level highlight is preselected from departmentId and a
        // second-level one from departmentNextId.
        getDepartmentList()
        getViewBinding()?.titleBar?.toBack(this)
        getViewBinding()?.btnSearch?.setOnClickListener(this)
    }

    /**
     * Builds the first-level list; tapping a row highlights it and shows its children in the
     * second list without sending a new request.
     */
    private fun initProvince() {
        getViewBinding()?.rvProvince?.layoutManager = LinearLayoutManager(this)
        departmentAdapter = BaseBindingAdapter(
            departmentList,
            fun(
                inflater: LayoutInflater,
                viewGroup: ViewGroup?,
                attachToRoot: Boolean,
            ): ItemCityNameListBinding {
                return ItemCityNameListBinding.inflate(inflater, viewGroup, attachToRoot)
            }
        )
        departmentAdapter?.setShowEmptyView(false)
        getViewBinding()?.rvProvince?.adapter = departmentAdapter
        departmentAdapter?.setOnBindViewListener(object :
            OnBindingListener<ItemCityNameListBinding> {
            override fun onItemBinding(holderBinding: ItemCityNameListBinding?, position: Int) {
                val bean = departmentList[position]
                holderBinding?.tvName?.text = bean.officeFir ?: ""
                if (provinceMap[bean.id] != null) {
                    holderBinding?.tvName?.setTextColor(Color.parseColor("#FF58CCCB"))
                } else {
                    holderBinding?.tvName?.setTextColor(Color.parseColor("#FF333333"))
                }
                // Captured per bound row so the click handler shows that row's own children; a
                // null child list becomes empty.
                val officeList: List<DepartmentBean> =
                    if (bean.officeList.isNullOrEmpty()) arrayListOf() else bean.officeList!!
                holderBinding?.tvName?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // Clearing first leaves only the tapped entry highlighted, and the full
                        // refresh redraws the previously highlighted row back to the normal color.
                        provinceMap.clear()
                        provinceMap.put(bean.id ?: "", departmentList[position])
                        departmentAdapter?.notifyDataSetChanged()
                        initCitys(officeList)
                    }
                })
            }
        })
    }

    /**
     * Replaces the second list with a new CityAdapter each call, highlighting any entry whose id
     * equals departmentNextId.
     */
    fun initCitys(citys: List<DepartmentBean>) {
        var citysList = arrayListOf<DepartmentBean>()
        for (bean: DepartmentBean in citys) {
            // An entry with a null id never matches here, because departmentNextId is never null.
            if (bean.id == departmentNextId) {
                cityMap[bean.id ?: ""] = bean
            }
            citysList.add(bean)
        }

        getViewBinding()?.rvCity?.layoutManager = LinearLayoutManager(this)
        var adapter = CityAdapter(citysList)
        getViewBinding()?.rvCity?.adapter = adapter
    }


    private fun getDepartmentList() {
        // Highlights are rebuilt from the intent ids on each reload, so a first-level row picked
        // by tapping is not kept after a new search.
        provinceMap.clear()
        cityMap.clear()
        // 其他医院：不请求接口，使用本地构造的“其他科室”
        if (hospitalId == "qitahospitalid") {
            departmentList.clear()
            var departmentBean1 = DepartmentBean()
            departmentBean1.officeFir = "其他科室"
            departmentBean1.id = "otherDepartmentId1"
            var citysList = arrayListOf<DepartmentBean>()
            var departmentBean2 = DepartmentBean()
            departmentBean2.officeFir = "其他科室"
            departmentBean2.officeSec = "请在订单备注栏输入科室名称"
            departmentBean2.id = "otherDepartmentId2"
            departmentBean2.parentId = "otherDepartmentId1"
            citysList.add(departmentBean2)
            departmentBean1.officeList = citysList
            departmentList.add(departmentBean1)
            provinceMap.put(departmentBean1.id ?: "", departmentBean1)
            departmentAdapter?.notifyDataSetChanged()
            initCitys(citysList)
            return
        }

        // Overwrites the same key each call, so repeated searches keep one hospitalId.
        paramMap.put("hospitalId", hospitalId)
        HttpRequest.send(
            HttpManager.request().getDepartmentList(paramMap),
            object : BaseObservableSubscriber<ResultBean<List<DepartmentBean>>>(this) {
                override fun onSuccess(t: ResultBean<List<DepartmentBean>>) {
                    // When isSuccess is false only the message is shown and departmentList keeps
                    // its previous contents.
                    if (t.isSuccess) {
                        departmentList.clear()
                        t.data?.let { list ->
                            for (bean: DepartmentBean in list) {
                                // Preselects the entry matching the departmentId passed in.
                                if (bean.id == departmentId) {
                                    provinceMap[bean.id ?: ""] = bean
                                }
                                departmentList.add(bean)
                            }
                        }

                        // With no departmentId passed, the first entry is highlighted instead; for
                        // a result [A, B], A is highlighted and, because provinceMap has no
                        // empty-string key, the else branch below shows A's children.
                        if (TextUtils.isEmpty(departmentId) && departmentList.isNotEmpty()) {
                            provinceMap.put(departmentList[0].id ?: "", departmentList[0])
                        }
                        departmentAdapter?.notifyDataSetChanged()
                        var officeList: List<DepartmentBean>
                        // If the passed departmentId survived the search filter its children are
                        // shown; otherwise the first entry's children are shown even though no
                        // first-level row is then highlighted.
                        if (provinceMap[departmentId] != null) {
                            officeList =
                                if (provinceMap[departmentId]?.officeList.isNullOrEmpty()) {
                                    arrayListOf()
                                } else {
                                    provinceMap[departmentId]?.officeList!!
                                }
                            initCitys(officeList)
                        } else {
                            officeList =
                                if (departmentList.isEmpty() || departmentList[0].officeList.isNullOrEmpty()) {
                                    arrayListOf()
                                } else {
                                    departmentList[0].officeList!!
                                }
                            initCitys(officeList)
                        }
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                }

                // On failure the lists stay as they were, though the selection maps were already
                // cleared at the start of this call.
                override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }
            })
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnSearch -> {
                KeyboardUtils.hideSoftInput(this);
                // The button path removes all spaces before deciding whether a search term is
                // present, so text of only spaces clears the filter.
                searchContent = viewBinding?.etInput?.text.toString().replace(" ", "")
                if (!TextUtils.isEmpty(searchContent)) {
                    paramMap.put("officeSec", searchContent ?: "")
                } else {
                    paramMap.remove("officeSec")
                }
                getDepartmentList()
            }
        }
    }


    /**
     * Inner class so rows can read cityMap and finish the activity; it binds the same row layout
     * as the first-level list.
     */
    inner class CityAdapter(var citys: ArrayList<DepartmentBean>) :
        BaseBindingAdapter<DepartmentBean, ItemCityNameListBinding>(citys,
            fun(
                inflater: LayoutInflater,
                viewGroup: ViewGroup?,
                attachToRoot: Boolean,
            ): ItemCityNameListBinding {
                return ItemCityNameListBinding.inflate(inflater, viewGroup, attachToRoot)
            }
        ) {

        override fun onViewBind(viewHolder: ItemCityNameListBinding?, position: Int) {
            // The base binding runs first, and the gravity, padding, text and color set after it
            // take its place.
            super.onViewBind(viewHolder, position)
            viewHolder?.tvName?.gravity = Gravity.CENTER_VERTICAL
            // The 40dp left padding indents second-level rows under the first-level style.
            viewHolder?.tvName?.setPadding(SizeUtils.dp2px(40f), 0, 0, 0)

            val city = citys[position]
            viewHolder?.tvName?.text = city.officeSec
            if (cityMap[city.id] != null) {
                viewHolder?.tvName?.setTextColor(Color.parseColor("#FF58CCCB"))
            } else {
                viewHolder?.tvName?.setTextColor(Color.parseColor("#FF333333"))
            }

            viewHolder?.tvName?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    // Updates the highlight, then returns the tapped entry as a Serializable
                    // extra; callers must check result code 11.
                    cityMap.clear()
                    cityMap.put(city.id ?: "", citys[position])
                    val bundle = Bundle()
                    bundle.putSerializable("department", citys[position])
                    var intent = Intent()
                    intent.putExtras(bundle)
                    this@DepartmentActivity.setResult(11, intent)
                    finish()
                }
            })
        }
    }

}
