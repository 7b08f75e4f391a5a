/*
 * Shows a form for adding or editing an address. initView fills the form and the title from the
 * launching intent's extras, and initData wires the region text and the submit button to
 * onClickView. editAddress checks the fields and posts them to the server. The id taken from an
 * incoming AddressBean decides whether the request carries an "id" key. On a successful reply the
 * activity sets result code 101 and closes.
 */
package com.zennedor.xihu.activity.mine

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.baselib.bean.AreaBean
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.picker.PickerUtils
import com.zennedor.baselib.utils.RegexUtils
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.bean.AddressBean
import com.zennedor.xihu.databinding.ActivityAddressEditBinding
import com.zennedor.xihu.http.HttpManager

class AddressEditActivity: BaseActivity<ActivityAddressEditBinding>(), IClickListener {

    /**
     * Read from the "from" extra; only the value "add" changes the title.
     */
    private var from = ""
    /**
     * Stays empty unless an AddressBean with an id arrives in the extras; editAddress sends it
     * only when it is non-empty.
     */
    private var id = ""

    override fun initView() {
        viewBinding?.titleView?.toBack(this)
        viewBinding?.linBottom?.setRadius(SizeUtils.dp2px(20f), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
        var title = "编辑地址"
        intent?.extras?.let {
            from = it.getString("from", "")
            // The nullable cast makes a missing "data" extra give null instead of throwing, so the
            // form stays blank.
            val addressBean = it.getSerializable("data") as AddressBean?
            if (null != addressBean) {
                id = addressBean.id ?: ""
                viewBinding?.titleView?.setTitleName("编辑地址")
                viewBinding?.etInputName?.setText(addressBean.name ?: "")
                viewBinding?.etInputTel?.setText(addressBean.phone ?: "")
                viewBinding?.tvRegion?.text = addressBean.city ?: ""
                viewBinding?.etInputAddress?.setText(addressBean.address ?: "")

            }
        }
        // title is never reassigned, so this overrides the title set above: "add" gives the add
        // title, and any other value gives the edit title.
        viewBinding?.titleView?.setTitleName(if ("add" == from) "添加地址" else title)
    }

    override fun initData() {
        viewBinding?.tvRegion?.setOnClickListener(this)
        viewBinding?.btnAdd?.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        when(view?.id) {
            R.id.tvRegion -> {
                PickerUtils.getInstance(this).showCityPickerView(true, object : OnCallback<AreaBean> {
                    override fun callback(t: AreaBean) {
                        // The picked area's address replaces the region text, which editAddress
                        // later sends as "city".
                        viewBinding?.tvRegion?.text = t.address
                    }
                })
            }
            R.id.btnAdd -> {
                editAddress()
            }
        }
    }

    private fun editAddress() {
        val name = viewBinding?.etInputName?.text?.toString() ?: ""
        val tel = viewBinding?.etInputTel?.text?.toString() ?: ""
        val region = viewBinding?.tvRegion?.text?.toString() ?: ""
        val address = viewBinding?.etInputAddress?.text?.toString() ?: ""
        // Checks run in order and stop at the first failure, so only one toast shows; the region
        // is not checked and may be sent empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入收件人名称")
            return
        }
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showShort("请输入联系方式")
            return
        }
        if (!RegexUtils.isPhone(tel)) {
            ToastUtils.showShort("请输入正确的联系方式")
            return
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入详细地址")
            return
        }
        val map = HashMap<String, String>()
        map["address"] = address
        map["city"] = region
        map["name"] = name
        map["phone"] = tel
        if (!TextUtils.isEmpty(id)) {
            map["id"] = id
        }
        HttpRequest.send(HttpManager.request().editAddress(map), object : BaseObservableSubscriber<ResultBean<Any>>(this, true) {
            override fun onSuccess(t: ResultBean<Any>) {
                if (t.isSuccess) {
                    ToastUtils.showShort("提交成功")
                    // Code 101 is set only after a successful save; leaving by back keeps
                    // Android's default cancelled result.
                    setResult(101)
                    finish()
                } else {
                    // On a server-side or network failure the screen stays open, so the user can
                    // resubmit.
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(msg: String?) {
                ToastUtils.showShort(msg)
            }
        })
    }
}
