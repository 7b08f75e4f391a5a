/*
 * Shows a paged list of patients from the server and lets the user pick one, edit one or delete
 * several. The "from" extra sets the mode. With no value, tapping a row opens
 * AddConsultationActivity to edit that patient. With any value, the tapped patient goes back to
 * the caller under "data" with result code 12. A manage toggle on btnSave turns btnAdd into a
 * delete button and makes rows toggle entries in selectMap, which the adapter reads to tick
 * checkboxes. A child result code 10, a pull to refresh and a successful delete each reload from
 * page 1 through getPatientList.
 */
package com.zennedor.xihu.activity.hospital

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.bean.PageBean
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnBindingListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.custom.CustomDialog
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.RegexUtils
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.bean.PatientBean
import com.zennedor.xihu.databinding.ActivityConsultationChoiceBinding
import com.zennedor.xihu.databinding.ItemConsultationListBinding
import com.zennedor.xihu.http.HttpManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ConsultationChoiceActivity :
    BaseActivity<ActivityConsultationChoiceBinding>(), IClickListener {
    /**
     * Manage mode flag. While it is true, row taps toggle selection instead of picking or editing,
     * and btnAdd deletes.
     */
    private var isEdit: Boolean = false

    private val peopleList = ArrayList<PatientBean>()
    private var peopleAdapter: BaseBindingAdapter<PatientBean, ItemConsultationListBinding>? = null
    /**
     * Holds selected rows keyed by their index in peopleList, so keys are only valid until the
     * list is rebuilt, and a page-1 reload clears it. Outside manage mode it may hold the row
     * whose id matches patientBean, which ticks that row's checkbox.
     */
    private val selectMap = HashMap<Int, PatientBean>()
    /**
     * Null or empty means browsing with edit on tap. "1" and "2" also show checkboxes and read a
     * preselected patient, and "2" switches the labels to inpatient wording.
     */
    var from : String?=null
    /**
     * This is the patient passed in as "person" for from "1" or "2". Its id marks the preselected
     * row and blocks deleting that patient.
     */
    private var patientBean : PatientBean?=null

    override fun initView() {

        from = intent?.extras?.getString("from")
        // Rounds the bottom bar by 20dp but hides the radius on its bottom side, so only the top
        // corners curve.
        viewBinding?.linBottom?.setRadius(SizeUtils.dp2px(20f), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
        // Any value other than "1" or "2", including null, falls to the else branch and keeps the
        // default button texts.
        when (from) {
            "1" -> {
                patientBean = intent.extras?.getSerializable("person") as PatientBean?
            }
            "2" -> {
                patientBean = intent.extras?.getSerializable("person") as PatientBean?
                viewBinding?.titleBar?.setTitleName("选择住院人")
                viewBinding?.btnAdd?.text = "添加住院人"
                viewBinding?.tvHint1?.text = "您还没有添加住院人~"
                viewBinding?.tvHint2?.text = "请点击下方按钮添加住院人"
            }
            else->{
                viewBinding?.titleBar?.setTitleName("就诊人信息")
            }
        }
        viewBinding?.btnSave?.visibility =  View.VISIBLE
    }

    override fun initData() {

        // A child screen that finishes with result code 10 triggers a page-1 reload. Any other
        // result code, or a null result, is ignored.
        initRegisterForResult {
            if (it != null) {
                if (it.resultCode == 10) {
                    getPatientList(false)
                }
            }
        }
        // peopleList is still empty on first entry, so this shows the empty hint until
        // getPatientList fills the list.
        if (peopleList.isEmpty()) {
            viewBinding?.linEmpty?.visibility = View.VISIBLE
            viewBinding?.rvList?.visibility = View.GONE
        } else {
            viewBinding?.linEmpty?.visibility = View.GONE
            viewBinding?.rvList?.visibility = View.VISIBLE
        }
        viewBinding?.rvList?.layoutManager = LinearLayoutManager(this)
        // The adapter wraps peopleList itself, so changing the list and then calling
        // notifyDataSetChanged is enough to redraw the rows.
        peopleAdapter = BaseBindingAdapter(peopleList) { inflater: LayoutInflater, group: ViewGroup?, attach: Boolean ->
            ItemConsultationListBinding.inflate(inflater, group, attach)
        }
        viewBinding?.rvList?.adapter = peopleAdapter
        peopleAdapter?.setOnBindViewListener(object :
            OnBindingListener<ItemConsultationListBinding> {
            override fun onItemBinding(holderBinding: ItemConsultationListBinding?, position: Int) {
                holderBinding?.swipeLayout?.isSwipeEnable = false
                // Tick state is read from selectMap by position, so every notifyDataSetChanged
                // redraws ticks from the map.
                holderBinding?.cbStatus?.isChecked = selectMap[position] != null
                //是否是管理模式
                if (isEdit) {
                    holderBinding?.cbStatus?.visibility = View.VISIBLE
                } else {
                    // Outside manage mode, checkboxes show only in picker modes "1" and "2", where
                    // they mark the preselected patient.
                    if (from == "1"||from=="2") {
                        holderBinding?.cbStatus?.visibility = View.VISIBLE
                    } else {
                        holderBinding?.cbStatus?.visibility = View.GONE
                    }
                }
                val bean = peopleList[position]
                holderBinding?.vTop?.visibility = if (position == 0) View.VISIBLE else View.GONE
                holderBinding?.tvNickname?.text = bean.name ?: ""
                // Any sex value other than "男", including null, gets the girl icon.
                holderBinding?.ivSex?.setImageResource(if ("男" == bean.sex) R.drawable.icon_boy else R.drawable.icon_gilr)
                holderBinding?.tvAge?.text = (bean.age ?: "") + "岁"
                holderBinding?.tvIdNo?.text = RegexUtils.regexCardNo(bean.card ?: "")
                holderBinding?.btnDel?.setOnClickListener {
                }
                holderBinding?.clContent?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        // In manage mode a tap flips this position in selectMap and redraws. The
                        // return keeps the tap from also picking or editing.
                        if (isEdit) {  //说明是管理模式
                            //设置选中与取消
                            if (selectMap[position] != null) selectMap.remove(position)
                            else selectMap[position] = peopleList[position]
                            peopleAdapter?.notifyDataSetChanged()
                            return
                        }
                        // Null or empty from means the list was opened for browsing, so the tap
                        // opens the edit screen with the patient under "data". If that screen
                        // returns result code 10, the list reloads.
                        if(TextUtils.isEmpty(from)) {
                            val bundle = Bundle()
                            bundle.putString("from", from)
                            bundle.putSerializable("data", peopleList[position])

                            startActivityToResult(
                                AddConsultationActivity::class.java,
                                bundle
                            )
                        }else{
                            // Any non-empty from, not only "1" or "2", returns the tapped patient
                            // with result code 12 and closes.
                            val bundle = Bundle()
                            bundle.putSerializable("data", peopleList[position])
                            val intent = Intent()
                            setResult(12, intent.putExtras(bundle))
                            finish()
                        }

                    }
                })

            }
        })
        viewBinding?.titleBar?.toBack(this)
        viewBinding?.btnAdd?.setOnClickListener(this)
        viewBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getPatientList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getPatientList(true)
            }
        })
        getPatientList(false)
        viewBinding?.btnSave?.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        when(view?.id){
           R.id.btnAdd->{
               // In manage mode btnAdd is labelled as delete and works on selectMap. Otherwise it
               // opens the add screen and passes from along.
               if(isEdit){
                   if(selectMap.isNotEmpty()){
                       CustomDialog.showAlert(this, "确定删除？", 2, object : OnCallback<Int> {
                               override fun callback(t : Int) {
                                   // Only a callback value of 1 goes on to delete.
                                   if (t == 1) {
                                       var ids = ArrayList<String>()
                                       for (entry in selectMap.entries) {
                                           // A selected patient with no id contributes an empty
                                           // string.
                                           ids.add(entry.value.id?:"")
                                       }
                                       // Deleting the preselected patient is refused. When no
                                       // patient was passed, patientBean?.id is null and never
                                       // matches, since ids holds only non-null strings.
                                       if(ids.contains(patientBean?.id)){
                                           ToastUtils.showShort("当前选中数据已在未提交订单中，请检查后重试。")
                                           return
                                       }
                                       // The selected ids are sent as one comma-joined string; two
                                       // selections give "id1,id2".
                                       delPatient(ids.joinToString(","))
                                   }
                               }
                           })
                   }else{
                       ToastUtils.showShort("请选择删除内容")
                   }
               }else{
                   val bundle = Bundle()
                   bundle.putString("from", from)
                   startActivityToResult(AddConsultationActivity::class.java,bundle)
               }
           }
            R.id.btnSave->{
                // Leaving manage mode restores the labels and drops every selection, including the
                // preselected row. Entering manage mode keeps selectMap as it is, so that row
                // stays ticked.
                if (isEdit) {
                    viewBinding?.btnSave?.text = "管理"
                    viewBinding?.btnAdd?.text = if (from == "2") "添加住院人" else "添加就诊人"
                    isEdit = false
                    selectMap.clear()
                } else {
                    viewBinding?.btnSave?.text = "取消"
                    viewBinding?.btnAdd?.text = "删除"
                    isEdit = true
                }
                // Redraws so checkbox visibility and ticks follow the new mode.
                peopleAdapter?.notifyDataSetChanged()

            }
        }
    }

    /**
     * isLoad true asks for the next page; false resets to page 1. The list itself is replaced only
     * after a successful response, so a failed refresh keeps the old rows and the page counter goes
     * back to where it was.
     */
    fun getPatientList(isLoad: Boolean) {
        // Saved so that a failed or rejected response can undo the page step. For example, on page
        // 3 a load-more asks for page 4 and falls back to 3 if the request fails.
        val lastPageNum = pageNum
        if (isLoad) {
            pageNum += 1
        } else {
            pageNum = 1
        }
        val map = HashMap<String, String>()
        map["pageNum"] = pageNum.toString()
        // Each page holds 20 rows.
        map["pageSize"] = 20.toString()
        HttpRequest.send(
            HttpManager.request().getPatientList(map),
            object :
                BaseObservableSubscriber<ResultBean<PageBean<PatientBean>>>(this@ConsultationChoiceActivity, false) {
                override fun onSuccess(t: ResultBean<PageBean<PatientBean>>) {
                    // Stops the refresh or load-more spinner before the result is checked, so it
                    // also stops on rejected responses.
                    finishRefresh(viewBinding?.refreshLayout)
                    if (t.isSuccess) {
                        val data = t.data
                        if (data != null) {
                            // A page-1 result replaces the rows and a later page appends to them.
                            // The old selection goes with the old rows because its keys are
                            // positions.
                            if (!isLoad) {
                                peopleList.clear()
                                selectMap.clear()
                            }
                            val list = data.list
                            if (list != null) {
                                val size = list.size
                                // peopleList.size before each add equals the new row's index. With
                                // 20 rows from page 1, a match at i = 5 of page 2 is keyed 25.
                                for (i in 0 until size) {
                                    // key by the item's position in the whole list, as the adapter uses it
                                    if(list[i].id== patientBean?.id) selectMap[peopleList.size] = list[i]
                                    peopleList.add(list[i])
                                }
                            }
                            if (peopleList.isEmpty()) {
                                viewBinding?.linEmpty?.visibility = View.VISIBLE
                                viewBinding?.rvList?.visibility = View.GONE
                            } else {
                                viewBinding?.linEmpty?.visibility = View.GONE
                                viewBinding?.rvList?.visibility = View.VISIBLE
                            }
                            peopleAdapter?.notifyDataSetChanged()
                            // A missing isLastPage counts as the last page, which disables
                            // load-more.
                            viewBinding?.refreshLayout?.setNoMoreData(data.isLastPage ?: true)
                        }
                    } else {
                        // On a rejected response the shown rows stay and the page number is
                        // restored.
                        pageNum = lastPageNum
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(t: String?) {
                    pageNum = lastPageNum
                    finishRefresh(viewBinding?.refreshLayout)
                    ToastUtils.showShort(t)
                }
            })
    }

    /**
     * Sends the comma-joined ids. On success it leaves manage mode the same way btnSave does and
     * reloads page 1, which rebuilds the rows and the preselection. On failure it only shows a
     * toast, so manage mode and the selection stay.
     */
    private fun delPatient(ids: String) {
        val map = HashMap<String, String>()
        map["ids"] = ids
        HttpRequest.send(HttpManager.request().delPatient(map),
            object : BaseObservableSubscriber<ResultBean<Any>>(this@ConsultationChoiceActivity, true) {
                override fun onSuccess(t: ResultBean<Any>) {
                    if (t.isSuccess) {
                        viewBinding?.btnSave?.text = "管理"
                        viewBinding?.btnAdd?.text = if (from == "2") "添加住院人" else "添加就诊人"
                        isEdit = false
                        selectMap.clear()
                        getPatientList(false)
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }
            })
    }
}
