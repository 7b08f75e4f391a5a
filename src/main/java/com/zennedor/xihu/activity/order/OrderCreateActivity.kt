/*
 * Builds and submits a service order form whose rows depend on the "id" and "type" extras of the
 * launching intent. Each row is an OtherBean in dataList, shown by ItemAdapter, where img1 picks
 * the editor: a choice, a text input, images or a counter. Picks come back through the
 * PopupHospital callback or through activity results 11 to 14, and each writes the content of the
 * row at choiceIndex. submit walks the rows in order, copies their values into paramMap under
 * request keys, checks the agreement box and adds city, hospital and service fields. It then sends
 * one of four create requests, chosen by serviceType, and type "3" uploads picked images first.
 */
package com.zennedor.xihu.activity.order

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.baselib.adapter.BaseBindingAdapter
import com.zennedor.baselib.adapter.ImageListAdapter
import com.zennedor.baselib.bean.OtherBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.custom.CustomDialog
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.OssUtils
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.MyApp
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.bean.AddressBean
import com.zennedor.xihu.bean.DepartmentBean
import com.zennedor.xihu.bean.HospitalBean
import com.zennedor.xihu.bean.PatientBean
import com.zennedor.xihu.databinding.ActivityOrderCreateBinding
import com.zennedor.xihu.databinding.ItemOrderChoiceBtnBinding
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.popup.PopupCamera
import com.zennedor.xihu.popup.PopupHospital
import com.zennedor.xihu.utils.AppUtils
import java.math.BigDecimal
import java.util.HashMap

/**
 * Through IClickListener, onClickView receives taps on the submit and agreement buttons, which
 * initData registers.
 */
class OrderCreateActivity : BaseActivity<ActivityOrderCreateBinding>(), IClickListener {

    /**
     * Read from the "id" extra; two fixed ids choose their own row sets and agreement keys, ahead
     * of any serviceType check.
     */
    private var serviceId = "" //服务类型id
    /**
     * Read from the "type" extra; "2" selects the inpatient row set in initView, and submit picks
     * its request from "1" to "4".
     */
    var serviceType = ""
    /**
     * Set to true in every initView branch except serviceType "2". When true, picking a different
     * hospital clears row 1 if its label contains 科室.
     */
    var isPz = false
    /**
     * The popup callback reaches rows by fixed index (1 and 3), so reordering the lists built in
     * initView changes which rows it edits.
     */
    var dataList = arrayListOf<OtherBean>()
    var itemAdapter: ItemAdapter? = null
    var popupCamera: PopupCamera? = null
    private var imageAdapter: ImageListAdapter? = null
    var hospitalList = arrayListOf<HospitalBean>()
    var popupHospital: PopupHospital? = null
    var hospitalBean: HospitalBean? = null
    var department: DepartmentBean? = null
    /**
     * Index of the row that the popup and activity-result callbacks write into; it must point at
     * the row being picked before they fire.
     */
    var choiceIndex = 0
    var agreementContent = ""

    var person: PatientBean? = null
    var address: AddressBean? = null

    /**
     * Cleared at the start of each submit, filled there, then sent as-is by whichever create
     * request submit picks.
     */
    var paramMap = HashMap<String, String>()
    private val pics = arrayListOf("")

    override fun initView() {
        // Rounds linBottom with a 20dp radius, with the bottom side left unrounded.
        viewBinding?.linBottom?.setRadius(SizeUtils.dp2px(20f), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)

        // Missing extras become "", which falls through to the final else branch unless the type
        // is "2".
        serviceId = intent?.extras?.getString("id") ?: ""
        serviceType = intent?.extras?.getString("type") ?: ""

        val cityId = MyApp.cityData?.id ?: ""
        val cityName = MyApp.cityData?.cityName ?: ""
        LogUtils.e("===城市信息==$cityId,$cityName")

        // 第二个参数：0：选择项，1：输入框，2：图片，3：数量
        if (serviceId == "ee2608536a25499da4811ac98e2a0240") { //送取报告
            // The serviceId checks come before the serviceType check, so a matching id wins even
            // when the type is "2".
            isPz = true
            viewBinding?.tvType?.text = "订单备注"
            viewBinding?.editContent?.hint = "请输入您的订单备注..."
            dataList = arrayListOf(
                OtherBean("就诊医院", 0),
                OtherBean("报告类型", 0),
                OtherBean("期望处理时间", 0),
                OtherBean("就诊人", 0),
                OtherBean("收件信息", 0))
        } else if (serviceId == "ee2608536a25499da4811ac98e2a0239") { //代办买药
            isPz = true
            // OSS setup runs only in this branch, where images may later be uploaded.
            AppUtils.initOssInfo()
            viewBinding?.tvType?.text = "订单备注"
            viewBinding?.editContent?.hint = "请输入您的订单备注..."
            // Index 3 starts as 期望处理时间; the popup callback may insert the prescription photo row
            // at index 3, pushing it to index 4.
            dataList = arrayListOf(
                OtherBean("就诊医院", 0),
                OtherBean("药品类型", 0),
                OtherBean("药品名称", 1),
                OtherBean("期望处理时间", 0),
                OtherBean("就诊人", 0),
                OtherBean("收件信息", 0))
        } else if (serviceType == "2") { //陪护
            // The hospital arrives preset from the extras. An absent price becomes BigDecimal 0,
            // and the price must otherwise parse as a decimal; for example "120" shows as
            // 立即下单（￥120）.
            val bundle = intent?.extras
            if (null != bundle) {
                val hospitalId = bundle.getString("hospitalId")
                val hospitalName = bundle.getString("hospitalName")
                val hospitalPrice = bundle.getString("price")
                hospitalBean = HospitalBean()
                hospitalBean?.name = hospitalName
                hospitalBean?.id = hospitalId
                hospitalBean?.hospitalServicePrice = BigDecimal(hospitalPrice ?: "0")
                viewBinding?.btnSubmit?.text = String.format("立即下单（￥%s）", hospitalPrice)
            }
            viewBinding?.tvType?.text = "订单备注"
            viewBinding?.editContent?.hint = "请输入您的订单备注..."
            // The first row is filled with the preset hospital name, so submit's empty check
            // passes for it without a pick.
            val bean = OtherBean()
            bean.name = "住院医院"
            bean.img1 = 0
            bean.content = hospitalBean?.name ?: ""
            // The counter row (img1 3) gets content "1" on each bind, so it is never empty when
            // submit checks it.
            dataList = arrayListOf(
                bean,
                OtherBean("住院科室", 0),
                OtherBean("床位号", 1),
                OtherBean("期望处理时间", 0),
                OtherBean("预定天数", 3),
                OtherBean("住院人", 0))
        } else { //配诊
            isPz = true
            intent?.extras?.getString("isVip")
            viewBinding?.tvType?.text = "订单备注"
            viewBinding?.editContent?.hint = "请输入您的服务需求..."
            dataList = arrayListOf(
                OtherBean("就诊医院", 0),
                OtherBean("就诊科室", 0),
                OtherBean("期望处理时间", 0),
                OtherBean("就诊人", 0))
        }
        // The list sits inside another scrolling layout, so its own nested scrolling is turned
        // off.
        viewBinding?.rvList?.isNestedScrollingEnabled = false
        viewBinding?.rvList?.layoutManager = LinearLayoutManager(this)
        itemAdapter = ItemAdapter(dataList)
        viewBinding?.rvList?.adapter = itemAdapter
        viewBinding?.rvList?.isFocusable = false
    }

    override fun initData() {
        // Both popups exist before their callbacks are set; the camera popup only forwards the
        // user's choice to imageAdapter.
        popupHospital = PopupHospital(this)
        popupCamera = PopupCamera(this)
        popupCamera?.setOnCallback(object : OnCallback<String> {
            override fun callback(t: String) {
                // Only "camera" and "album" are acted on, each calling a different picker on the
                // current imageAdapter; any other value is ignored.
                if (t == "camera") {
                    imageAdapter?.choiceCamera2()
                } else if (t == "album") {
                    imageAdapter?.choiceCamera()
                }
            }
        })
        // The hospital popup serves several rows: fromType "2" sets a type row, "3" sets a plain
        // row, and anything else is a hospital pick.
        popupHospital?.setOnCallback(object : OnCallback<HospitalBean> {
            override fun callback(t: HospitalBean?) {
                if (null != t) {
                    if (t.fromType == "2") {
                        dataList[choiceIndex].content = t.name ?: ""
                        itemAdapter?.notifyDataSetChanged()
                        // Example: picking 非处方药 removes the photo row at index 3 if it is there.
                        // Any other type inserts it once, because the startsWith check on index 3
                        // stops a second insert.
                        if (t.name == "非处方药") {
                            if(dataList[3].name?.startsWith("处方照片(注:处方药需上传药方)") == true){
                                dataList.removeAt(3)
                                itemAdapter?.notifyItemRemoved(3)
                            }
                        }else{
                            if(dataList[3].name?.startsWith("处方照片(注:处方药需上传药方)") != true){
                                dataList.add(3, OtherBean("处方照片(注:处方药需上传药方)", 2))
                                itemAdapter?.notifyItemInserted(3)
                            }
                        }
                    }else if (t.fromType == "3") {
                        dataList[choiceIndex].content = t.name ?: ""
                        itemAdapter?.notifyItemChanged(choiceIndex)
                    } else {

                        // The department is cleared only when the hospital id really changes, so a
                        // department picked for the old hospital is not submitted with the new
                        // one.
                        if (hospitalBean?.id != t.id) {
                            if (isPz) {
                                if (dataList[1].name?.contains("科室") == true) {
                                    department = null
                                    dataList[1].content = ""
                                    itemAdapter?.notifyItemChanged(1)
                                }
                            }
                        }

                        // For the id "qitahospitalid" a name-entry dialog opens, and hospitalBean
                        // and the row are left to OrderCreateCallback.
                        if (t.id == "qitahospitalid") {
                            CustomDialog.showEditName(this@OrderCreateActivity, OrderCreateCallback(this@OrderCreateActivity, t))
                        } else {
                            hospitalBean = t
                            dataList[choiceIndex].content = t.name
                            itemAdapter?.notifyItemChanged(choiceIndex)
                            // The price is cut to two decimals with ROUND_DOWN, so 12.349 shows as
                            // 12.34; without a price the text shows 0.
                            viewBinding?.btnSubmit?.text =
                                String.format("立即下单（￥%s）", hospitalBean?.hospitalServicePrice?.setScale(2, BigDecimal.ROUND_DOWN) ?: 0)
                        }
                    }
                }
            }
        })

        // Result codes: 11 department, 12 patient, 13 address, 14 agreement read. Codes 11 to 13
        // fill the row at choiceIndex, and any other code is ignored.
        initRegisterForResult(object : ActivityResultCallback<ActivityResult> {
            override fun onActivityResult(result: ActivityResult?) {
                when (result?.resultCode) {
                    11 -> {
                        // Only officeSec is shown in the row; submit sends both officeFir and
                        // officeSec.
                        department = result?.data?.extras?.getSerializable("department") as DepartmentBean?
                        dataList[choiceIndex].content = String.format("%s", department?.officeSec ?: "")
                        itemAdapter?.notifyItemChanged(choiceIndex)
                    }
                    12 -> {
                        // The patient object is kept because submit sends person.id, not the name
                        // shown in the row.
                        person = result?.data?.extras?.getSerializable("data") as PatientBean?
                        dataList[choiceIndex].content = person?.name
                        itemAdapter?.notifyItemChanged(choiceIndex)
                    }
                    13 -> {
                        // Likewise, submit sends address.id rather than the address text.
                        address = result?.data?.extras?.getSerializable("data") as AddressBean?
                        dataList[choiceIndex].content = address?.address
                        itemAdapter?.notifyItemChanged(choiceIndex)
                    }
                    14 -> {
                        viewBinding?.cbAgreement?.isChecked = true
                    }
                }
            }
        })

        initLabel()
        // Fetches hospitals for the current city and serviceId; HospitalListSubscriber receives
        // the result.
        getHospitalList()

        viewBinding?.tvAgreement?.let {
            com.zennedor.baselib.utils.AppUtils.setPartColor(this@OrderCreateActivity, it, Color.parseColor("#58CCCB"), "我已认真阅读并同意《服务条款同意书》", "《服务条款同意书》")
        }

        viewBinding?.titleBar?.toBack(this)
        viewBinding?.btnSubmit?.setOnClickListener(this)
        viewBinding?.btnAgreement?.setOnClickListener(this)
    }

    /**
     * Builds the agreement label from plain text plus a clickable title span. Tapping the span
     * fetches the same agreement key as btnAgreement.
     */
    private fun initLabel() {
        viewBinding?.tvAgreement?.text = "我已认真阅读并同意"
        val ss2: SpannableString = SpannableString("《服务条款同意书》")
        ss2.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                // A transparent highlight stops a coloured block flashing behind the link when it
                // is tapped.
                viewBinding?.tvAgreement?.highlightColor =
                    ContextCompat.getColor(this@OrderCreateActivity, android.R.color.transparent)
                if (serviceId == "ee2608536a25499da4811ac98e2a0240") {
                    getCodeValue("songqubaogao")
                } else if (serviceId == "ee2608536a25499da4811ac98e2a0239") {
                    getCodeValue("daibanmaiyao")
                } else if (serviceType == "2") {
                    getCodeValue("peihu")
                } else {
                    getCodeValue("peizhen")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link is drawn in the theme colour with no underline.
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@OrderCreateActivity, R.color.theme)
            }
        }, 0, ss2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding?.tvAgreement?.append(ss2)
        // Long click is turned off so a long press on the label does not start text selection.
        viewBinding?.tvAgreement?.isLongClickable = false
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnAgreement -> {
                // The agreement key follows the same order as initView: the two fixed ids first,
                // then type "2", else the last key.
                if (serviceId == "ee2608536a25499da4811ac98e2a0240") {
                    getCodeValue("songqubaogao")
                } else if (serviceId == "ee2608536a25499da4811ac98e2a0239") {
                    getCodeValue("daibanmaiyao")
                } else if (serviceType == "2") {
                    getCodeValue("peihu")
                } else {
                    getCodeValue("peizhen")
                }
            }
            R.id.btnSubmit -> {
                submit()
            }
        }
    }

    /**
     * Checks the rows, builds paramMap and sends the order; any failed check shows a toast and
     * sends nothing.
     */
    private fun submit() {
        val content = viewBinding?.editContent?.text?.toString()

        paramMap.clear()
        // Rows are checked in list order, and the first empty one stops submit before the
        // agreement check. Example: an empty 就诊医院 choice row shows 请选择就诊医院, while a label already
        // containing 选择 gets only 请 in front.
        for (bean in dataList) {
            if (TextUtils.isEmpty(bean.content)) {
                when (bean.img1) {
                    0 -> {
                        if(bean.name?.contains("选择") == true){
                            ToastUtils.showShort("请" + bean.name)
                        }else{
                            ToastUtils.showShort("请选择" + bean.name)
                        }
                    }
                    1 -> {
                        ToastUtils.showShort("请输入" + bean.name)
                    }
                    3 -> {
                        ToastUtils.showShort("请选择" + bean.name)
                    }
                    2 -> {
                        ToastUtils.showShort("请选择处方照片")
                    }
                }
                return
            } else {
                // Labels are matched with startsWith. Hospital, department and photo rows add no
                // key here; the hospital and department come from hospitalBean and department
                // after the loop.
                if (bean.name?.startsWith("期望处理时间") == true) {
                    paramMap["serviceTime"] = bean.content ?: ""
                } else if (bean.name?.startsWith("预定天数") == true) {
                    paramMap["serviceDays"] = bean.content ?: ""
                }else if (bean.name?.startsWith("床位号") == true) {
                    paramMap["bedInformation"] = bean.content ?: ""
                } else if (bean.name?.startsWith("住院人") == true || bean.name?.startsWith("就诊人") == true) {
                    // Patient and address rows send the ids of the stored objects, not the row
                    // text.
                    paramMap["userInformationId"] = person?.id ?: ""
                } else if (bean.name?.startsWith("药品名称") == true) {
                    paramMap["drugsName"] = bean.content ?: ""
                } else if (bean.name?.startsWith("药品类型") == true) {
                    paramMap["drugsType"] = bean.content ?: ""
                } else if (bean.name?.startsWith("收件信息") == true) {
                    paramMap["userAddressId"] = address?.id ?: ""
                } else if (bean.name?.startsWith("报告类型") == true) {
                    paramMap["reportName"] = bean.content ?: ""
                }
            }
        }

        // The agreement is checked only after every row has passed.
        val isAgreement = viewBinding?.cbAgreement?.isChecked ?: false
        if (!isAgreement) {
            ToastUtils.showShort("请先阅读并同意服务条款")
            return
        }

        val cityId = MyApp.cityData?.id ?: ""
        paramMap["cityId"] = cityId
        val cityName = MyApp.cityData?.cityName ?: ""
        paramMap["cityName"] = cityName
        val hospitalId = hospitalBean?.id ?: ""
        paramMap["hospitalId"] = hospitalId
        val hospitalName = hospitalBean?.name ?: ""
        paramMap["hospitalName"] = hospitalName
        // patientOffice is sent for every type but "3". With no department it becomes "-"; for
        // example officeFir 内科 and officeSec 心内科 give 内科-心内科.
        if (serviceType != "3") {
            val patientOffice = String.format("%s-%s", department?.officeFir ?: "", department?.officeSec ?: "")
            paramMap["patientOffice"] = patientOffice
        }
        paramMap["serviceTypeId"] = serviceId
        val serviceTypeName = intent?.extras?.getString("serviceTypeName") ?: ""
        paramMap["serviceTypeName"] = serviceTypeName
        // Remarks are added only when the note box has text.
        if (!TextUtils.isEmpty(content)) paramMap["remarks"] = content ?: ""

        // A serviceType outside "1" to "4" passes every check but sends no request.
        when (serviceType) {
            "1" -> orderCreatePz()
            "2" -> orderCreatePH()
            "3" -> uploadFile()
            "4" -> orderCreateSQJG()
        }
    }

    private fun uploadFile() {
        val data: ArrayList<String>? = imageAdapter?.locationPicList
        // When images were picked, a copy of the paths is uploaded and OrderCreateUploadListener
        // takes over. When none were picked, type "3" creates the order directly. A required photo
        // row has already been checked as non-empty in submit.
        if (!data.isNullOrEmpty()) {
            val list = arrayListOf<String>()
            list.addAll(data)
            showLoading()
            OssUtils.get().uploadMultiFile(list, OrderCreateUploadListener(data, this))
        } else {
            if (serviceType == "3") {
                orderCreateDbmy()
            } else {
                ToastUtils.showShort("请上传处方照片")
            }
        }
    }

     /**
      * A dialog result of 1 ticks the agreement box; any other result, or null, leaves it
      * unchanged.
      */
     fun showAgreement(content: String) {
        CustomDialog.showAgreementContent(this@OrderCreateActivity, "服务条款", content, object : OnCallback<Int> {
            override fun callback(t: Int?) {
                if (null != t && t == 1) {
                    viewBinding?.cbAgreement?.isChecked = true
                }
            }
        })
    }

    /**
     * An empty city id is sent as "" when no city data is set.
     */
    private fun getHospitalList() {
        val cityId = MyApp.cityData?.id ?: ""
        HttpRequest.send(
            HttpManager.request().getHospitalChoiceList(cityId, serviceId), HospitalListSubscriber(this@OrderCreateActivity))
    }

    /**
     * Each create method sends the current paramMap to its own endpoint, and the subscriber is
     * given this activity to handle the reply.
     */
    private fun orderCreatePH() {
        HttpRequest.send(HttpManager.request().orderCreatePh(paramMap), OrderCreatePhSubscriber(this@OrderCreateActivity))
    }

    private fun orderCreatePz() {
        HttpRequest.send(HttpManager.request().orderCreatePz(paramMap), OrderCreatePzSubscriber(this@OrderCreateActivity))
    }

    fun orderCreateDbmy() {
        HttpRequest.send(HttpManager.request().orderCreateDbmy(paramMap), OrderCreateDbmySubscriber(this@OrderCreateActivity))
    }

    private fun orderCreateSQJG() {
        HttpRequest.send(HttpManager.request().orderCreateSQJG(paramMap), OrderCreateSqjgSubscriber(this@OrderCreateActivity))
    }

    /**
     * Asks for the system code stored under codeKey, sent as the single "type" entry;
     * CodeValueSubscriber receives the result.
     */
    private fun getCodeValue(codeKey: String) {
        val map = HashMap<String, String>()
        map["type"] = codeKey
        HttpRequest.send(HttpManager.request().getSystemCode(map), CodeValueSubscriber(this@OrderCreateActivity))
    }

    /**
     * An inner class, so binds can reach imageAdapter, the activity and its callbacks.
     */
    inner class ItemAdapter (val datas: ArrayList<OtherBean>) :
        BaseBindingAdapter<OtherBean, ItemOrderChoiceBtnBinding>(datas, ItemOrderChoiceBtnBinding::inflate) {
        override fun onViewBind(viewHolder: ItemOrderChoiceBtnBinding?, position: Int) {
            super.onViewBind(viewHolder, position)
            viewHolder?.tvName?.text = datas[position].name
            // Photo row labels get their note part coloured red.
            if(datas[position].name?.startsWith("处方照片") == true){
                viewHolder?.tvName?.let {
                    com.zennedor.baselib.utils.AppUtils.setPartColor(this@OrderCreateActivity, it, Color.RED, "处方照片(注:处方药需上传药方)", "(注:处方药需上传药方)")
                }
            }
            // 0：选择项，1：输入框，2：图片，3：数量
            when (datas[position].img1) {
                // Each bind of a counter row sets the counter and the row content to 1.
                3 -> {
                    viewHolder?.editContent?.visibility = View.GONE
                    viewHolder?.tvContent?.visibility = View.GONE
                    viewHolder?.linPic?.visibility = View.GONE
                    viewHolder?.linNum?.visibility = View.VISIBLE
                    viewHolder?.numView?.setCurrentNum(1)
                    datas[position].content = "1"
                }
                1 -> {
                    viewHolder?.editContent?.visibility = View.VISIBLE
                    viewHolder?.tvContent?.visibility = View.GONE
                    viewHolder?.linPic?.visibility = View.GONE
                    viewHolder?.linNum?.visibility = View.GONE
                    // A recycled EditText still holds the watcher of the row it last showed, kept
                    // in its tag. Removing it first stops the setText below from writing this
                    // row's text into that other row's bean.
                    if (viewHolder?.editContent?.tag is TextWatcher) {
                        viewHolder?.editContent?.removeTextChangedListener(viewHolder?.editContent?.tag as TextWatcher)
                        viewHolder?.editContent?.clearFocus()
                    }
                    // The text is set before the new watcher is added, so filling the field does
                    // not fire that watcher.
                    viewHolder?.editContent?.setText(datas[position].content ?: "")
                    val watcher: TextWatcher =
                        object : TextWatcher {
                            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                                // Each edit copies the field text into the row content, which
                                // submit reads.
                                datas[position].content = charSequence.toString()
                            }

                            override fun afterTextChanged(editable: Editable?) {}
                        }
                    viewHolder?.editContent?.addTextChangedListener(watcher)
                    viewHolder?.editContent?.setTag(watcher)
                }
                2 -> {
                    viewHolder?.editContent?.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the text view's space in the layout.
                    viewHolder?.tvContent?.visibility = View.INVISIBLE
                    viewHolder?.linPic?.visibility = View.VISIBLE
                    viewHolder?.linNum?.visibility = View.GONE
                    viewHolder?.rcPic?.setNestedScrollingEnabled(false)
                    viewHolder?.rcPic?.setLayoutManager(GridLayoutManager(this@OrderCreateActivity, 3))
                    val picList = arrayListOf("")
                    // A bind of the image row makes a new ImageListAdapter unless the row already
                    // holds picked images, which stay in the current one. The camera popup and
                    // uploadFile use imageAdapter.
                    if (imageAdapter == null || datas[position].content == null) imageAdapter = ImageListAdapter(this@OrderCreateActivity, picList)
                    imageAdapter?.setDefImg(R.drawable.icon_add)
                    imageAdapter?.setGridCount(3)
                    // Up to 4 images, 3 per grid row, in a grid the screen width minus 30dp wide.
                    imageAdapter?.setMaxNum(4)
                    imageAdapter?.setWid(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f))
                    viewHolder?.rcPic?.setAdapter(imageAdapter)
                    viewHolder?.rcPic?.setFocusable(false)

                    // The toggle callback and the choice callback get the activity, and the choice
                    // callback also gets this row's position.
                    imageAdapter?.setOnCallback(CameraToggleCallback(this@OrderCreateActivity))
                    imageAdapter?.setOnChoiceCallback(SelectedStringsCallback(this@OrderCreateActivity, position))
                }
                else -> {
                    // Choice rows (img1 0) and any unlisted img1 value show the row content as
                    // plain text.
                    viewHolder?.editContent?.visibility = View.GONE
                    viewHolder?.tvContent?.visibility = View.VISIBLE
                    viewHolder?.linPic?.visibility = View.GONE
                    viewHolder?.linNum?.visibility = View.GONE
                    viewHolder?.tvContent?.text = datas[position].content
                }
            }

            // The counter listeners and the row click listener are set for every row kind, each
            // bound to this position.
            viewHolder?.numView?.setOnNumberChangeListener(PriceCountCallback(this, position, this@OrderCreateActivity))
            viewHolder?.numView?.setOnNumberChangeListener(NumberViewCallback(this, position, viewHolder, this@OrderCreateActivity))
            // Tapping a row goes to ItemClickListener with the activity, the position, this
            // adapter and the holder.
            viewHolder?.clContent?.setOnClickListener(ItemClickListener(this@OrderCreateActivity, position, this, viewHolder))
        }
    }
}
