/*
 * Shows a feedback form with a text box and a three-column image grid capped at nine images, and
 * submits it to the server. Tapping submit goes straight to saveFeedback when the adapter holds no
 * local picture paths; otherwise uploadFile first sends those files through OssUtils. Once every
 * file name comes back, it stores them in parms and then calls saveFeedback. parms is shared by
 * both steps: "imgs" is set only by the upload path and "content" is set on every submit. Upload
 * results are handed to mainScope, which is cancelled in onDestroy.
 */
package com.zennedor.xihu.activity.mine

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.baselib.adapter.ImageListAdapter
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OssMultiCallbackListener
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.OssUtils
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.databinding.ActivityPersonalFeedbackBinding
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class FeedbackActivity : BaseActivity<ActivityPersonalFeedbackBinding>(), IClickListener {
    /**
     * Starts with a single empty string and is handed to the adapter as its backing list.
     */
    private val imageList: ArrayList<String> = arrayListOf("")
    private var imageAdapter: ImageListAdapter? = null


    /**
     * Request body built up across calls, so an "imgs" value set by one upload stays in place for
     * any later saveFeedback call on this screen.
     */
    var parms = HashMap<String, String>()

    override fun initView() {
        viewBinding?.linBottom?.setRadius(SizeUtils.dp2px(20f) ,IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)

    }

    override fun initData() {
        viewBinding?.btnSubmit?.setOnClickListener(this)
        imageAdapter = ImageListAdapter(this, imageList)
        imageAdapter?.setDefImg(R.drawable.icon_add)
        imageAdapter?.setMaxNum(9)
        imageAdapter?.setGridCount(3)

        // Grid width is the screen width less 30dp. For example, a 1080px screen at density 3
        // gives 1080 - 90 = 990px.
        imageAdapter?.setWid(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f))
        viewBinding?.titleView?.toBack(this)
        viewBinding?.rcList?.layoutManager = GridLayoutManager(this, 3)
        viewBinding?.rcList?.adapter = imageAdapter
        // Runs during setup, before any click on submit can reach uploadFile.
        AppUtils.initOssInfo()
    }

    override fun onClickView(v: View?) {
        if (v?.id == R.id.btnSubmit){
            // A null adapter or an empty path list both count as having no pictures, so only the
            // text is sent.
            if (imageAdapter?.locationPicList?.isNotEmpty() == true){
                uploadFile()
            }else{
                saveFeedback()
            }

        }
    }

     fun saveFeedback(){
        val content : String? = viewBinding?.etInput?.text?.toString()
        // TextUtils.isEmpty is true for null and "", so whitespace-only input is not rejected
        // here.
        if (TextUtils.isEmpty(content)){
            ToastUtils.showShort("请输入反馈内容")
            return
        }
        parms["content"] = content ?: ""
        HttpRequest.send(HttpManager.request().saveFeedback(parms), object : BaseObservableSubscriber<ResultBean<Any>>(this, true){
            override fun onSuccess(t: ResultBean<Any>) {
                if (t?.isSuccess()==true){
                    ToastUtils.showShort("反馈成功")
                    finish()
                }else{
                    ToastUtils.showShort(t?.msg)
                }
            }
            override fun onFailed(t: String?) {
                ToastUtils.showShort(t)
            }
        })
    }

    /**
     * 上传文件
     */
    private fun uploadFile() {
        val loc = imageAdapter?.locationPicList
        // Re-checks the list so an empty selection falls back to sending text only.
        if (loc.isNullOrEmpty()){
            saveFeedback()
            return
        }
        val list = ArrayList<String>()
        // Copies the current paths into a new list before the upload starts.
        list.addAll(loc)
        showLoading()
        OssUtils.get().uploadMultiFile(list, object : OssMultiCallbackListener<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {}

            override fun onProgress(num: Int?) {}

            override fun onFailure(p0: PutObjectRequest?, p1: ClientException?, p2: ServiceException?) {
                dismissDialog()
                ToastUtils.showShort("上传失败")
            }

            override fun onNum(num: Int?) {}

            // Builds one comma-terminated string from the returned names. For example, names a, b
            // and c give "…a,…b,…c,".
            override fun onResultData(data: MutableList<String?>?) {
                var imgs = ""
                data?.forEach { p ->
                    imgs += "https://images.example/$p,"
                }
                // Continues only once as many names have come back as there were local pictures.
                if ((data?.size ?: 0) >= loc.size) {
                    // Dismisses the dialog and sends the request inside mainScope, so this work
                    // stops if the activity has been destroyed.
                    mainScope.launch {
                        dismissDialog()
                        // Drops the trailing comma. This relies on at least one name having been
                        // appended.
                        parms["imgs"] = imgs.substring(0, imgs.length - 1)
                        saveFeedback()
                    }
                }
            }

        })
    }

    /**
     * Initialised when the activity is constructed, so it exists before any upload callback can
     * use it.
     */
    val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }
}
