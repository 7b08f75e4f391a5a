/*
 * An Android form screen for adding or editing a patient record, which is either blank or
 * prefilled from a serialized PatientBean passed under the "data" extra. initData reads the "from"
 * extra, relabels the fields for inpatients when it equals "2", routes clicks to this activity and
 * fills the form when editing. onClickView opens single-choice pickers for sex and relationship,
 * or starts submission. Submission checks the fields in a fixed order, posts them through
 * editPatient, and on success returns a PersonBean with result code 10 and closes the screen.
 */
package com.zennedor.xihu.activity.hospital

import android.content.Intent
import android.os.Bundle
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
import com.zennedor.xihu.bean.PatientBean
import com.zennedor.xihu.bean.PersonBean
import com.zennedor.xihu.databinding.ActivityAddConsultationBinding
import com.zennedor.xihu.http.HttpManager

class AddConsultationActivity : BaseActivity<ActivityAddConsultationBinding>(),
    IClickListener {

    /**
     * Stays empty for a new record and is filled only from an incoming PatientBean, so only edits
     * send an "id" key with the request.
     */
    private var id = ""

    //标识，为"2"时显示住院人信息，否则显示就诊人信息
    private var from = ""

    override fun initView() {
        viewBinding?.apply {
            // Rounds the bottom container by 20dp converted to pixels, keeping its bottom side
            // square.
            linBottom.setRadius(SizeUtils.dp2px(20f), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
        }
    }

    override fun initData() {
        // A missing extras bundle or key gives "", which keeps the default patient labels.
        from = intent.extras?.getString("from") ?: ""
        if (from == "2") {
            viewBinding?.apply {
                titleBar.setTitleName("添加住院人信息")
                tv1.text = "住院人姓名"
                tv2.text = "住院人性别"
                tv3.text = "住院人联系电话"
                tv4.text = "与住院人关系"
                tv5.text = "填写住院人年龄"
                tv6.text = "请输入住院人身份证号"
                tvAlert.text = "请输入正确的住院人姓名和证件号，住院人信息用于平台服务，不会外传。"
            }
        }
        viewBinding?.apply {
            // All three views share this activity as listener, so every click is dispatched by
            // view id in onClickView.
            titleBar.toBack(this@AddConsultationActivity)
            btnSubmit.setOnClickListener(this@AddConsultationActivity)
            tvSex.setOnClickListener(this@AddConsultationActivity)
            tvRelationship.setOnClickListener(this@AddConsultationActivity)
        }

        // A nullable cast, so a missing "data" extra leaves the form blank and the screen in add
        // mode.
        val info = intent?.extras?.getSerializable("data") as PatientBean?
        if (info != null) {
            id = info.id ?: ""
            viewBinding?.apply {
                editName.setText(info.name ?: "")
                tvSex.setText(info.sex ?: "")
                editTel.setText(info.phone ?: "")
                tvRelationship.setText(info.relationship ?: "")
                editAge.setText(info.age)
                editId.setText(info.card ?: "")
                // Set after the relabeling above, so when editing this title replaces the
                // inpatient title as well.
                titleBar.setTitleName("编辑就诊人")
            }
        }
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnSubmit -> {//提交
                eidtPatient()
            }

            R.id.tvSex -> {//选择性别
                // Hides the soft keyboard left open by a text field before the picker dialog is
                // shown.
                KeyboardUtils.hideSoftInput(this)
                SelectUtils.showSingle2(
                    this@AddConsultationActivity,
                    "就诊人性别",
                    arrayListOf("男", "女"),
                    object : OnCallback<String> {
                        override fun callback(t: String?) {
                            viewBinding?.apply {
                                // The picked string is written straight into the view, and
                                // submission later reads it back from there.
                                tvSex.text = t
                            }
                        }
                    }
                )
            }

            R.id.tvRelationship -> {//选择关系
                KeyboardUtils.hideSoftInput(this)
                SelectUtils.showSingle2(
                    this@AddConsultationActivity,
                    "与就诊人关系",
                    arrayListOf("父亲", "母亲", "本人", "子女", "朋友", "其他"),
                    object : OnCallback<String> {
                        override fun callback(t: String?) {
                            viewBinding?.apply {
                                tvRelationship.text = t
                            }
                        }
                    }
                )
            }
        }
    }


    //新增或编辑就诊人
    private fun eidtPatient() {
        val name = viewBinding?.editName?.text?.toString() ?: ""
        val sex = viewBinding?.tvSex?.text?.toString() ?: ""
        val tel = viewBinding?.editTel?.text?.toString() ?: ""
        val relationship = viewBinding?.tvRelationship?.text?.toString() ?: ""
        val age = viewBinding?.editAge?.text?.toString() ?: ""
        val idNo = viewBinding?.editId?.text?.toString() ?: ""
        val role = if (from == "2") "住院人" else "就诊人"
        // Each check shows its toast and then returns through also, so only the first failing rule
        // is reported; for example, an empty name together with a bad phone shows only the name
        // message.
        if (TextUtils.isEmpty(name)) ToastUtils.showShort("请输入${role}姓名").also { return }
        if (TextUtils.isEmpty(sex)) ToastUtils.showShort("请选择${role}性别").also { return }
        if (TextUtils.isEmpty(tel)) ToastUtils.showShort("请输入联系电话").also { return }
        // The format check runs only after the empty check has passed, so an empty number gets its
        // own message.
        if (!RegexUtils.isPhone(tel)) ToastUtils.showShort("请输入正确的联系电话").also { return }
        if (TextUtils.isEmpty(relationship)) ToastUtils.showShort("请选择与${role}关系").also { return }
        if (TextUtils.isEmpty(age)) ToastUtils.showShort("请输入${role}年龄").also { return }
        if (TextUtils.isEmpty(idNo)) ToastUtils.showShort("请输入${role}身份证号").also { return }
        if (!RegexUtils.isCarID(idNo)) ToastUtils.showShort("请输入正确的身份证号").also { return }

        // Every value goes as a string, including age, and "id" is omitted when empty.
        val params = HashMap<String, String>().apply {
            put("age", age)
            put("card", idNo)
            put("name", name)
            put("phone", tel)
            put("relationship", relationship)
            put("sex", sex)
            if (!TextUtils.isEmpty(id)) put("id", id)
        }
        HttpRequest.send(
            HttpManager.request().editPatient(params), object :
                BaseObservableSubscriber<ResultBean<Any>>(this@AddConsultationActivity, true) {
                override fun onSuccess(t: ResultBean<Any>) {
                    // A reply the server marks unsuccessful shows its message and keeps the screen
                    // open with the entered data; transport errors arrive in onFailed instead.
                    if (t.isSuccess) {
                        // Built from the local form values, not from the response, under the
                        // PersonBean names tel, relation and idNo.
                        val info = PersonBean().apply {
                            this.name = name
                            this.sex = sex
                            this.tel = tel
                            this.relation = relationship
                            this.age = age
                            this.idNo = idNo
                        }
                        val bundle = Bundle()
                        bundle.putSerializable("data", info)
                        ToastUtils.showShort("提交成功")
                        // The caller receives result code 10 with the PersonBean under "data"; the
                        // record id is not part of it.
                        setResult(10, Intent().putExtras(bundle))
                        finish()
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(msg: String?) {
                    ToastUtils.showShort(msg)
                }
            })
    }
}
