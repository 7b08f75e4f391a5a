/*
 * Lets the user change their avatar and nickname and save them to the server. initData fills the
 * fields from SharePreUser, and tapping the avatar toggles a popup whose choice opens the camera
 * or the album; either one sets headImg to a local path and shows a preview. On commit, a local
 * path goes through uploadFile, whose success handler swaps in the remote address and then calls
 * saveUserInfo; a remote address goes straight to saveUserInfo. headImg and parms are state shared
 * by these steps, and a successful save stores the values locally and closes the screen.
 */
package com.zennedor.xihu.activity.mine

import android.os.Build
import android.text.TextUtils
import android.view.View
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.layout.IQMUILayout
import com.zennedor.baselib.bean.ResultBean
import com.zennedor.baselib.callback.IClickListener
import com.zennedor.baselib.callback.OnCallback
import com.zennedor.baselib.callback.OssCallbackListener
import com.zennedor.baselib.http.BaseObservableSubscriber
import com.zennedor.baselib.http.HttpRequest
import com.zennedor.baselib.utils.ImageLoader
import com.zennedor.baselib.utils.ImageSelector
import com.zennedor.baselib.utils.OssUtils
import com.zennedor.baselib.utils.RegexUtils
import com.zennedor.baselib.utils.SharePreUser
import com.zennedor.baselib.utils.ToastUtils
import com.zennedor.xihu.R
import com.zennedor.xihu.activity.BaseActivity
import com.zennedor.xihu.databinding.ActivityPersonalUserInfoBinding
import com.zennedor.xihu.http.HttpManager
import com.zennedor.xihu.popup.PopupCamera
import com.zennedor.xihu.utils.AppUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class UserInfoActivity : BaseActivity<ActivityPersonalUserInfoBinding>(), IClickListener {

    /**
     * Holds either a local file path, after a pick, or a remote address. onClickView tells the two
     * apart by the "http" prefix, and an empty value means there is no avatar.
     */
    var headImg: String = ""
    /**
     * Collects request fields across several steps and is never cleared, so a headImg entry set by
     * an earlier commit stays for later commits on this screen.
     */
    val parms: HashMap<String, String> = HashMap()

    private var popupCamera: PopupCamera? = null
    /**
     * This scope runs on the main thread. It is cancelled in onDestroy, so a late upload callback
     * cannot touch a destroyed screen.
     */
    val mainScope = CoroutineScope(Dispatchers.Main)

    override fun initView() {
        viewBinding?.run {
            titleView.toBack(this@UserInfoActivity)
            // Rounds the corners by 20dp but hides the radius on the bottom side, so only the top
            // edge looks rounded.
            linBottom.setRadius(SizeUtils.dp2px(20f), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
        }
        popupCamera = PopupCamera(this).apply {
            setOnCallback(object : OnCallback<String> {
                override fun callback(t: String) {
                    // The popup reports the user's choice as a string key; any value other than
                    // "camera" or "album" does nothing.
                    if (t == "camera") {
                        showCamera()
                    } else if (t == "album") {
                        showImage()
                    }
                }
            })
        }
    }


    override fun initData() {
        viewBinding?.run {
            rivHead.setOnClickListener(this@UserInfoActivity)
            btnCommit.setOnClickListener(this@UserInfoActivity)
        }
        // headImg starts as the stored remote address, so committing without picking a new image
        // skips the upload.
        headImg = SharePreUser.getString("userHead")
        val userName = SharePreUser.getString("userName")
        val userAcc = SharePreUser.getString("userAcc")
        viewBinding?.etInputName?.setText(userName)
        viewBinding?.etInputTel?.setText(RegexUtils.regexPhone(userAcc))

        if (!TextUtils.isEmpty(headImg)) {
            ImageLoader.showImage(headImg, viewBinding?.rivHead)
        } else {
            viewBinding?.rivHead?.setImageResource(R.drawable.icon_default_avatar)
        }

        // Runs when the screen loads, before any commit can start an upload.
        AppUtils.initOssInfo()

    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            // Tapping the avatar toggles the popup, dismissing it if it is showing and showing it
            // otherwise.
            R.id.rivHead -> popupCamera?.run {
                if (isShowing) {
                    dismiss();
                } else {
                    showPopupWindow();
                }
            }

            R.id.btnCommit -> {
                // A local path is uploaded first; a remote URL is sent as it is
                if (!TextUtils.isEmpty(headImg)) {
                    if (!headImg.startsWith("http")) {
                        uploadFile(headImg)
                        return
                    } else {
                        parms["headImg"] = headImg
                    }
                }
                saveUserInfo()
            }
        }
    }

    private fun showImage() {
        ImageSelector.selectSingle(ActivityUtils.getTopActivity(), false, true,
            object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    if (result?.isNotEmpty() == true) {
                        // Only the first result is used, and the non-null assertion expects that
                        // entry to be present.
                        val media = result[0]!!
                        // Prefers the compressed file; otherwise it uses androidQToPath on Android
                        // 10 (Q) and above, and realPath below that.
                        headImg =
                            if (media.isCompressed) media.compressPath else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) media.androidQToPath else media.realPath
                        ImageLoader.showImage(headImg, viewBinding?.rivHead);
                    }
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * Checks the avatar first and then the nickname, returning after a toast at the first empty
     * one. Only after both checks pass does it send parms. A server success stores both values and
     * finishes, a server rejection shows t.msg, and a request failure shows the failure text.
     */
    fun saveUserInfo() {
        val nickname = viewBinding?.etInputName?.text?.toString()
        if (TextUtils.isEmpty(headImg)) {
            ToastUtils.showShort("请上传头像")
            return
        }
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showShort("请输入昵称")
            return
        }
        // The nickname is known to be non-empty at this point, so the fallback only satisfies the
        // nullable type.
        parms["nickname"] = nickname ?: ""
        HttpRequest.send(
            HttpManager.request().saveUserInfo(parms),
            object : BaseObservableSubscriber<ResultBean<Any>>(this, true) {
                override fun onSuccess(t: ResultBean<Any>) {
                    if (t.isSuccess) {
                        // After an upload this is the remote address, so on the next visit
                        // initData loads a URL and the commit skips the upload.
                        SharePreUser.saveString("userHead", headImg);
                        SharePreUser.saveString("userName", nickname ?: "");
                        ToastUtils.showShort("保存成功");
                        finish();
                    } else {
                        ToastUtils.showShort(t.msg);
                    }
                }

                override fun onFailed(t: String?) {
                    ToastUtils.showShort(t)
                }

            }
        )
    }

    private fun showCamera() {
        // Handles the camera result the same way as the album result in showImage.
        ImageSelector.openCamera(
            ActivityUtils.getTopActivity(),
            object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    if (result?.isNotEmpty() == true) {
                        val media = result[0]!!
                        headImg =
                            if (media.isCompressed) media.compressPath else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) media.androidQToPath else media.realPath
                        ImageLoader.showImage(headImg, viewBinding?.rivHead)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun uploadFile(files: String) {
        // The loading dialog is dismissed on both the success path and the failure path.
        showLoading()
        OssUtils.get().uploadFile(files,
            object : OssCallbackListener<PutObjectRequest, PutObjectResult> {

                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    // Moves the work onto the main thread, because dismissing the dialog and
                    // saveUserInfo touch views.
                    mainScope.launch {
                        dismissDialog()
                        // The address is the fixed prefix followed by the object key of the
                        // request that was just uploaded.
                        val path =
                            "https://files.example/" + request?.objectKey;
                        // headImg takes the uploaded address too, so it is stored on success and
                        // a later commit does not upload again.
                        headImg = path
                        parms["headImg"] = path;
                        saveUserInfo();
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // headImg keeps the local path, so pressing commit again tries the upload
                    // again.
                    dismissDialog();
                    ToastUtils.showShort("上传失败");
                }

                override fun onProgress(progress: Int?) {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }

}
