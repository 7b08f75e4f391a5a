/*
 * Collects a teacher-recruitment form, checks it and posts it to the server. The sex field is
 * filled only by a picker from onClickView, and submit reads it back from the view. submit checks
 * the fields in order, copies them into paramMap and then calls saveRecruitingTeacher. That call
 * sends the map and closes the screen only when the server reports success.
 */
package com.zennedor.xihu.activity.hospital

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.RegexUtils
import com.zennedor.baselib.utils.SelectUtils
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.databinding.ActivityRecruitTeacherBinding
import com.zennedor.xihu.http.HttpManager

/**
 * paramMap is kept across submits; an optional field left empty is removed from it.
 */
class RecruitTeacherActivity:BaseActivity<ActivityRecruitTeacherBinding>(),    IClickListener {
    /**
     * The keys sent are name, phone, sex, workYear, and the optional relatedMajors and
     * description.
     */
    private val paramMap = HashMap<String, String>()

    override fun initView() {
        // Applies a 20dp corner radius to the bottom layout, with the radius hidden on its bottom
        // side.
        getViewBinding()?.linBottom?.setRadius(SizeUtils.dp2px(20f), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
    }

    override fun initData() {
        getViewBinding()?.titleBar?.toBack(this)
        // Both clicks go to onClickView, which tells them apart by view id.
        getViewBinding()?.btnSubmit?.setOnClickListener(this)
        getViewBinding()?.tvSex?.setOnClickListener(this)
    }

    private fun submit() {
        val name = getViewBinding()?.editName?.text?.toString()
        val sex = getViewBinding()?.tvSex?.text?.toString()
        val major = getViewBinding()?.editMajor?.text?.toString()
        val year = getViewBinding()?.editYear?.text?.toString()
        val tel = getViewBinding()?.editTel?.text?.toString()
        val content = getViewBinding()?.editContent?.text?.toString()
        // The first failing check shows one toast and stops, so the user sees one message at a
        // time. Major and content are optional and are never checked.
        if (TextUtils.isEmpty(name)) { ToastUtils.showShort("请输入姓名"); return }
        if (TextUtils.isEmpty(sex)) { ToastUtils.showShort("请选择性别"); return }
        if (TextUtils.isEmpty(year)) { ToastUtils.showShort("请输入从业年限"); return }
        if (TextUtils.isEmpty(tel)) { ToastUtils.showShort("请输入联系电话"); return }
        // The format check runs only after the empty check, so the `?: ""` fallback only satisfies
        // the non-null parameter.
        if (!RegexUtils.isPhone(tel?:"")) { ToastUtils.showShort("请输入正确的联系电话"); return }

        // The earlier checks have already returned on empty or null values, so these fallbacks
        // never store an empty required field.
        paramMap["name"] = name ?:""
        paramMap["phone"] = tel ?:""
        paramMap["sex"] = sex ?:""
        paramMap["workYear"] = year ?:""
        if (!TextUtils.isEmpty(major)) { paramMap["relatedMajors"] = major ?:"" } else paramMap.remove("relatedMajors")
        if (!TextUtils.isEmpty(content)) { paramMap["description"] = content ?:"" } else paramMap.remove("description")
        // Runs only after every check passes.
        saveRecruitingTeacher()
    }

    /**
     * 招募老师
     */
    private fun saveRecruitingTeacher() {
        HttpRequest.send(HttpManager.request().saveRecruitingTeacher(paramMap),
            object : BaseObservableSubscriber<ResultBean<Any>>(this, true) {
                override fun onSuccess(t: ResultBean<Any>) {
                    // isSuccess is the server's own verdict. When it is false, its msg is shown
                    // and the screen stays open, so a later submit resends the same map.
                    if (t.isSuccess) {
                        ToastUtils.showShort("提交成功")
                        finish()
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                }

                // A request that fails outright also leaves the form in place for another try.
                override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }
            })
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnSubmit -> submit()
            R.id.tvSex -> {
                KeyboardUtils.hideSoftInput(this)
                SelectUtils.showSingle(this, arrayListOf("男","女"), object : OnCallback<String> {
                    // A null choice clears the text, and the sex check in submit then rejects the
                    // form.
                    override fun callback(t: String?) { getViewBinding()?.tvSex?.text = t }
                })
            }
        }
    }
}
